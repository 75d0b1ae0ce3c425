package com.jalrero.megao.module.brand;

import java.util.HashMap;
import java.util.Map;

/**
 * Query of Goods.brandGoodsList: one page of a brand's (or a category's) goods, sorted and filtered by price.
 */
public class BrandGoodsParams {

    public static Map<String, String> create(int page, String brandId, String cateId, String orderBy,
                                             String minPrice, String maxPrice, String sortOrder) {
        Map<String, String> map = new HashMap<>();
        map.put("data[pages]", String.valueOf(page));
        map.put("data[brand_id]", brandId);
        map.put("data[cate_id]", cateId);
        map.put("data[order_by]", orderBy);
        map.put("data[min_price]", minPrice);
        map.put("data[max_price]", maxPrice);
        map.put("data[sortord]", sortOrder);
        return map;
    }
}
