package com.jalrero.megao.module.gooddetails;

import com.jalrero.megao.bean.api.ApiJoinCarBean;

/**
 * Body of "add to cart": one goods, its chosen SKU (prod_id) and the count.
 */
public class AddCartParams {

    public static ApiJoinCarBean build(int goodsId, String prodId, int number) {
        ApiJoinCarBean bean = new ApiJoinCarBean();
        bean.setGoods_id(String.valueOf(goodsId));
        bean.setProd_id(prodId);
        bean.setNumber(number);
        return bean;
    }
}
