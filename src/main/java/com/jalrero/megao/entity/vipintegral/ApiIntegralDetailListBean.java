/*
 * Carries one page of credit-change records with current_page and last_page. Each record has an
 * int id, order number, created_at string, source and change amounts, plus a boolean isShow that
 * starts false.
 */
package com.jalrero.megao.entity.vipintegral;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiIntegralDetailListBean extends ApiBeanAbstact{
    public ListData list;

    public static class Data {
        public int id;
        public String order_sn;
        public String created_at;

        public String from;// 标识来自哪儿的数据
        public String change_credits;

        public String credits;// 总积分
        public boolean isShow;
    }

    public static class ListData {
        public List<Data> data;
        public int last_page;
        public int current_page;

    }

}
