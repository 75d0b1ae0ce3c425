package com.jalrero.megao.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * Sharing through the share SDK.
 */
public class ShareUtils {

    /** Frees what the share SDK holds for the closing screen. */
    public static void release(Context context) {
        UMShareAPI.get(context).release();
    }

    /** Whether the app behind a share platform ("WEIXIN", "QQ", "SINA"...) is installed. */
    public static boolean isPlatformInstalled(Context context, String platform) {
        String pkg = platform.startsWith("WEIXIN") ? "com.tencent.mm"
                : platform.equals("QQ") || platform.equals("QZONE") ? "com.tencent.mobileqq"
                : platform.equals("SINA") ? "com.sina.weibo" : null;
        if (pkg == null) return false;
        try {
            context.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Shares a picture (and, when given, a text) to one platform through the share SDK. */
    public static void shareImage(Activity activity, Bitmap bitmap, String text, String platform, UMShareListener listener) {
        ShareAction action = new ShareAction(activity)
                .setPlatform(SHARE_MEDIA.valueOf(platform))
                .withMedia(new UMImage(activity, bitmap))
                .setCallback(listener);
        if (text != null) action.withText(text);
        action.share();
    }
}
