/*
 * Wraps the goods_list for a recommended-goods section; the list is null until set.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxGuessYouLikeBean {
    //商品list
    List<RxGoodBean> goods_list;

    public List<RxGoodBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<RxGoodBean> goods_list) {
        this.goods_list = goods_list;
    }
}
