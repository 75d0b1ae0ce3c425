/*
 * Carries a user's profile summary: background picture, nickname and sex, a set of int counters,
 * and a recommended goods list. Fields are package-private with plain getters and setters, so code
 * in the same package can read or write them directly, and nothing checks that the counters are
 * non-negative.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxUserInfoBean {

    /**
     * RxUserBean also has a String back_pic, but the two classes share no code and are set
     * independently.
     */
    String back_pic;
    /**
     * Each counter from here through discount_coupon_number is an int that reads 0 when not set,
     * so a missing count and a real zero look the same to callers.
     */
    int pay_count;
    int shipping_count;
    int shippingto_count;
    int comm_count;
    int back_count;
    int collect_brnad;
    int favorite_number;
    int footprint_number;
    int discount_coupon_number;
    String user_nick;//用户昵称
    /**
     * The allowed codes are not checked here, so any int passes through setSex.
     */
    int sex;//性别
    /**
     * Stored and returned by reference, and null until setRecommend_list is called, so callers
     * must check it before iterating.
     */
    List<RxGoodBean> recommend_list;

    public String getUser_nick() {
        return user_nick;
    }

    public void setUser_nick(String user_nick) {
        this.user_nick = user_nick;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBack_pic() {
        return back_pic;
    }

    public void setBack_pic(String back_pic) {
        this.back_pic = back_pic;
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

    public int getComm_count() {
        return comm_count;
    }

    public void setComm_count(int comm_count) {
        this.comm_count = comm_count;
    }

    public int getBack_count() {
        return back_count;
    }

    public void setBack_count(int back_count) {
        this.back_count = back_count;
    }

    public int getCollect_brnad() {
        return collect_brnad;
    }

    public void setCollect_brnad(int collect_brnad) {
        this.collect_brnad = collect_brnad;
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

    public int getDiscount_coupon_number() {
        return discount_coupon_number;
    }

    public void setDiscount_coupon_number(int discount_coupon_number) {
        this.discount_coupon_number = discount_coupon_number;
    }

    public List<RxGoodBean> getRecommend_list() {
        return recommend_list;
    }

    public void setRecommend_list(List<RxGoodBean> recommend_list) {
        this.recommend_list = recommend_list;
    }
}
