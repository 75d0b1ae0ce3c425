/*
 * Models one page of an order listing returned by an API, extending ApiBeanAbstact. The top-level
 * bean holds a single ApiOrderListItem under list. That item carries the paging counters
 * current_page and last_page next to data, which holds the page's orders as Data objects. Each
 * Data describes one order: its id and order_sn, money amounts as doubles, several int status
 * codes, the addressee name, and its goods as ApiOrderGoodsItem entries. Nothing here computes or
 * checks values, and every getter returns exactly what was stored.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 订单列表
 */

public class ApiOrderListBean extends ApiBeanAbstact {

    /**
     * Despite the name, this is one ApiOrderListItem object, not a List; the orders themselves sit
     * one level down in list.data. It is null until setList is called.
     */
    private ApiOrderListItem list;

    public ApiOrderListItem getList() {
        return list;
    }

    public void setList(ApiOrderListItem list) {
        this.list = list;
    }

    public static class ApiOrderListItem{
        private int current_page;
        /**
         * Null until setData is called, so a caller looping over getData() needs a null check as
         * well as handling an empty list.
         */
        private List<Data> data;
        private int last_page;

        public int getCurrent_page() {
            return current_page;
        }

        public List<Data> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }
    }

    public static class Data{
        private double actual_price;
        /**
         * Starts as an empty string, so getAddressee_name returns "" rather than null when no
         * value was ever set. The other String fields have no default and stay null.
         */
        private String addressee_name="";
        private String id;
        private int express_status;
        private String order_sn;
        private int status;
        private int pay_method;
        private int pay_status;
        private double shop_profit;
        private String status_name;
        private double total_price;
        private double goods_price;
        private List<ApiOrderGoodsItem> goods;
        /**
         * The fields from here down are public and have no getters or setters, so they are read
         * and written directly, unlike the private fields above.
         */
        public int is_gift;
        public double coupon_preferential_price;
        public int total_num;
        public int is_distributor;
        public double shop_profit_tax;
        public double shop_profit_tax_rate;

        public double getActual_price() {
            return actual_price;
        }
        public String getAddressee_name() {
            return addressee_name;
        }

        public int getExpress_status() {
            return express_status;
        }

        public List<ApiOrderGoodsItem> getGoods() {
            return goods;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public String getId() {
            return id;
        }

        public String getOrder_sn() {
            return order_sn;
        }
        public int getPay_method() {
            return pay_method;
        }

        public int getPay_status() {
            return pay_status;
        }

        public double getShop_profit() {
            return shop_profit;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setActual_price(double actual_price) {
            this.actual_price = actual_price;
        }
        public void setAddressee_name(String addressee_name) {
            this.addressee_name = addressee_name;
        }

        public void setExpress_status(int express_status) {
            this.express_status = express_status;
        }

        public void setGoods(List<ApiOrderGoodsItem> goods) {
            this.goods = goods;
        }

        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setPay_method(int pay_method) {
            this.pay_method = pay_method;
        }

        /**
         * The parameter is named payment_status, but it is stored in pay_status, the field that
         * getPay_status returns.
         */
        public void setPay_status(int payment_status) {
            this.pay_status = payment_status;
        }

        public void setShop_profit(double shop_profit) {
            this.shop_profit = shop_profit;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }
    }
}
