/*
 * Recommendation request data that extends BaseApiBean. Its single Recommend object carries token,
 * pages, maxperpage and brand_id, all strings read and written through plain accessors.
 */
package com.jalrero.megao.bean.api;

import com.jalrero.megao.base.BaseApiBean;

/**
 * 类描述：美品推荐实体类
 */
public class ApiGuessLikeBean extends BaseApiBean {

    Recommend recommend;


    public Recommend getRecommend() {
        return recommend;
    }

    public void setRecommend(Recommend recommend) {
        this.recommend = recommend;
    }

    /**
     * Every field is a string that defaults to null, so any value not set stays null. Nothing is
     * converted or validated: pages "2" is stored exactly as "2".
     */
    public static class Recommend {

        String token;
        String pages;
        String maxperpage;
        String brand_id;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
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

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }
    }
}
