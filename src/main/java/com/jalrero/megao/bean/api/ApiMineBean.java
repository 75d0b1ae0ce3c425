/*
 * User-info request data: a type string and a UerBean object that holds a single token value.
 */
package com.jalrero.megao.bean.api;

public class ApiMineBean {

    String type;
    UerBean user;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public UerBean getUser() {
        return user;
    }

    public void setUser(UerBean user) {
        this.user = user;
    }


    public static class UerBean {

        String token;

        /**
         * getUid and setUid read and write the token field; the class has no separate uid field.
         */
        public String getUid() {
            return token;
        }

        public void setUid(String uid) {
            this.token = uid;
        }
    }
}
