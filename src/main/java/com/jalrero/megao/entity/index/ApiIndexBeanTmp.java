/*
 * Models a slimmer paged index response than ApiIndexBean: it has only list, with no category
 * header and no last page. The chain runs from ApiIndexItem to modules (Data), then details
 * (DetailsItem), then items (DataItem), then goods (GoodsItem), each level reached through getters
 * and setters with no other logic. Here type_sort and sort are ints, where ApiHomeDataBean keeps
 * them as strings. List accessors pass references through uncopied, so edits to a returned list
 * change the bean.
 */
package com.jalrero.megao.entity.index;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiIndexBeanTmp extends ApiBeanAbstact {

    private ApiIndexItem list;

    public ApiIndexItem getList() {
        return list;
    }

    public void setList(ApiIndexItem list) {
        this.list = list;
    }

    /**
     * Page wrapper holding only current_page and the module list, so callers cannot tell from it
     * whether more pages follow.
     */
    public static class ApiIndexItem {

        private int current_page;
        private List<Data> data;

        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        /**
         * Returns the live list, or null if it was never set.
         */
        public List<Data> getData() {
            return data;
        }

        public void setData(List<Data> data) {
            this.data = data;
        }
    }

    public static class Data {

        private String id;
        private String title;
        private String vice_title;
        /**
         * Declared public while also having getDetails and setDetails, so code may read or replace
         * it directly without going through the accessors.
         */
        public List<DetailsItem> details;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getVice_title() {
            return vice_title;
        }

        public void setVice_title(String vice_title) {
            this.vice_title = vice_title;
        }

        public List<DetailsItem> getDetails() {
            return details;
        }

        public void setDetails(List<DetailsItem> details) {
            this.details = details;
        }
    }

    public static class DetailsItem {

        private int type;
        private int type_sort;
        private List<DataItem> data;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getType_sort() {
            return type_sort;
        }

        public void setType_sort(int type_sort) {
            this.type_sort = type_sort;
        }

        /**
         * Returns the stored item list itself, not a copy.
         */
        public List<DataItem> getData() {
            return data;
        }

        public void setData(List<DataItem> data) {
            this.data = data;
        }
    }

    /**
     * One item in a detail. is_skip and sort are raw ints with no range check, and goods_list is
     * null unless assigned.
     */
    public static class DataItem {

        private String id;
        private int is_skip;
        private String image;
        private int sort;
        private List<GoodsItem> goods_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_skip() {
            return is_skip;
        }

        public void setIs_skip(int is_skip) {
            this.is_skip = is_skip;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getSort() {
            return sort;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public List<GoodsItem> getGoods_list() {
            return goods_list;
        }

        public void setGoods_list(List<GoodsItem> goods_list) {
            this.goods_list = goods_list;
        }
    }

    /**
     * A goods entry reduced to id, name, sale_price, cover and is_skip; it carries none of the
     * supplier, stock or limit fields of ApiIndexBean.ApiIndex_Goods.
     */
    public static class GoodsItem {

        private String id;
        private String name;
        /**
         * A double, so the stored price is a binary approximation, and it is not rounded here.
         */
        private double sale_price;
        private String cover;
        private int is_skip;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getSale_price() {
            return sale_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getIs_skip() {
            return is_skip;
        }

        public void setIs_skip(int is_skip) {
            this.is_skip = is_skip;
        }
    }
}
