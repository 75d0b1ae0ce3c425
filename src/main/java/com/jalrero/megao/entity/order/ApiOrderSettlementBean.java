/*
 * Models an order-confirmation response, extending ApiBeanAbstact, with everything under a single
 * Data object. Data ties together the credit settings (CreditsData), the goods lines, the
 * fra_zone_data entries (OrderExplainBean), lists of cart ids paired with a fra_id
 * (SettlementPostData), and the totals and delivery address (OrderData). It also holds the
 * delivery and payment choices, a pickup point typed from ApiPointListBean and a Subscriber.
 * Amounts are doubles on some fields and Strings on others, so callers must parse the String ones
 * before doing arithmetic. The classes only store values; no method derives one field from
 * another.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.entity.area.ApiAddressBean;

import java.util.List;

/**
 * 订单确认
 */
public class ApiOrderSettlementBean extends ApiBeanAbstact {

    /**
     * Null until setData is called; all nested values below are reached through it.
     */
    private Data data;


    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private CreditsData credits;
        /**
         * Goods lines use ApiNewOrderGoodsItem, not the GoodsItem class nested in this file.
         */
        private List<ApiNewOrderGoodsItem> goods_data;

        //优惠
        private List<OrderExplainBean> fra_zone_data;

        //邮费说明
        private String express_desc;


        /**
         * Each entry pairs a list of cart ids with one fra_id. The same fra_id key appears on the
         * OrderExplainBean entries in fra_zone_data, and both samples below use fra_id 1.
         */
        private List<SettlementPostData> order_settlement_post_data;
        private OrderData order_data;

        /**
         * Kept as a String here, while ApiOrderListBean.Data keeps pay_method as an int, so a
         * value cannot be passed from one to the other without conversion.
         */
        private String pay_method;

        /**
         * choice_delivery and delivery_method are public yet also have getters and setters; both
         * routes read and write the same field.
         */
        public String choice_delivery;

        public String delivery_method;
        /**
         * Same type as the entries of ApiPointListBean.ApiPointList.list, so a point taken from
         * that list can be stored here directly through setPickup.
         */
        private ApiPointListBean.ApiPointListItem pickup;
        /**
         * subscriber and is_need_subscriber have no accessors and are used as plain fields;
         * subscriber stays null unless assigned.
         */
        public Subscriber subscriber;
        public int is_need_subscriber;//是否显示选择投保人
        /**
         * Public, with a getter and setter as well. Int flags like this one and is_need_subscriber
         * are 0 when never assigned.
         */
        public int is_show_idcard_no_tips;

        public String getChoice_delivery() {
            return choice_delivery;
        }

        public CreditsData getCredits() {
            return credits;
        }

        public String getDelivery_method() {
            return delivery_method;
        }

        public String getExpress_desc() {
            return express_desc;
        }

        public List<OrderExplainBean> getFra_zone_data() {
            return fra_zone_data;
        }

        public List<ApiNewOrderGoodsItem> getGoods_data() {
            return goods_data;
        }

        public int getIs_show_idcard_no_tips() {
            return is_show_idcard_no_tips;
        }

        public OrderData getOrder_data() {
            return order_data;
        }

        public List<SettlementPostData> getOrder_settlement_post_data() {
            return order_settlement_post_data;
        }


        public String getPay_method() {
            return pay_method;
        }

        public ApiPointListBean.ApiPointListItem getPickup() {
            return pickup;
        }

        public void setChoice_delivery(String choice_delivery) {
            this.choice_delivery = choice_delivery;
        }

        public void setCredits(CreditsData credits) {
            this.credits = credits;
        }

        public void setDelivery_method(String delivery_method) {
            this.delivery_method = delivery_method;
        }

        public void setExpress_desc(String express_desc) {
            this.express_desc = express_desc;
        }

        public void setFra_zone_data(List<OrderExplainBean> fra_zone_data) {
            this.fra_zone_data = fra_zone_data;
        }

        public void setGoods_data(List<ApiNewOrderGoodsItem> goods_data) {
            this.goods_data = goods_data;
        }

