package com.jalrero.megao.net.rxjava;

/**
 * The envelope around one answer of the module API: code ApiException.SUCCESS (1) with the answer
 * in data, or another code with the reason in err.
 */
public class HttpResult<T> {

    private int code;
    private String err;
    private T data;

    public boolean isSuccess() {
        return code == ApiException.SUCCESS;
    }

    public int getCode() {
        return code;
    }

    public String getErr() {
        return err;
    }

    public T getData() {
        return data;
    }
}
