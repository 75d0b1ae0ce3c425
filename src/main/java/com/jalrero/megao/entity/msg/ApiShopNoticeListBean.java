/*
 * Models a paged shop-notice response shaped like the message list: list holds a Data page whose
 * data field holds the notice entries. Its nested ApiShopMsgItem is a separate class from the one
 * in ApiShopMsgListBean despite the shared name, and here is_read is a boolean instead of text.
 * Every accessor only reads or stores its field.
 */
package com.jalrero.megao.entity.msg;

import com.google.gson.annotations.SerializedName;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 店铺通知bean
 */
public class ApiShopNoticeListBean extends ApiBeanAbstact {

    private Data list;


    public Data getList() {
        return list;
    }

    public void setList(Data list) {
        this.list = list;
    }

    /**
     * Page counters are int here, unlike the long counters of the message-list page.
     */
    public static class Data {

        private int current_page;
        private int last_page;
        private List<ApiShopMsgItem> data;


        public int getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }


        public List<ApiShopMsgItem> getData() {
            return data;
        }

        public void setData(List<ApiShopMsgItem> data) {
            this.data = data;
        }


    }

    public static class ApiShopMsgItem {

        private String id;
        private String title;
        /**
         * Boolean read state; its accessor is getIs_read rather than the isX form used by
         * isCheckout.
         */
        private boolean is_read;
        // "abstract" is a Java keyword, so the JSON key is mapped explicitly
        @SerializedName("abstract")
        private String abstractA;
        /**
         * Raw long timestamp, 0 until set; no conversion happens here.
         */
        private long send_time;
        /**
         * The only field with isX/setX boolean accessors; it stays false until set.
         */
        private boolean isCheckout;

        public boolean isCheckout() {
            return isCheckout;
        }

        public void setCheckout(boolean checkout) {
            isCheckout = checkout;
        }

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

        public boolean getIs_read() {
            return is_read;
        }

        public void setIs_read(boolean is_read) {
            this.is_read = is_read;
        }

        public String getAbstractA() {
            return abstractA;
        }

        public void setAbstractA(String abstractA) {
            this.abstractA = abstractA;
        }

        public long getSend_time() {
            return send_time;
        }

        public void setSend_time(long send_time) {
            this.send_time = send_time;
        }
    }
}
