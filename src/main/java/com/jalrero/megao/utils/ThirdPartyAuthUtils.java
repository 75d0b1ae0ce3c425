package com.jalrero.megao.utils;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Sign-in through a third-party platform (QQ, WEIXIN, SINA) with the Umeng share SDK.
 */
public class ThirdPartyAuthUtils {

    /** Asks the platform for the account's profile; forgetFirst drops an earlier authorisation first. */
    public static void authorize(Activity activity, String platform, boolean forgetFirst, UMAuthListener listener) {
        SHARE_MEDIA media = SHARE_MEDIA.valueOf(platform);
        if (forgetFirst) {
            UMShareAPI.get(activity).deleteOauth(activity, media, null);
        }
        UMShareAPI.get(activity).getPlatformInfo(activity, media, listener);
    }
}
