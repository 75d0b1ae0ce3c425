// Stand-in for ZXingLib (com.uuzuche.lib_zxing, its library classes outside mego/), which no registry serves; built on
// the served ZXing core. Written from the callers.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.util.EnumMap;
import java.util.Map;

/** Sets up the scanning fragment, switches the flashlight, and decodes codes in pictures. */
public class CaptureHelper {
    private static boolean sFlashlight;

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
        Bundle args = fragment.getArguments() == null ? new Bundle() : fragment.getArguments();
        args.putInt(CaptureFragment.LAYOUT_ID, layoutId);
        fragment.setArguments(args);
    }

    /** No camera is open here, so only the wish is kept. */
    public static void setFlashlight(boolean open) {
        sFlashlight = open;
    }

    public static boolean isFlashlightOn() {
        return sFlashlight;
    }

    /** Looks for a code in the picture and tells the callback what it says, or that none was found. */
    public static void decodeBitmap(Bitmap bitmap, StringCallback callback) {
        callback.onStart();
        String text = decode(bitmap);
        if (text == null) {
            callback.onFailure();
        } else {
            callback.onSuccess(text);
        }
    }

    static String decode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels))), hints);
            return result.getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
