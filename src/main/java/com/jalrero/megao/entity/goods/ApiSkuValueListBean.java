/*
 * Carries the filter properties under data as a tree. Each property is an ApiSkuValueItem with an
 * id and a name, and its property_value holds its values as the same type.
 */
package com.jalrero.megao.entity.goods;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * The sku properties (each with its values) a goods list can be filtered by.
 */
public class ApiSkuValueListBean extends ApiBeanAbstact {

    private List<ApiSkuValueItem> data;

    public List<ApiSkuValueItem> getData() {
        return data;
    }

    public static class ApiSkuValueItem {
        private String id;
        private String name;
        /**
         * The same type nests here, so code walking the tree must stop where this is null.
         */
        private List<ApiSkuValueItem> property_value;

        public List<ApiSkuValueItem> getProperty_value() {
            return property_value;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
