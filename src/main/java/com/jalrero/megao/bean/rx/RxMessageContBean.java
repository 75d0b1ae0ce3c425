/*
 * Holds every field a message body may use, and a message fills only the group its type needs,
 * leaving the rest null. All fields are read-only, and all but refund_money are strings.
 */
package com.jalrero.megao.bean.rx;

/**
 * Response data of the module API (members from their callers): what a message shows (text, picture,
 * goods, brand, shipment or refund details, by its type).
 */
public class RxMessageContBean {
    private String text;
    private String img_url;
    /**
     * width and height are text, so they must be parsed before sizing the picture at img_url.
     */
    private String width;
    private String height;
    private String main_title;
    private String minor_title;
    private String explain;
    private String goods_name;
    /**
     * goods_price and cheap_price are text, so showing a saving means parsing both. For example,
     * "99" and "79" differ by 20.
     */
    private String goods_price;
    private String cheap_price;
    private String brand_name;
    /**
     * express_no serves shipment messages, and the refund_* fields after it serve refund messages.
     */
    private String express_no;
    private String refund_number;
    private String refund_state;
    private String refund_reason;
    private String refund_refuse_reason;
    private String refund_company;
    private String refund_official;
    private String refund_address;
    private String refund_addressee;
    private String refund_mobile;
    /**
     * refund_money is a boxed Double, unlike the other fields, so it can be null. Unboxing a null
     * into a double throws NullPointerException.
     */
    private Double refund_money;

    public String getText() {
        return text;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getMain_title() {
        return main_title;
    }

    public String getMinor_title() {
        return minor_title;
    }

    public String getExplain() {
        return explain;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getGoods_price() {
        return goods_price;
    }

    public String getCheap_price() {
        return cheap_price;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getExpress_no() {
        return express_no;
    }

    public String getRefund_number() {
        return refund_number;
    }

    public String getRefund_state() {
        return refund_state;
    }

    public String getRefund_reason() {
        return refund_reason;
    }

    public String getRefund_refuse_reason() {
        return refund_refuse_reason;
    }

    public String getRefund_company() {
        return refund_company;
    }

    public String getRefund_official() {
        return refund_official;
    }

    public String getRefund_address() {
        return refund_address;
    }

    public String getRefund_addressee() {
        return refund_addressee;
    }

    public String getRefund_mobile() {
        return refund_mobile;
    }

    public Double getRefund_money() {
        return refund_money;
    }
}
