package com.jalrero.megao.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads pictures (web addresses or files) into plain ImageViews with Glide.
 */
public class GlideLoader {

    private static final GlideLoader INSTANCE = new GlideLoader();

    public static GlideLoader getInstance() {
        return INSTANCE;
    }

    public void loadImage(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
