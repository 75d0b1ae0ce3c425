package com.jalrero.megao.net.rxjava;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 缓存拦截器：无网络时强制读取缓存
 */
public class HttpCacheInterceptor implements Interceptor {

    private String TAG = "HttpCacheInterceptor";

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        //没有网络连接
        if (!NetworkUtils.isConnected()) {
            // FORCE_CACHE sets only-if-cached, so with no cached copy OkHttp returns a 504
            // response instead of going to the network.
            request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }

        Response originalResponse = chain.proceed(request);
        // Connectivity is checked again after the call, so the branch follows the state at that
        // point and not the state when the request was built.
        if (NetworkUtils.isConnected()) {
           String cacheControlHeaderValue = request.cacheControl().toString();
           return originalResponse.newBuilder()
                   .header("Cache-Control", cacheControlHeaderValue)
                   .removeHeader("Pragma")
                   .build();
        } else {
            // max-stale of 60*60*24*28 = 2,419,200 seconds, which lets cached copies up to 28 days
            // stale be used.
            return originalResponse.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale="+60*60*24*28)
                    .removeHeader("Pragma")
                    .build();
        }
    }
}
