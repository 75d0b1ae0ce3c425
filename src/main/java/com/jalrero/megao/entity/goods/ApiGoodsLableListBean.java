/*
 * Carries the filter labels as id and name pairs under list, not data. The list stays null unless
 * the answer supplies it.
 */
package com.jalrero.megao.entity.goods;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * The labels a goods list can be filtered by.
 */
public class ApiGoodsLableListBean extends ApiBeanAbstact {

    private List<LableItem> list;

    public List<LableItem> getList() {
        return list;
    }

    public static class LableItem {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
