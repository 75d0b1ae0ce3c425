/*
 * Carries one page of offline-store spending records with current_page and last_page. Each record
 * gives the amount both as an int actual_amount and as a string actual_amount_cny, along with
 * currency_unit and unit_prefix strings.
 */
package com.jalrero.megao.entity.vipintegral;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiStoreSpendRecordListBean extends ApiBeanAbstact{
    public ListData list;

    public static class Data {
        public String offline_store;
        public String currency_unit;
        public String unit_prefix;

        public String actual_amount_cny;
        public int actual_amount;
        public String created_at;

    }

    public static class ListData {
        public List<Data> data;
        public int last_page;
        public int current_page;

    }
}
