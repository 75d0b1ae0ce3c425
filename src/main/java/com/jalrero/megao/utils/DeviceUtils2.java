package com.jalrero.megao.utils;

import android.content.res.Resources;

/**
 * Sizes of the device's screen.
 */
public class DeviceUtils2 {

    public static int dp2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    /** The device's id that the sign-in calls send (Android id). */
    public static String getDeviceId() {
        return com.blankj.utilcode.util.DeviceUtils.getAndroidID();
    }
}
