/*
 * Models an order-detail response: data holds one Data record with order numbers, money fields,
 * status codes, timestamps, logistics, refunds, credits, address, pickup and the goods grouped two
 * ways. The static nested classes PlatformDiscount, Express, Credits and Refund each describe one
 * sub-object of Data, while Subscriber is a non-static inner class that needs an enclosing
 * ApiNewOrderDetailsBean instance. Nothing is computed: every getter returns its field as stored,
 * so the price fields stay independent of each other and of the goods lists.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.entity.area.ApiAddressBean;

import java.util.List;

/**
 * 订单详情bean
 */
public class ApiNewOrderDetailsBean extends ApiBeanAbstact {


    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Order record. A few String fields start as empty strings so their getters give "" instead of
     * null unless a null is set; every other reference field starts null and every number starts
     * at 0.
     */
    public static class Data {

        /**
         * Read-only outside this file: it has a getter and no setter.
         */
        private String currency_unit_pre;
        private String id;

        public String getCurrency_unit_pre() {
            return currency_unit_pre;
        }

        private String user_id;
        /**
         * Initialised to "" so an absent order number reads as empty text; setOrder_sn(null) still
         * stores null.
         */
        private String order_sn = "";
        private String trade_no = "";

        /**
         * Paid amount as a double; it is not derived from goods_price, express_price or rate_price
         * in this class, and no sum of those is checked against it.
         */
        private double actual_price; //实付金额
        private String desc = "";
        private String remark = "";
        private double goods_price;
        private double total_price;
        /**
         * Status codes are plain ints; their meanings and ranges are not defined in this class.
         */
        private int status;
        /**
         * Public field with no accessors, unlike most fields of Data, so it is read and written
         * directly.
         */
        public int can_update_subscriber;//是否可以更换申领人信息
        private int pay_status;
        private long pay_time;
        private double rate_price;
        private double close_total_money; //关闭订单的退款金额
        private int express_status; //物流状态
        private double express_price;

        /**
         * Goods grouped under ApiNewOrderGoodsItem entries, kept apart from the flat goods and
         * close_goods lists below; nothing here keeps the lists consistent with each other.
         */
        private List<ApiNewOrderGoodsItem> goods_list;
        /**
         * Kept as a raw long beside created_at, pay_time and expiry_time; no conversion or
         * comparison between these times happens here.
         */
        private long current_time;

        private String express_desc;
        private long created_at;
        private long expiry_time;
        private double paid_price; //已支付金额
        private String close_reason = ""; //关闭原因

        /**
         * Logistics sub-object; null until set, so getExpress() may return null.
         */
        private Express express;//快递信息

        private List<ApiOrderGoodsItem> goods;//订单里面的商品
        private List<ApiOrderGoodsItem> close_goods;//已关闭的订单里面的商品

        /**
         * Refund records in the order given; getRefunds() returns the same list object, not a
         * copy.
         */
        private List<Refund> refunds;

        /**
         * is_show_apply and idcard_status are int flags with no validation or fixed range here.
         */
        private int is_show_apply;
        private int idcard_status;
        private ApiAddressBean address;//地址信息
        private Credits credits;//积分信息

        /**
         * Stored as sent alongside actual_price and paid_price; no difference such as
         * want_pay_price minus paid_price is computed here.
         */
        private double want_pay_price; //应支付金额
        private double pay_express_price; //应支付运费
        /**
         * Pickup details typed from ApiPointListBean; null until set.
         */
        private ApiPointListBean.ApiPointListItem pickup; //自提信息

        /**
         * Public field of the inner Subscriber type, read directly since it has no getter.
         */
        public Subscriber subscriber;

        public ApiPointListBean.ApiPointListItem getPickup() {
            return pickup;
        }

        public void setPickup(ApiPointListBean.ApiPointListItem pickup) {
            this.pickup = pickup;
        }

        public double getWant_pay_price() {
            return want_pay_price;
        }

