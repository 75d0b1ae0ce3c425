/*
 * Holds one page of records: ListData pairs current_page and last_page with the Data rows, each
 * carrying an id, numeric type and is_plus fields, a remark, a count kept as text and a long
 * created_at.
 */
package com.jalrero.megao.entity.warehouse;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiHasMatchedRecordBean extends ApiBaseBean {
    public ListData list;
    public static class ListData
    {
        public int current_page;
        public int last_page;
        public List<Data> list;
    }
    public static class Data
    {
        public String id="";
        public String distribute_order_id;
        public int type;
        public int is_plus;
        public String smark="";
        public long created_at;
        public String num="";
    }
}
