/*
 * Older client kept for legacy calls, built on static state. Every getService or buildService call
 * creates a new OkHttp client and a new Retrofit service, overwriting the static fields. Its
 * transformer mirrors ApiClient2's, but a bean passes only when its status flag is true.
 * ensureInitThen fetches init data when the token or secret is empty and stores any non-null
 * result before running the request.
 */
package com.jalrero.megao.api2;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.api.ApiConstants;
import com.jalrero.megao.util.ApiConfig;
import com.jalrero.megao.entity.ApiInitBean;
import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.converter.ApiGsonConverterFactory;
import com.jalrero.megao.network.interceptor.LoggingInterceptor;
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

import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
处理老的api
 */
@Deprecated
public class LegacyApiClient {
    /**
     * Simple class name, used as the log tag in checkResult.
     */
    private String tag = LegacyApiClient.class.getSimpleName();

    private static final long TIMEOUT_MILLIS = 15 * 1000;

    /**
     * Replaced by each buildOkHttpClient call.
     */
    private static OkHttpClient okHttpClient;
    /**
     * Replaced by each buildService call.
     */
    private static ApiService cachedService;

    @NonNull
    private static Gson createGson() {
        return new GsonBuilder()
                .setDateFormat("yyyy-MM-dd HH:mm:ss")
                .serializeNulls()
                .create();
    }

    /**
     * Success requires isStatus() alone; a true result flag with a false status still fails. On
     * failure the bean's code and message become an ApiException, with server defaults if either
     * is null. onComplete is skipped after onError because the emitter then reports disposed.
     */
    private <T extends ApiBeanAbstact> Observable<T> checkResult(final T result) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                if (result.isStatus()) {
                    if (!emitter.isDisposed()) {
                        emitter.onNext(result);
                    }
                } else {
                    if (!emitter.isDisposed()) {
                        if(result!=null){
                            Log.d(tag, "subscribe: "+result.getError_code()+", "+result.getError_msg());

                        }
                        emitter.onError(new ApiException(result.getError_code(), result.getError_msg()));
                    }
                }
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }
        });
    }

    /**
     * Always a new client with retry off. A null map gets the default SignInterceptor. Any
     * non-null map, even an empty one, gets the flag and map, unlike ApiClient2, which treats
     * empty as default. Logging is added after signing, so it sees the signed request.
     */
    @NonNull
    private static OkHttpClient buildOkHttpClient(boolean mIsSignOrgin, TreeMap<String, String> mExtSignParams) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .readTimeout(TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                .retryOnConnectionFailure(false);
        if(mExtSignParams==null){
            builder.addInterceptor(new SignInterceptor());
        }else{
            builder.addInterceptor(new SignInterceptor(mIsSignOrgin, mExtSignParams));
        }

        builder.addInterceptor(LoggingInterceptor.create());
       // Stores the new client in the static field and returns it in one step.
       return okHttpClient = builder.build();
    }

    protected static ApiService getDefaultService() {

        // A null map selects the default SignInterceptor.
        return getService(null);
    }

    protected static ApiService getService(TreeMap<String, String> mExtSignParams) {

        // Always passes true for the sign flag.
        return buildService(true, mExtSignParams);
    }

    protected static ApiService buildService(boolean mIsSignOrgin, TreeMap<String, String> mExtSignParams) {
        // No cache check: each call builds a fresh Retrofit and client, and the base URL is read
        // anew every time.
        cachedService = new Retrofit.Builder()
                .addConverterFactory(ApiGsonConverterFactory.createFrom(createGson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiConfig.getInstance().getBaseUrl() + ApiConstants.API_PREFIX)
                .client(buildOkHttpClient(mIsSignOrgin, mExtSignParams))
                .build().create(ApiService.class);
        return cachedService;
    }


    protected <T extends ApiBeanAbstact> ObservableTransformer<T, T> getTransformer() {

        // observeOn precedes flatMap, so checkResult runs on the main thread and failures arrive
        // as onError.
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                return upstream.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .flatMap(new Function<T, Observable<T>>() {
                            @Override
                            public Observable<T> apply(T t) throws Exception {

                                return checkResult(t);
                            }
                        });
            }
        };

    }


    /**
     * Same as ApiClient2.toRequestBody but without logging; the string is encoded as UTF-8.
     */
    protected RequestBody toRequestBody(String value) {
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), value);
        return body;
    }

    /**
     * Init is skipped only when both the token and the secret have length > 0. Otherwise a new
     * default service fetches init, and performer is subscribed once init emits.
     */
    @SuppressWarnings("unchecked")
    protected <T extends ApiBeanAbstact> Observable<T> ensureInitThen(final Observable performer) {

        if (MegouApplication.getToken().length() > 0
                && MegouApplication.getSecretKey().length() > 0) {
            return performer;
        }

        return getDefaultService().getInit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<ApiInitBean, ObservableSource<T>>() {
                    @Override
                    public ObservableSource<T> apply(ApiInitBean apiInitBean) throws Exception {
                        if (apiInitBean != null) {
                            // Stored without a lock or re-check, unlike InitThenFunction, so a
                            // later init result overwrites an earlier one.
                            MegouApplication.setInitBean(apiInitBean);
                        }
                        return performer;
                    }
                });
    }
}
