/*
 * Holds a parsed response whose list is a tree of groups: each GoodsList carries group-level text,
 * price and count fields plus a list of ZoneGoodList rows, and each row may point to one Refund.
 * All four types are plain holders with no logic or validation, so a getter returns exactly what
 * was last stored, or null, 0 or 0.0 when nothing was. Callers walk getList, then
 * getFra_zone_goods_list on each group, then getRefund on each row. No object or list field is
 * initialised, so each of those steps needs a null check.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

public class ApiNewRefundGoodsListBean extends ApiBeanAbstact {

    /**
     * Null until set, so a missing list and an empty list are different states the caller has to
     * tell apart.
     */
    private List<GoodsList> list;

    public List<GoodsList> getList() {
        return list;
    }

    public void setList(List<GoodsList> list) {
        this.list = list;
    }

    /**
     * One group of goods. fra_preferential_price and fra_critical_num are kept as String, so
     * arithmetic or comparison on them needs a parse that copes with null or non-numeric text.
     * fra_is_overlying and status are int and read 0 when absent.
     */
    public static class GoodsList {

        private String fra_id;
        private String fra_name;
        private String fra_title;
        private String fra_preferential_price;
        private String fra_critical_num;
        private int fra_is_overlying;
        private String pick_card;
        private int status;
        /**
         * Rows belonging to this group; null when none were stored.
         */
        private List<ZoneGoodList> fra_zone_goods_list;
        /**
         * No setter in this class assigns this list, so it stays null unless it is filled without
         * going through a setter.
         */
        private List<String> sku_name_arr;

        public String getFra_id() {
            return fra_id;
        }


        public String getFra_name() {
            return fra_name;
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

        public int getFra_is_overlying() {
            return fra_is_overlying;
        }

        public String getPick_card() {
            return pick_card;
        }

        public int getStatus() {
            return status;
        }

        public List<ZoneGoodList> getFra_zone_goods_list() {
            return fra_zone_goods_list;
        }

        public List<String> getSku_name_arr() {
            return sku_name_arr;
        }


        public void setFra_id(String fra_id) {
            this.fra_id = fra_id;
        }

        public void setFra_name(String fra_name) {
            this.fra_name = fra_name;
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

        public void setFra_is_overlying(int fra_is_overlying) {
            this.fra_is_overlying = fra_is_overlying;
        }

        public void setPick_card(String pick_card) {
            this.pick_card = pick_card;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setFra_zone_goods_list(List<ZoneGoodList> fra_zone_goods_list) {
            this.fra_zone_goods_list = fra_zone_goods_list;
        }


    }

    /**
     * One goods row of a group. num is an int, but close_num, send_num and refund_num are Strings,
     * so comparing, for example, refund_num "2" with num 3 needs a parse first. The price fields
     * are doubles that default to 0.0.
     */
    public static class ZoneGoodList {

        private String id;
        private String order_id;
        private int num;
        private double sale_total_price;
        private int shop_status;
        private double sale_price;
        private int status;
        private String close_num;
        private String express_status;
        private String send_num;
        private String goods_name;
        private String sku_name;
        private String goods_cover;
        private String refund_num;
        /**
         * Refund attached to this row; null when none was stored.
         */
        private Refund refund;
        /**
         * As in GoodsList, no setter here assigns this list, so it stays null unless it is filled
         * without a setter.
         */
        private List<String> sku_name_arr;
    

        public String getId() {
            return id;
        }


        public String getOrder_id() {
            return order_id;
        }

        public int getNum() {
            return num;
        }

        public double getSale_total_price() {
            return sale_total_price;
        }


        public int getShop_status() {
            return shop_status;
        }

        public double getSale_price() {
            return sale_price;
        }


        public int getStatus() {
            return status;
        }


        public String getClose_num() {
            return close_num;
        }

        public String getExpress_status() {
            return express_status;
        }


        public String getSend_num() {
            return send_num;
        }


        public String getGoods_name() {
            return goods_name;
        }


        public String getSku_name() {
            return sku_name;
        }

        // sku_names 与 sku_name 共用同一个字段
        public String getSku_names() {
            return sku_name;
        }


        public String getGoods_cover() {
            return goods_cover;
        }
        public String getRefund_num() {
            return refund_num;
        }

        public Refund getRefund() {
            return refund;
        }

        public List<String> getSku_name_arr() {
            return sku_name_arr;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public void setSale_total_price(double sale_total_price) {
            this.sale_total_price = sale_total_price;
        }

        public void setShop_status(int shop_status) {
            this.shop_status = shop_status;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setExpress_status(String express_status) {
            this.express_status = express_status;
        }

        public void setClose_num(String close_num) {
            this.close_num = close_num;
        }

        public void setSend_num(String send_num) {
            this.send_num = send_num;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        /**
         * Writes the same field as setSku_name, so whichever of the two runs last wins.
         * setSku_names("A") followed by setSku_name("B") leaves both getSku_name and getSku_names
         * returning "B".
         */
        public void setSku_names(String sku_names) {
            this.sku_name = sku_names;
        }

        public void setGoods_cover(String goods_cover) {
            this.goods_cover = goods_cover;
        }
        public void setRefund_num(String refund_num) {
            this.refund_num = refund_num;
        }

        public void setRefund(Refund refund) {
            this.refund = refund;
        }

        public void setSku_name(String sku_name) {
            this.sku_name = sku_name;
        }
    }

    /**
     * Holds only two String identifiers. It is a separate type from the Refund nested in
     * ApiOrderDetailsBean, which has different fields, so the two cannot be swapped.
     */
    public static class Refund {

        private String id;
        private String order_goods_id;

        public String getId() {
            return id;
        }

        public String getOrder_goods_id() {
            return order_goods_id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setOrder_goods_id(String order_goods_id) {
            this.order_goods_id = order_goods_id;
        }
    }

}
