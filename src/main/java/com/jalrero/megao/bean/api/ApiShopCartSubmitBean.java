/*
 * Request body with save_or_count and a goods_list of goods id, product id and quantity, all
 * strings; it has the same shape as ApiOrderSubmitBean.GoodsList but is a separate class, so a
 * change to one does not reach the other.
 */
package com.jalrero.megao.bean.api;

import java.util.List;

/**
 * Request body of the module API (members from their callers).
 */
public class ApiShopCartSubmitBean {

    private String save_or_count;
    private List<GoodsList> goods_list;

    public void setSave_or_count(String save_or_count) {
        this.save_or_count = save_or_count;
    }

    public void setGoods_list(List<GoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsList {
        private String goods_id;
        private String prod_id;
        private String number;

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setProd_id(String prod_id) {
            this.prod_id = prod_id;
        }

        public void setNumber(String number) {
            this.number = number;
        }
    }
}
