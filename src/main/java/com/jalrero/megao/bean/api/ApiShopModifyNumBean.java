/*
 * Request body with save_or_count and a goods_list whose entries name a cart row by cart_id
 * together with its prod_id and a number.
 */
package com.jalrero.megao.bean.api;

import java.util.List;

/**
 * Request body of the module API (members from their callers).
 */
public class ApiShopModifyNumBean {

    private String save_or_count;
    private List<GoodsList> goods_list;

    public void setSave_or_count(String save_or_count) {
        this.save_or_count = save_or_count;
    }

    public void setGoods_list(List<GoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsList {
        /**
         * Entries carry cart_id where ApiShopCartSubmitBean.GoodsList carries goods_id, and number
         * is an int rather than a string.
         */
        private String cart_id;
        private int number;
        private String prod_id;

        public void setCart_id(String cart_id) {
            this.cart_id = cart_id;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setProd_id(String prod_id) {
            this.prod_id = prod_id;
        }
    }
}
