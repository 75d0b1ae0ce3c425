/*
 * Returns the country code of the locale in the resources' configuration, using whichever API the
 * device's Android version provides.
 */
package com.jalrero.megao.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

/**
 * <p>
 * 描述：地区工具类
 */
public class LocaleUtils {

    public static String getCountryCode(Context mContext) {
        Resources resources = mContext.getResources();
        String countryCode;
        // 7.0有多语言设置获取顶部的语言
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            countryCode = resources.getConfiguration().getLocales().get(0).getCountry();
        } else {
            countryCode = resources.getConfiguration().locale.getCountry();
        }
        return countryCode;
    }
}
