/*
 * Carries one page of courses. listItem holds current_page, last_page and that page's Data
 * entries. Each entry adds id, cover, question, show_type and font_color to the fields it inherits
 * from BaseSkipData.
 */
package com.jalrero.megao.entity.school;

import com.jalrero.megao.base.bean.ApiBaseBean;

import java.util.List;

public class ApiCourseListBean extends ApiBaseBean {

    public listItem list;
    
    public static class listItem {
        public int current_page;
        public List<Data> data;
        public int last_page;
    }

    public static class Data extends BaseSkipData {
        public String id;
        public String cover;
        public String question;
        public int show_type;
        public String font_color;
    }
}
