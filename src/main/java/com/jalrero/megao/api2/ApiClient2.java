/*
 * Builds a Retrofit ApiService over OkHttp with a signing interceptor, caches it, and supplies the
 * RxJava plumbing that API calls run through. getService caches one service and reuses it only
 * while it is called with the same sign-parameter map reference. getDefaultService passes null,
 * which selects a lazily built shared client. getTransformer moves the upstream work to the io
 * scheduler and delivery to the main thread. It then turns each parsed bean into either an emitted
 * item or an ApiException. ensureInitThen fetches init data first whenever the stored secret or
 * token is empty.
 */
package com.jalrero.megao.api2;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.api.ApiConstants;
import com.jalrero.megao.util.ApiConfig;
import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.converter.ApiGsonConverterFactory;
import com.jalrero.megao.network.interceptor.SignInterceptor;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;

import java.util.SortedMap;
import java.util.concurrent.TimeUnit;

class ApiClient2 {

    /**
     * 15 * 1000 = 15000 ms, used as both the connect and the read timeout.
     */
    private static final long TIMEOUT_MILLIS = 15 * 1000;

    private static final String DATE_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Shared client for calls without extra sign parameters, built on first need and then reused
     * by every default service.
     */
    private OkHttpClient okHttpClient;
    /**
     * Map passed to the last getService call; it is compared by reference, not by contents.
     */
    private SortedMap<String, String> lastSignParams;
    /**
     * Service built for lastSignParams; reset() clears it so the next getService rebuilds.
     */
    private ApiService cachedService = null;




    /**
     * A bean passes when its status flag or its result flag is true: it is emitted, then the
     * stream completes. Otherwise the bean's error code and message become an ApiException, and
     * the constructor swaps in the server defaults if either is null. In RxJava 2 the emitter
     * reports disposed after onError, so the trailing onComplete runs only on the success path.
     */
    private <T extends ApiBeanAbstact> Observable<T> checkResponse(final T result) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                // Equivalent to isStatus() || isResult(); for example, status false with result
                // true still counts as success.
                if (result.isStatus() || (!result.isStatus() && result.isResult())) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(result);
                    }
                } else {
                    if (!emitter.isDisposed()) {
                        if (result != null) {
                            Log.e("排查啊啊啊啊啊啊啊啊啊啊啊", String.valueOf(result.getError_msg()));
                            emitter.onError(new ApiException(result.getError_code(), result.getError_msg()));
                        }else{
                            emitter.onError(new ApiException(ApiException.ErrorCode.SERVER_ERROR_CODE,
                                    ApiException.ErrorMessage.SERVER_ERROR_MESSAGE));
                        }
                    }
                }
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }
        });
    }


    /**
     * serializeNulls makes request bodies carry null fields as JSON null; dates are written and
     * parsed with DATE_PATTERN.
     */
    private Gson createGson() {
        return new GsonBuilder()
                .setDateFormat(DATE_PATTERN)
                .serializeNulls()
                .create();
    }

    /**
     * A non-empty map gets a fresh client on every call, signed with those extra parameters and
     * with connection retry off. A null or empty map gets the shared client, which uses the
     * default SignInterceptor and has retry on.
     */
    private OkHttpClient buildClient(final SortedMap<String, String> extSignParamsMap) {
        if(extSignParamsMap != null && extSignParamsMap.size() != 0){
            OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new SignInterceptor(true, extSignParamsMap))
                    .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                    .retryOnConnectionFailure(false);
            return builder.build();
        }else{
            if (this.okHttpClient == null) {
                OkHttpClient.Builder builder = new OkHttpClient.Builder().addInterceptor(new SignInterceptor())
                        .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                        .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                        .retryOnConnectionFailure(true);
                this.okHttpClient = builder.build();
            }
            return this.okHttpClient;
        }
    }

    <T extends ApiBeanAbstact> ObservableTransformer<T, T> getTransformer() {
        // observeOn comes before flatMap, so checkResponse runs on the main thread. A failed check
        // reaches the subscriber as onError rather than onNext.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<T, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(T t) throws Exception {
                                return checkResponse(t);
                            }
                        });
            }
        };
    }

    /**
     * Logs the raw value at error level before wrapping it; OkHttp encodes the string as UTF-8
     * because the media type names no charset.
     */
    RequestBody toRequestBody(String value) {
        Log.e("TAG请求参数打印", value);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), value);
        return body;
    }

    /**
     * 使用默认参数
     */
    ApiService getDefaultService() {
        // null routes buildClient to the shared default client, and null == null lets repeated
        // default calls reuse the cached service.
        return getService(null);
    }

    /**
     * 自定义签名参数--服务与上次服务的参数不同时
     */
    ApiService getService(SortedMap<String, String> extSortedParamsMap) {
        // The reuse check uses ==, so two equal but distinct maps still force a rebuild. Calling
        // getService(map) and then getDefaultService() also rebuilds, because the reference
        // changes.
        if (cachedService != null && lastSignParams == extSortedParamsMap) {
            return cachedService;
        }
        // Only one service is cached, so alternating between two maps rebuilds Retrofit on every
        // switch.
        lastSignParams = extSortedParamsMap;
        // The base URL is read only when rebuilding, so a changed ApiConfig takes effect after
        // reset() or a change of parameters.
        cachedService = new Retrofit.Builder()
                .addConverterFactory(ApiGsonConverterFactory.createFrom(createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(buildClient(extSortedParamsMap))
                .baseUrl(ApiConfig.getInstance().getBaseUrl() + ApiConstants.API_PREFIX)
                .build().create(ApiService.class);
        return cachedService;
    }
    /**
     * Only the service is dropped; lastSignParams and the shared okHttpClient stay, so the rebuild
     * still reuses that client for default calls.
     */
    public void reset() {
        cachedService = null;
    }

    /**
     * 没有获取过密钥时 先获取密钥
     */
    <T extends ApiBeanAbstact> Observable<T> ensureInitThen(final Observable performer) {
        // When both values are non-empty, performer is returned untouched. Otherwise the init
        // request runs through the default service, and InitThenFunction stores its result and
        // then yields performer. So performer is only subscribed after init emits, and an init
        // failure ends the stream without it.
        String appSecret = MegouApplication.getSecretKey();
        String appKey = MegouApplication.getToken();
        if (!TextUtils.isEmpty(appSecret) && !TextUtils.isEmpty(appKey)) {
            return performer;
        }
        // The cast is needed because InitThenFunction is a raw Function, so flatMap yields a raw
        // Observable.
        return (Observable<T>)getDefaultService().getInit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new InitThenFunction(performer));
    }

}
