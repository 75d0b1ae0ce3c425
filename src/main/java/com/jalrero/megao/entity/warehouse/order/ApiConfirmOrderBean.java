/*
 * Returns the new order's id inside a Data body; order_id has no default, so it is null until
 * assigned.
 */
package com.jalrero.megao.entity.warehouse.order;

import com.jalrero.megao.base.bean.ApiBaseBean;

public class ApiConfirmOrderBean extends ApiBaseBean {
    public Data data;
    public static class Data
    {
        public String order_id;
    }
}
