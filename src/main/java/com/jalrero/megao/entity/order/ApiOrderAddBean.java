/*
 * Carries the created order's id as a string under data.order_id. Data stays null unless the
 * answer supplies it, so callers check it first.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 提交订单: the id of the order created.
 */
public class ApiOrderAddBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String order_id;

        public String getOrder_id() {
            return order_id;
        }
    }
}
