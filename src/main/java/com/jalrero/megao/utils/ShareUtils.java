package com.jalrero.megao.utils;

import android.content.Context;

import com.umeng.socialize.UMShareAPI;

/**
 * Sharing through the share SDK.
 */
public class ShareUtils {

    /** Frees what the share SDK holds for the closing screen. */
    public static void release(Context context) {
        UMShareAPI.get(context).release();
    }
}
