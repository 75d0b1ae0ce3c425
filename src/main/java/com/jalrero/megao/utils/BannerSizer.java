package com.jalrero.megao.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Gives a view an exact size in pixels.
 */
public class BannerSizer {

    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
