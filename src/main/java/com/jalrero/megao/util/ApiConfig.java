package com.jalrero.megao.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.entity.ApiSplashAdvBean;
import com.jalrero.megao.entity.withdraw.ApiAreaListDataBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The ui program's settings and cached server data, kept in shared preferences: the api base URL
 * (the debug screen switches it; the system property megao.baseUrl sets the default), the
 * environment's key prefix for the cached data, the splash ad, the area list, the goods search
 * history, whether a goods shows its price range and whether the user declined the push-permission
 * hint.
 */
public class ApiConfig {

    /** System property that points the api at another server, e.g. "http://127.0.0.1:8080/". */
    public static final String BASE_URL_PROPERTY = "megao.baseUrl";
    private static final String DEFAULT_BASE_URL = "https://api.shop.example/";
    /** System property that points the chat pages (ApiConstants' chat prefixes) at another server; unset, each keeps its host. */
    public static final String CHAT_URL_PROPERTY = "megao.chatUrl";

    private static final String PREFS = "megou_api_config";
    private static final String KEY_BASE_URL = "base_url";
    private static final String KEY_PREFIX = "prefix";
    private static final String KEY_SPLASH = "splash_adv";
    private static final String KEY_AREAS = "area_list";
    private static final String KEY_PUSH_TIP_IGNORED = "push_tip_ignored";
    private static final String KEY_SEARCH_HISTORY = "search_history";
    private static final String KEY_SHOW_PRICE_RANGE = "show_price_range";

    private static final ApiConfig INSTANCE = new ApiConfig();
    private final Gson gson = new Gson();
    private ApiAreaListDataBean areaList;

    public static ApiConfig getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return MegouApplication.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Prefixes a cached-data key with the environment's prefix, so environments keep apart. */
    private String key(String name) {
        return prefs().getString(KEY_PREFIX, "") + name;
    }

    public String getBaseUrl() {
        return prefs().getString(KEY_BASE_URL, System.getProperty(BASE_URL_PROPERTY, DEFAULT_BASE_URL));
    }

    /** A chat prefix of ApiConstants, its host (up to the path) replaced by the chat setting when one is set. */
    public String getChatUrl(String prefix) {
        String chat = System.getProperty(CHAT_URL_PROPERTY);
        return chat == null ? prefix : chat + prefix.substring(prefix.indexOf('/', "https://".length()) + 1);
    }

    public void setBaseUrl(String baseUrl) {
        prefs().edit().putString(KEY_BASE_URL, baseUrl).apply();
    }

    public void setPrefix(String prefix) {
        prefs().edit().putString(KEY_PREFIX, prefix).apply();
    }

    /** Whether the session and the area list of an earlier launch are stored. */
    public boolean hasCache() {
        return !TextUtils.isEmpty(MegouApplication.getToken()) && !TextUtils.isEmpty(MegouApplication.getSecretKey())
                && prefs().contains(key(KEY_AREAS));
    }

    /** Loads the stored area list back into memory. */
    public void restoreCache() {
        areaList = gson.fromJson(prefs().getString(key(KEY_AREAS), null), ApiAreaListDataBean.class);
    }

    public void setAreaList(ApiAreaListDataBean areaList) {
        this.areaList = areaList;
        prefs().edit().putString(key(KEY_AREAS), gson.toJson(areaList)).apply();
    }

    public boolean isPushTipIgnored() {
        return prefs().getBoolean(KEY_PUSH_TIP_IGNORED, false);
    }

    public void setPushTipIgnored(boolean ignored) {
        prefs().edit().putBoolean(KEY_PUSH_TIP_IGNORED, ignored).apply();
    }

    /** The splash ad last saved, or null. */
    public ApiSplashAdvBean.Data getSplashAdv() {
        return gson.fromJson(prefs().getString(key(KEY_SPLASH), null), ApiSplashAdvBean.Data.class);
    }

    public void setSplashAdv(ApiSplashAdvBean.Data data) {
        prefs().edit().putString(key(KEY_SPLASH), gson.toJson(data)).apply();
    }

    /** The words searched for, as the search screen last saved them; empty at first. */
    public List<String> getSearchHistory() {
        List<String> history = gson.fromJson(prefs().getString(key(KEY_SEARCH_HISTORY), null),
                new TypeToken<List<String>>() {}.getType());
        return history == null ? new ArrayList<>() : history;
    }

    public void saveSearchHistory(List<?> history) {
        prefs().edit().putString(key(KEY_SEARCH_HISTORY), gson.toJson(history)).apply();
    }

    /** Whether a goods with several sku prices shows the range (on unless turned off). */
    public boolean isShowPriceRange() {
        return prefs().getBoolean(KEY_SHOW_PRICE_RANGE, true);
    }
}
