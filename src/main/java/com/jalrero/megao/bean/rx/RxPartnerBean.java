/*
 * Holds four strings and an int user_id; the strings read null and user_id reads 0 until set, and
 * each getter returns its value unchanged.
 */
package com.jalrero.megao.bean.rx;

public class RxPartnerBean {

    private String shop_name;
    private String wx_avatar;
    private String wx_name;
    private String     shop_tel;
    /**
     * Because user_id is an int, ids outside the int range cannot be stored, and an id that was
     * never set cannot be told apart from 0.
     */
    private int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getWx_avatar() {
        return wx_avatar;
    }

    public void setWx_avatar(String wx_avatar) {
        this.wx_avatar = wx_avatar;
    }

    public String getWx_name() {
        return wx_name;
    }

    public void setWx_name(String wx_name) {
        this.wx_name = wx_name;
    }

    public RxPartnerBean() {
    }

    public String getShop_tel() {
        return shop_tel;
    }

    public void setShop_tel(String shop_tel) {
        this.shop_tel = shop_tel;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }
}
