/*
 * Wraps one list of RxGoodBean, stored by reference and null until the setter is called.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxLinkGoodsBean {

    private List<RxGoodBean> goods_list;

    public List<RxGoodBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<RxGoodBean> goods_list) {
        this.goods_list = goods_list;
    }
}
