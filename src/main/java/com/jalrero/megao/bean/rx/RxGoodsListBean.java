/*
 * Holds one goods list entry with get/set properties for identity, brand, image, price, a link, a
 * tag list and an is_conn/conn_number pair, plus one display flag. Prices stay strings, and no
 * field is validated or derived from another.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxGoodsListBean {

    private String goods_id;
    private String goods_name;
    private String brand_name;
    private String img;
    /**
     * is_conn is an int while the related conn_number is a string, and the two are set
     * independently.
     */
    private int is_conn;
    private String shop_price;
    private String conn_number;
    /**
     * The accessors isShow/setShow follow the JavaBeans boolean pattern, so bean-based tools treat
     * this property as show, not isShow.
     */
    private boolean isShow;
    private RxUrlBean url;
    private List<RxCateListBean> tag;

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public List<RxCateListBean> getTag() {
        return tag;
    }

    public void setTag(List<RxCateListBean> tag) {
        this.tag = tag;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getIs_conn() {
        return is_conn;
    }

    public void setIs_conn(int is_conn) {
        this.is_conn = is_conn;
    }

    public String getShop_price() {
        return shop_price;
    }

    public void setShop_price(String shop_price) {
        this.shop_price = shop_price;
    }

    public String getConn_number() {
        return conn_number;
    }

    public void setConn_number(String conn_number) {
        this.conn_number = conn_number;
    }

    public RxUrlBean getUrl() {
        return url;
    }

    public void setUrl(RxUrlBean url) {
        this.url = url;
    }
}
