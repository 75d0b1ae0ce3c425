/*
 * Holds the fields for every kind of home entry. Each kind fills its own subset, and the others
 * stay null. Sizes are strings paired with their image (width/height, top_*, back_*), and url is
 * the only field a caller can replace, through setUrl.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * One entry of a home section: a goods, brand, custom picture, navigation button or dynamic picture.
 */
public class RxHomeItemsBean implements Serializable {
    private String img;
    private String width;
    private String height;
    private RxUrlBean url;
    /**
     * goods_pic, brand_pic and custom_pic are separate picture fields beside img, and an entry
     * fills only those its kind uses.
     */
    private String goods_pic;
    private String goods_name;
    private String brand_name;
    private String market_price;
    private String shop_price;
    private String brand_pic;
    private String custom_pic;
    private String main_title;
    private String text;
    /**
     * top_image and back_image each have their own width and height strings, which must be parsed
     * before scaling. For example, width "750" and height "375" give a 2:1 picture.
     */
    private String top_image;
    private String top_width;
    private String top_height;
    private String back_image;
    private String back_width;
    private String back_height;

    public String getImg() {
        return img;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public RxUrlBean getUrl() {
        return url;
    }

    /**
     * Replaces the link object whole, and the other fields are untouched.
     */
    public void setUrl(RxUrlBean url) {
        this.url = url;
    }

    public String getGoods_pic() {
        return goods_pic;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getMarket_price() {
        return market_price;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getBrand_pic() {
        return brand_pic;
    }

    public String getCustom_pic() {
        return custom_pic;
    }

    public String getMain_title() {
        return main_title;
    }

    public String getText() {
        return text;
    }

    public String getTop_image() {
        return top_image;
    }

    public String getTop_width() {
        return top_width;
    }

    public String getTop_height() {
        return top_height;
    }

    public String getBack_image() {
        return back_image;
    }

    public String getBack_width() {
        return back_width;
    }

    public String getBack_height() {
        return back_height;
    }
}
