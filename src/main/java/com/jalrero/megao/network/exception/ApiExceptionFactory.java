package com.jalrero.megao.network.exception;

import com.google.gson.JsonParseException;
import com.jalrero.megao.api2.ApiException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Turns a failure of a request into the ApiException the observers handle, with the codes that
 * BaseObserver gives: "1001" for data that does not parse, "1002" for no connection, "1000" for
 * anything else. An ApiException passes through unchanged.
 */
public class ApiExceptionFactory {

    public static ApiException create(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof android.net.ParseException) {
            return new ApiException("1001", "数据错误");
        } else if (e instanceof ConnectException || e instanceof UnknownHostException || e instanceof SocketTimeoutException) {
            return new ApiException("1002", "网络出错了");
        }
        return new ApiException("1000", "服务器繁忙，请重试");
    }
}
