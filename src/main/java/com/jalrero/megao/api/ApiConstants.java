/*
 * Shared string constants for API calls: request header names, each paired with the value sent for
 * it, parameter names, chat and goods-detail URL parts, and the user-agent string.
 */
package com.jalrero.megao.api;

import android.os.Build;

public class ApiConstants {

    /**
     * ApiManager appends this to the configured base URL, so it ends with a slash, as Retrofit
     * requires of a base URL.
     */
    public static final String API_PREFIX = "api/";
    public static final String CLIENT_APP = "APP";

    /**
     * Each header name in this group is followed by the constant holding its value, and all four
     * of those values are the string "1".
     */
    public static final String HEADER_IS_APP = "X-ISAPP";
    public static final String HEADER_IS_APP_VALUE = "1";

    public static final String HEADER_IS_JALRERO = "X-ISMEISTREET";
    public static final String HEADER_IS_JALRERO_VALUE = "1";

    public static final String HEADER_PLATFORM = "X-PLATFORM";
    public static final String HEADER_PLATFORM_VALUE = "1";

    public static final String HEADER_IS_API = "X-ISAPI";
    public static final String HEADER_IS_API_VALUE = "1";
    /**
     * 参数验证 请求头 时间戳
     */
    public static final String HEADER_TIMESTAMP = "X-Hztimestmps";

    /**
     * 接口鉴权参数
     */
    public static final String HEADER_AUTHORIZATION = "Authorization";
    /**
     * 接口签名密钥
     */
    public static final String HEADER_SIGNING_KEY = "X-Signingkey";
    /**
     * 当前请求平台
     */
    public static final String HEADER_REQUEST_PLATFORM = "X-Requestplatform";
    /**
     * 当前请求平台
     */
    public static final String PLATFORM_ANDROID = "android";
    /**
     * 排序版本参数
     */
    public static final String PARAM_VERSIONS = "versions";
    /**
     * 排序版app本参数
     */
    public static final String PARAM_APP_VERSION = "appversion";

    public static final String WAP_CHAT_URL_PREFIX="https://wap.shop.example/chat?token=";

    public static final String SERVICE_CHAT_URL_PREFIX="https://service.shop.example/chat?token=";

    /**
     * The %s placeholder takes the goods id when filled with String.format.
     */
    public static final String GOODS_DETAIL_URL_FORMAT="goods_detail?id=%s";

    public static final String BUILD_GOODS_DETAIL_URL_FORMAT="build_goods_details?id=%s";

    public static final String PARAM_HEAD_IMAGE="headimg";

    public static final String PARAM_ID_CARD="idcard";

    public static final String PARAM_REFUND="refund";

    /**
     * Built once when the class loads, so it carries the Android release of the device it runs on.
     */
    public static final String USER_AGENT = "Shopapp V7.6.0(Android " + Build.VERSION.RELEASE + ")";

}
