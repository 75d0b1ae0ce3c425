/*
 * Collects image request settings through chained setters and turns them into a Glide request when
 * loadInto is called, so setters take effect only if called before loadInto. The same instance
 * also reports the byte size of Glide's default disk cache folder under the app cache directory,
 * and can clear that cache on a worker thread.
 */
package com.jalrero.megao.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jalrero.megao.R;

import java.io.File;

/**
 * <pre>
 *     desc  : 图片加载工具类
 * </pre>
 */
public class ImageLoader  {

    private String url;
    private int placeholderResId = R.drawable.shape_placeholder;
    private int errorResId = R.drawable.shape_placeholder;
    /**
     * Zero by default; loadInto applies a fixed decode size only when both width and height are
     * above zero.
     */
    private int width;
    private int height;

    private Context context;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader create(Context val) {
        return new ImageLoader(val);
    }

    public void loadInto(ImageView iv) {
        RequestBuilder<Drawable> builder = Glide.with(context)
                .load(url)
                .placeholder(placeholderResId)
                .error(errorResId);

        // For example setSize(200, 0) leaves Glide to size the image from the view, while
        // setSize(200, 150) forces a 200 by 150 decode.
        if (width > 0 && height > 0) {
            builder.override(width, height);
        }
        builder.into(iv);
    }

    public ImageLoader setUrl(String val) {
        url = val;
        return this;
    }

    public ImageLoader setSize(int w, int h) {
        width = w;
        height = h;
        return this;
    }

    public ImageLoader setPlaceholderResId(@DrawableRes int val) {
        placeholderResId = val;
        return this;
    }

    public ImageLoader setErrorResId(@DrawableRes int val) {
        errorResId = val;
        return this;
    }

    /**
     * 异步清理磁盘缓存
     */
    public void clearDiskCacheAsync() {
        // Glide's clearDiskCache must not run on the main thread, so the call goes to a new
        // thread; nothing signals when it finishes.
        new Thread(() -> clearDiskCache()).start();
    }

    /**
     * 获取缓存大小
     *
     * @return 缓存大小
     */
    public long getCacheSize() {
        String appCacheDir = context.getCacheDir().toString();
        File imageDiskCache = new File(appCacheDir + "/image_manager_disk_cache");
        return getDirectorySize(imageDiskCache);
    }

    /**
     * 清除磁盘缓存
     */
    private void clearDiskCache() {
        Glide.get(context).clearDiskCache();
    }

    /**
     * 计算文件夹大小
     *
     * @param dir 文件夹
     * @return 大小（字节）
     */
    private long getDirectorySize(File dir) {
        long size = 0;

        try {

            // A missing folder makes listFiles return null, so the loop throws and the catch
            // returns 0; a failure partway returns the bytes counted so far.
            File[] children = dir.listFiles();

            for (File file : children) {

                if (file.isDirectory()) {
                    size += getDirectorySize(file);
                } else {
                    size += file.length();
                }
            }
        } catch (Exception e) {

        }
        return size;
    }


}
