package com.jalrero.megao.module.shop;

import com.jalrero.megao.bean.api.ApiShopCartSubmitBean;
import com.jalrero.megao.bean.api.ApiShopModifyNumBean;

import java.util.List;

/**
 * Builds the request bodies of the cart: a count change or delete ("save"/"delete") and a
 * submit of chosen lines ("submit" from the cart, "direct" for buying at once).
 */
public class CartSubmitHelper {

    public static ApiShopCartSubmitBean buildParams(String saveOrCount, List<ApiShopCartSubmitBean.GoodsList> goodsList) {
        ApiShopCartSubmitBean bean = new ApiShopCartSubmitBean();
        bean.setSave_or_count(saveOrCount);
        bean.setGoods_list(goodsList);
        return bean;
    }

    public static ApiShopCartSubmitBean buildSubmitBody(String saveOrCount, List<ApiShopCartSubmitBean.GoodsList> goodsList) {
        return buildParams(saveOrCount, goodsList);
    }

    public static ApiShopModifyNumBean buildModifyBody(String saveOrCount, List<ApiShopModifyNumBean.GoodsList> goodsList) {
        ApiShopModifyNumBean bean = new ApiShopModifyNumBean();
        bean.setSave_or_count(saveOrCount);
        bean.setGoods_list(goodsList);
        return bean;
    }
}
