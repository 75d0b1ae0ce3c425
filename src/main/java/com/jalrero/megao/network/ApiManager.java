package com.jalrero.megao.network;

import android.text.TextUtils;

import b.c.c.f_2;
import b.c.c.g_2;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.base.mvp.ApiBaseBean;
import com.jalrero.megao.entity.ApiInitBean;
import com.jalrero.megao.entity.init.InitDataBean;
import com.jalrero.megao.api.ApiService;
import com.jalrero.megao.api.ErrorCodeException;
import com.jalrero.megao.converter.ApiGsonConverterFactory;
import com.jalrero.megao.network.exception.ApiException;
import com.jalrero.megao.network.exception.ApiExceptionFactory;
import com.jalrero.megao.network.interceptor.SignInterceptor;

import d.a.b0;
import d.a.d0;
import d.a.e0;
import d.a.g0;
import d.a.h0;
import d.a.x0.o;

import g.x;
import g.z;

import j.t;

import java.util.SortedMap;
import java.util.concurrent.TimeUnit;

/**
 * Both ApiService instances are cached in static fields. All clients share the single static
 * signInterceptor, which is replaced whenever a client is built.
 */
public class ApiManager {

    /**
     * 15000 ms, so each timeout is 15 seconds.
     */
    private static final long TIMEOUT_MS = 15000L;
    private static final String DATE_FORMAT = "yyyy-MM-dd hh:mm:ss";
    private static volatile ApiService apiService;
    private static volatile ApiService customApiService;

    private static SignInterceptor signInterceptor;
    private SortedMap<String,String> sortParams;


    private static f_2 createGson() {
        return new g_2()
                .r(DATE_FORMAT)
                .n()
                .d();
    }

