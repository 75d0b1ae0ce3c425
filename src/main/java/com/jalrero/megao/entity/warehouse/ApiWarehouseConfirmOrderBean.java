/*
 * Models a warehouse order confirmation: Data groups a delivery address, a list of Goods lines and
 * a total price. Each Goods line holds a name, goods id, cover, colour, size, unit warehouse price
 * and quantity. Unlike the sibling beans it extends ApiBeanAbstact and keeps every field private
 * behind a getter and setter pair.
 */
package com.jalrero.megao.entity.warehouse;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.entity.area.ApiAddressBean;

import java.util.List;

public class ApiWarehouseConfirmOrderBean extends ApiBeanAbstact {
    /**
     * Null until setData stores a value; getData returns the field as stored, so callers need a
     * null check before reading the address or goods.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {
        private ApiAddressBean address;
        private List<Goods> goods;
        /**
         * Changed only through setTotal_price; nothing in this class derives it from the Goods
         * lines, so the total and the lines can differ.
         */
        private double total_price;

        public ApiAddressBean getAddress() {
            return address;
        }

        public void setAddress(ApiAddressBean address) {
            this.address = address;
        }

        public List<Goods> getGoods() {
            return goods;
        }

        public void setGoods(List<Goods> goods) {
            this.goods = goods;
        }

        public double getTotal_price() {
            return total_price;
        }

        public void setTotal_price(double total_price) {
            this.total_price = total_price;
        }
    }

    public static class Goods {
        /**
         * Each String field starts empty, so its getter returns "" rather than null unless a
         * setter stores null.
         */
        private String name = "";
        private String goods_id = "";
        private String cover = "";
        private String sku_color = "";
        private String sku_size = "";
        private double warehouse_price;
        private int num;


        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getSku_color() {
            return sku_color;
        }

        public void setSku_color(String sku_color) {
            this.sku_color = sku_color;
        }

        public String getSku_size() {
            return sku_size;
        }

        public void setSku_size(String sku_size) {
            this.sku_size = sku_size;
        }

        public double getWarehouse_price() {
            return warehouse_price;
        }

        public void setWarehouse_price(double warehouse_price) {
            this.warehouse_price = warehouse_price;
        }
    }
}
