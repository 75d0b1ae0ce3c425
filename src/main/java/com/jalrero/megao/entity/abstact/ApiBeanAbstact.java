package com.jalrero.megao.entity.abstact;

import com.jalrero.megao.base.mvp.ApiBaseBean;

/** The envelope with the getters that the api2 clients read. */
public class ApiBeanAbstact extends ApiBaseBean {

    public boolean isStatus() {
        return status;
    }

    public boolean isResult() {
        return result;
    }

    public String getError_code() {
        return error_code;
    }

    public String getError_msg() {
        return error_msg;
    }
}
