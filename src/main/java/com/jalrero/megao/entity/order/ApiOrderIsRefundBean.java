/*
 * Carries one int under data.is_refund. Data stays null unless the answer supplies it, so callers
 * check getData before comparing the flag with 1.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 是否可售后: is_refund 1 means the order can be refunded.
 */
public class ApiOrderIsRefundBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private int is_refund;

        public int getIs_refund() {
            return is_refund;
        }
    }
}
