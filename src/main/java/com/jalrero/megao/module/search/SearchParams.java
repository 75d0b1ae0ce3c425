package com.jalrero.megao.module.search;

import java.util.HashMap;
import java.util.Map;

/**
 * Query of Goods.searchGoodsList: one page of the goods matching a keyword, in one of the four
 * orders (index 0 recommend, 1 new, 2 hot, 3 price) and direction, optionally within a coupon.
 */
public class SearchParams {

    public static Map<String, String> create(int page, String keyword, String couponId, String index, String sort) {
        Map<String, String> map = new HashMap<>();
        map.put("data[pages]", String.valueOf(page));
        map.put("data[keyword]", keyword);
        if (couponId != null) {
            map.put("data[coupon_id]", couponId);
        }
        map.put("data[order_by]", index);
        map.put("data[sortord]", sort);
        return map;
    }
}
