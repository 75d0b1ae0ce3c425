/*
 * Collects the text fields user_nick, back_pic, subordinate and user_tel, many int counters and
 * flags, and two lists of RxExpressBean and RxGoodBean. Int members read 0 when unset while
 * strings and lists read null, so callers should treat 0 as either unset or zero and null-check
 * the rest. Field declarations are scattered between the accessors, but where they sit has no
 * effect on behaviour.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxMineDataBean {
    private String user_nick;
    private String back_pic;
    /**
     * subordinate is a string, not a number, so numeric use needs parsing.
     */
    private String subordinate;
    private String user_tel;
    private int pay_count;
    private int shipping_count;
    private int shippingto_count;
    private int comm_count;
    private int back_count;
    /**
     * These six values are ints rather than booleans, so a flag test must compare against the
     * stored number; 0 is also what they read when unset.
     */
    private int  is_set_shop;
    private int  explain;
    private int  is_sales;
    private int  is_brand_hint;
    private int  is_favorites_hint;
    private int  sex;

    public int getIs_brand_hint() {
        return is_brand_hint;
    }

    public void setIs_brand_hint(int is_brand_hint) {
        this.is_brand_hint = is_brand_hint;
    }

    public int getIs_favorites_hint() {
        return is_favorites_hint;
    }

    public void setIs_favorites_hint(int is_favorites_hint) {
        this.is_favorites_hint = is_favorites_hint;
    }

    /**
     * Reads collect_brnad, which is declared after its accessors; like the other counters it is 0
     * until set.
     */
    public int getCollect_brnad() {
        return collect_brnad;
    }

    public void setCollect_brnad(int collect_brnad) {
        this.collect_brnad = collect_brnad;
    }

    private int collect_brnad;
    private int favorite_number;
    private int footprint_number;
    /**
     * Counters here are plain ints with no bounds check, so a negative value is stored as given.
     */
    private int discount_coupon_number;

    public int getDiscount_coupon_number() {
        return discount_coupon_number;
    }

    public void setDiscount_coupon_number(int discount_coupon_number) {
        this.discount_coupon_number = discount_coupon_number;
    }

    public int getFavorite_number() {
        return favorite_number;
    }

    public void setFavorite_number(int favorite_number) {
        this.favorite_number = favorite_number;
    }

    public int getFootprint_number() {
        return footprint_number;
    }

    public void setFootprint_number(int footprint_number) {
        this.footprint_number = footprint_number;
    }


    /**
     * Both lists are stored by reference, so a caller who changes the passed list afterwards also
     * changes what the getters return.
     */
    private List<RxExpressBean> express_info;

    public List<RxExpressBean> getExpress_info() {
        return express_info;
    }

    public void setExpress_info(List<RxExpressBean> express_info) {
        this.express_info = express_info;
    }

    private List<RxGoodBean> recommend_list;

    public List<RxGoodBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<RxGoodBean> recommend_list) {
        this.recommend_list = recommend_list;
    }

    public int getIs_sales() {
        return is_sales;
    }

    public void setIs_sales(int is_sales) {
        this.is_sales = is_sales;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public int getExplain() {
        return explain;
    }

    public void setExplain(int explain) {
        this.explain = explain;
    }

    public int getIs_set_shop() {
        return is_set_shop;
    }

    public void setIs_set_shop(int is_set_shop) {
        this.is_set_shop = is_set_shop;
    }

    public int getBack_count() {
        return back_count;
    }

    public void setBack_count(int back_count) {
        this.back_count = back_count;
    }

    public int getComm_count() {
        return comm_count;
    }

    public void setComm_count(int comm_count) {
        this.comm_count = comm_count;
    }

    public int getPay_count() {
        return pay_count;
    }

    public void setPay_count(int pay_count) {
        this.pay_count = pay_count;
    }

    public int getShipping_count() {
        return shipping_count;
    }

    public void setShipping_count(int shipping_count) {
        this.shipping_count = shipping_count;
    }

    public int getShippingto_count() {
        return shippingto_count;
    }

    public void setShippingto_count(int shippingto_count) {
        this.shippingto_count = shippingto_count;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public String getSubordinate() {
        return subordinate;
    }

    public void setSubordinate(String subordinate) {
        this.subordinate = subordinate;
    }

    public String getBack_pic() {
        return back_pic;
    }

    public void setBack_pic(String back_pic) {
        this.back_pic = back_pic;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }
}
