/*
 * Carries a shop's card settings in one ApiStoreConfigsItem and can turn them back into string
 * key-value pairs. generateMap reads the item's current values each time it runs, so setters
 * called beforehand decide what the map contains. agency_sender, sender_name and shop_tpl can be
 * stored and read but are never put into the map.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.HashMap;
import java.util.Map;

/**
 * 店铺名片信息
 */
public class ApiStoreConfigsBean extends ApiBeanAbstact {

    /**
     * Null until setData is called; getData returns it unchanged.
     */
    private ApiStoreConfigsItem data;

    public ApiStoreConfigsItem getData() {
        return data;
    }

    public void setData(ApiStoreConfigsItem data) {
        this.data = data;
    }

    /**
     * Static nested so an item can be built on its own, for example to fill with setters and then
     * call generateMap.
     */
    public static class ApiStoreConfigsItem {

        private String id;
        private String username;
        private String phone;
        private int shop_status;
        private String shop_headimg;
        private String shop_name;
        private String agency_sender;
        private String sender_name;
        private String desc;
        private int index_type;
        private String shop_tpl;

        /**
         * Builds a new HashMap on every call, so editing the item later does not change a map
         * already returned. String fields are added only when non-null, and the two ints only when
         * above zero. Example: id "7", shop_name "A", shop_status 0, index_type 2 gives {id=7,
         * shop_name=A, index_type=2}, with shop_status left out.
         */
        public Map<String, String> generateMap() {
            Map<String, String> map = new HashMap<>();
            if (getId() != null) {
                map.put("id", getId());
            }
            if (getUsername() != null) {
                map.put("username", getUsername());
            }
            if (getPhone() != null) {
                map.put("phone", getPhone());
            }
            // A shop_status of 0 or below is never put in the map, so it looks the same as an
            // unset value to whoever reads the map.
            if (getShop_status() > 0) {
                map.put("shop_status", String.valueOf(getShop_status()));
            }
            if (getShop_headimg() != null) {
                map.put("shop_headimg", getShop_headimg());
            }
            if (getShop_name() != null) {
                map.put("shop_name", getShop_name());
            }
            // Only null is skipped: an empty desc passes this check and is put in as "".
            if (getDesc() != null) {
                map.put("desc", getDesc());
            }
            // The int is turned into text with String.valueOf, so 3 becomes "3".
            if (getIndex_type() > 0) {
                map.put("index_type", String.valueOf(getIndex_type()));
            }
            return map;
        }

        /**
         * This value and the next two getters' fields are readable here but are not included by
         * generateMap.
         */
        public String getAgency_sender() {
            return agency_sender;
        }

        public String getDesc() {
            return desc;
        }

        public String getId() {
            return id;
        }

        public int getIndex_type() {
            return index_type;
        }

        public String getPhone() {
            return phone;
        }

        public String getSender_name() {
            return sender_name;
        }

        public String getShop_headimg() {
            return shop_headimg;
        }

        public String getShop_name() {
            return shop_name;
        }

        public int getShop_status() {
            return shop_status;
        }

        public String getShop_tpl() {
            return shop_tpl;
        }

        public String getUsername() {
            return username;
        }

        public void setAgency_sender(String agency_sender) {
            this.agency_sender = agency_sender;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIndex_type(int index_type) {
            this.index_type = index_type;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setSender_name(String sender_name) {
            this.sender_name = sender_name;
        }

        public void setShop_headimg(String shop_headimg) {
            this.shop_headimg = shop_headimg;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setShop_status(int shop_status) {
            this.shop_status = shop_status;
        }

        public void setShop_tpl(String shop_tpl) {
            this.shop_tpl = shop_tpl;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
