/*
 * Holds one page of category goods: list wraps the current page number, the last page number and
 * the ApiGoodsItemBean entries for that page. Both page numbers read 0 until they are set.
 */
package com.jalrero.megao.entity.category;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.entity.goods.ApiGoodsItemBean;

import java.util.List;

public class ApiCategoryGoodsBean extends ApiBeanAbstact {

    /**
     * last_page : 1
     * current_page : 1
     */
    private ApiCategoryGoodsItem list;

    public void setList(ApiCategoryGoodsItem list) {
        this.list = list;
    }

    public ApiCategoryGoodsItem getList() {
        return list;
    }


    /**
     * current_page and last_page together give the position within the paged result. In the sample
     * both are 1, which is a single page.
     */
    public static class ApiCategoryGoodsItem {
        private int last_page;
        private int current_page;
        /**
         * data stays null until it is set, so an empty page may show up as null instead of an
         * empty list.
         */
        private List<ApiGoodsItemBean> data;

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setData(List<ApiGoodsItemBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public int getCurrent_page() {
            return current_page;
        }

        public List<ApiGoodsItemBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }
    }
}
