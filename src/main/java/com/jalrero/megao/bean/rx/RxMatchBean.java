/*
 * Combines an int type with an RxUrlBean and three lists of categories, goods and articles. No
 * member is checked against type, so any of the lists may be set or left null whatever the type
 * value is.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxMatchBean {

    /**
     * Reads 0 when never set; this class does not interpret the value.
     */
    private int type;
    private RxUrlBean h5_url;
    private List<RxCateListBean> all_cate;
    private List<RxGoodBean> goods_list;
    private List<RxArticleBean> article_list;

    public RxUrlBean getH5_url() {
        return h5_url;
    }

    public void setH5_url(RxUrlBean h5_url) {
        this.h5_url = h5_url;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<RxCateListBean> getAll_cate() {
        return all_cate;
    }

    public void setAll_cate(List<RxCateListBean> all_cate) {
        this.all_cate = all_cate;
    }

    public List<RxGoodBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<RxGoodBean> goods_list) {
        this.goods_list = goods_list;
    }

    public List<RxArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<RxArticleBean> article_list) {
        this.article_list = article_list;
    }
}
