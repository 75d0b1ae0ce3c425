/*
 * Holds a payment-status code, which stays -1 when never assigned.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 支付状态
 */

public class ApiPaymentStatus extends ApiBeanAbstact {

    public ApiData data;

    public class ApiData{
        public int order_payment_status = -1;
    }
}
