/*
 * Carries a member's credits and card_no, both kept as strings, in one nested Data.
 */
package com.jalrero.megao.entity.vipintegral;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

public class ApiVipInfoBean extends ApiBeanAbstact{
    public Data data;

    public static class Data {
        public String credits;
        public String card_no;

    }
}
