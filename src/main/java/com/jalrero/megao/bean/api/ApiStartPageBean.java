/*
 * Extends BaseApiBean with one nested StartPageBean whose only field is an int type.
 */
package com.jalrero.megao.bean.api;

import com.jalrero.megao.base.BaseApiBean;

public class ApiStartPageBean extends BaseApiBean{

    StartPageBean start_page;

    public StartPageBean getStart_page() {
        return start_page;
    }

    public void setStart_page(StartPageBean start_page) {
        this.start_page = start_page;
    }

    public static class StartPageBean{
        /**
         * Primitive int, so it reads 0 rather than null until setType is called.
         */
        int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
