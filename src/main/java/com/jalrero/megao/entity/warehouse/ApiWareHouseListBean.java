/*
 * Carries two separate parts: data holds a banner with its image width and height, and list holds
 * one page of goods with paging numbers. Each goods row has a sell-out flag, name, id, cover,
 * start count, warehouse price and logo.
 */
package com.jalrero.megao.entity.warehouse;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiWareHouseListBean extends ApiBaseBean {
    public DataItem data;
    public ListItem list;
    public static class ListItem
    {
        public int last_page;
        public int current_page;
        public List<Data> data;
    }
    public static class Data
    {
        public int is_sell_out;
        public String name="";
        public String id="";
        public String cover="";
        public String start_shooting_num="";
        /**
         * The explicit 0 matches the default a double field already gets.
         */
        public double warehouse_price=0;
        public String new_goods_logo="";
    }

    public static class DataItem
    {
        public String banner;
        public int img_width;
        public int img_height;
    }
}
