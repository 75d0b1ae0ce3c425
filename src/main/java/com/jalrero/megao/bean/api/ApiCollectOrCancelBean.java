/*
 * Request payload that nests one CollectOrCancel object under data; a caller fills the nested
 * type, value and id list through its setters and then attaches it with setData.
 */
package com.jalrero.megao.bean.api;

import java.util.List;

public class ApiCollectOrCancelBean {
    CollectOrCancel data;

    public CollectOrCancel getData() {
        return data;
    }

    public void setData(CollectOrCancel data) {
        this.data = data;
    }

    public static class CollectOrCancel{
        String type;
        String value;
        List<String> fav_ids;

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Returns fav_ids; this gb_id getter and setter pair is the only way to reach that list.
         */
        public List<String> getGb_id() {
            return fav_ids;
        }

        public void setGb_id(List<String> gb_id) {
            this.fav_ids = gb_id;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
