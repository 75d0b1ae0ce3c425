package com.jalrero.megao.utils;

import android.content.Context;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Shows an image that ships with the app (a drawable or mipmap) in a Fresco view, playing it when
 * it is animated and autoPlay is set.
 */
public class LocalImageLoader {

    private static final LocalImageLoader INSTANCE = new LocalImageLoader();

    public static LocalImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(Context context, SimpleDraweeView view, int resId, boolean autoPlay) {
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(ImageRequestBuilder.newBuilderWithResourceId(resId).build())
                .setAutoPlayAnimations(autoPlay)
                .setOldController(view.getController())
                .build());
    }
}
