/*
 * Response data of the favourites list: one FavoritesList class holds the fields of goods, brands
 * and articles alike. Which fields a response fills is not checked here, and absent keys stay
 * null.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * Response data of the module API (members from their callers): a page of the user's favourite goods,
 * brands or articles.
 */
public class RxBrandOrPageOrGoodBean {
    /**
     * Null when the response has no favorites_list.
     */
    private List<FavoritesList> favorites_list;

    public List<FavoritesList> getFavorites_list() {
        return favorites_list;
    }

    public static class FavoritesList {
        private String goods_id;
        private String goods_name;
        private String goods_thumb;
        /**
         * shop_price is kept as the text sent; nothing here parses it.
         */
        private String shop_price;
        private String brand_id;
        private String brand_name;
        private String brand_img;
        private String brand_describe;
        /**
         * Article fields are named article_* here, matching the article_id and article_name of
         * RxArticleBean.
         */
        private String article_id;
        private String article_name;
        private String article_img;
        /**
         * add_time is kept as the string sent; no date parsing happens here.
         */
        private String add_time;
        /**
         * sports_tag is a list of plain strings, unlike the tag list of RxCateListBean in
         * RxArticleBean.
         */
        private List<String> sports_tag;

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_thumb() {
            return goods_thumb;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getBrand_img() {
            return brand_img;
        }

        public String getBrand_describe() {
            return brand_describe;
        }

        public String getArticle_id() {
            return article_id;
        }

        public String getArticle_name() {
            return article_name;
        }

        public String getArticle_img() {
            return article_img;
        }

        public String getAdd_time() {
            return add_time;
        }

        public List<String> getSports_tag() {
            return sports_tag;
        }
    }
}
