/*
 * Holds a cart response as a list of CartItem entries. Each entry is one product line with ids,
 * status and SKU flags, a price, image fields, a name, a property text and a quantity. It also
 * carries a selection flag that is kept only on the item and starts false. list stays null until
 * setList is called, so callers should check for null before iterating it.
 */
package com.jalrero.megao.entity.cart;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiCartBean extends ApiBeanAbstact {


    /**
     * The field has package-private access, so classes in this package can read or replace it
     * without going through getList.
     */
    List<CartItem> list;

    public List<CartItem> getList() {
        return list;
    }

    public void setList(List<CartItem> list) {
        this.list = list;
    }

    /**
     * CartItem is a static nested class, so items can be created and used without an ApiCartBean
     * instance.
     */
    public static class CartItem {
        /**
         * id : 1
         * goods_id : 2
         * goods_status : 0
         * is_sku : 0
         * sale_price : 100.00
         * new_goods_logo : 图片地址
         * activity_logo : 图片地址
         * cover : 图片地址
         * name : test商品222
         * property : null
         * num : 2
         */

        private String id;
        private String goods_id;
        private int goods_status;
        /**
         * is_sku is an int rather than a boolean, and is 0 in the sample.
         * ShopCartDataBean.ShopCartItem holds the same key as a String.
         */
        private int is_sku;
        /**
         * The price is a double, so the sample 100.00 is stored as 100.0. Sums of several prices
         * use binary floating point, so for example 0.1 + 0.2 gives 0.30000000000000004 unless it
         * is rounded.
         */
        private double sale_price;
        private String new_goods_logo;
        private String activity_logo;
        private String cover;
        private String name;
        /**
         * property is null in the sample, so code that shows it must handle null.
         */
        private String property;
        /**
         * num is the line quantity. It is a primitive int and reads 0 when not set.
         */
        private int num;
        /**
         * selected is not among the sample keys. It starts false, so each new item is unselected
         * until setSelected(true) is called.
         */
        private boolean selected = false;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public int getGoods_status() {
            return goods_status;
        }

        public void setGoods_status(int goods_status) {
            this.goods_status = goods_status;
        }

        public int getIs_sku() {
            return is_sku;
        }

        public void setIs_sku(int is_sku) {
            this.is_sku = is_sku;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public String getNew_goods_logo() {
            return new_goods_logo;
        }

        public void setNew_goods_logo(String new_goods_logo) {
            this.new_goods_logo = new_goods_logo;
        }

        public String getActivity_logo() {
            return activity_logo;
        }

        public void setActivity_logo(String activity_logo) {
            this.activity_logo = activity_logo;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getProperty() {
            return property;
        }

        public void setProperty(String property) {
            this.property = property;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
