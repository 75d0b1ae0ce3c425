/*
 * Carries one search hit: read-only id, name, brand, picture and price, plus the RxUrlBean a tap
 * opens; it is Serializable so a hit can be handed to another screen.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * One goods of a search result list.
 */
public class RxSearchResultDataBean implements Serializable {
    private String goods_id;
    private String goods_name;
    private String brand_name;
    private String img;
    private String shop_price;
    /**
     * is_collect and is_conn are int flags and the only fields with setters, so a row's state can
     * be flipped in place without reloading the page.
     */
    private int is_collect;
    private int is_conn;
    private RxUrlBean url;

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

    /**
     * The price stays a String exactly as sent; parse it before doing any arithmetic.
     */
    public String getShop_price() {
        return shop_price;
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

    public void setIs_conn(int is_conn) {
        this.is_conn = is_conn;
    }

    public RxUrlBean getUrl() {
        return url;
    }
}
