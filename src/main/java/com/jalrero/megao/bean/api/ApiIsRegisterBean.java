/*
 * Parameters for checking whether a mobile number is registered: public type and is_mobile fields,
 * where is_mobile is a VerifyHttp holding the mobile string.
 */
package com.jalrero.megao.bean.api;

/**
 * 类描述：判断手机号是否注册数据实体类
 */
public class ApiIsRegisterBean {

    public String type;

    public VerifyHttp is_mobile;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * These accessors are named after verify_code_http, yet they read and write the is_mobile
     * field.
     */
    public VerifyHttp getVerify_code_http() {
        return is_mobile;
    }

    public void setVerify_code_http(VerifyHttp is_mobile) {
        this.is_mobile = is_mobile;
    }

    public static class VerifyHttp {

        String mobile;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
