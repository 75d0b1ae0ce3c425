/*
 * Saves a snapshot of a View as a JPEG and adds it to the device gallery. saveViewToGallery stores
 * the given Context in a static field and renders the view to a bitmap. saveBitmapToGallery then
 * writes the bitmap to the app's external cache, inserts it into MediaStore and asks the media
 * scanner to pick it up, showing a toast for success or failure.
 */
package com.jalrero.megao.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import com.blankj.utilcode.util.ToastUtils;

public class ImageSaver {

    /**
     * Set by saveViewToGallery before each save; saveBitmapToGallery reads it and relies on that
     * order.
     */
    public static Context appContext;

    private static Bitmap captureView(View view){
        // The width is re-measured exactly and the height as at most its current value, then the
        // view is laid out at its current bounds, so the view must already have a non-zero size.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(
                view.getWidth(), View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(
                view.getHeight(), View.MeasureSpec.AT_MOST);
        view.measure(widthSpec, heightSpec);
        view.layout(view.getLeft(),
                view.getTop(), view.getRight(), view.getBottom());

        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(),
                view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // JPEG has no alpha channel, so the canvas is filled white first to give transparent parts
        // of the view a white background.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    /**
     * 保存View至相册
     */
    public static void saveViewToGallery(Context mContext,View view){
        ImageSaver.appContext = mContext;
        Bitmap bitmap = captureView(view);
        saveBitmapToGallery(bitmap);
    }

    /**
     * 保存Bitmap至相册
     */
    private static void saveBitmapToGallery(Bitmap bitmap){

        File dir = new File(appContext.getExternalCacheDir(), "image");
        if (!dir.exists())
            dir.mkdir();
        File file;
        String fileName = System.currentTimeMillis()+".jpg";
        file = new File(dir, fileName);

        try {
            FileOutputStream out = new FileOutputStream(file);
            try {
                // Quality is 90 out of 100; the stream is closed in finally even if compression
                // throws.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
                out.flush();
            } finally {
                out.close();
            }
            MediaStore.Images.Media.insertImage(appContext.getContentResolver(),
                    file.getAbsolutePath(), fileName, null);
            // Reached only if compressing and inserting into the gallery did not throw. Any
            // failure is printed and reported with a toast.
            ToastUtils.showShort("保存成功");

            //通知媒体库更新文件

            appContext.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));


        } catch (Exception e) {


            e.printStackTrace();
            ToastUtils.showShort("保存失败");

        }
    }
}
