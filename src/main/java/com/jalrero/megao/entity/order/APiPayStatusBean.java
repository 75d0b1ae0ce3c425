/*
 * Holds a payment-status reply as two public int codes, order_payment_status and pay_status, with
 * no accessors and 0 until set.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 支付状体 对象
 */
public class APiPayStatusBean extends ApiBeanAbstact {

    public Data data;

    public static class Data {
        public int order_payment_status;
        public int pay_status;
    }
}
