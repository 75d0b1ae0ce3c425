package com.jalrero.megao;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.jalrero.megao.entity.ApiInitBean;
import com.jalrero.megao.entity.ApiUserInfoBean;

import java.lang.reflect.Method;

/**
 * The ui program's application: holds the app context, the session (token and secret key from the
 * init request), the logged-in flag and the user's info, kept in shared preferences so they
 * survive a restart.
 */
public class MegouApplication extends Application {

    private static final String PREFS = "megou_app";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_SK = "sk";
    private static final String KEY_LOGGED_IN = "logged_in";
    private static final String KEY_LOGIN_CHANGED = "login_changed";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_USER_INFO = "user_info";

    /**
     * The route tables that arouter-compiler generates for this module ("app") and that
     * arouter-api ships for its own services.
     */
    private static final String[] ROUTE_TABLES = {"Root$$arouterapi", "Providers$$arouterapi",
            "Root$$app", "Providers$$app", "Interceptors$$app"};

    private static MegouApplication instance;

    private static ApiUserInfoBean.ApiUserInfoItem userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerRouteTables();
        ARouter.init(this);
    }

    /**
     * ARouter finds its route tables by scanning the app's dex files, and a run on the JVM has
     * none; so the tables are handed to it by name before init, the way its register plugin does
     * at build time. A table the build did not generate is skipped.
     */
    private static void registerRouteTables() {
        try {
            Method register = LogisticsCenter.class.getDeclaredMethod("register", String.class);
            register.setAccessible(true);
            for (String table : ROUTE_TABLES) {
                try {
                    register.invoke(null, Class.forName("com.alibaba.android.arouter.routes.ARouter$$" + table).getName());
                } catch (ClassNotFoundException notGenerated) {
                    // this build has no such table
                }
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public static Context getAppContext() {
        return instance;
    }

    private static SharedPreferences prefs() {
        return instance.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** The session's authorization token, empty before the init request. */
    public static String getToken() {
        return prefs().getString(KEY_TOKEN, "");
    }

    /** The key that signs each request, empty before the init request. */
    public static String getSecretKey() {
        return prefs().getString(KEY_SK, "");
    }

    /** Stores the session of an init response; null clears it, so the next request inits again. */
    public static void setInitBean(ApiInitBean bean) {
        SharedPreferences.Editor editor = prefs().edit();
        if (bean == null) {
            editor.remove(KEY_TOKEN).remove(KEY_SK);
        } else {
            editor.putString(KEY_TOKEN, bean.getToken()).putString(KEY_SK, bean.getSk());
        }
        editor.apply();
    }

    public static boolean isLoggedIn() {
        return prefs().getBoolean(KEY_LOGGED_IN, false);
    }

    public static void setLoggedIn(boolean loggedIn) {
        SharedPreferences.Editor editor = prefs().edit().putBoolean(KEY_LOGGED_IN, loggedIn);
        if (!loggedIn) {
            userInfo = null;
            editor.remove(KEY_USER_INFO).remove(KEY_USER_ID);
        }
        editor.apply();
    }

    /** Marks that the user logged in or out, so screens showing the user reload. */
    public static void setLoginChanged(boolean changed) {
        prefs().edit().putBoolean(KEY_LOGIN_CHANGED, changed).apply();
    }

    /** The user's info as the server last returned it; null when no one is logged in. */
    public static ApiUserInfoBean.ApiUserInfoItem getUserInfo() {
        if (userInfo == null) {
            String json = prefs().getString(KEY_USER_INFO, null);
            if (json != null) {
                userInfo = new Gson().fromJson(json, ApiUserInfoBean.ApiUserInfoItem.class);
            }
        }
        return userInfo;
    }

    /** Stores the user's info; the server returns it only for a logged-in user. */
    public static void saveUserInfo(ApiUserInfoBean.ApiUserInfoItem info) {
        userInfo = info;
        prefs().edit()
                .putString(KEY_USER_INFO, info == null ? null : new Gson().toJson(info))
                .putBoolean(KEY_LOGGED_IN, info != null)
                .apply();
    }

    public static String getUserName() {
        return prefs().getString(KEY_USER_NAME, "");
    }

    public static void saveUserName(String name) {
        prefs().edit().putString(KEY_USER_NAME, name).apply();
    }

    public static void saveUserId(String id) {
        prefs().edit().putString(KEY_USER_ID, id).apply();
    }
}
