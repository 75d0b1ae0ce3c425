/*
 * Base Rx observer that hands each item to onSuccess and turns every error into an ApiException
 * with a code and a message. Some codes also reset the session, and some are kept from the
 * subclass.
 */
package com.jalrero.megao.network;

import android.net.ParseException;
import android.util.Log;

import com.google.gson.JsonParseException;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.api2.ApiException;

import io.reactivex.Observer;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

public abstract class BaseObserver<T> implements Observer<T> {
    public abstract void onSuccess(T response);

    public abstract void onApiError(ApiException apiException);

    @Override
    public void onNext(T response) {
        onSuccess(response);
    }

    @Override
    public void onComplete() {

    }
    protected void handleError(ApiException apiException) {
        // An error with a null code is dropped without any callback.
        if (apiException!=null&&apiException.getError_code()!=null) {
            Log.d("apiException", apiException.getError_code() + "==" + apiException.getError_msg());
            // These two codes clear the stored token and secret key and mark the user as logged
            // out.
            if (apiException.getError_code().equals("NO LOGIN")||apiException.getError_code().equals("AUTHORIZATION_INVALID")){
                //重置应用 token 和 sk
                MegouApplication.setInitBean(null);
                MegouApplication.setLoggedIn(false);
            }
            // SGIN_ERROR and AUTHORIZATION_INVALID never reach onApiError; NO LOGIN resets the
            // session and is still passed on.
            if (apiException.getError_code().equals("SGIN_ERROR")){
            }else if (apiException.getError_code().equals("AUTHORIZATION_INVALID")){
            }else {
                onApiError(apiException);
            }
        }

    }
    @Override
    public void onError(Throwable e) {
        // Errors are mapped by type: for example, a SocketTimeoutException becomes code "1002",
        // and any type not listed becomes "1000".
        if (e instanceof ApiException) {
            handleError((ApiException) e);
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            handleError(new ApiException("1001", "数据错误"));
        } else if (e instanceof ConnectException || e instanceof UnknownHostException || (e instanceof SocketTimeoutException)) {
            handleError(new ApiException("1002", "网络出错了"));
        } else {
            handleError(new ApiException("1000", "服务器繁忙，请重试"));
        }
    }
}
