/*
 * Holds the user's input for a cargo request. validate checks required fields in a fixed order and
 * returns the first problem message, or null when all pass. toParams turns the fields into request
 * parameters, adding optional ones only when non-empty. uploadIds is filled by the upload step in
 * the presenter.
 */
package com.jalrero.megao.ui.mine.requestcargo.model;

import android.text.TextUtils;

import com.jalrero.megao.entity.goodscargo.GoodsCargoImgBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoodsCargoForm {
    public List<GoodsCargoImgBean> images;
    public String name;
    public String brand;
    public String spec;
    /**
     * -1 marks a price not yet entered. validate rejects any negative value, while 0 passes.
     */
    public double price = -1;
    public String count;
    public String goodsCode;
    public String goodsLink;
    public String userRemarks;

    public List<String> uploadIds;

    public String validate() {
        // Fewer than two entries fails, while a null list skips this check entirely.
        if (images != null && images.size() < 2) {
            return "请添加商品图片";
        }
        if (TextUtils.isEmpty(name)) {
            return "请填写商品名称";
        }
        if (TextUtils.isEmpty(brand)) {
            return "请填写商品品牌";
        }
        if (TextUtils.isEmpty(spec)) {
            return "请填写商品规格";
        }
        if (TextUtils.isEmpty(count)) {
            return "请填写所需商品件数";
        }
        if (price < 0) {
            return "请填写商品报价";
        }
        return null;
    }

    /**
     * Maps fields to the server's keys, so spec becomes property and count becomes num. Price goes
     * through String.valueOf(double), so 12 becomes "12.0". Required keys are always put, even
     * with null values if validate was not called first.
     */
    public Map<String, String> toParams() {
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("brand", brand);
        map.put("property", spec);
        map.put("num", count);
        map.put("price", String.valueOf(price));

        if (!TextUtils.isEmpty(goodsCode)) {
            map.put("goods_code", goodsCode);
        }

        if (!TextUtils.isEmpty(goodsLink)) {
            map.put("goods_link", goodsLink);
        }

        map.put("device", "AZAPP");

        if (!TextUtils.isEmpty(userRemarks)) {
            map.put("user_remarks", userRemarks);
        }

        return map;
    }

}
