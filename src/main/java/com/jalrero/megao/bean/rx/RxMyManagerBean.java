/*
 * Holds the strings shop_name, shop_tel, end_time, wx_name and wx_avatar and the int
 * shopping_number, each returned exactly as stored.
 */
package com.jalrero.megao.bean.rx;

public class RxMyManagerBean {
    private String shop_name;
    private String shop_tel;
    /**
     * The only int member; it reads 0 when never set, while every string member reads null.
     */
    private int shopping_number;
    /**
     * end_time is a plain string with no format imposed here, so comparing it with other times
     * needs parsing first.
     */
    private String end_time;
    private String wx_name;
    private String wx_avatar;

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

    public RxMyManagerBean() {
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getShop_tel() {
        return shop_tel;
    }

    public void setShop_tel(String shop_tel) {
        this.shop_tel = shop_tel;
    }

    public int getShopping_number() {
        return shopping_number;
    }

    public void setShopping_number(int shopping_number) {
        this.shopping_number = shopping_number;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
