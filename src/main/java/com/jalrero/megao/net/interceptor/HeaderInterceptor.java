package com.jalrero.megao.net.interceptor;

import com.jalrero.megao.MyApplication;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds to each request the API method it calls ("Class.action"), the method's version and, for a
 * signed-in user, the Authorization header.
 */
public class HeaderInterceptor implements Interceptor {

    private final String method;
    private final String version;

    public HeaderInterceptor(String method, String version) {
        this.method = method;
        this.version = version;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder()
                .header("method", method)
                .header("version", version);
        String auth = MyApplication.getAuthHeader();
        if (auth != null && auth.length() > 0) {
            builder.header("Authorization", auth);
        }
        return chain.proceed(builder.build());
    }
}
