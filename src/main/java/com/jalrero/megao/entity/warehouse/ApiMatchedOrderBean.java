/*
 * Lists goods lines, each with a name, id, cover image, colour, size and an int matching_num.
 */
package com.jalrero.megao.entity.warehouse;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiMatchedOrderBean extends ApiBaseBean {
    public List<Data> list;
    public static class Data
    {
        public String goods_name="";
        public String id="";
        public String cover="";
        public String sku_color="";
        public String sku_size="";
        public int matching_num;
        /**
         * selectNum starts at 1 and both enable flags start true; nothing in this class changes
         * them.
         */
        public int selectNum=1;
        public boolean isSubEnable=true;
        public boolean isAddEnable=true;
    }
}
