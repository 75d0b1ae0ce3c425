package com.jalrero.megao.entity.store;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 启用模板: how many goods of the template the store has not added yet.
 */
public class ApiStartUsingTemplateBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String count_no_add_goods;

        public String getCount_no_add_goods() {
            return count_no_add_goods;
        }
    }
}
