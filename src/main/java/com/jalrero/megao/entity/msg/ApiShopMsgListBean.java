/*
 * Models a paged shop-message response: the list field holds a Data page, and Data.data holds the
 * ApiShopMsgItem entries. Getters return fields as stored with no copying or defaults, so a
 * missing page or item list shows up as null. Page numbers are longs and total is a String, so
 * callers must convert total themselves before any arithmetic.
 */
package com.jalrero.megao.entity.msg;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 店铺信息bean
 */
public class ApiShopMsgListBean extends ApiBeanAbstact {

    private Data list;

    public Data getList() {
        return list;
    }

    public void setList(Data list) {
        this.list = list;
    }

    /**
     * Page wrapper; current_page and last_page are long while total is a String, and none of the
     * three is validated or checked against the size of data.
     */
    public static class Data {

        private long current_page;
        private long last_page;
        private String total;
        private List<ApiShopMsgItem> data;

        public long getCurrent_page() {
            return current_page;
        }

        public void setCurrent_page(long current_page) {
            this.current_page = current_page;
        }

        public long getLast_page() {
            return last_page;
        }

        public void setLast_page(long last_page) {
            this.last_page = last_page;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public List<ApiShopMsgItem> getData() {
            return data;
        }

        public void setData(List<ApiShopMsgItem> data) {
            this.data = data;
        }


    }

    /**
     * One message entry. Every field except created_at is a String, including is_read and type, so
     * read state and type are compared as text rather than as booleans or numbers.
     */
    public static class ApiShopMsgItem {

        /**
         * Read flag kept as text; its possible values are not defined in this class.
         */
        private String is_read;
        private String content; //消息内容
        private String type;//消息类型
        private String sn;
        private String id;//消息id
        private String order_id;//订单id
        private String to_type;//消息接收者类型
        private String username;//消息发送方名字
        /**
         * Stored as a raw long with no unit or time-zone conversion; it is 0 until set.
         */
        private long created_at;//消息时间
        private String type_name;//消息类型名称
        private String title;//消息标题

        public String getIs_read() {
            return is_read;
        }

        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getSn() {
            return sn;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getTo_type() {
            return to_type;
        }

        public void setTo_type(String to_type) {
            this.to_type = to_type;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public long getCreated_at() {
            return created_at;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
