/*
 * Holds one page of warehouse orders with paging numbers. Each Data order carries an id, a long
 * created_at, an order number, a double actual_price and its OrderGoods lines.
 */
package com.jalrero.megao.entity.warehouse;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiWarehouseRecordBean extends ApiBaseBean {
    public ListItem list;
    public static class ListItem
    {
        public int last_page;
        public int current_page;
        public List<Data> data;
    }

    public static class Data
    {
        public String id="";
        public long created_at;
        public String order_sn="";
        public double actual_price;
        public List<OrderGoods> order_goods;
    }

    public static class OrderGoods
    {
        public String warehouse_order_id="";
        public String goods_id="";
        public String goods_sku_id="";
        public String total_num="";
        public double price;
        /**
         * These three fields reuse ApiMineYunWareHouseListBean's nested types, so edits there
         * change how goods, sku and property data are held here.
         */
        public ApiMineYunWareHouseListBean.OrderGoods goods;
        public ApiMineYunWareHouseListBean.Sku sku;
        public List<ApiMineYunWareHouseListBean.Property> property;
    }
}
