package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * A goods of a list (brand, category, filter, discount, browsing history).
 */
public class RxGoodBean {
    private String goods_id;
    private String goods_name;
    private String brand_name;
    private String img;
    private String goods_thumb;
    private String shop_price;
    private String sales;
    private String foot_id;
    private int is_collect;
    private int is_conn;
    private RxUrlBean url;
    public boolean isShowAnimation;

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getImg() {
        return img;
    }

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getSales() {
        return sales;
    }

    public String getFoot_id() {
        return foot_id;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getIs_conn() {
        return is_conn;
    }

    public RxUrlBean getUrl() {
        return url;
    }

    public void setShowAnimation(boolean showAnimation) {
        this.isShowAnimation = showAnimation;
    }
}
