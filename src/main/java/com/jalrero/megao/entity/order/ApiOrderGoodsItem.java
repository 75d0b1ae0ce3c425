/*
 * Describes one goods line inside an order, and ApiOrderDetailsBean uses it for both its goods and
 * close_goods lists. Apart from getGoods_cover, every getter returns its field unchanged. Several
 * String fields start as empty strings rather than null, while numbers default to 0 or 0.0.
 */
package com.jalrero.megao.entity.order;

import java.util.List;

/**
 * 订单商品信息
 */

public class ApiOrderGoodsItem {

    private String id;
    private String goods_id;
    private String order_id;
    private String credits_goods_id;
    private String sku_id;
    /**
     * num is an int while the prices are doubles. Nothing here checks that sale_total_price equals
     * sale_price times num, so 3 items at 9.9 need not store 29.7.
     */
    private int num;
    private double actual_price;
    private double sale_price;
    private double sale_total_price;
    /**
     * goods_name, sku_name, erp_color, erp_size, sku_color and sku_size start as empty strings.
     * Their getters therefore return a non-null value unless a setter stores null.
     */
    private String goods_name = "";
    private int status;
    private String cover;
    private String goods_cover;
    private String sku_name = "";
    private String erp_color = "";
    private String erp_size = "";
    private String sku_color = "";
    private String sku_size = "";
    private double unit_price;
    /**
     * 是否美街推荐商品
     */
    private int is_jalrero_fod;
    /**
     * 推荐语
     */
    private String jalrero_fod_desc;

    /**
     * 已退子退货订单
     */
    private double refund_amount;

    /**
     * The tax rate and the tax amount are stored separately; the amount is not derived from the
     * rate here.
     */
    private double shop_profit_tax_rate;
    private double shop_profit_tax;

    /**
     * Null until setSku_name_arr is called. Unlike the lists of the same name in
     * ApiNewRefundGoodsListBean, this one has a setter.
     */
    private List<String> sku_name_arr;

    public double getActual_price() {
        return actual_price;
    }

    public String getCover() {
        return cover;
    }

    public String getCredits_goods_id() {
        return credits_goods_id;
    }

    public String getErp_color() {
        return erp_color;
    }

    public String getErp_size() {
        return erp_size;
    }

    // 没有 goods_cover 时使用 cover
    public String getGoods_cover() {
        // Only null falls back to cover. goods_cover null with cover "a.jpg" returns "a.jpg", but
        // a goods_cover set to an empty string is returned as it is, and if both fields are null
        // the result is null.
        return goods_cover == null ? cover : goods_cover;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getId() {
        return id;
    }

    public int getIs_jalrero_fod() {
        return is_jalrero_fod;
    }

    public String getJalrero_fod_desc() {
        return jalrero_fod_desc;
    }

    public int getNum() {
        return num;
    }

    public String getOrder_id() {
        return order_id;
    }

    public double getRefund_amount() {
        return refund_amount;
    }

    public double getSale_price() {
        return sale_price;
    }

    public double getSale_total_price() {
        return sale_total_price;
    }

    public String getSku_color() {
        return sku_color;
    }

    public String getSku_id() {
        return sku_id;
    }

    public String getSku_name() {
        return sku_name;
    }

    public List<String> getSku_name_arr() {
        return sku_name_arr;
    }

    public String getSku_size() {
        return sku_size;
    }

    public int getStatus() {
        return status;
    }

    public double getUnit_price() {
        return unit_price;
    }

    public void setActual_price(double actual_price) {
        this.actual_price = actual_price;
    }

    /**
     * While goods_cover is null, this value is also what getGoods_cover returns.
     */
    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setErp_color(String erp_color) {
        this.erp_color = erp_color;
    }

    public void setErp_size(String erp_size) {
        this.erp_size = erp_size;
    }

    public void setGoods_cover(String goods_cover) {
        this.goods_cover = goods_cover;
        this.goods_cover = goods_cover;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_jalrero_fod(int is_jalrero_fod) {
        this.is_jalrero_fod = is_jalrero_fod;
    }

    public void setJalrero_fod_desc(String jalrero_fod_desc) {
        this.jalrero_fod_desc = jalrero_fod_desc;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setRefund_amount(double refund_amount) {
        this.refund_amount = refund_amount;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public void setSale_total_price(double sale_total_price) {
        this.sale_total_price = sale_total_price;
    }

    public void setSku_color(String sku_color) {
        this.sku_color = sku_color;
    }

    public void setSku_id(String sku_id) {
        this.sku_id = sku_id;
    }

    public void setSku_name(String sku_name) {
        this.sku_name = sku_name;
    }

    public void setSku_name_arr(List<String> sku_name_arr) {
        this.sku_name_arr = sku_name_arr;
    }

    public void setSku_size(String sku_size) {
        this.sku_size = sku_size;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUnit_price(double unit_price) {
        this.unit_price = unit_price;
    }
}
