/*
 * Pairs an h5_url string with a list of RxPerfectGoodsBean; the fields are package-private, and
 * the list is returned by reference, not copied.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxTipsGoodBean {

    String h5_url;
    List<RxPerfectGoodsBean> goods_list;

    public List<RxPerfectGoodsBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<RxPerfectGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    public String getH5_url() {
        return h5_url;
    }

    public void setH5_url(String h5_url) {
        this.h5_url = h5_url;
    }

}
