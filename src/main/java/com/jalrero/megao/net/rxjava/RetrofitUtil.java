/*
 * Builds the ApiService used for requests. Each getService call makes a new OkHttpClient with a
 * HeaderInterceptor for the given token and device id. It then plugs that client into a shared
 * Retrofit builder that has a Gson converter and an RxJava 2 call adapter, and creates the service
 * from the result. The service is also kept in a static field, which each call overwrites.
 */
package com.jalrero.megao.net.rxjava;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.jalrero.megao.net.interceptor.HeaderInterceptor;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 这个类是Retrofit控制类，通过getService方法获取Retrofit注册的接口
 */
public class RetrofitUtil {


    private static ApiService service;
    private static Retrofit.Builder builder;
    private static Retrofit retrofit;

    private static String TAG = "RetrofitUtil";

    /**
     * In milliseconds and used for both the connect and read timeouts: 30000 ms is 30 seconds.
     */
    private static final long DEFAULT_TIMEOUT = 30000;

    public static ApiService getService( String authToken, String deviceId) {
        // The token and device id are fixed into the client at this point, so a service created
        // earlier keeps using the values it was built with.
        service = getRetrofit(authToken, deviceId).create(ApiService.class);
        return service;
    }


    private static Retrofit getRetrofit(String authToken, String deviceId) {
        // The builder is created once and reused. Later calls only replace its base URL and client.
        if (builder == null) {
            // Converters and adapters are added only on the first build. Adding them again on the
            // shared builder would stack duplicates in its lists.
            builder = new Retrofit.Builder()
                    .addConverterFactory(GsonConverterFactory.create(getGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        }
        // The setting megao.baseUrl, read for each service, points the app at another server.
        return builder.baseUrl(System.getProperty("megao.baseUrl", "https://api.shop.example"))
                .client(getOkHttpClient(authToken, deviceId)).build();
    }

    @NonNull
    private static OkHttpClient getOkHttpClient(String authToken, String deviceId) {
        // Only the header interceptor is added to this client, and it is built with the given
        // token and device id.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(new HeaderInterceptor(authToken, deviceId))//头部拦截器
                .build();
        return okHttpClient;
    }

    @NonNull
    private static HttpLoggingInterceptor getHttpLoggingInterceptor() {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(message -> {
            try {
                LogUtils.e(URLDecoder.decode(message, "utf-8"));
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                LogUtils.e(e.getMessage());
            }
        });
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logging;
    }

    @NonNull
    private static Gson getGson() {
        // Dates are read and written as year-month-day and hours:minutes:seconds on a 24-hour
        // clock. serializeNulls writes null fields as JSON null instead of leaving them out.
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create();
    }


    @NonNull
    private static Cache getCache() {
        File httpCacheDirectory = new File(Utils.getApp().getCacheDir(), "cache");
        return new Cache(httpCacheDirectory, 100 * 1024 * 1024);
    }

}