        public double getPay_express_price() {
            return pay_express_price;
        }

        public void setWant_pay_price(double want_pay_price) {
            this.want_pay_price = want_pay_price;
        }

        public void setPay_express_price(double pay_express_price) {
            this.pay_express_price = pay_express_price;
        }

        public double getClose_total_money() {
            return close_total_money;
        }

        public void setClose_total_money(double close_total_money) {
            this.close_total_money = close_total_money;
        }

        public double getExpress_price() {
            return express_price;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }

        public double getRate_price() {
            return rate_price;
        }

        public void setRate_price(double rate_price) {
            this.rate_price = rate_price;
        }

        public Credits getCredits() {
            return credits;
        }

        public void setCredits(Credits credits) {
            this.credits = credits;
        }

        /**
         * The getter returns this list as stored, so it is null when absent and shared with the
         * caller rather than copied.
         */
        private List<ApiOrderSettlementBean.OrderExplainBean> fra_zone_data;

        public List<ApiOrderSettlementBean.OrderExplainBean> getFra_zone_data() {
            return fra_zone_data;
        }

        public void setFra_zone_data(List<ApiOrderSettlementBean.OrderExplainBean> fra_zone_data) {
            this.fra_zone_data = fra_zone_data;
        }

        public List<ApiNewOrderGoodsItem> getGoods_list() {
            return goods_list;
        }

