/*
 * Reads and writes string values in the private SharedPreferences file "megao_prefs". The file is
 * looked up again from the given context on each call, so this class holds no state of its own.
 */
package com.jalrero.megao.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's preferences (account values, first-open flag).
 */
public class PreferenceUtils {

    private static final String NAME = "megao_prefs";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // A missing key reads as "", so a caller cannot tell it apart from a stored empty string.
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }
}
