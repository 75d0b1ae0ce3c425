/*
 * Holds the parsed detail of one order. The outer bean wraps a Data that holds the address,
 * prices, times, payment and shipping fields, two goods lists and a list of refunds, with Express
 * and Refund as small nested holders. No field is derived from another. For example, goods_price,
 * express_price and paid_price sit side by side and nothing here checks how they add up. Callers
 * read through getData() and null-check each object or list, since none is initialised.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.entity.area.ApiAddressBean;

import java.util.List;

/**
 * 订单详情
 */

public class ApiOrderDetailsBean extends ApiBeanAbstact {

    /**
     * Empty body, so it behaves as Java's implicit no-argument constructor and every field starts
     * at its default.
     */
    public ApiOrderDetailsBean() {
    }

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String id;
        private String user_id;
        private ApiAddressBean address;
        private String order_sn;
        private int status;
        /**
         * Money amounts are stored independently as doubles. goods_price 50.0 with express_price
         * 10.0 does not make paid_price 60.0 unless that value was stored as well.
         */
        private double goods_price;
        private double express_price;
        private double close_total_money;
        private double paid_price;
        private double want_pay_price;
        private double rate_price;
        /**
         * This field is public and has no getter or setter, so callers read and write it directly.
         * The same holds for is_gift and user_wxno below.
         */
        public double coupon_preferential_price;
        /**
         * Times are long values that default to 0, so an order whose pay_time was never set reads
         * 0.
         */
        private long expiry_time;
        private long created_at;
        private long pay_time;
        private String trade_no;
        public int is_gift;
        public String user_wxno;
        private int idcard_status;
        /**
         * goods and close_goods use the same ApiOrderGoodsItem type, and either may be null.
         */
        private List<ApiOrderGoodsItem> goods;
        private Express express;
        private String express_desc;
        private int express_status;
        private List<ApiOrderGoodsItem> close_goods;
        /**
         * pay_status has a getter but no setter in this class, so it stays 0 unless it is filled
         * without a setter.
         */
        private int pay_status;
        private List<Refund> refunds; //退货信息
        //进行时时间
        private long current_time;



        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public ApiAddressBean getAddress() {
            return address;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public int getStatus() {
            return status;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public double getExpress_price() {
            return express_price;
        }

        public double getClose_total_money() {
            return close_total_money;
        }

        public double getPaid_price() {
            return paid_price;
        }

        public double getWant_pay_price() {
            return want_pay_price;
        }

        public double getRate_price() {
            return rate_price;
        }


        public long getExpiry_time() {
            return expiry_time;
        }

        public long getCreated_at() {
            return created_at;
        }

        public long getPay_time() {
            return pay_time;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public int getIdcard_status() {
            return idcard_status;
        }

        public List<ApiOrderGoodsItem> getGoods() {
            return goods;
        }

        public Express getExpress() {
            return express;
        }

        public String getExpress_desc() {
            return express_desc;
        }

        public int getExpress_status() {
            return express_status;
        }

        public List<ApiOrderGoodsItem> getClose_goods() {
            return close_goods;
        }

        public int getPay_status() {
            return pay_status;
        }

        public List<Refund> getRefunds() {
            return refunds;
        }

        public long getCurrent_time() {
            return current_time;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setAddress(ApiAddressBean address) {
            this.address = address;
        }

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }

        public void setClose_total_money(double close_total_money) {
            this.close_total_money = close_total_money;
        }

        public void setPaid_price(double paid_price) {
            this.paid_price = paid_price;
        }

        public void setWant_pay_price(double want_pay_price) {
            this.want_pay_price = want_pay_price;
        }

        public void setRate_price(double rate_price) {
            this.rate_price = rate_price;
        }


        public void setExpiry_time(long expiry_time) {
            this.expiry_time = expiry_time;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }


        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public void setIdcard_status(int idcard_status) {
            this.idcard_status = idcard_status;
        }

        public void setGoods(List<ApiOrderGoodsItem> goods) {
            this.goods = goods;
        }

        public void setExpress(Express express) {
            this.express = express;
        }

        public void setExpress_desc(String express_desc) {
            this.express_desc = express_desc;
        }

        public void setExpress_status(int express_status) {
            this.express_status = express_status;
        }

        public void setClose_goods(List<ApiOrderGoodsItem> close_goods) {
            this.close_goods = close_goods;
        }

        public void setRefunds(List<Refund> refunds) {
            this.refunds = refunds;
        }

        public void setCurrent_time(long current_time) {
            this.current_time = current_time;
        }
    }

    /**
     * One refund on the order: an id plus two int status codes, each defaulting to 0. It is a
     * different type from the Refund in ApiNewRefundGoodsListBean.
     */
    public static class Refund {
        public Refund() {
        }

        private String id;
        private int shop_status;
        private int status;

        public String getId() {
            return id;
        }

        public int getShop_status() {
            return shop_status;
        }

        public int getStatus() {
            return status;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setShop_status(int shop_status) {
            this.shop_status = shop_status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Shipping details. extime is kept as a String, unlike the long times in Data, so it cannot be
     * compared with created_at without parsing. state is an int that defaults to 0.
     */
    public static class Express {
        public Express() {
        }

        private String id;
        private String excontent;
        private String extime;
        private int state;

        public String getId() {
            return id;
        }

        public String getExcontent() {
            return excontent;
        }

        public String getExtime() {
            return extime;
        }

        public int getState() {
            return state;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setExcontent(String excontent) {
            this.excontent = excontent;
        }

        public void setExtime(String extime) {
            this.extime = extime;
        }

        public void setState(int state) {
            this.state = state;
        }
    }
}
