/*
 * Carries the filter brands as id and name pairs under list, not data. The list stays null unless
 * the answer supplies it.
 */
package com.jalrero.megao.entity.goods;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * The brands a goods list can be filtered by.
 */
public class ApiBrandValueListBean extends ApiBeanAbstact {

    private List<ApiBrandValueItem> list;

    public List<ApiBrandValueItem> getList() {
        return list;
    }

    public static class ApiBrandValueItem {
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
