/*
 * Wraps a list of RxGoodBean so a goods_list array parses into one object.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxFashionGoodBean {
    //商品list
    List<RxGoodBean> goods_list;

    public List<RxGoodBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<RxGoodBean> goods_list) {
        this.goods_list = goods_list;
    }

}
