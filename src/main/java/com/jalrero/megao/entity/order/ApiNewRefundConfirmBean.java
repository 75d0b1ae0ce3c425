/*
 * Holds the data for the return-and-refund confirmation page: a Data record with express and
 * refund amounts, a type code and the goods as GoodsItem entries. Getters return fields as stored
 * and nothing is computed, so refund_amount is not derived from the goods' sale_price and num
 * here.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 申请退货退款确认页面数据
 */
public class ApiNewRefundConfirmBean extends ApiBeanAbstact {


    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Amounts are independent doubles that stay 0.0 until set; type is an int code not validated
     * here.
     */
    public static class Data {
        private double express_price; // 运费
        private double pay_express_price; //应支付运费

        public double getPay_express_price() {
            return pay_express_price;
        }

        public void setPay_express_price(double pay_express_price) {
            this.pay_express_price = pay_express_price;
        }

        public double getRate_price() {

            return rate_price;
        }

        public void setRate_price(double rate_price) {
            this.rate_price = rate_price;
        }

        private double rate_price;
        private double refund_amount; //退次金额

        private int type;


        /**
         * Goods list returned as stored, so null when absent.
         */
        private List<GoodsItem> goods;

        public double getExpress_price() {
            return express_price;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }

        public double getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(double refund_amount) {
            this.refund_amount = refund_amount;
        }

        public List<GoodsItem> getGoods() {
            return goods;
        }

        public void setGoods(List<GoodsItem> goods) {
            this.goods = goods;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * A simpler goods record than the order GoodsItem: getGoods_cover has no fallback and returns
     * null when goods_cover is unset.
     */
    public static class GoodsItem {

        private String goods_id;
        private String goods_cover;
        private String goods_name;
        /**
         * Has a getter but no setter, so code outside this file can read the list but not assign
         * it.
         */
        private List<String> sku_name_arr;
        /**
         * sale_price is per item only; no total with num is kept or computed here.
         */
        private double sale_price;
        private int num;

        public String getGoods_id() {

            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_cover() {

            return goods_cover;
        }

        public void setGoods_cover(String goods_cover) {
            this.goods_cover = goods_cover;
        }

        public List<String> getSku_name_arr() {

            return sku_name_arr;
        }



        public String getGoods_name() {

            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public double getSale_price() {

            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public int getNum() {

            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
