/*
 * Wraps the payment check; pay_state defaults to 0 when absent, so a missing value reads as
 * unpaid, not as paid.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 支付状态: pay_state 1 means paid.
 */
public class ApiPayStatusBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int pay_state;

        public int getPay_state() {
            return pay_state;
        }
    }
}
