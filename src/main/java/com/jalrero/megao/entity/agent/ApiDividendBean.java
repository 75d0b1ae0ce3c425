/*
 * Carries a dividend summary under data. The available and frozen balances and the month, year and
 * withdrawn dividends are doubles. The shop counts for today and in total are ints, and is_bank is
 * an int flag. The fields are public and also have getters, and data stays null unless the answer
 * supplies it.
 */
package com.jalrero.megao.entity.agent;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The server's answer in the api2 envelope, with the fields its screens read.
 */
public class ApiDividendBean extends ApiBeanAbstact {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public int is_bank;
        public double avaiable_balance;
        public double freezed_amount;
        public int shop_num_today;
        public int shop_total_num;
        public double dividends_month;
        public double dividends_year;
        public double withdrawal_success;

        public int getIs_bank() {
            return is_bank;
        }

        public double getAvaiable_balance() {
            return avaiable_balance;
        }

        public double getFreezed_amount() {
            return freezed_amount;
        }

        public int getShop_num_today() {
            return shop_num_today;
        }

        public int getShop_total_num() {
            return shop_total_num;
        }

        public double getDividends_month() {
            return dividends_month;
        }

        public double getDividends_year() {
            return dividends_year;
        }

        public double getWithdrawal_success() {
            return withdrawal_success;
        }
    }
}
