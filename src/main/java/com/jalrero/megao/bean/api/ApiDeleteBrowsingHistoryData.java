/*
 * Parameters for deleting all browsing footprints: extends BaseApiBean and wraps a
 * FootprintDeleteall object that holds just the token.
 */
package com.jalrero.megao.bean.api;

import com.jalrero.megao.base.BaseApiBean;

/**
 * 类描述：浏览足迹 删除所有
 */
public class ApiDeleteBrowsingHistoryData extends BaseApiBean{

    FootprintDeleteall footprint_deleteall;

    public FootprintDeleteall getFootprint_deleteall() {
        return footprint_deleteall;
    }

    public void setFootprint_deleteall(FootprintDeleteall footprint_deleteall) {
        this.footprint_deleteall = footprint_deleteall;
    }

    /**
     * Holds only the token; the field is package-private, so code in the same package may also set
     * it directly.
     */
    public static class FootprintDeleteall {

        String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
