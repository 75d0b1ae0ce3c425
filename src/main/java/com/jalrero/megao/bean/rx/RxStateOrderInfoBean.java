/*
 * Carries one order's detail as received: ids and numbers, status, amounts, the goods lines, time
 * stamps, the ex_ fields and the receiver. Every field has a getter and none has a setter, so a
 * loaded order is read-only. The class does no arithmetic and checks nothing, so screens show the
 * values as given.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * Response data of the module API (members from their callers).
 */
public class RxStateOrderInfoBean {
    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    /**
     * order_status is an int code, unlike ex_status further down, which stays a String.
     */
    private int order_status;

    public int getOrder_status() {
        return order_status;
    }

    private String total;

    public String getTotal() {
        return total;
    }

    /**
     * is_split is an int flag; 0 when the response leaves it out.
     */
    private int is_split;

    public int getIs_split() {
        return is_split;
    }

    private List<RxGoodBean> goods_list;

    public List<RxGoodBean> getGoods_list() {
        return goods_list;
    }

    /**
     * goods_amount, taxation, shipping_fee and the three discount fields are separate Strings;
     * total is read as sent and is never recomputed from them, so a breakdown shown to the user
     * must parse each value.
     */
    private String goods_amount;

    public String getGoods_amount() {
        return goods_amount;
    }

    private String taxation;

    public String getTaxation() {
        return taxation;
    }

    private String shipping_fee;

    public String getShipping_fee() {
        return shipping_fee;
    }

    private String taxation_discounts;

    public String getTaxation_discounts() {
        return taxation_discounts;
    }

    private String shipping_fee_discounts;

    public String getShipping_fee_discounts() {
        return shipping_fee_discounts;
    }

    private String discounts;

    public String getDiscounts() {
        return discounts;
    }

    /**
     * order_no and out_trade_no are kept apart from order_id and returned untouched.
     */
    private String order_no;

    public String getOrder_no() {
        return order_no;
    }

    private String out_trade_no;

    public String getOut_trade_no() {
        return out_trade_no;
    }

    /**
     * The four time fields are Strings in the server's format; nothing here parses them, and any
     * one missing from the response stays null.
     */
    private String add_time;

    public String getAdd_time() {
        return add_time;
    }

    private String pay_time;

    public String getPay_time() {
        return pay_time;
    }

    private String shipping_time;

    public String getShipping_time() {
        return shipping_time;
    }

    private String receiving_time;

    public String getReceiving_time() {
        return receiving_time;
    }

    private String ex_content;

    public String getEx_content() {
        return ex_content;
    }

    private String ex_status;

    public String getEx_status() {
        return ex_status;
    }

    private String ex_time;

    public String getEx_time() {
        return ex_time;
    }

    /**
     * consignee, address and mobile form the receiver block, each a plain String.
     */
    private String consignee;

    public String getConsignee() {
        return consignee;
    }

    private String address;

    public String getAddress() {
        return address;
    }

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    private String buyer_message;

    public String getBuyer_message() {
        return buyer_message;
    }
}