    /**
     * Each call replaces the static signInterceptor. Later setSortParams calls therefore reach
     * only the most recently built client's interceptor.
     */
    private static z createClient(boolean sign, SortedMap<String, String> sortParams) {
        signInterceptor = new SignInterceptor(sign, sortParams);
        return new z.b_2()
                .a(signInterceptor)
                .C(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .i(TIMEOUT_MS, TimeUnit.MILLISECONDS)
                .E(true)
                .d();
    }

    public static ApiService getApiService() {

        if (apiService == null) {
            apiService = new t.b_2()
                    .c("https://api.shop.example/api/")
                    .b(ApiGsonConverterFactory.createFrom(createGson()))
                    .a(b.e.a.a.a.g_2.d())
                    .i(createClient(true,null))
                    .e().g(ApiService.class);
        }

        // The interceptor is shared, so sort params left by an earlier getApiServiceWithParams
        // call are cleared before the default service is returned.
        if(signInterceptor!=null){
            signInterceptor.setSortParams(null);
        }

        return apiService;
    }

    protected ApiService getApiServiceWithParams(SortedMap<String,String> sortParams){

        // The params are compared by reference, not by contents. this.sortParams belongs to the
        // instance, while customApiService is static, so another ApiManager instance with
        // different params rebuilds it.
        if(customApiService==null || this.sortParams != sortParams){
            customApiService = new t.b_2()
                .c("https://api.shop.example/api/")
                .b(ApiGsonConverterFactory.createFrom(createGson()))
                .a(b.e.a.a.a.g_2.d())
                .i(createClient(true,sortParams))
                .e().g(ApiService.class);

            this.sortParams = sortParams;
        }

        if(signInterceptor!=null){
            signInterceptor.setSortParams(sortParams);
        }

        return customApiService;
    }

    protected g.d0 createRequestBody(String jsonString){
        return g.d0.d(x.d("application/json"),jsonString);
    }

    /**
     * Only the default service is dropped, and the next getApiService call rebuilds it.
     * customApiService stays cached.
     */
    public void resetApiService(){
        apiService = null;
    }

    /**
     * 转换器
     * 切换请求线程与响应线程
     * 统一结果检查
     */
    protected <T extends ApiBaseBean> h0<T, T> createTransformer() {
        // Subscription and delivery are moved to separate schedulers. Each response then goes
        // through checkResponse.
        return new h0<T, T>() {
            @Override
            public g0<T> a(b0<T> upstream) {
                return upstream.F5(d.a.e1.b_2.c())
                        .X3(d.a.s0.d.a_2.c())
                        .h2(new o<T, g0<T>>() {
                            @Override
                            public g0<T> apply(final T response) throws Exception {
                                return checkResponse(response);
                            }
                        });
            }
        };
    }

    /**
     * 切换线程，将异常转换为 ApiException，并检查返回结果
     */
    public <T extends ApiBaseBean> h0<T, T> createSafeTransformer() {
        return new h0<T,T>() {
            @Override
            public g0<T> a(b0<T> upstream) {
                // ErrorMapper only converts errors coming from upstream. It sits before
                // ResponseMapper, so errors that ResponseMapper emits are not converted.
                return upstream.F5(d.a.e1.b_2.c())
                        .X3(d.a.s0.d.a_2.c())
                        .c4(new ErrorMapper<>())
                        .h2(new ResponseMapper<T>());
            }
        };
    }

    private static class ErrorMapper<T extends ApiBaseBean> implements o<Throwable, g0<T>> {
        @Override
        public g0<T> apply(Throwable throwable) throws Exception {
            return b0.b2(ApiExceptionFactory.create(throwable));
        }
    }

    private static class ResponseMapper<T extends ApiBaseBean> implements o<T, g0<T>> {

        @Override
        public g0<T> apply(T response) throws Exception {
            // This is a failure only when status and result are both false. error_code must then
            // parse as an int, or parseInt throws NumberFormatException.
            if(!response.status && !response.result){
                return b0.b2(new ErrorCodeException(Integer.parseInt(response.error_code),response.error_msg));
            }else{
                return b0.i3(response);
            }
        }
    }

    /**
     * 判断返回结果，是否正常,
     * 如果正常，继续执行操作，
     * 如果非正常，抛出异常。显示 error_msg
     */
    private <T extends ApiBaseBean> b0<T> checkResponse(final T response) {

        return b0.o1(new e0<T>() {
            @Override
            public void a(d0<T> e) throws Exception {
                // Either flag being true counts as success, and the response is passed on
                // unchanged.
                if (response.status || response.result) {

                    if (!e.isDisposed()) {
                        //将响应的结果，继续给下游观察者
                        e.onNext(response);
                    }
                } else {

                    if (!e.isDisposed()) {
                        //抛出 API 接口异常
                        if(response!=null){
                            e.onError(new ApiException(response.error_code,response.error_msg));
                        }else{
                            e.onError(new ApiException("1000", "服务器繁忙，请重试"));
                        }
                    }
                }
                //异步检查逻辑结束，通知该事件已经完成
                if (!e.isDisposed()) {
                    e.onComplete();
                }
            }
        });
    }

    /**
     * When the token or sk is empty, the init data is fetched and stored first, and then upstream
     * continues. Otherwise upstream is returned as is. A null bean continues with upstream without
     * storing anything.
     */
    protected <T extends ApiBaseBean> b0<T> ensureInitialized(final b0 upstream){

        String token = MegouApplication.getToken();
        String sk = MegouApplication.getSecretKey();

        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(sk)) {
            return getApiService().getInitData()
                    .F5(d.a.e1.b_2.c())
                    .X3(d.a.s0.d.a_2.c())
                    .h2(new o<InitDataBean, b0<T>>() {
                        @Override
                        public b0<T> apply(InitDataBean bean) throws Exception {
                            if (bean != null) {
                                // The check is repeated under the class lock, so concurrent init
                                // responses store the init bean only once.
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
                            return upstream;
                        }
                    });
        }

        return upstream;
    }
}
