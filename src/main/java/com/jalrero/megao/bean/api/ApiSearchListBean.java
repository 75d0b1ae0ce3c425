/*
 * Flat filter parameters with no nesting: brand_id, cate_id, order_by, the price bounds, pages,
 * maxperpage and a string list. Each is held as a field with a plain getter and setter.
 */
package com.jalrero.megao.bean.api;

import java.util.List;

/**
 * 类描述：筛选参数
 */
public class ApiSearchListBean {

    /**
     * Every field here is a string that stays null until set, so an unset max_price, for instance,
     * is null rather than an empty string.
     */
    String brand_id;
    String cate_id;
    String order_by;
    String min_price;
    String max_price;
    String pages;
    String maxperpage;
    /**
     * setSelelist keeps the caller's list reference, so later edits to that list are visible
     * through getSelelist.
     */
    private List<String> selelist;

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getCate_id() {
        return cate_id;
    }

    public void setCate_id(String cate_id) {
        this.cate_id = cate_id;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public List<String> getSelelist() {
        return selelist;
    }

    public String getOrder_by() {
        return order_by;
    }

    public void setOrder_by(String order_by) {
        this.order_by = order_by;
    }


    public void setSelelist(List<String> selelist) {
        this.selelist = selelist;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    public String getMaxperpage() {
        return maxperpage;
    }

    public void setMaxperpage(String maxperpage) {
        this.maxperpage = maxperpage;
    }


}
