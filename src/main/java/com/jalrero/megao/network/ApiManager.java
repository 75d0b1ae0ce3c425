/*
 * Builds and caches Retrofit ApiService instances over OkHttp clients that each carry a
 * SignInterceptor, and supplies Rx transformers that run requests on the io scheduler, deliver on
 * the Android main thread and turn failed responses into errors. getApiService lazily builds the
 * shared default service and clears the sort params on its interceptor on every call.
 * getApiServiceWithParams keeps a second service, rebuilt whenever it is given a different map
 * object. After each createClient call, the caller must read signInterceptor at once to keep that
 * client's interceptor. ensureInitialized fetches and stores the token and secret key when either
 * is empty, then continues with the caller's observable.
 */
package com.jalrero.megao.network;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.base.mvp.ApiBaseBean;
import com.jalrero.megao.entity.ApiInitBean;
import com.jalrero.megao.entity.init.InitDataBean;
import com.jalrero.megao.api.ApiConstants;
import com.jalrero.megao.api.ApiService;
import com.jalrero.megao.util.ApiConfig;
import com.jalrero.megao.api.ErrorCodeException;
import com.jalrero.megao.converter.ApiGsonConverterFactory;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.network.exception.ApiExceptionFactory;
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

/**
 * Both ApiService instances are cached in static fields. The static signInterceptor is replaced
 * whenever a client is built, and each service keeps a reference to its own client's interceptor.
 */
public class ApiManager {

    /**
     * 15000 ms, that is 15 seconds, used for both the connect timeout and the read timeout.
     */
    private static final long TIMEOUT_MS = 15000L;
    private static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static volatile ApiService apiService;
    private static volatile ApiService customApiService;

    /**
     * Holds the interceptor of the client built most recently; the builders copy it straight after
     * createClient so that each service keeps its own.
     */
    private static SignInterceptor signInterceptor;
    private static SignInterceptor defaultSignInterceptor;
    private static SignInterceptor customSignInterceptor;
    /**
     * This field belongs to each instance while customApiService is static, so a fresh ApiManager,
     * whose field is null, rebuilds the shared custom service on its first non-null map.
     */
    private SortedMap<String,String> sortParams;


    /**
     * serializeNulls makes Gson write null fields as JSON null instead of leaving them out.
     */
    private static Gson createGson() {
        return new GsonBuilder()
                .setDateFormat(DATE_FORMAT)
                .serializeNulls()
                .create();
    }

    /**
     * Each call replaces the static signInterceptor with the newly built client's interceptor.
     */
    private static OkHttpClient createClient(boolean sign, SortedMap<String, String> sortParams) {
        // Assigned before the client is built so the caller can read signInterceptor as soon as
        // this returns.
        signInterceptor = new SignInterceptor(sign, sortParams);
        return new OkHttpClient.Builder()
                .addInterceptor(signInterceptor)
                .connectTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }

    public static ApiService getApiService() {

        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(ApiConfig.getInstance().getBaseUrl() + ApiConstants.API_PREFIX)
                    .addConverterFactory(ApiGsonConverterFactory.createFrom(createGson()))
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .client(createClient(true,null))
                    .build().create(ApiService.class);
            // Must follow the createClient call in the builder chain above, since signInterceptor
            // now refers to the default client's interceptor.
            defaultSignInterceptor = signInterceptor;
        }

        // Sort params on the default client's interceptor are cleared before the default
        // service is returned.
        if(defaultSignInterceptor!=null){
            // Runs on every call, not only the first, so the interceptor of the returned service
            // never holds sort params.
            defaultSignInterceptor.setSortParams(null);
        }

