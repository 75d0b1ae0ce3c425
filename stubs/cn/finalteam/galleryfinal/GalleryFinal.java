// Stand-in for GalleryFinal (cn.finalteam.galleryfinal), which no registry serves. Written from the callers.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

/**
 * Opens the photo picker (the system's, through {@link PhotoPickActivity}) or the camera, and reports the picked
 * photos to the callback with the request code.
 */
public class GalleryFinal {
    static final int MODE_SINGLE = 0;
    static final int MODE_MUTI = 1;
    static final int MODE_CAMERA = 2;

    private static CoreConfig sCoreConfig;
    private static FunctionConfig sConfig;
    private static OnHanlderResultCallback sCallback;
    private static int sRequestCode;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig coreConfig) {
        sCoreConfig = coreConfig;
    }

    /** The set-up given to {@link #init}, or one with a default single-photo config. */
    public static CoreConfig getCoreConfig() {
        if (sCoreConfig == null) {
            sCoreConfig = new CoreConfig(new FunctionConfig.Builder().build());
        }
        return sCoreConfig;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MODE_SINGLE, requestCode, config, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MODE_MUTI, requestCode, config, callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(MODE_CAMERA, requestCode, config, callback);
    }

    private static void open(int mode, int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        sConfig = config;
        sCallback = callback;
        sRequestCode = requestCode;
        Context context = app();
        Intent intent = new Intent(context, PhotoPickActivity.class);
        intent.putExtra(PhotoPickActivity.EXTRA_MODE, mode);
        // Only the mode and the count limit reach the picker; every other setting in the config
        // goes unused.
        intent.putExtra(PhotoPickActivity.EXTRA_MAX, config == null ? 1 : config.getMaxSize());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static Context app() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("no application", e);
        }
    }

    public static FunctionConfig getFunctionConfig() {
        return sConfig;
    }

    static void deliver(List<PhotoInfo> photos) {
        OnHanlderResultCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onHanlderSuccess(sRequestCode, photos);
        }
    }

    static void fail(String message) {
        OnHanlderResultCallback callback = sCallback;
        sCallback = null;
        if (callback != null) {
            callback.onHanlderFailure(sRequestCode, message);
        }
    }
}
