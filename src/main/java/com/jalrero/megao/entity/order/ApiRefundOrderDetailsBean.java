/*
 * Models the details of one return order under a single Data object. Data carries the amounts
 * (actual price, actual and maximum refund amounts, required amount, express and rate prices) as
 * doubles, plus two long time fields and the reason texts. It also holds int status, shop_status
 * and type codes, images as ApiImageItem entries, the return shipping address as an
 * ExpressReturnAddress, and the returned goods as OrderGoods entries. The sample on Data shows
 * express_return_info as a nested object and order_goods as an array. Values are stored as given,
 * and no method computes one amount from another.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.ApiImageItem;
import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 退货单详情
 */

public class ApiRefundOrderDetailsBean extends ApiBeanAbstact {


    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data{
        /**
         * actual_price : 100
         * created_at : 1490243048
         * desc : desc
         * express_price : 0
         * express_return_info : {"address":"详细地址","name":"收货人姓名","phone":"收货人联系电话"}
         * id : 1
         * max_refund_amount : 100
         * order_goods : [{"goods_name":"","goods_cover":"","sale_price":0,"id":"1"}]
         * rate_price : 20
         * reason : reason
         * reject_reason : reject_reason
         * required_amount : 15
         * sn : sn
         * status : 1
         * status_name : 待确认
         * success_time : 1490243048
         * type : 1
         */

        private double actual_price;
        /**
         * Not present in the sample on Data; when never set it stays 0.0, the double default.
         */
        private double actual_refund_amount;
        /**
         * created_at and success_time are longs. The sample's 1490243048 would fit in an int too,
         * but a long also holds values beyond the int range.
         */
        private long created_at;
        private String desc;
        private double express_price;
        /**
         * A nested object in the sample, with address, name and phone strings. It is null until
         * set, so read its parts after a null check.
         */
        private ExpressReturnAddress express_return_info;
        private String id;
        private double max_refund_amount;
        private double rate_price;
        private String reason;
        private String reject_reason;
        /**
         * required_amount (15 in the sample) and max_refund_amount (100) are separate stored
         * values; nothing here checks one against the other.
         */
        private double required_amount;
        private String sn;
        /**
         * The sample pairs status 1 with a status_name text, so the display name arrives beside
         * the code rather than being mapped from it here.
         */
        private int status;
        private String status_name;
        /** The store owner's audit: 0 waiting, 1 refused, 2 agreed (the values auditRefund sends). */
        private int shop_status;
        private long success_time;
        private int type;
        /**
         * Null until setImages is called.
         */
        private List<ApiImageItem> images;
        /**
         * Returned goods; each OrderGoods keeps "" defaults for its name, cover and num.
         */
        private List<OrderGoods> order_goods;

        public double getActual_price() {
            return actual_price;
        }

        public double getActual_refund_amount() {
            return actual_refund_amount;
        }

        public long getCreated_at() {
            return created_at;
        }

        public String getDesc() {
            return desc;
        }

        public double getExpress_price() {
            return express_price;
        }

        public ExpressReturnAddress getExpress_return_info() {
            return express_return_info;
        }

        public String getId() {
            return id;
        }

        public double getMax_refund_amount() {
            return max_refund_amount;
        }

        public List<OrderGoods> getOrder_goods() {
            return order_goods;
        }

        public double getRate_price() {
            return rate_price;
        }

        public String getReason() {
            return reason;
        }

        public String getReject_reason() {
            return reject_reason;
        }

        public double getRequired_amount() {
            return required_amount;
        }

        public String getSn() {
            return sn;
        }

        public int getStatus() {
            return status;
        }

        public int getShop_status() {
            return shop_status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public long getSuccess_time() {
            return success_time;
        }

        public int getType() {
            return type;
        }

        public void setActual_price(double actual_price) {
            this.actual_price = actual_price;
        }

        public void setActual_refund_amount(double actual_refund_amount) {
            this.actual_refund_amount = actual_refund_amount;
        }

        public void setCreated_at(long created_at) {
            this.created_at = created_at;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setExpress_price(double express_price) {
            this.express_price = express_price;
        }

        public void setExpress_return_info(ExpressReturnAddress express_return_info) {
            this.express_return_info = express_return_info;
        }

        public void setId(String id) {
            this.id = id;
        }

        public List<ApiImageItem> getImages() {
            return images;
        }

        public void setImages(List<ApiImageItem> images) {
            this.images = images;
        }

        public void setMax_refund_amount(double max_refund_amount) {
            this.max_refund_amount = max_refund_amount;
        }

        public void setOrder_goods(List<OrderGoods> order_goods) {
            this.order_goods = order_goods;
        }

        public void setRate_price(double rate_price) {
            this.rate_price = rate_price;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public void setReject_reason(String reject_reason) {
            this.reject_reason = reject_reason;
        }

        public void setRequired_amount(double required_amount) {
            this.required_amount = required_amount;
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

        public void setSuccess_time(long success_time) {
            this.success_time = success_time;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * goods_name :
     * goods_cover :
     * sale_price : 0
     * id : 1
     */

    public static class OrderGoods {
        /**
         * goods_name, goods_cover and num start as empty strings, so their getters return ""
         * rather than null when unset. id and sku_name_arr have no default and start null.
         */
        private String goods_name = "";
        private String goods_cover = "";
        /**
         * Defaults to 0.0, and the sample's order_goods entry also shows 0.
         */
        private double sale_price;
        private String id;
        /**
         * A list of Strings, unlike the single sku_name String used by the other goods classes in
         * this package.
         */
        private List<String> sku_name_arr;
        /**
         * A String with no setNum; setRefund_num is the setter that fills it, and getNum reads it
         * back.
         */
        private String num = "";

        public String getGoods_cover() {
            return goods_cover;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public double getSale_price() {
            return sale_price;
        }

        public List<String> getSku_name_arr() {
            return sku_name_arr;
        }

        public void setGoods_cover(String goods_cover) {
            this.goods_cover = goods_cover;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRefund_num(String refund_num) {
            this.num = refund_num;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public void setSku_name_arr(List<String> sku_name_arr) {
            this.sku_name_arr = sku_name_arr;
        }
    }

    /**
     * address : 详细地址
     * name : 收货人姓名
     * phone : 收货人联系电话
     */

    public static class ExpressReturnAddress {
        /**
         * The sample gives placeholder texts for address, name and phone. All three are plain
         * Strings with no format check.
         */
        private String address;
        private String name;
        private String phone;

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
