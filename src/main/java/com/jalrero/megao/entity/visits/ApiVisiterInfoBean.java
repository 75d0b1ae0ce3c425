/*
 * Holds one visitor's details in a private Data reached through getData and setData. It covers
 * identity, user type, created_at as a long, visit_count and order_total_amount as a double.
 * getData returns null until setData or deserialization fills it.
 */
package com.jalrero.megao.entity.visits;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

public class ApiVisiterInfoBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Primitive fields read 0 or 0.0 when absent, so a visitor with no orders and one with a
     * missing amount look the same.
     */
    public static class Data {
        private String id;
        private String username;
        private String headimg;
        private int user_type;
        private String user_type_name;
        private long created_at;
        private int visit_count;
        /**
         * A double, so amounts such as 0.1 + 0.2 come out as 0.30000000000000004 if summed
         * directly.
         */
        private double order_total_amount;

        public long getCreated_at() {
            return created_at;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the raw double with no rounding; formatting for display is up to the caller.
         */
        public double getOrder_total_amount() {
            return order_total_amount;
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

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_total_amount(double order_total_amount) {
            this.order_total_amount = order_total_amount;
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
         * Stores the value without range checks, so negative counts are kept as given.
         */
        public void setVisit_count(int visit_count) {
            this.visit_count = visit_count;
        }
    }
}
