/*
 * Models the goods in a return listing as a flat list of GoodsItem entries on the bean itself,
 * with no paging counters. Each entry carries display data, its order_id, two int status codes
 * (status and shop_status), and unit and total sale prices. It also holds a nested Refund with the
 * record's id and order_goods_id. The classes only store values, and getters return the fields
 * unchanged.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 退货
 */

public class ApiRefundGoodsListBean extends ApiBeanAbstact {

    /**
     * Null until setList is called, so check it before iterating.
     */
    private List<GoodsItem> list;

    public List<GoodsItem> getList() {
        return list;
    }

    public void setList(List<GoodsItem> list) {
        this.list = list;
    }

    public static class GoodsItem {
        private String goods_cover;
        private String goods_name;
        private String id;
        private int num;
        private String order_id;
        private int status;
        /**
         * Stays null for an item when no Refund object was set, so read getRefund() with a null
         * check.
         */
        private Refund refund;
        private int shop_status;
        /**
         * sale_price and sale_total_price are separate stored doubles; nothing here multiplies
         * sale_price by num to produce or compare sale_total_price.
         */
        private double sale_price;
        private double sale_total_price;
        /**
         * Read and written through getSku_names and setSku_names; there is no getSku_name.
         */
        private String sku_name;

        public String getGoods_cover() {
            return goods_cover;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getId() {
            return id;
        }

        public int getNum() {
            return num;
        }

        public String getOrder_id() {
            return order_id;
        }

        public Refund getRefund() {
            return refund;
        }

        public double getSale_price() {
            return sale_price;
        }

        public double getSale_total_price() {
            return sale_total_price;
        }

        public int getShop_status() {
            return shop_status;
        }

        public String getSku_names() {
            return sku_name;
        }

        public int getStatus() {
            return status;
        }

        public void setGoods_cover(String goods_cover) {
            this.goods_cover = goods_cover;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setRefund(Refund refund) {
            this.refund = refund;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public void setSale_total_price(double sale_total_price) {
            this.sale_total_price = sale_total_price;
        }

        public void setShop_status(int shop_status) {
            this.shop_status = shop_status;
        }

        public void setSku_names(String sku_names) {
            this.sku_name = sku_names;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    public static class Refund{
        /**
         * order_goods_id : 1
         * id : 2
         */

        private String id;
        /**
         * The sample pairs order_goods_id 1 with id 2, so these are two different ids and must not
         * be swapped.
         */
        private String order_goods_id;

        public String getId() {
            return id;
        }

        public String getOrder_goods_id() {
            return order_goods_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_goods_id(String order_goods_id) {
            this.order_goods_id = order_goods_id;
        }
    }
}
