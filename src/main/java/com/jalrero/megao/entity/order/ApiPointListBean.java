/*
 * Models a paged list of pickup points; the points sit at list.list, beside the current_page and
 * last_page counters.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.io.Serializable;
import java.util.List;

/**
 * 快递自提列表
 */

public class ApiPointListBean extends ApiBeanAbstact {

    public ApiPointList list;

    public static class ApiPointList{
        public int current_page;
        public int last_page;
        public List<ApiPointListItem> list;

    }

    /**
     * Serializable, and used as the type of the pickup field in ApiOrderSettlementBean.Data.
     */
    public static class ApiPointListItem implements Serializable{

        public String address;
        public String area;
        public String business_hours;
        public String city;
        public int id;
        public int is_selected;
        public String mk_pickup_code;
        public String name;
        public String phone;
        public String province;

    }


}
