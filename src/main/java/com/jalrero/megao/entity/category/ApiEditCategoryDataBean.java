/*
 * Holds the reply to a category edit: a request_id string and one EditCategoryData. That object
 * describes the category with its id, name, images, parent, sort order, flags, level, owning shop
 * user, goods count and timestamps. Every class here is plain fields with setters and getters and
 * no logic, so what the values mean is set wherever the beans are filled or read.
 */
package com.jalrero.megao.entity.category;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

public class ApiEditCategoryDataBean extends ApiBeanAbstact {


    /**
     * request_id : 15564376909498
     * data : {"id":"2","name":"2018分类——子分类 ","logo":"/storage/pic/3.png","parent_id":"","sort":0,"is_recommend":0,"recommend_cover":"","image":"","level":1,"shop_user_id":"4","goods_num":2,"is_on":0}
     */

    private String request_id;
    /**
     * data stays null until setData is called. Callers should check it before reading any category
     * field.
     */
    private EditCategoryData data;

    public EditCategoryData getData() {
        return data;
    }

    public String getRequest_id() {
        return request_id;
    }

    public void setData(EditCategoryData data) {
        this.data = data;
    }

    public void setRequest_id(String request_id) {
        this.request_id = request_id;
    }


    /**
     * Both sample blocks pair an empty parent_id with level 1, and the nested sample's image
     * fields are relative paths starting with /storage. Text fields are Strings and counters are
     * ints, so unset strings read null and unset numbers read 0.
     */
    public static class EditCategoryData {
        /**
         * id : 6
         * name : 服装
         * logo :
         * parent_id :
         * sort : 0
         * is_recommend : 0
         * recommend_cover : /storage/pic/resouce/goods_ios@2x.png
         * image : /storage/pic/resouce/goods_ios@2x.png
         * level : 1
         * shop_user_id : 4
         * goods_num : 1
         * is_on : 0
         */

        private String id;
        private String name;
        private String logo;
        private String parent_id;
        /**
         * sort, is_recommend and is_on are plain ints, and each is 0 in both samples. None of them
         * is checked or limited to a range here.
         */
        private int sort;
        private int is_recommend;
        private String recommend_cover;
        private String image;
        private int level;
        /**
         * shop_user_id is a String, even though the samples hold numeric values.
         */
        private String shop_user_id;
        /**
         * goods_num is an int count. It reads 0 both when it is unset and when the category is
         * empty, so the two cases look alike.
         */
        private int goods_num;
        /**
         * created_at and updated_at are longs that appear in neither sample. They keep 0 when not
         * set, so 0 can mean either a missing value or a real zero.
         */
        private long created_at;
        private long updated_at;
        private int is_on;

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setParent_id(String parent_id) {
            this.parent_id = parent_id;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setIs_recommend(int is_recommend) {
            this.is_recommend = is_recommend;
        }

        public void setRecommend_cover(String recommend_cover) {
            this.recommend_cover = recommend_cover;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setShop_user_id(String shop_user_id) {
            this.shop_user_id = shop_user_id;
        }

        public void setGoods_num(int goods_num) {
            this.goods_num = goods_num;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setUpdated_at(long updated_at) {
            this.updated_at = updated_at;
        }

        public void setIs_on(int is_on) {
            this.is_on = is_on;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getLogo() {
            return logo;
        }

        public String getParent_id() {
            return parent_id;
        }

        public int getSort() {
            return sort;
        }

        public int getIs_recommend() {
            return is_recommend;
        }

        public String getRecommend_cover() {
            return recommend_cover;
        }

        public String getImage() {
            return image;
        }

        public int getLevel() {
            return level;
        }

        public String getShop_user_id() {
            return shop_user_id;
        }

        public int getGoods_num() {
            return goods_num;
        }


        public long getCreated_at() {
            return created_at;
        }

        public long getUpdated_at() {
            return updated_at;
        }

        public int getIs_on() {
            return is_on;
        }
    }
}
