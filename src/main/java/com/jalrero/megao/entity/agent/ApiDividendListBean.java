/*
 * Carries one page of per-shop dividends. The wrapper sits under the list key, not data, and holds
 * a dividends total as a string, the page's items, and current_page and last_page for paging. Each
 * item gives a shop name with its sales and dividend amounts, all as display strings.
 */
package com.jalrero.megao.entity.agent;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * The server's answer in the api2 envelope, with the fields its screens read.
 */
public class ApiDividendListBean extends ApiBeanAbstact {

    /**
     * Readers reach the items as getList().getList(), since the outer list is the page wrapper.
     */
    public Data list;

    public Data getList() {
        return list;
    }

    public static class Data {
        public String dividends;
        public List<Item> list;
        public int current_page;
        public int last_page;

        public String getDividends() {
            return dividends;
        }

        public List<Item> getList() {
            return list;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }
    }

    public static class Item {
        public String shop_name;
        public String sales_amount;
        public String dividend_amount;

        public String getShop_name() {
            return shop_name;
        }

        public String getSales_amount() {
            return sales_amount;
        }

        public String getDividend_amount() {
            return dividend_amount;
        }
    }
}
