/*
 * Holds one page of warehouse items split into two lists, matched and matching, which share the
 * Match type. Each Match links an OrderGoods, a Sku and a Property list.
 */
package com.jalrero.megao.entity.warehouse;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiMineYunWareHouseListBean extends ApiBaseBean {
    public ListItem list;
    public static class ListItem
    {
        public int last_page;
        public int current_page;
        public List<Match> matched;
        public List<Match> matching;
    }
/**
 * isSelect starts false and is not set by anything in this class.
 */
public static class Match
{
    public String id="";
    public String goods_id="";
    public String matching_num="";
    public OrderGoods goods;
    public Sku sku;
    public List<Property> property;
    /**
     * price has no default, unlike the other strings here, so it is null until assigned.
     */
    public String price;
    public boolean isSelect=false;
}
/**
 * ApiWarehouseRecordBean and ApiYunWarehouseDetailBean reuse OrderGoods, Sku and Property, so
 * changing them changes those beans too.
 */
public static class OrderGoods
{
    public String goods_id="";
    public String name="";
}
    public static class Sku
    {
        public String image="";
        public String id="";
    }

    public static class Property
    {
        public String sku_id="";
        public String sku_property_name="";
        public String sku_property_value_name="";
    }
}
