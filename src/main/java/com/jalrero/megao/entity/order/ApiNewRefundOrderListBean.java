/*
 * Holds one page of return-and-refund list results. The outer bean's list field is a single
 * ApiOrderListItem page, not a list, and that page's data field carries the rows. Each Data row
 * holds identifiers, a status code and its text, a type code, a goods list and a required amount,
 * with no logic beyond get and set. Callers go through getList().getData() and iterate, checking
 * for null at both steps.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 退货退款 列表
 */
public class ApiNewRefundOrderListBean extends ApiBeanAbstact {

    /**
     * Despite its name this holds one page object; the rows live in that page's data list.
     */
    private ApiOrderListItem list;

    public ApiOrderListItem getList() {
        return list;
    }

    public void setList(ApiOrderListItem list) {
        this.list = list;
    }

    public static class ApiOrderListItem {

        /**
         * Page numbers are kept exactly as stored. With current_page 2 and last_page 5 this page
         * comes before the last one, but nothing here stops current_page from exceeding last_page.
         */
        private int current_page;
        private int last_page;
        private List<Data> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<Data> getData() {
            return data;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    /**
     * This row type shares the simple name Data with types in other beans of this package, so code
     * outside this class must qualify it as ApiNewRefundOrderListBean.Data.
     */
    public static class Data {

        private String id;
        private String sn;
        private int status;
        private String status_name;
        private int type;
        private String fra_id;
        private List<ApiNewOrderGoodsItem> goods;
        private String order_goods_id;
        private String order_id;
        /**
         * A double that defaults to 0.0 when absent.
         */
        private double required_amount;

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public int getType() {
            return type;
        }

        public String getFra_id() {
            return fra_id;
        }

        public List<ApiNewOrderGoodsItem> getGoods() {
            return goods;
        }

        public String getOrder_goods_id() {
            return order_goods_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public double getRequired_amount() {
            return required_amount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setFra_id(String fra_id) {
            this.fra_id = fra_id;
        }

        public void setGoods(List<ApiNewOrderGoodsItem> goods) {
            this.goods = goods;
        }

        public void setOrder_goods_id(String order_goods_id) {
            this.order_goods_id = order_goods_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setRequired_amount(double required_amount) {
            this.required_amount = required_amount;
        }
    }

}
