/*
 * Holds an order's summary (type, total, shipping fee), its address, goods lines and usable
 * coupons. AddressInfoBean is the mutable part: setAddress_info replaces it whole, and its own
 * setters edit it in place. Both nested types are Serializable too, since serializing the outer
 * object writes them as well.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;
import java.util.List;

/**
 * Response data of the module API (members from their callers). Passed between screens as an
 * intent extra, so it is Serializable.
 */
public class RxOrderDetailsBean implements Serializable {
    private String type;

    public String getType() {
        return type;
    }

    /**
     * total and shipping_fee are strings, and nothing here sums them.
     */
    private String total;

    public String getTotal() {
        return total;
    }

    private String shipping_fee;

    public String getShipping_fee() {
        return shipping_fee;
    }

    private AddressInfoBean address_info;

    public AddressInfoBean getAddress_info() {
        return address_info;
    }

    public void setAddress_info(AddressInfoBean address_info) {
        this.address_info = address_info;
    }

    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * Serializing this bean also writes these coupons, so the RxCouponBean elements must be
     * Serializable for the write to succeed.
     */
    private List<RxCouponBean> discount_coupon_list;

    public List<RxCouponBean> getDiscount_coupon_list() {
        return discount_coupon_list;
    }

    /**
     * Must stay Serializable, because writing the outer object serializes address_info too, and a
     * non-serializable field throws NotSerializableException.
     */
    public static class AddressInfoBean implements Serializable {
        private String consignee;

        public String getConsignee() {
            return consignee;
        }

        public void setConsignee(String consignee) {
            this.consignee = consignee;
        }

        private String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        private String address;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        /**
         * is_idcard is a String, so compare it as text.
         */
        private String is_idcard;

        public String getIs_idcard() {
            return is_idcard;
        }

        public void setIs_idcard(String is_idcard) {
            this.is_idcard = is_idcard;
        }
    }

    /**
     * Separate from RxOrderDeatailsBean.GoodsListBean despite the same simple name, so imports
     * must pick the one nested here.
     */
    public static class GoodsListBean implements Serializable {
        private String goods_id;

        public String getGoods_id() {
            return goods_id;
        }

        private String prod_id;

        public String getProd_id() {
            return prod_id;
        }

        /**
         * number and shop_price are text, so a line total needs parsing. For example, "2" times
         * "50.00" gives 100.00.
         */
        private String number;

        public String getNumber() {
            return number;
        }

        private String img;

        public String getImg() {
            return img;
        }

        private String goods_name;

        public String getGoods_name() {
            return goods_name;
        }

        private String goods_attr;

        public String getGoods_attr() {
            return goods_attr;
        }

        private String shop_price;

        public String getShop_price() {
            return shop_price;
        }
    }
}
