package com.jalrero.megao.entity.goods;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import java.util.List;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiSkuValueListBean extends ApiBeanAbstact {

    private List<ApiSkuValueItem> data;

    public List<ApiSkuValueItem> getData() {
        return data;
    }

    /** A sku property (name) with its values (property_value), or one of those values. */
    public static class ApiSkuValueItem {
        private String id;
        private String name;
        private List<ApiSkuValueItem> property_value;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public List<ApiSkuValueItem> getProperty_value() {
            return property_value;
        }
    }
}
