/*
 * Models a refund confirmation response: a Data object with the goods involved, an int type, and
 * the amounts express_price, rate_price and refund_amount as doubles. The sample response kept
 * below shows the shape, and the field names match its keys. Nothing here relates the amounts to
 * one another; the class only stores them.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 退货确认
 */

public class ApiRefundConfirmBean extends ApiBeanAbstact {

//    "data":{
//        "goods":[],
//        "type":1,
//        "rate_price":0,
//        "express_price":10,
//        "refund_amount":10
//    }

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Fields stay 0 or null when not set. With the sample, getExpress_price and getRefund_amount
     * both return 10.0 and getRate_price returns 0.0.
     */
    public static class Data{
        private double express_price;
        private List<GoodsItem> goods;
        private double rate_price;
        private double refund_amount;
        private int type;

        public double getExpress_price() {
            return express_price;
        }

        public List<GoodsItem> getGoods() {
            return goods;
        }

        public double getRate_price() {
            return rate_price;
        }

        public double getRefund_amount() {
            return refund_amount;
        }

        public int getType() {
            return type;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }

        public void setGoods(List<GoodsItem> goods) {
            this.goods = goods;
        }

        public void setRate_price(double rate_price) {
            this.rate_price = rate_price;
        }

        public void setRefund_amount(double refund_amount) {
            this.refund_amount = refund_amount;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Distinct from the GoodsItem classes in ApiOrderSettlementBean and ApiRefundGoodsListBean.
     * Here num is an int and the id field is goods_id.
     */
    public static class GoodsItem{
        private String goods_cover;
        private String goods_id;
        private String goods_name;
        private int num;
        private double sale_price;

        public String getGoods_cover() {
            return goods_cover;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public int getNum() {
            return num;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setGoods_cover(String goods_cover) {
            this.goods_cover = goods_cover;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }
    }
}
