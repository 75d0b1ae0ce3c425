/*
 * Search parameters that extend BaseApiBean and group every value in one nested CateApp object.
 * CateApp keeps cate_id, tag_name, order_by, the price bounds and the paging values as plain
 * strings, each with its own getter and setter. Callers fill the object field by field.
 */
package com.jalrero.megao.bean.api;

import com.jalrero.megao.base.BaseApiBean;

/**
 * 类描述：搜索实体类
 */
public class ApiFiltrateBean extends BaseApiBean {

    CateApp cate_app;

    public CateApp getCate_app() {
        return cate_app;
    }

    public void setCate_app(CateApp cate_app) {
        this.cate_app = cate_app;
    }

    public static class CateApp {

        /**
         * Every value, prices included, is kept as a string and is neither parsed nor
         * range-checked here. For example, min_price "100" with max_price "50" is stored exactly
         * as given.
         */
        String token;
        String cate_id;
        String tag_name;
        String order_by;
        String min_price;
        String max_price;
        /**
         * The paging values are strings as well; any one left unset is null.
         */
        String pages;
        String maxperpage;


        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getCate_id() {
            return cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public String getOrder_by() {
            return order_by;
        }

        public void setOrder_by(String order_by) {
            this.order_by = order_by;
        }

        public String getMin_price() {
            return min_price;
        }

        public void setMin_price(String min_price) {
            this.min_price = min_price;
        }

        public String getMax_price() {
            return max_price;
        }

        public void setMax_price(String max_price) {
            this.max_price = max_price;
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
}
