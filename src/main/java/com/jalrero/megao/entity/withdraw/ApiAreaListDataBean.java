/*
 * Holds a tree of areas in which each ListItem can nest more ListItems in child_data.
 */
package com.jalrero.megao.entity.withdraw;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiAreaListDataBean extends ApiBaseBean {
    public List<ListItem> list;

    public static class ListItem implements com.contrarywind.interfaces.IPickerViewData{
        public String id;
        public String name;
        public boolean isSelect;
        public List<ListItem> child_data;

        /**
         * The picker shows name as each entry's text, so a null name gives a null label.
         */
        @Override
        public String getPickerViewText() {
            return name;
        }
    }
}
