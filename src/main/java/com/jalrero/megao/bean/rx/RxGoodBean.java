package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * Response data of the module API (members from their callers).
 */
public class RxGoodBean implements Serializable {
    private String goods_id;

    public String getGoods_id() {
        return goods_id;
    }

    private int is_conn;

    public int getIs_conn() {
        return is_conn;
    }

    public void setIs_conn(int is_conn) {
        this.is_conn = is_conn;
    }

    private int back_status;

    public int getBack_status() {
        return back_status;
    }

    private String rec_id;

    public String getRec_id() {
        return rec_id;
    }

    private String order_id;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    private String goods_thumb;

    public String getGoods_thumb() {
        return goods_thumb;
    }

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
    }

    private String goods_name;

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    private String goods_attr;

    public String getGoods_attr() {
        return goods_attr;
    }

    private String goods_number;

    public String getGoods_number() {
        return goods_number;
    }

    private String number;

    public String getNumber() {
        return number;
    }

    private String shop_price;

    public String getShop_price() {
        return shop_price;
    }

    private String market_price;

    public String getMarket_price() {
        return market_price;
    }
}
