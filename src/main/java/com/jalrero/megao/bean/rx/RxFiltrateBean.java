/*
 * Holds a filter page's categories, tags and goods, along with is_cate, which marks whether the
 * user came from the category page. Serializable lets it be passed between screens; the lists are
 * returned by reference and may be null.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;
import java.util.List;

/*
 *筛选条件
 * */
public class RxFiltrateBean implements Serializable {
    /**
     * Fixed stream version ID; keep it stable so saved instances still deserialize.
     */
    private static final long serialVersionUID = 6255151297254353882L;
    //是否是分类筛选进来的，0是直接标签页入口 1是分类页入口
    int is_cate;
    //分类list
    List<RxFiltrateCateListBean> cate_list;
    //筛选标签list
    List<RxFiltrateTagBean> tag_list;
    //商品list
    List<RxGoodBean> goods_list;

    public List<RxFiltrateCateListBean> getCate_list() {
        return cate_list;
    }

    public void setCate_list(List<RxFiltrateCateListBean> cate_list) {
        this.cate_list = cate_list;
    }

    public List<RxFiltrateTagBean> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<RxFiltrateTagBean> tag_list) {
        this.tag_list = tag_list;
    }

    public List<RxGoodBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<RxGoodBean> goods_list) {
        this.goods_list = goods_list;
    }

    /**
     * 0 means the page was opened from the tag page and 1 from the category page; no other value
     * is checked.
     */
    public int getIs_cate() {
        return is_cate;
    }

    public void setIs_cate(int is_cate) {
        this.is_cate = is_cate;
    }
}
