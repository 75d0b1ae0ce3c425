// Stand-in for lib_zxing's scan helpers (com.uuzuche:lib_zxing), which no registry serves.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

/**
 * Layout and flashlight settings of the scan page, and decoding of a picked picture with ZXing.
 */
public class CaptureHelper {

    private static boolean flashlight;

    public interface ImageCallback {
        void onSuccess(Bitmap bitmap, String result);

        void onFailure();
    }

    public interface StringCallback {
        void onStart();

        void onSuccess(String result);

        void onFailure();
    }

    public static void setFragmentLayout(CaptureFragment fragment, int layoutId) {
        Bundle args = new Bundle();
        args.putInt(CaptureFragment.LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    /** Turns the flashlight on or off (this stand-in has no camera, so it only keeps the state). */
    public static void setFlashlight(boolean on) {
        flashlight = on;
    }

    public static boolean isFlashlightOn() {
        return flashlight;
    }

    /** Decodes the QR or bar code in the picture; a missing picture or code fails. */
    public static void decodeBitmap(Bitmap bitmap, StringCallback callback) {
        callback.onStart();
        if (bitmap == null) {
            callback.onFailure();
            return;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        try {
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
            callback.onSuccess(text);
        } catch (NotFoundException e) {
            callback.onFailure();
        }
    }
}
