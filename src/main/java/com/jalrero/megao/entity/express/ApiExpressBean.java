/*
 * Lists an order's packages for the tracking screen. Each Item gives the goods cover, status and
 * carrier names, the tracking number mk_no, the goods count, and its steps as text and time
 * strings. Expand is the only field the app sets; every other field has only a getter.
 */
package com.jalrero.megao.entity.express;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 物流: one Item per package, each with its tracking steps (latest first).
 */
public class ApiExpressBean extends ApiBeanAbstact {
    private List<Item> data;

    public List<Item> getData() {
        return data;
    }

    public static class Item {
        private String goods_cover;
        private String status_name;
        private String express_name;
        private String mk_no;
        private int num;
        /**
         * This stays null unless the answer supplies it, so callers check it before counting or
         * listing steps.
         */
        private List<ExpressItem> express_array;
        /** Whether the tracking steps are shown; kept on the item so a recycled row shows it again. */
        private boolean expand;

        public String getGoods_cover() {
            return goods_cover;
        }

        public String getStatus_name() {
            return status_name;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getMk_no() {
            return mk_no;
        }

        public int getNum() {
            return num;
        }

        public List<ExpressItem> getExpress_array() {
            return express_array;
        }

        public boolean isExpand() {
            return expand;
        }

        public void setExpand(boolean expand) {
            this.expand = expand;
        }
    }

    public static class ExpressItem {
        private String excontent;
        /**
         * The step time is kept as the server's string, and no date parsing happens here.
         */
        private String extime;

        public String getExcontent() {
            return excontent;
        }

        public String getExtime() {
            return extime;
        }
    }
}
