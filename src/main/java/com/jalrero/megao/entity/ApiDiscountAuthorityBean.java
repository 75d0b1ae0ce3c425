package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 优惠权限: the trade amount of this cycle against the amount that unlocks preferential goods (in yuan).
 */
public class ApiDiscountAuthorityBean extends ApiBeanAbstact {
    public Data data;

    public static class Data {
        public String intro_content;
        public int can_buy_preferential_goods;
        public int trade_amount;
        public int totole_money;
        public String trade_cycle_start_time;
        public String trade_cycle_end_time;
    }
}
