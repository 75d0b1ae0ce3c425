package com.jalrero.megao.network.interceptor;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.api.ApiConstants;
import com.jalrero.megao.util.SignUtil;

import java.io.IOException;
import java.util.SortedMap;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the session and signature headers to every api request. The signature covers the query
 * and url-encoded form parameters (when signOrigin is set) and the extra parameters given, which
 * stand for fields that cannot be read back from the body (a multipart upload).
 */
public class SignInterceptor implements Interceptor {

    private final boolean signOrigin;
    private SortedMap<String, String> sortParams;

    public SignInterceptor() {
        this(true, null);
    }

    public SignInterceptor(boolean signOrigin, SortedMap<String, String> sortParams) {
        this.signOrigin = signOrigin;
        this.sortParams = sortParams;
    }

    public void setSortParams(SortedMap<String, String> sortParams) {
        this.sortParams = sortParams;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        TreeMap<String, String> params = new TreeMap<>();
        if (signOrigin) {
            for (String name : url.queryParameterNames()) {
                params.put(name, url.queryParameter(name));
            }
            if (request.body() instanceof FormBody) {
                FormBody form = (FormBody) request.body();
                for (int i = 0; i < form.size(); i++) {
                    params.put(form.name(i), form.value(i));
                }
            }
        }
        if (sortParams != null) {
            params.putAll(sortParams);
        }
        String timestamp = String.valueOf(System.currentTimeMillis());
        Request.Builder signed = request.newBuilder();
        // Before the init request there is no key yet, so that request goes out unsigned.
        String secretKey = MegouApplication.getSecretKey();
        if (!secretKey.isEmpty()) {
            signed.header(ApiConstants.HEADER_SIGNING_KEY, SignUtil.getInstance().sign(request.method(), secretKey,
                    timestamp, url.host() + url.encodedPath(), params));
        }
        signed.header(ApiConstants.HEADER_AUTHORIZATION, MegouApplication.getToken())
                .header(ApiConstants.HEADER_TIMESTAMP, timestamp)
                .header(ApiConstants.HEADER_IS_APP, ApiConstants.HEADER_IS_APP_VALUE)
                .header(ApiConstants.HEADER_IS_API, ApiConstants.HEADER_IS_API_VALUE)
                .header(ApiConstants.HEADER_PLATFORM, ApiConstants.HEADER_PLATFORM_VALUE)
                .header(ApiConstants.HEADER_IS_JALRERO, ApiConstants.HEADER_IS_JALRERO_VALUE)
                .header(ApiConstants.HEADER_REQUEST_PLATFORM, ApiConstants.PLATFORM_ANDROID)
                .header(ApiConstants.PARAM_APP_VERSION, ApiConstants.USER_AGENT);
        return chain.proceed(signed.build());
    }
}
