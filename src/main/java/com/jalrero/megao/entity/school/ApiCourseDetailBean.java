/*
 * Carries one course's content and question text in a single nested Data object.
 */
package com.jalrero.megao.entity.school;

import com.jalrero.megao.base.bean.ApiBaseBean;

public class ApiCourseDetailBean extends ApiBaseBean {

    public Data data;

    public static class Data {
        public String content;
        public String question;
    }
}
