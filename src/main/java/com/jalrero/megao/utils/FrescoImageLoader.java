package com.jalrero.megao.utils;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Loads pictures into Fresco views, decoded at the size they are shown at (a size of 0 or less
 * keeps the picture's own size).
 */
public class FrescoImageLoader {

    private static final FrescoImageLoader INSTANCE = new FrescoImageLoader();

    public static FrescoImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(SimpleDraweeView view, String url) {
        load(view, url, 0, 0);
    }

    public void load(SimpleDraweeView view, String url, String width, String height) {
        load(view, url, toInt(width), toInt(height));
    }

    public void loadImage(SimpleDraweeView view, String url, String width, String height) {
        load(view, url, toInt(width), toInt(height));
    }

    public void loadImage(SimpleDraweeView view, String url, int width, int height) {
        load(view, url, width, height);
    }

    /** width and height are the view's size; the picture is decoded at resizeW x resizeH. */
    public void load(SimpleDraweeView view, String url, String width, String height, int resizeW, int resizeH) {
        load(view, url, resizeW, resizeH);
    }

    private void load(SimpleDraweeView view, String url, int width, int height) {
        if (url == null) url = "";
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url));
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setOldController(view.getController())
                .build());
    }

    private static int toInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
