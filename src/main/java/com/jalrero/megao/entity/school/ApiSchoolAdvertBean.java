/*
 * Carries one advert's int is_show flag and cover, plus the fields inherited from BaseSkipData.
 */
package com.jalrero.megao.entity.school;

import com.jalrero.megao.base.bean.ApiBaseBean;

public class ApiSchoolAdvertBean extends ApiBaseBean {
    
    public Data data;
    
    public static class Data extends BaseSkipData {
        public int is_show;
        public String cover;
    }
}
