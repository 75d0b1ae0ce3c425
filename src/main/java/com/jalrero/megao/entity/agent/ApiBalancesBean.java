/*
 * Carries an agent's account summary under data: the balance, withdrawals under way and succeeded,
 * total and under-way orders, and profit sent, each as a long. The fields are public and also have
 * getters, so callers may read either way. Data stays null unless the answer supplies it.
 */
package com.jalrero.megao.entity.agent;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The server's answer in the api2 envelope, with the fields its screens read.
 */
public class ApiBalancesBean extends ApiBeanAbstact {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public long balance;
        public long withdraw_underway;
        public long order_total;
        public long order_underway;
        public long profit_send;
        public long withdraw_succeed;

        public long getBalance() {
            return balance;
        }

        public long getWithdraw_underway() {
            return withdraw_underway;
        }

        public long getOrder_total() {
            return order_total;
        }

        public long getOrder_underway() {
            return order_underway;
        }

        public long getProfit_send() {
            return profit_send;
        }

        public long getWithdraw_succeed() {
            return withdraw_succeed;
        }
    }
}
