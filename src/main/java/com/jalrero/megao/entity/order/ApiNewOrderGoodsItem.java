/*
 * Models one group of order goods described by fra_* fields (title, name, preferential price,
 * critical number, overlay flag) together with its goods in fra_zone_goods_list and a pick_card
 * value. The static nested GoodsItem is a separate per-goods record with its own prices, SKU text
 * and status, and the outer class's fields do not refer to it. The one method with logic is
 * GoodsItem.getGoods_cover, which falls back to cover; every other accessor returns or stores its
 * field as is.
 */
package com.jalrero.megao.entity.order;

import java.util.List;

public class ApiNewOrderGoodsItem {

    private String fra_id;
    private String fra_title;
    /**
     * fra_preferential_price and fra_critical_num are Strings, so any numeric comparison needs
     * parsing first, and a malformed value fails there rather than here.
     */
    private String fra_preferential_price;
    private String fra_critical_num;
    private String fra_name;
    private String pick_card;
    /**
     * Int flag; the class does not restrict it to 0 or 1.
     */
    private int fra_is_overlying;//是否可以与平台优惠叠加
    /**
     * Returned as stored; null when absent and not copied.
     */
    private List<ApiOrderGoodsItem> fra_zone_goods_list;

    public int getFra_is_overlying() {
        return fra_is_overlying;
    }

    public void setFra_is_overlying(int fra_is_overlying) {
        this.fra_is_overlying = fra_is_overlying;
    }

    public String getFra_id() {
        return fra_id;
    }

    public String getFra_title() {
        return fra_title;
    }

    public String getFra_preferential_price() {
        return fra_preferential_price;
    }

    public String getFra_critical_num() {
        return fra_critical_num;
    }

    public String getFra_name() {
        return fra_name;
    }

    public String getPick_card() {
        return pick_card;
    }

    public List<ApiOrderGoodsItem> getFra_zone_goods_list() {
        return fra_zone_goods_list;
    }

    public void setFra_id(String fra_id) {
        this.fra_id = fra_id;
    }

    public void setFra_title(String fra_title) {
        this.fra_title = fra_title;
    }

    public void setFra_preferential_price(String fra_preferential_price) {
        this.fra_preferential_price = fra_preferential_price;
    }

    public void setFra_critical_num(String fra_critical_num) {
        this.fra_critical_num = fra_critical_num;
    }

    public void setFra_name(String fra_name) {
        this.fra_name = fra_name;
    }

    public void setPick_card(String pick_card) {
        this.pick_card = pick_card;
    }

    public void setFra_zone_goods_list(List<ApiOrderGoodsItem> fra_zone_goods_list) {
        this.fra_zone_goods_list = fra_zone_goods_list;
    }


    /**
     * Per-goods record. Numeric fields default to 0 and reference fields to null, except erp_color
     * and erp_size, which start as empty strings.
     */
    public static class GoodsItem {

        private String id; //订单商品id
        private String order_id; //订单id
        private String sku_id;
        private String goods_id;
        private String goods_name; //商品名称
        private String goods_cover; //商品封面
        private int num; //商品数量
        private String sku_name;
        /**
         * Keeps the SKU parts as a list alongside the single sku_name text; nothing here keeps the
         * two in step.
         */
        private List<String> sku_name_arr;
        private String cover; //商品封面
        /**
         * unit_price, sale_price, sale_total_price, refund_amount and actual_price are independent
         * doubles; sale_total_price is not recomputed from sale_price and num, so 2 × 10.0 need
         * not equal the stored total.
         */
        private double unit_price; //单价
        private double sale_price; //单价
        private double sale_total_price; //总价
        private double refund_amount; //退款金额
        /**
         * Start as "" rather than null so their getters return empty text until set;
         * setErp_color(null) can still store null.
         */
        private String erp_color = "";
        private String erp_size = "";

        private double actual_price; //实付的金额

        /**
         * Int status code with no range checked here.
         */
        private int status; //订单商品状态


        public double getSale_price() {
            return sale_price;
        }

        public double getSale_total_price() {

            return sale_total_price;
        }

        public double getActual_price() {
            return actual_price;
        }

        public void setActual_price(double actual_price) {
            this.actual_price = actual_price;
        }

        public String getErp_size() {

            return erp_size;
        }

        public String getErp_color() {
            return erp_color;
        }

        public void setErp_size(String erp_size) {
            this.erp_size = erp_size;
        }

        public void setErp_color(String erp_color) {
            this.erp_color = erp_color;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSku_id() {
            return sku_id;
        }

        public void setSku_id(String sku_id) {
            this.sku_id = sku_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getSku_name() {
            return sku_name;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }

        public List<String> getSku_name_arr() {
            return sku_name_arr;
        }

        public void setSku_name_arr(List<String> sku_name_arr) {
            this.sku_name_arr = sku_name_arr;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public double getUnit_price() {
            return unit_price;
        }

        public void setUnit_price(double unit_price) {
            this.unit_price = unit_price;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public void setSale_total_price(double sale_total_price) {
            this.sale_total_price = sale_total_price;
        }

        public int getStatus() {

            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOrder_id() {

            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getGoods_name() {

            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        //商品主图，没有时用 cover
        public String getGoods_cover() {
            // Only null triggers the fallback: goods_cover "" is returned as "", goods_cover null
            // with cover "a.jpg" returns "a.jpg", and both null returns null; setGoods_cover(null)
            // brings the fallback back.
            if (goods_cover != null) {
                return goods_cover;
            } else {
                return cover;
            }
        }

        public void setGoods_cover(String goods_cover) {
            this.goods_cover = goods_cover;
        }

        public double getRefund_amount() {
            return refund_amount;
        }

        public void setRefund_amount(double refund_amount) {
            this.refund_amount = refund_amount;
        }
    }
}
