/*
 * Describes a paged store-cart response. list holds page numbers and a GoodsList that splits items
 * into normal and invalid, both using ShopCartDataBean.ShopCartItem.
 */
package com.jalrero.megao.entity.cart;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiStoreShopCartBean extends ApiBaseBean {


    public ListData list;

    public static class ListData {
        public int current_page;
        public int last_page;
        public GoodsList list;
    }

    public static class GoodsList {
        public List<ShopCartDataBean.ShopCartItem> normal;
        public List<ShopCartDataBean.ShopCartItem> invalid;
    }


}
