/*
 * Holds a list of course categories, each an id and name string pair, on top of what ApiBaseBean
 * carries.
 */
package com.jalrero.megao.entity.school;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiCourseCategoryBean extends ApiBaseBean {

    public List<CateGoryItem> list;

    public static class CateGoryItem {
        public String id;
        public String name;
    }
}
