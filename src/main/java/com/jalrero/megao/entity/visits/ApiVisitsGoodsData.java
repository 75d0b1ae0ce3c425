/*
 * Wraps one page of visited goods. list holds a Data with the ApiGoodsItemBean entries and the
 * current_page and last_page numbers, all reached through getters and setters.
 */
package com.jalrero.megao.entity.visits;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.entity.goods.ApiGoodsItemBean;

import java.util.List;

public class ApiVisitsGoodsData extends ApiBeanAbstact {

    private Data list;
    
    public Data getList() {
        return list;
    }

    public void setList(Data list) {
        this.list = list;
    }

    /**
     * On an empty bean both page numbers are 0, so a current_page < last_page check gives 0 < 0,
     * which is false, meaning no next page.
     */
    public static class Data {
        private List<ApiGoodsItemBean> data;

        private int last_page;

        private int current_page;

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Returns the stored list reference, which is null until setData or deserialization
         * assigns it.
         */
        public List<ApiGoodsItemBean> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        /**
         * Keeps the caller's list itself, so later edits to that list show up here.
         */
        public void setData(List<ApiGoodsItemBean> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }
    }
}
