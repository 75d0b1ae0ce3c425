/*
 * Holds the detail of one warehouse item: its goods, sku and property list plus several stock and
 * order counts, a price and a remark.
 */
package com.jalrero.megao.entity.warehouse;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiYunWarehouseDetailBean extends ApiBaseBean {
    public Data data;
    public static class Data
    {
        public String id="";
        public ApiMineYunWareHouseListBean.OrderGoods goods;
        public ApiMineYunWareHouseListBean.Sku sku;
        public List<ApiMineYunWareHouseListBean.Property> property;
        /**
         * The counts mix types: stock, purchased, matched and matching are long, while the two
         * deliver counts are strings.
         */
        public long stock_num;
        public String not_deliver_num="";
        public String matched_deliver_num="";
        public long purchased_num;
        public long matched_num;
        public long matching_num;
        public String price="";
        public String smark="";
    }
}
