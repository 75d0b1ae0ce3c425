/*
 * Holds the parsed detail of one return-and-refund record. The outer bean wraps a single Data,
 * which holds identifiers, status and type codes, reason texts, amounts, times, a list of proof
 * images and an optional return address. Nothing is computed or checked here: double amounts
 * default to 0.0, long times to 0 and objects to null. Callers reach the address through
 * getData().getExpress_return_info() and must null-check both steps.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.ApiImageItem;
import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 退货退款 详情
 */

public class ApiNewRefundOrderDetailsBean extends ApiBeanAbstact {

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private String id;
        private String sn;
        /**
         * status is an int code and status_name its text. Nothing here keeps the two in step, so
         * setting one leaves the other unchanged.
         */
        private int status;
        private String status_name;
        private int type;
        private String reason;
        private String desc;
        //退回地址
        private ExpressReturnAddress express_return_info;
        /**
         * The four amount fields are stored separately and no relation between them is enforced.
         * For example, storing an actual_refund_amount of 120.0 against a max_refund_amount of
         * 100.0 is accepted without error.
         */
        private double max_refund_amount;
        private double actual_refund_amount;
        private double required_amount;
        /**
         * Returned exactly as stored, whatever the status code holds.
         */
        private String reject_reason;
        private double express_price;
        private double actual_price;
        private double rate_price;
        /**
         * Both times are long and default to 0, so a record whose success_time was never set reads
         * 0 rather than null.
         */
        private long created_at;
        private long success_time;
        //图片凭证
        private List<ApiImageItem> images;

        public String getId() {
            return id;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public int getType() {
            return type;
        }

        public String getReason() {
            return reason;
        }

        public String getDesc() {
            return desc;
        }

        public ExpressReturnAddress getExpress_return_info() {
            return express_return_info;
        }

        public double getMax_refund_amount() {
            return max_refund_amount;
        }

        public double getActual_refund_amount() {
            return actual_refund_amount;
        }

        public double getRequired_amount() {
            return required_amount;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public double getExpress_price() {
            return express_price;
        }

        public double getActual_price() {
            return actual_price;
        }

        public double getRate_price() {
            return rate_price;
        }

        public long getCreated_at() {
            return created_at;
        }

        public long getSuccess_time() {
            return success_time;
        }

        public List<ApiImageItem> getImages() {
            return images;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExpress_return_info(ExpressReturnAddress express_return_info) {
            this.express_return_info = express_return_info;
        }

        public void setMax_refund_amount(double max_refund_amount) {
            this.max_refund_amount = max_refund_amount;
        }

        public void setActual_refund_amount(double actual_refund_amount) {
            this.actual_refund_amount = actual_refund_amount;
        }

        public void setRequired_amount(double required_amount) {
            this.required_amount = required_amount;
        }

        public void setReject_reason(String reject_reason) {
            this.reject_reason = reject_reason;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }

        public void setActual_price(double actual_price) {
            this.actual_price = actual_price;
        }

        public void setRate_price(double rate_price) {
            this.rate_price = rate_price;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setSuccess_time(long success_time) {
            this.success_time = success_time;
        }

        public void setImages(List<ApiImageItem> images) {
            this.images = images;
        }
    }

    /**
     * Return address made of three free-text Strings, each null when not provided.
     */
    public static class ExpressReturnAddress {

        private String name;
        private String phone;
        private String address;

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }

}
