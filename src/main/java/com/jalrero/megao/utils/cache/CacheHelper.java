/*
 * Keeps string values in a private SharedPreferences file named "megao_cache", separate from
 * PreferenceUtils' file. Every write method goes through put, and every read method returns "" for
 * a missing key.
 */
package com.jalrero.megao.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value cache of JSON the screens keep between launches (start ad, home and fashion posts).
 */
public class CacheHelper {

    private final SharedPreferences prefs;

    public CacheHelper(Context context) {
        prefs = context.getSharedPreferences("megao_cache", Context.MODE_PRIVATE);
    }

    public void put(String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to getString at
        // once.
        prefs.edit().putString(key, value).apply();
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public void putCache(String key, String value) {
        put(key, value);
    }

    public String getString(String key) {
        return prefs.getString(key, "");
    }

    public String getCache(String key) {
        return getString(key);
    }
}
