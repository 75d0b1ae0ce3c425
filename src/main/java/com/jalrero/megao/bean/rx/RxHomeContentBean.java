/*
 * Carries every field any kind of entry may use: read-only strings plus a url object. An entry
 * fills only the fields its kind needs, and the rest stay null.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * An entry of a home page section of the older page layout (pictures, ads, seckill goods).
 */
public class RxHomeContentBean implements Serializable {
    private String id;
    private String img;
    /**
     * width and height are text, so layout code must parse them before computing a ratio. For
     * example, "750" and "300" give 2.5.
     */
    private String width;
    private String height;
    /**
     * a_width and a_height are a second size pair, separate from width and height, and the class
     * does not link them.
     */
    private String a_width;
    private String a_height;
    private String background;
    private String position;
    private RxUrlBean url;
    private String goods_name;
    private String brand_name;
    private String shop_price;
    /**
     * seckill_price and discount sit beside shop_price as separate strings, and nothing here
     * derives one from another.
     */
    private String seckill_price;
    private String discount;

    public String getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getA_width() {
        return a_width;
    }

    public String getA_height() {
        return a_height;
    }

    public String getBackground() {
        return background;
    }

    public String getPosition() {
        return position;
    }

    public RxUrlBean getUrl() {
        return url;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getShop_price() {
        return shop_price;
    }

    public String getSeckill_price() {
        return seckill_price;
    }

    public String getDiscount() {
        return discount;
    }
}
