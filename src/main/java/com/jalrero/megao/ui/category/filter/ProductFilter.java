/*
 * Holds the goods list filter state and turns it into request query parameters, leaving out each
 * field that is still at its unset value.
 */
package com.jalrero.megao.ui.category.filter;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class ProductFilter {
    public String fraId;
    public int salePriceSort = -1;//-1：不传该参数
    public int saleNumSort = -1;//-1：不传该参数
    public int minPrice = -1;
    public int maxPrice = -1;

    public String sortKey = "";
    public String sortOrder = "";


    public Map<String, String> toQueryMap() {
        Map<String, String> tempMap = new HashMap<>();


        if (!TextUtils.isEmpty(fraId)) {
            tempMap.put("fra_id", fraId);
        }

        if (salePriceSort == 0 || salePriceSort == 1) {
            tempMap.put("sale_price", String.valueOf(salePriceSort));
        }

        if (saleNumSort == 0 || saleNumSort == 1) {
            tempMap.put("sale_num", String.valueOf(saleNumSort));
        }


        // A minimum of 0 is sent but a maximum of 0 is not: with minPrice 0 and maxPrice 0, only
        // min_price "0" goes into the map.
        if (minPrice >= 0) {
            tempMap.put("min_price", String.valueOf(minPrice));
        }

        if (maxPrice > 0) {
            tempMap.put("max_price", String.valueOf(maxPrice));
        }

        return tempMap;
    }
}
