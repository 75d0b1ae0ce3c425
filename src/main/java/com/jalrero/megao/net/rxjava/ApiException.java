/*
 * Exception that carries a status code next to an optional message. The constants name the codes
 * the app reacts to, and the three is* methods compare the stored code with SUCCESS, NO_DATA and
 * NO_LOGIN. NetworkSubscriber creates these for failures that are not already ApiExceptions and
 * passes them to onFail.
 */
package com.jalrero.megao.net.rxjava;

/**
 * Api 请求异常
 */
public class ApiException extends Exception {

    /**
     * 请求返回的状态码
     */
    public static final int SUCCESS = 1;             //请求成功
    public static final int NO_DATA = 2;           //暂无数据

    public static final int UN_SUCCESS = 0;         //请求失败

    public static final int NO_LOGIN = -10001;      //登录失效
    public static final int NO_SETTING_PASSWORD = -2020;//用户未设置密码
    public static final int IS_NOT_REGISTER = -2021;//用户未注册
    public static final int Third_PARTY_BINDIND_TO_UNBIND = -2024;//第三方登录未绑定
    public static final int TELLPHONE_NUMBER_IS_ERROR = -2057;//手机号码格式错误
    public static final int VERIFY_CODE_ERROR = -2061;//验证码错误
    public static final int ACCOUNT_IS_REGISTER = -2068;//账号已注册

    /**
     * 没有网络的异常code
     */
    public static final int NETWORK_ERROR_STATUS = -1;
    /**
     * 超时的异常code
     */
    public static final int SOCKE_TIME_OUT = -3;

    /**
     * Set once by a constructor. NetworkSubscriber.onFail switches on it to decide toasts and
     * login handling.
     */
    private int code;

    public ApiException(int code, String msg) {
        super(msg);
        this.code = code;
    }

    /**
     * Leaves the message unset, so getMessage() returns null for exceptions made this way.
     */
    public ApiException(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public boolean isSuccess() {
        return code == SUCCESS;
    }

    public boolean isNoData() {
        return code == NO_DATA;
    }


    public boolean isNoLogin() {
        return code == NO_LOGIN;
    }


}
