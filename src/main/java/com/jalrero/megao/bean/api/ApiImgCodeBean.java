/*
 * Image verification code request: a type string plus an ApiVerify object whose only field is a
 * list of strings.
 */
package com.jalrero.megao.bean.api;

import java.util.List;

/**
 * 类描述：图形验证码请求参数
 */
public class ApiImgCodeBean {

    String type;
    ApiVerify verify_code_http;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ApiVerify getVerify_code_http() {
        return verify_code_http;
    }

    public void setVerify_code_http(ApiVerify verify_code_http) {
        this.verify_code_http = verify_code_http;
    }

    public static class ApiVerify {

        /**
         * The setter stores the given list reference rather than a copy, so later changes the
         * caller makes to that list show through getSelelist.
         */
        private List<String> selelist;

        public List<String> getSelelist() {
            return selelist;
        }

        public void setSelelist(List<String> selelist) {
            this.selelist = selelist;
        }
    }
}
