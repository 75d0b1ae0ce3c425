/*
 * Request wrapper that nests a RequestSave holding a single mobile string under the data field;
 * the value is stored exactly as set.
 */
package com.jalrero.megao.bean.api;

public class ApiSmsCodeBean {
    RequestSave data;

    public RequestSave getData() {
        return data;
    }

    public void setData(RequestSave data) {
        this.data = data;
    }

    public static class RequestSave{
        String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
