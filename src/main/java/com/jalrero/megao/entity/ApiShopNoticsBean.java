package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiShopNoticsBean extends ApiBeanAbstact {

    private Data data;

    public Data getData() {
        return data;
    }

    /** One notice: what it is (type) and what it opens. */
    public static class Data {
        private String id;
        private String type;
        private String title;
        private String content;
        private String link;
        private String link_shop_page_id;
        private String goods_id;
        private String fra_id;
        private int activity_id;
        private String purchase_apply_id;
        private String warehouse_goods_id;
        /** Creation time in ms, shown under the notice's title. */
        private long created_at;

        public long getCreated_at() {
            return created_at;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getLink() {
            return link;
        }

        public String getLink_shop_page_id() {
            return link_shop_page_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getFra_id() {
            return fra_id;
        }

        public int getActivity_id() {
            return activity_id;
        }

        public String getPurchase_apply_id() {
            return purchase_apply_id;
        }

        public String getWarehouse_goods_id() {
            return warehouse_goods_id;
        }
    }
}
