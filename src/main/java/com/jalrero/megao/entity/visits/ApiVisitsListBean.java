/*
 * Wraps one page of visitor records. list is an ApiVisitsItem holding the DataItem entries with
 * total, last_page and current_page. Each DataItem has the same fields as ApiVisiterInfoBean.Data
 * except order_total_amount.
 */
package com.jalrero.megao.entity.visits;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiVisitsListBean extends ApiBeanAbstact {
    private ApiVisitsItem list;

    public ApiVisitsItem getList() {
        return list;
    }

    public void setList(ApiVisitsItem list) {
        this.list = list;
    }

    /**
     * total is kept apart from the page numbers. For example, total 45 with last_page 3 fits 15
     * entries per page, but that size is not stored here.
     */
    public static class ApiVisitsItem {
        private List<DataItem> data;
        /**
         * Each int starts at 0, so an unfilled page reports total 0 and last_page 0.
         */
        private int total;
        private int last_page;
        private int current_page;

        public int getCurrent_page() {
            return current_page;
        }

        /**
         * Null until set, so callers that iterate it must check first.
         */
        public List<DataItem> getData() {
            return data;
        }

        public int getLast_page() {
            return last_page;
        }

        public int getTotal() {
            return total;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        /**
         * Stores the given list reference without copying.
         */
        public void setData(List<DataItem> data) {
            this.data = data;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setTotal(int total) {
            this.total = total;
        }
    }

    /**
     * created_at is a long and visit_count an int, matching ApiVisiterInfoBean.Data.
     */
    public static class DataItem {
        private String id;
        private String headimg;
        private String username;
        private int user_type;
        private String user_type_name;
        private long created_at;
        private int visit_count;

        public long getCreated_at() {
            return created_at;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getId() {
            return id;
        }

        public int getUser_type() {
            return user_type;
        }

        public String getUser_type_name() {
            return user_type_name;
        }

        public String getUsername() {
            return username;
        }

        public int getVisit_count() {
            return visit_count;
        }

        /**
         * Takes the raw long as given; no unit conversion happens here.
         */
        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setUser_type(int user_type) {
            this.user_type = user_type;
        }

        public void setUser_type_name(String user_type_name) {
            this.user_type_name = user_type_name;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * No range check is made, so any int, including a negative one, is stored.
         */
        public void setVisit_count(int visit_count) {
            this.visit_count = visit_count;
        }
    }
}
