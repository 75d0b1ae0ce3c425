/*
 * Holds a warehouse order confirmation: Data carries an order summary, goods lines with per-item
 * warehouse price, colour and size, a notice flag with its text, a payment method and a
 * confirmation code. String fields start as empty strings, so they read as "" rather than null
 * until assigned.
 */
package com.jalrero.megao.entity.warehouse;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class APiCreateWarehouseConfirmOrderBean extends ApiBaseBean {
    public Data data;
    public static class Data
    {
        public OrderData order_data;
        public List<GoodsList> goods_list;
        public int is_warehouse_notice;
        public String warehouse_notice="";
        public String pay_method="";
        public String order_confirm_unique_code="";
    }

    public static class OrderData
    {
        public String goods_num="";
        /**
         * total_price is a double while goods_num is a String, so the two need different handling
         * when shown or compared.
         */
        public double total_price ;
    }

    public static class GoodsList
    {
        public String id="";
        public String goods_id="";
        public String goods_name="";
        public String image="";
        public String num="";
        public double warehouse_price;
        public String erp_color="";
        public String erp_size="";
    }
}
