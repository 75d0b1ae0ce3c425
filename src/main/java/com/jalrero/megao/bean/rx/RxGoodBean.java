/*
 * Gathers every field a goods may carry in any list. Each screen reads only the subset its data
 * has, and the rest stay null, 0 or false. Setters let callers change the collect and connection
 * flags, the ids, the name and the thumbnail after loading. isShowAnimation is a public field, so
 * it can be read or written directly as well as through setShowAnimation.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * A goods of a list (brand, category, filter, discount, browsing history) or of an order.
 */
public class RxGoodBean {
    /**
     * The full java.util.List name is the same type as the imported List.
     */
    private java.util.List<RxCateListBean> tag;   // a match single's tags

    private String goods_id;
    private String goods_name;
    private String brand_name;
    private String img;
    /**
     * goods_thumb and img are separate pictures, and setting one leaves the other unchanged.
     */
    private String goods_thumb;
    private String shop_price;
    private String sales;
    private String foot_id;
    /**
     * is_collect and is_conn are ints, not booleans, and their setters store any value they are
     * given.
     */
    private int is_collect;
    private int is_conn;
    private int type;         // a goods to link to a diary: 1 bought, 2 browsed
    private String add_time;
    private int log_id;       // the diary's goods came from this log
    private RxUrlBean url;
    private int back_status;
    private String rec_id;
    private String order_id;
    private String goods_attr;
    private String goods_number;
    /**
     * number and goods_number are separate fields with their own getters, and nothing here keeps
     * them equal.
     */
    private String number;
    /**
     * Prices are kept as text, so comparing or summing them needs parsing first.
     */
    private String market_price;
    /**
     * Public and without a getter, so readers use the field itself. setShowAnimation writes the
     * same field.
     */
    public boolean isShowAnimation;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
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

    public void setGoods_thumb(String goods_thumb) {
        this.goods_thumb = goods_thumb;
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

    public void setIs_conn(int is_conn) {
        this.is_conn = is_conn;
    }

    public RxUrlBean getUrl() {
        return url;
    }

    /**
     * The setter name drops the "is" prefix but writes isShowAnimation.
     */
    public void setShowAnimation(boolean showAnimation) {
        this.isShowAnimation = showAnimation;
    }

    public int getBack_status() {
        return back_status;
    }

    public String getRec_id() {
        return rec_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_attr() {
        return goods_attr;
    }

    public String getGoods_number() {
        return goods_number;
    }

    public String getNumber() {
        return number;
    }

    public String getMarket_price() {
        return market_price;
    }

    public int getType() {
        return type;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public int getLog_id() {
        return log_id;
    }

    public java.util.List<RxCateListBean> getTag() {
        return tag;
    }
}
