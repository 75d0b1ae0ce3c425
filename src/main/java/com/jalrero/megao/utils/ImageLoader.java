/*
 * Loads pictures into Fresco views. Every public method ends in the private request method, most
 * of them through load. request turns the address into an image request and adds decode sizes only
 * when both are positive. It then puts a new controller on the view. toInt turns the number or
 * string sizes into ints, with 0 for anything it cannot read, and one shared instance serves all
 * callers.
 */
package com.jalrero.megao.utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * Loads pictures into Fresco views, decoded at the size they are shown at. Sizes come as numbers
 * or as the server's number strings; a size that is 0, missing or not a number keeps the
 * picture's own size. In the six-argument forms the first pair is the picture's own size and the
 * second the size it is decoded at.
 */
public class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(SimpleDraweeView view, String url) {
        request(view, url, 0, 0, true);
    }

    public void load(SimpleDraweeView view, String url, Object width, Object height) {
        // Sizes pass through toInt first. For example, width "300" and height 200 decode the
        // picture at 300×200, while width "abc" becomes 0 and keeps the picture's own size.
        request(view, url, toInt(width), toInt(height), true);
    }

    public void load(SimpleDraweeView view, String url, Object width, Object height, int resizeW, int resizeH) {
        // Only resizeW and resizeH reach request; width and height are not read here.
        request(view, url, resizeW, resizeH, true);
    }

    /** A picture of the app's resources; animated ones play when autoPlay is set. */
    public void load(Context context, SimpleDraweeView view, int resId, boolean autoPlay) {
        request(view, "res://" + context.getPackageName() + "/" + resId, 0, 0, autoPlay);
    }

    public void loadImage(SimpleDraweeView view, String url) {
        // From here on, each method forwards its arguments unchanged to a load form.
        load(view, url);
    }

    public void loadImage(SimpleDraweeView view, String url, Object width, Object height) {
        load(view, url, width, height);
    }

    public void loadImage(SimpleDraweeView view, String url, Object width, Object height, int resizeW, int resizeH) {
        load(view, url, width, height, resizeW, resizeH);
    }

    public void display(SimpleDraweeView view, String url, Object width, Object height) {
        load(view, url, width, height);
    }

    public void displayImage(SimpleDraweeView view, String url) {
        load(view, url);
    }

    public void displayImage(SimpleDraweeView view, String url, Object width, Object height) {
        load(view, url, width, height);
    }

    public void loadResized(SimpleDraweeView view, String url, Object width, Object height) {
        load(view, url, width, height);
    }

    public void loadResized(SimpleDraweeView view, String url, Object width, Object height, int resizeW, int resizeH) {
        load(view, url, width, height, resizeW, resizeH);
    }

    public void loadScaledImage(SimpleDraweeView view, String url, Object width, Object height, int resizeW, int resizeH) {
        load(view, url, width, height, resizeW, resizeH);
    }

    public void loadImageBySize(SimpleDraweeView view, String url, Object width, Object height) {
        load(view, url, width, height);
    }

    public void loadImageResized(SimpleDraweeView view, String url, Object width, Object height) {
        load(view, url, width, height);
    }

    /** A picture file on the device. */
    public void loadLocalImage(SimpleDraweeView view, String path, int width, int height) {
        request(view, "file://" + path, width, height, true);
    }

    public void loadResource(Context context, SimpleDraweeView view, int resId, boolean autoPlay) {
        load(context, view, resId, autoPlay);
    }

    public void displayResource(Context context, SimpleDraweeView view, int resId, boolean autoPlay) {
        load(context, view, resId, autoPlay);
    }

    private void request(SimpleDraweeView view, String url, int width, int height, boolean autoPlay) {
        ImageRequestBuilder request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(url == null ? "" : url.startsWith("/") ? "file://" + url : url));
        // Both sizes must be above 0. With width 300 and height 0 the picture is decoded at its
        // own size.
        if (width > 0 && height > 0) {
            request.setResizeOptions(new ResizeOptions(width, height));
        }
        view.setController(Fresco.newDraweeControllerBuilder()
                .setImageRequest(request.build())
                .setAutoPlayAnimations(autoPlay)
                .setOldController(view.getController())
                .build());
    }

    private static int toInt(Object value) {
        // Numbers are cut to int, so 12.7 gives 12.
        if (value instanceof Number) return ((Number) value).intValue();
        try {
            // " 45 " gives 45, and null reads as "null", which fails to parse and gives 0.
            return Integer.parseInt(String.valueOf(value).trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
