package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * A page of new or discounted goods.
 */
public class RxNewOrDiscountGoodBean {
    private List<RxGoodBean> goods_list;

    public List<RxGoodBean> getGoods_list() {
        return goods_list;
    }
}
