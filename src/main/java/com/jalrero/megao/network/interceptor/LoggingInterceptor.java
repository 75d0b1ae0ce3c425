package com.jalrero.megao.network.interceptor;

import android.util.Log;

import com.jalrero.megao.util.StringUtils;

import okhttp3.Interceptor;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Logs each api request and response with its body, the body's \\uXXXX escapes shown as the
 * characters they stand for.
 */
public class LoggingInterceptor {

    public static Interceptor create() {
        HttpLoggingInterceptor logger = new HttpLoggingInterceptor(message -> Log.d("Api", StringUtils.decode(message)));
        logger.setLevel(HttpLoggingInterceptor.Level.BODY);
        return logger;
    }
}
