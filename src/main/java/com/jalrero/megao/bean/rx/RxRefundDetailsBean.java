/*
 * Holds the details of one refund as plain data: scalar fields for amount, status, seller contact
 * and return shipping, a nested coupon object, and two lists for goods and images. Every accessor
 * stores or returns the field itself, with no validation, conversion or copying, so callers share
 * the same list and coupon instances. Fields that are never set keep Java defaults: null for
 * objects and lists, and 0 for refund_status and out_time.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxRefundDetailsBean {

    /**
     * The amount is kept as text, so any arithmetic or comparison needs the caller to parse it
     * first.
     */
    private String refund_price;
    /**
     * Times here are strings, unlike out_time, which is held as a long; this class never converts
     * one kind into the other.
     */
    private String operation_time;
    private String refund_address;
    /**
     * Reads as 0 when never set, so 0 cannot be told apart from a missing status here.
     */
    private int refund_status;
    private String refund_reason;
    private String seller_mobile;
    private String seller_zipcode;
    /**
     * Nested coupon object that stays null when absent, so callers must check it before use.
     */
    private RxCouponBean coupon_info;
    private String seller_name;
    private String add_time;
    private long out_time;
    private String refund_no;
    private String refund_shipping_code;
    private String refund_shipping_company;
    private String refusal_reasons;
    /**
     * getGoods_list returns this same list, so a change one caller makes is seen by every other
     * holder of this bean.
     */
    private List<RxGoodBean> goods_list;
    private List<String> refund_album;

    public String getRefund_reason() {
        return refund_reason;
    }

    public void setRefund_reason(String refund_reason) {
        this.refund_reason = refund_reason;
    }

    public String getRefund_no() {
        return refund_no;
    }

    public void setRefund_no(String refund_no) {
        this.refund_no = refund_no;
    }

    public int getRefund_status() {
        return refund_status;
    }

    public void setRefund_status(int refund_status) {
        this.refund_status = refund_status;
    }

    public String getRefund_address() {
        return refund_address;
    }

    public void setRefund_address(String refund_address) {
        this.refund_address = refund_address;
    }

    public String getSeller_name() {
        return seller_name;
    }

    public void setSeller_name(String seller_name) {
        this.seller_name = seller_name;
    }

    public String getSeller_mobile() {
        return seller_mobile;
    }

    public void setSeller_mobile(String seller_mobile) {
        this.seller_mobile = seller_mobile;
    }

    public String getSeller_zipcode() {
        return seller_zipcode;
    }

    public void setSeller_zipcode(String seller_zipcode) {
        this.seller_zipcode = seller_zipcode;
    }

    public String getRefund_shipping_company() {
        return refund_shipping_company;
    }

    public void setRefund_shipping_company(String refund_shipping_company) {
        this.refund_shipping_company = refund_shipping_company;
    }

    public String getRefund_shipping_code() {
        return refund_shipping_code;
    }

    public void setRefund_shipping_code(String refund_shipping_code) {
        this.refund_shipping_code = refund_shipping_code;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getOperation_time() {
        return operation_time;
    }

    public void setOperation_time(String operation_time) {
        this.operation_time = operation_time;
    }

    public String getRefund_price() {
        return refund_price;
    }

    public void setRefund_price(String refund_price) {
        this.refund_price = refund_price;
    }

    public String getRefusal_reasons() {
        return refusal_reasons;
    }

    public void setRefusal_reasons(String refusal_reasons) {
        this.refusal_reasons = refusal_reasons;
    }

    public long getOut_time() {
        return out_time;
    }

    public void setOut_time(long out_time) {
        this.out_time = out_time;
    }

    public List<RxGoodBean> getGoods_list() {
        return goods_list;
    }

    public void setGoods_list(List<RxGoodBean> goods_list) {
        this.goods_list = goods_list;
    }

    public List<String> getRefund_album() {
        return refund_album;
    }

    public void setRefund_album(List<String> refund_album) {
        this.refund_album = refund_album;
    }

    public RxCouponBean getCoupon_info() {
        return coupon_info;
    }

    public void setCoupon_info(RxCouponBean coupon_info) {
        this.coupon_info = coupon_info;
    }
}