        public void setIs_show_idcard_no_tips(int is_show_idcard_no_tips) {
            this.is_show_idcard_no_tips = is_show_idcard_no_tips;
        }

        public void setOrder_data(OrderData order_data) {
            this.order_data = order_data;
        }

        public void setOrder_settlement_post_data(List<SettlementPostData> order_settlement_post_data) {
            this.order_settlement_post_data = order_settlement_post_data;
        }

        public void setPay_method(String pay_method) {
            this.pay_method = pay_method;
        }

        public void setPickup(ApiPointListBean.ApiPointListItem pickup) {
            this.pickup = pickup;
        }

    }

    /**
     * Order totals. Money is held as doubles, except fra_discount_amount, which is a String.
     * goods_num is also a String beside the int total_num, so summing or comparing these needs
     * parsing first.
     */
    public static class OrderData {

        private double actual_price;
        private String fra_discount_amount;
        private String goods_num;
        private double pay_express_price;
        private double refund_express_price;
        private double refund_rate_price;
        private int total_num;
        private double total_price;
        private ApiAddressBean user_address;

        public double getActual_price() {
            return actual_price;
        }

        public String getFra_discount_amount() {
            return fra_discount_amount;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public double getPay_express_price() {
            return pay_express_price;
        }

        public double getRefund_express_price() {
            return refund_express_price;
        }

        public double getRefund_rate_price() {
            return refund_rate_price;
        }

        public int getTotal_num() {
            return total_num;
        }

        public double getTotal_price() {
            return total_price;
        }

        public ApiAddressBean getUser_address() {
            return user_address;
        }

        public void setActual_price(double actual_price) {
            this.actual_price = actual_price;
        }

        public void setFra_discount_amount(String fra_discount_amount) {
            this.fra_discount_amount = fra_discount_amount;
        }

        public void setGoods_num(String goods_num) {
            this.goods_num = goods_num;
        }

        public void setPay_express_price(double pay_express_price) {
            this.pay_express_price = pay_express_price;
        }

        public void setRefund_express_price(double refund_express_price) {
            this.refund_express_price = refund_express_price;
        }

        public void setRefund_rate_price(double refund_rate_price) {
            this.refund_rate_price = refund_rate_price;
        }

        public void setTotal_num(int total_num) {
            this.total_num = total_num;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }

        public void setUser_address(ApiAddressBean user_address) {
            this.user_address = user_address;
        }
    }

    /**
     * ApiRefundConfirmBean and ApiRefundGoodsListBean also nest a class named GoodsItem, so code
     * outside this file must qualify it with the outer class. Here num is a String, unlike the int
     * num in ApiRefundConfirmBean.GoodsItem.
     */
    public static class GoodsItem {
        private double actual_price;
        private String cover;
        private String goods_name;
        private String id;
        private String num;
        private String sku_name;

        public double getActual_price() {
            return actual_price;
        }

        public String getCover() {
            return cover;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setActual_price(double actual_price) {
            this.actual_price = actual_price;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }
    }

    /**
     * fra_critical_num : 9999
     * fra_id : 1
     * fra_is_overlying : 0
     * fra_name : 9-折促销优惠
     * fra_preferential_price : 161.10
     * fra_title : 9-折促销优惠
     * fra_total_preferential_price : 161.1
     * pick_card : 2
     */

    public static class OrderExplainBean {
        /**
         * fra_critical_num and fra_id are Strings even though the sample shows numbers (9999 and
         * 1), so compare them as text or parse them first.
         */
        private String fra_critical_num;
        private String fra_id;
        private int fra_is_overlying;
        private String fra_name;
        /**
         * Kept as a String, the sample's 161.10 keeps its trailing zero, while the double
         * fra_total_preferential_price below holds the same amount as 161.1.
         */
        private String fra_preferential_price;
        private String fra_title;
        /**
         * Has a getter but no setter, unlike the other fields in this class, so code outside this
         * file cannot assign it through the class's own methods.
         */
        private double fra_total_preferential_price;
        private String pick_card;

        public String getFra_critical_num() {
            return fra_critical_num;
        }

        public String getFra_id() {
            return fra_id;
        }

        public int getFra_is_overlying() {
            return fra_is_overlying;
        }

        public String getFra_name() {
            return fra_name;
        }

        public String getFra_preferential_price() {
            return fra_preferential_price;
        }

        public String getFra_title() {
            return fra_title;
        }

        public double getFra_total_preferential_price() {
            return fra_total_preferential_price;
        }

        public String getPick_card() {
            return pick_card;
        }

        public void setFra_critical_num(String fra_critical_num) {
            this.fra_critical_num = fra_critical_num;
        }

        public void setFra_id(String fra_id) {
            this.fra_id = fra_id;
        }

        public void setFra_is_overlying(int fra_is_overlying) {
            this.fra_is_overlying = fra_is_overlying;
        }

        public void setFra_name(String fra_name) {
            this.fra_name = fra_name;
        }

        public void setFra_preferential_price(String fra_preferential_price) {
            this.fra_preferential_price = fra_preferential_price;
        }

        public void setFra_title(String fra_title) {
            this.fra_title = fra_title;
        }

        public void setPick_card(String pick_card) {
            this.pick_card = pick_card;
        }
    }

    /**
     * cart_id : ["1"]
     * fra_id : 1
     */

    public static class SettlementPostData {
        /**
         * A list of Strings (["1"] in the sample), so one fra_id can cover several cart ids.
         */
        private List<String> cart_id;
        private String fra_id;

        public List<String> getCart_id() {
            return cart_id;
        }

        public String getFra_id() {
            return fra_id;
        }

        public void setCart_id(List<String> cart_id) {
            this.cart_id = cart_id;
        }

        public void setFra_id(String fra_id) {
            this.fra_id = fra_id;
        }
    }

    /**
     * Plain holder with public fields only. Its id-card field is idcard_number, whereas
     * ApiPayerListBean.ApiPayerListItem calls it idcard_no and keeps id as an int rather than a
     * String, so copying a payer into a Subscriber needs field-by-field conversion.
     */
    public static class Subscriber {
        public String id;
        public String name;
        public String idcard_number;
    }

    /**
     * confirm_use_credits : 2210
     * deduction_amount : 88.4
     * max_use_credits : 7000
     * order_amount_min : 10
     * rule_des : 满10元可用积分
     * use_rule_scale : 5
     * use_status : button
     */

    public static class CreditsData {
        /**
         * confirm_use_credits is a String while max_use_credits is an int. With the sample values,
         * "2210" must be parsed to 2210 before it can be compared with 7000.
         */
        private String confirm_use_credits;
        private double deduction_amount;
        private int max_use_credits;
        private double order_amount_min;
        private String rule_des;
        private int use_rule_scale;
        /**
         * Free text ("button" in the sample). No constants for its values are defined here, so
         * callers compare raw strings.
         */
        private String use_status;

        public String getConfirm_use_credits() {
            return confirm_use_credits;
        }

        public double getDeduction_amount() {
            return deduction_amount;
        }

        public int getMax_use_credits() {
            return max_use_credits;
        }

        public double getOrder_amount_min() {
            return order_amount_min;
        }

        public String getRule_des() {
            return rule_des;
        }

        public int getUse_rule_scale() {
            return use_rule_scale;
        }

        public String getUse_status() {
            return use_status;
        }

        public void setConfirm_use_credits(String confirm_use_credits) {
            this.confirm_use_credits = confirm_use_credits;
        }

        public void setDeduction_amount(double deduction_amount) {
            this.deduction_amount = deduction_amount;
        }

        public void setMax_use_credits(int max_use_credits) {
            this.max_use_credits = max_use_credits;
        }

        public void setOrder_amount_min(double order_amount_min) {
            this.order_amount_min = order_amount_min;
        }

        public void setRule_des(String rule_des) {
            this.rule_des = rule_des;
        }

        public void setUse_rule_scale(int use_rule_scale) {
            this.use_rule_scale = use_rule_scale;
        }

        public void setUse_status(String use_status) {
            this.use_status = use_status;
        }
    }
}
