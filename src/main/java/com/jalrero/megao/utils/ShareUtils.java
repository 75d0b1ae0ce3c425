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
import com.umeng.socialize.media.UMWeb;

/**
 * Sharing through the share SDK.
 */
public class ShareUtils {

    private static final String SHARE_HOST = "https://wap.shop.example/";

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

    /** The web page of a goods, brand, article or diary ("goodsdetail/<id>") that a share points to. */
    public static String buildShareUrl(String id, String page, String extra) {
        return SHARE_HOST + page + "/" + id + extra;
    }

    /**
     * Shares a page of the shop as a link to WeChat through the share SDK: its address is made of the page and the
     * ids (buildShareUrl), with a title, a description and, when given, a picture.
     */
    public static void share(Context context, String img, String title, String description, String page, String... ids) {
        String extra = ids.length > 1 ? "/" + String.join("/", java.util.Arrays.asList(ids).subList(1, ids.length)) : "";
        UMWeb web = new UMWeb(buildShareUrl(ids.length > 0 ? ids[0] : "", page, extra));
        web.setTitle(title);
        web.setDescription(description);
        if (img != null && !img.isEmpty()) web.setThumb(new UMImage(context, img));
        new ShareAction((Activity) context).setPlatform(SHARE_MEDIA.WEIXIN).withMedia(web).share();
    }
}
