/*
 * Payload pairing a type string with a nested ParentInfo whose only field is a token.
 */
package com.jalrero.megao.bean.api;

public class ApiParentInfoBean {
    String type;
    ParentInfo parent_info;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ParentInfo getParent_info() {
        return parent_info;
    }

    public void setParent_info(ParentInfo parent_info) {
        this.parent_info = parent_info;
    }

    /**
     * Starts null in parent_info, so getParent_info().getToken() throws NullPointerException until
     * setParent_info runs.
     */
    public static class ParentInfo {
        String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
