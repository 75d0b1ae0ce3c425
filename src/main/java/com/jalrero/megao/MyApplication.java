package com.jalrero.megao;

import android.util.DisplayMetrics;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.ImageTranscoderType;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.google.gson.Gson;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.utils.cache.CacheHelper;
import com.jalrero.megao.utils.cache.PreferenceUtils;

/**
 * The module program's Application: the screen size, the app cache and the signed-in account
 * (stored by AccountUtils) that its screens read.
 */
public class MyApplication extends MegouApplication {

    public static int screenWidth;
    public static int screenHeight;

    /** 1 asks the main screen to check for an update once. */
    public static int checkUpdateFlag = 1;

    /** One store under the two names the screens use. */
    public static CacheHelper appHelper;
    public static CacheHelper cache;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        // Pictures are kept in Java buffers and transcoded in Java, so Fresco needs no native library.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY)
                .setImageTranscoderType(ImageTranscoderType.JAVA_TRANSCODER)
                .build());
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        appHelper = cache = new CacheHelper(this);
    }

    public static String getToken() {
        return PreferenceUtils.getString(getAppContext(), "token", "");
    }

    public static boolean isLogin() {
        return getToken().length() > 0;
    }

    public static boolean isLoggedIn() {
        return isLogin();
    }

    /** The value of the Authorization header: the token, or "" when nobody is signed in. */
    public static String getAuthHeader() {
        return getToken();
    }

    /** A signed-in user with a role is a merchant (svip). */
    public static boolean isMerchant() {
        String json = PreferenceUtils.getString(getAppContext(), "user", "");
        return isLogin() && json.length() > 0 && new Gson().fromJson(json, RxUserBean.class).getRole_type() != 0;
    }
}
