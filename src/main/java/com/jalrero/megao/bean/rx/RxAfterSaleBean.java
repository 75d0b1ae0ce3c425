/*
 * Response data holding refund_list, the after-sale rows; each RxAfterSaleItemBean names goods by
 * rec_id and carries its thumbnail, name, attributes, quantity as text and refund_status.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * Response data of the module API (members from their callers).
 */
public class RxAfterSaleBean {
    /**
     * Left null when the response has no refund_list.
     */
    private List<RxAfterSaleItemBean> refund_list;

    public List<RxAfterSaleItemBean> getRefund_list() {
        return refund_list;
    }

    public static class RxAfterSaleItemBean {
        private String rec_id;

        public String getRec_id() {
            return rec_id;
        }

        private String goods_thumb;

        public String getGoods_thumb() {
            return goods_thumb;
        }

        private String goods_name;

        public String getGoods_name() {
            return goods_name;
        }

        private String goods_attr;

        public String getGoods_attr() {
            return goods_attr;
        }

        private String goods_number;

        public String getGoods_number() {
            return goods_number;
        }

        /**
         * refund_status is an int read as sent; a missing key reads as 0.
         */
        private int refund_status;

        public int getRefund_status() {
            return refund_status;
        }
    }
}