        public String getId() {
            return id;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getOrder_sn() {
            return order_sn;
        }

        public String getTrade_no() {
            return trade_no;
        }

        public double getActual_price() {
            return actual_price;
        }

        public String getDesc() {
            return desc;
        }

        public String getRemark() {
            return remark;
        }

        public double getGoods_price() {
            return goods_price;
        }

        public double getTotal_price() {
            return total_price;
        }

        public int getStatus() {
            return status;
        }

        public int getPay_status() {
            return pay_status;
        }

        public long getPay_time() {
            return pay_time;
        }

        public double getPaid_price() {
            return paid_price;
        }

        public void setPaid_price(double paid_price) {
            this.paid_price = paid_price;
        }

        public int getExpress_status() {
            return express_status;
        }


        public String getClose_reason() {
            return close_reason;
        }

        public long getCreated_at() {
            return created_at;
        }

        public long getExpiry_time() {
            return expiry_time;
        }

        public Express getExpress() {
            return express;
        }

        public List<ApiOrderGoodsItem> getGoods() {
            return goods;
        }

        public List<ApiOrderGoodsItem> getClose_goods() {
            return close_goods;
        }

        public List<Refund> getRefunds() {
            return refunds;
        }

        public void setRefunds(List<Refund> refunds) {
            this.refunds = refunds;
        }

        public int getIs_show_apply() {
            return is_show_apply;
        }

        public void setIs_show_apply(int is_show_apply) {
            this.is_show_apply = is_show_apply;
        }

        public int getIdcard_status() {
            return idcard_status;
        }

        public void setIdcard_status(int idcard_status) {
            this.idcard_status = idcard_status;
        }

        public void setGoods_list(List<ApiNewOrderGoodsItem> goods_list) {
            this.goods_list = goods_list;
        }

        public void setCurrent_time(long current_time) {
            this.current_time = current_time;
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

        public void setOrder_sn(String order_sn) {
            this.order_sn = order_sn;
        }

        public void setTrade_no(String trade_no) {
            this.trade_no = trade_no;
        }

        public void setActual_price(double actual_price) {
            this.actual_price = actual_price;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setGoods_price(double goods_price) {
            this.goods_price = goods_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setPay_status(int pay_status) {
            this.pay_status = pay_status;
        }

        public void setPay_time(long pay_time) {
            this.pay_time = pay_time;
        }


        public void setExpress_status(int express_status) {
            this.express_status = express_status;
        }


        public void setClose_reason(String close_reason) {
            this.close_reason = close_reason;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setExpiry_time(long expiry_time) {
            this.expiry_time = expiry_time;
        }



        public ApiAddressBean getAddress() {
            return address;
        }

        public void setAddress(ApiAddressBean address) {
            this.address = address;
        }

        public void setExpress(Express express) {
            this.express = express;
        }

        public void setClose_goods(List<ApiOrderGoodsItem> close_goods) {
            this.close_goods = close_goods;
        }


        public void setGoods(List<ApiOrderGoodsItem> goods) {
            this.goods = goods;
        }

        public String getExpress_desc() {
            return express_desc;
        }

        public void setExpress_desc(String express_desc) {
            this.express_desc = express_desc;
        }
        /**
         * Declared after the accessors but an ordinary field like the rest; null until set, so
         * callers must check it before reading its two amounts.
         */
        private PlatformDiscount platform_discount; //平台优惠
        public PlatformDiscount getPlatform_discount() {
            return platform_discount;
        }

        public void setPlatform_discount(PlatformDiscount platform_discount) {
            this.platform_discount = platform_discount;
        }
    }

    /**
     * 平台优惠
     */
    public static class PlatformDiscount {
        /**
         * Held as int, unlike the double prices in Data, so a fractional amount such as 1.5 cannot
         * be stored in either field.
         */
        private int discount_price; //商品优惠
        private int express_price; //运费减免

        public int getDiscount_price() {
            return discount_price;
        }

        public int getExpress_price() {
            return express_price;
        }

        public void setDiscount_price(int discount_price) {
            this.discount_price = discount_price;
        }

        public void setExpress_price(int express_price) {
            this.express_price = express_price;
        }
    }

    /**
     * 物流信息
     */
    public static class Express {
        /**
         * Both logistics texts are Strings, extime included, so no time parsing happens here;
         * state is an int code.
         */
        private String extime;//订单派发时间
        private String excontent;//物流信息
        private String id;
        private int state;

        public String getExcontent() {
            return excontent;
        }

        public String getExtime() {
            return extime;
        }

        public String getId() {
            return id;
        }

        public int getState() {
            return state;
        }


        public void setExcontent(String excontent) {
            this.excontent = excontent;
        }

        public void setExtime(String extime) {
            this.extime = extime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setState(int state) {
            this.state = state;
        }
    }

    /**
     * 积分
     */
    public static class Credits {
        /**
         * The deductible amount is a double while give_credits and use_credits are Strings, so
         * callers parse the credit counts before any arithmetic.
         */
        private double deductible_amount;//可抵扣金额
        private String give_credits;//可赠送积分
        private String use_credits;//可使用积分
        /**
         * Has a getter but no setter, so outside this file it can only be read, and it is 0 until
         * filled.
         */
        private int is_credits_shop;


        public double getDeductible_amount() {
            return deductible_amount;
        }

        public String getGive_credits() {
            return give_credits;
        }

        public String getUse_credits() {
            return use_credits;
        }

        public int getIs_credits_shop() {
            return is_credits_shop;
        }

        public void setDeductible_amount(double deductible_amount) {
            this.deductible_amount = deductible_amount;
        }

        public void setGive_credits(String give_credits) {
            this.give_credits = give_credits;
        }

        public void setUse_credits(String use_credits) {
            this.use_credits = use_credits;
        }
    }

    /**
     * One refund record; status and shop_status are separate int codes with no relation enforced
     * here.
     */
    public static class Refund {
        private String id; //退款id
        private int status; //退款状态
        private int shop_status; //商家状态

        public String getId() {
            return id;
        }

        public int getShop_status() {

            return shop_status;
        }

        public void setShop_status(int shop_status) {
            this.shop_status = shop_status;
        }

        public int getStatus() {
            return status;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * Non-static inner class: an instance is created as bean.new Subscriber() from an
     * ApiNewOrderDetailsBean, and it has public fields only.
     */
    public class Subscriber {

        public String name;
        public String idcard_number;
    }
}