        return apiService;
    }

    protected ApiService getApiServiceWithParams(SortedMap<String,String> sortParams){

        // The maps are compared by reference: map A builds a service, A again reuses it, and a
        // different map B with the same entries builds a new one.
        if(customApiService==null || this.sortParams != sortParams){
            customApiService = new Retrofit.Builder()
                .baseUrl(ApiConfig.getInstance().getBaseUrl() + ApiConstants.API_PREFIX)
                .addConverterFactory(ApiGsonConverterFactory.createFrom(createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .client(createClient(true,sortParams))
                .build().create(ApiService.class);
            customSignInterceptor = signInterceptor;

            // Remembered so that a later call with the same map object reuses the service.
            this.sortParams = sortParams;
        }

        if(customSignInterceptor!=null){
            // Set even when the service is reused, so the interceptor always holds the map from
            // this call.
            customSignInterceptor.setSortParams(sortParams);
        }

        return customApiService;
    }

    protected RequestBody createRequestBody(String jsonString){
        // The media type names no charset, so OkHttp encodes the string as UTF-8.
        return RequestBody.create(MediaType.parse("application/json"),jsonString);
    }

    public void resetApiService(){
        // Only the default service is cleared; the next getApiService call builds it again from
        // the current base URL, while customApiService is kept.
        apiService = null;
    }

    /**
     * 转换器
     * 切换请求线程与响应线程
     * 统一结果检查
     */
    protected <T extends ApiBaseBean> ObservableTransformer<T, T> createTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // checkResponse runs on the main thread after observeOn, and network or parse
                // errors reach the subscriber unchanged.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<T, ObservableSource<T>>() {
                            @Override
                            public ObservableSource<T> apply(final T response) throws Exception {
                                return checkResponse(response);
                            }
                        });
            }
        };
    }

    /**
     * 切换线程，将异常转换为 ApiException，并检查返回结果
     */
    public <T extends ApiBaseBean> ObservableTransformer<T, T> createSafeTransformer() {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                // onErrorResumeNext comes before flatMap, so only upstream errors go through
                // ApiExceptionFactory, and ErrorCodeException from ResponseMapper reaches the
                // subscriber as it is.
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .onErrorResumeNext(new ErrorMapper<>())
                        .flatMap(new ResponseMapper<T>());
            }
        };
    }

    private static class ErrorMapper<T extends ApiBaseBean> implements Function<Throwable, ObservableSource<T>> {
        @Override
        public ObservableSource<T> apply(Throwable throwable) throws Exception {
            return Observable.error(ApiExceptionFactory.create(throwable));
        }
    }

    private static class ResponseMapper<T extends ApiBaseBean> implements Function<T, ObservableSource<T>> {

        @Override
        public ObservableSource<T> apply(T response) throws Exception {
            // A response fails only when status and result are both false; Integer.parseInt throws
            // for a null or non-numeric error_code, and that exception then becomes the error.
            if(!response.status && !response.result){
                return Observable.error(new ErrorCodeException(Integer.parseInt(response.error_code),response.error_msg));
            }else{
                return Observable.just(response);
            }
        }
    }

    /**
     * 判断返回结果，是否正常,
     * 如果正常，继续执行操作，
     * 如果非正常，抛出异常。显示 error_msg
     */
    private <T extends ApiBaseBean> Observable<T> checkResponse(final T response) {

        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> e) throws Exception {
                // Either flag being true counts as success, which matches ResponseMapper.
                if (response.status || response.result) {

                    if (!e.isDisposed()) {
                        //将响应的结果，继续给下游观察者
                        e.onNext(response);
                    }
                } else {

                    if (!e.isDisposed()) {
                        //抛出 API 接口异常
                        if(response!=null){
                            // Unlike ResponseMapper, this keeps error_code as a string inside
                            // ApiException.
                            e.onError(new ApiException(response.error_code,response.error_msg));
                        }else{
                            e.onError(new ApiException("1000", "服务器繁忙，请重试"));
                        }
                    }
                }
                //异步检查逻辑结束，通知该事件已经完成
                if (!e.isDisposed()) {
                    // RxJava's create emitter disposes itself after onError, so completion is
                    // signalled only on the success path.
                    e.onComplete();
                }
            }
        });
    }

    /**
     * upstream is a raw Observable, so the returned Observable<T> is not type-checked against it.
     */
    protected <T extends ApiBaseBean> Observable<T> ensureInitialized(final Observable upstream){

        String token = MegouApplication.getToken();
        String sk = MegouApplication.getSecretKey();

        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(sk)) {
            return getApiService().getInitData()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMap(new Function<InitDataBean, Observable<T>>() {
                        @Override
                        public Observable<T> apply(InitDataBean bean) throws Exception {
                            if (bean != null) {
                                // The lock and the second check mean that when two init calls
                                // race, only the first result to arrive is stored and the later
                                // one is discarded.
                                synchronized (ApiManager.class) {
                                    //双重检测，防止token多次写入
                                    String token = MegouApplication.getToken();
                                    String sk = MegouApplication.getSecretKey();
                                    if (TextUtils.isEmpty(token) || TextUtils.isEmpty(sk)) {
                                        //数据转换
                                        ApiInitBean initBean = new ApiInitBean();
                                        initBean.setSk(bean.sk);
                                        initBean.setToken(bean.token);
                                        MegouApplication.setInitBean(initBean);
                                    }else {
                                        return upstream;
                                    }
                                }

                            }
                            // upstream follows in every branch, including a null bean, and then
                            // runs with whatever token is stored.
                            return upstream;
                        }
                    });
        }

        return upstream;
    }
}
