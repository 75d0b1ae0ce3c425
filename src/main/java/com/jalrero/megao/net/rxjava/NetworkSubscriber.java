/*
 * Base RxJava Observer for API calls. onNext hands each value to the subclass's onSuccess, and
 * onError turns any failure into an ApiException that is passed to onFail. The default onFail
 * shows the message as a toast, except for a few codes that are silenced. For an expired login it
 * may also open the login screen, post an EventBus event and clear the stored account. Two flags
 * set through the constructors steer this: whether toasts are shown and whether the login jump
 * happens.
 */
package com.jalrero.megao.net.rxjava;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.account.AccountUtils;

import java.net.SocketTimeoutException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;

/**
 * RxJava观察者，统一处理网络请求的回调
 * 作用:回调onSuccess(T t) 供网络请求成功后处理返回对象
 */

public abstract class NetworkSubscriber<T> implements Observer<T> {

    private Context mContext;

    /**
     * Cleared by onFail for certain codes and never set back, so an instance stays silent from
     * then on.
     */
    private boolean isShowToast = true;//显示网络提示

    /**
     * When false, an expired login neither shows a toast nor opens the login screen, but the
     * account is still cleared.
     */
    private boolean isJumpLogin = true;//是否跳转登录

    private String TAG = "NetworkSubscriber";

    protected NetworkSubscriber(Context context) {
        mContext = context;
    }

    public NetworkSubscriber(Context context, boolean isShowToast) {
        mContext = context;
        this.isShowToast = isShowToast;
    }

    public NetworkSubscriber(Context context, boolean isShowToast, boolean isJumpLogin) {
        mContext = context;
        this.isShowToast = isShowToast;
        this.isJumpLogin = isJumpLogin;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        Log.i(TAG, "onNext: " +t.toString());
        // Every emission reaches onSuccess. onSubscribe and onComplete do nothing, so the
        // Disposable is not kept here.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        Throwable throwable = e;
        //沿异常链向下查找，保留根源异常的上一层
        while (e.getCause() != null) {
            throwable = e;
            e = e.getCause();
        }
        // Any other error, such as an HTTP error status or a parse error while online, is
        // reported as a network error, so onFail never receives null.
        ApiException ex = null;
        // With e being A caused by B caused by C, this tests B. With an exception that has no
        // cause, it tests e itself.
        if (throwable instanceof ApiException) {
            ex = (ApiException) throwable;
        } else if (throwable instanceof SocketTimeoutException) {
            // A timeout gets code -3 and the timeout string. Every other failure that is not an
            // ApiException gets code -1 and the network-error string.
            ex = new ApiException(ApiException.SOCKE_TIME_OUT, MyApplication.getAppContext().getString(R.string.net_timeout));
        } else if (!NetworkUtils.isConnected()) {
            ex = new ApiException(ApiException.NETWORK_ERROR_STATUS, MyApplication.getAppContext().getString(R.string.net_error));
        } else {
            ex = new ApiException(ApiException.NETWORK_ERROR_STATUS, MyApplication.getAppContext().getString(R.string.net_error));
        }
        onFail(ex);
        throwable.printStackTrace();
    }

    @Override
    public void onComplete() {
    }

    /**
     * @param t 请求成功返回的数据
     */
    public abstract void onSuccess(T t);

    /**
     * 服务器返回异常返回的处理(网络错误,服务器异常,后台返回错误消息)
     *
     * @param e
     */
    public void onFail(ApiException e) {
        //默认在这里做了 服务器异常提示，网络异常提示
        if (null != e) {
            // These cases only decide toasts and login side effects. Every path still ends in
            // showToast with the exception's message.
            switch (e.getCode()) {
                case ApiException.ACCOUNT_IS_REGISTER:
                    //不做统一提示 code=-2068
                    isShowToast = false;
                    break;
                case ApiException.NO_LOGIN:
                    //code=-10001 在此处理
                    if (isJumpLogin) {
                        //是否自己处理跳转登录
                        if (MyApplication.isLoggedIn()) {
                            // Shown before isShowToast is cleared below. For code -10001 with the
                            // jump enabled and a logged-in user, this one toast appears, the login
                            // screen opens, and the exception's own message is not shown.
                            showToast("登录状态已失效，请重新登录！");
                        }

                        Navigator.toLogin(mContext);
                    }
                    isShowToast = false;
                    // The EventBus event with the value 5 is posted only when an auth header is
                    // present, and it is posted before the account is cleared.
                    if (!StringUtils.isEmpty(MyApplication.getAuthHeader())) {
                        EventBus.getDefault().post(5);
                    }
                    AccountUtils.clearAccount(mContext);
                    break;
                case ApiException.NO_SETTING_PASSWORD:
                    //不做统一提示 code=-2020
                    isShowToast = false;
                    break;
                case ApiException.TELLPHONE_NUMBER_IS_ERROR:
                    //手机号码格式不对,不做统一提示 code=-2057
                    isShowToast = false;
                    break;
            }
            // For any other code, such as 0 with a server message, the message is shown when
            // isShowToast is still true and the message is not empty.
            showToast(e.getMessage());
        }
    }

    private void showToast(String message) {
        if (!StringUtils.isEmpty(message) && isShowToast) {
            ToastUtils.showShort(message);
        }
    }


}
