/*
 * Routes every image the picture picker asks for through the app's ImageLoader: each overload ends
 * in the three-argument loadImage.
 */
package com.jalrero.megao.widget.picture;

import android.content.Context;
import android.widget.ImageView;

import com.jalrero.megao.image.ImageLoader;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture picker's image engine: its grid, folder covers and preview load through the app's ImageLoader.
 */
public class PictureAdapterConfig implements ImageEngine {

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        ImageLoader.create(context).setUrl(url).loadInto(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView, SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Delegates with only the plain ImageView, so the picture loads there in the same way as a
        // grid cell.
        loadImage(context, url, imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers load exactly like any other image, with no size or placeholder of their
        // own here.
        loadImage(context, url, imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        loadImage(context, url, imageView);
    }
}
