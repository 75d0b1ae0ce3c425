package com.jalrero.megao.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.provider.MediaStore;

/**
 * Saves a picture to the device's gallery.
 */
public class ImageSaveUtils {

    /** Whether the gallery took the picture. */
    public static boolean saveImage(Context context, Bitmap bitmap) {
        String title = "megao_" + System.currentTimeMillis();
        return MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, title, title) != null;
    }
}
