package com.jalrero.megao.net.rxjava;

import com.jalrero.megao.base.mvp.ApiBaseBean;

/**
 * The server's envelope around one answer of the module API: status/result say whether it
 * succeeded, data holds the answer, error_code and error_msg say why it failed.
 */
public class HttpResult<T> extends ApiBaseBean {

    public T data;

    public boolean isSuccess() {
        return status || result;
    }

    public T getData() {
        return data;
    }

    /** The error code as a number, ApiException.UN_SUCCESS when the server sent none. */
    public int getCode() {
        try {
            return Integer.parseInt(error_code);
        } catch (NumberFormatException e) {
            return ApiException.UN_SUCCESS;
        }
    }

    public String getErr() {
        return error_msg;
    }
}
