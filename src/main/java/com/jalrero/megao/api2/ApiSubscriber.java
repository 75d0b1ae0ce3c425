/*
 * Base Observer for API calls. onNext hands each bean to the subclass's onSuccess, and onError
 * converts any throwable into an ApiException. handleApiError then chooses by error code between
 * staying silent, clearing the login state, or showing a toast. onSubscribe and onComplete are
 * empty, so subclasses that need the Disposable or a completion signal must override them.
 */
package com.jalrero.megao.api2;

import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;

import com.google.gson.JsonParseException;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

/**
 * 订阅异常处理 actions
 */
public abstract class ApiSubscriber<T extends ApiBeanAbstact> implements Observer<T> {

    private static String TAG = "e";

    @Override
    public void onComplete() {

    }

    /**
     * Runs on the thread that emits; behind getTransformer that is the main thread.
     */
    public abstract void onSuccess(T t) throws IOException;

    /**
     * Parameter, level, sign and authorization codes return silently, and login loss clears
     * session state. Any other code has its message shown in a toast.
     */
    public void handleApiError(ApiException e) {

        // A null exception or code does nothing; ApiException itself never yields a null code.
        if(e!=null&&e.getError_code()!=null){
            Log.d("apiException",e.getError_code()+"=="+e.getError_msg());

            //参数错误则停止显示任何东西
            if (e.getError_code().equals(ApiException.ErrorCode.PARAM_ERROR_CODE)){
                // No toast for parameter errors; onError also maps JSON parse failures to this
                // code, so those stay silent too.
                return;
            }

            // Marks the user logged out and clears the stored init bean, with no toast.
            if (e.getError_code().equals(ApiException.ErrorCode.NO_LOGIN) || e.getError_code().equals
                    (ApiException.ErrorCode.AUTHORIZATION_INVALID)) {
                // 执行退出登录操作
                MegouApplication.setLoggedIn(false);
                MegouApplication.setInitBean(null);
                return;
            }

            if (e.getError_code().equals(ApiException.ErrorCode.LEVEL_ERROR)){
                return;
            }
            if (e.getError_code().equals(ApiException.ErrorCode.SIGN_ERROR)){
                return;
            }

            if (e.getError_code().equals(ApiException.ErrorCode.AUTHORIZATION_INVALID)) {
                return;
            }




            // Every remaining code is toasted, including SERVER_ERROR_CODE from network or unknown
            // failures.
            ToastUtils.showShort(e.getError_msg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // onSuccess may throw IOException, which Observer.onNext cannot declare, so it is rethrown
        // unchecked.
        try {
            onSuccess(t);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onError(Throwable e) {


        // ApiException is handled as-is. A JsonParseException becomes PARAM_ERROR_CODE, unless its
        // message is null, in which case the constructor turns it into the server defaults and it
        // is toasted. Anything else, such as a timeout, is toasted with the default server
        // message.
        if (e instanceof ApiException) {
            // 直接获取自定义异常,加上提示toast等
            ApiException ex = (ApiException) e;
            handleApiError(ex);
        } else if (e instanceof JsonParseException) {
            ApiException apiException = new ApiException(ApiException.ErrorCode.PARAM_ERROR_CODE, e.getMessage());
            handleApiError(apiException);
        } else {
            ApiException apiException = new ApiException(ApiException.ErrorCode.SERVER_ERROR_CODE, ApiException
                    .ErrorMessage.SERVER_ERROR_MESSAGE);
            handleApiError(apiException);
        }


    }


}
