/*
 * Request body for submitting an order: an operation type, a remark, a coupon id and goods_list,
 * with one GoodsList per goods and product id and its quantity.
 */
package com.jalrero.megao.bean.api;

import java.util.List;

/**
 * Request body of the module API (members from their callers).
 */
public class ApiOrderSubmitBean {

    private String type;
    private String remark;
    private String coupon_id;
    /**
     * The setter stores the caller's list reference, so later changes to that list show up in this
     * body.
     */
    private List<GoodsList> goods_list;

    public void setType(String type) {
        this.type = type;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setCoupon_id(String coupon_id) {
        this.coupon_id = coupon_id;
    }

    public void setGoods_list(List<GoodsList> goods_list) {
        this.goods_list = goods_list;
    }

    public static class GoodsList {
        private String goods_id;
        private String prod_id;
        /**
         * Quantity is a string here, unlike the int number in ApiJoinCarBean.
         */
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
