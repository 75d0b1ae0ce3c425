package com.jalrero.megao.utils.glide;

import com.bumptech.glide.Glide;
import com.jalrero.megao.MyApplication;

import java.util.Locale;

/**
 * Glide's picture caches of the module program: clearing them and showing a cache size.
 */
public class GlideCacheHelper {

    private static final GlideCacheHelper INSTANCE = new GlideCacheHelper();

    public static GlideCacheHelper getInstance() {
        return INSTANCE;
    }

    /** Clears the memory cache now and the disk cache on a background thread (Glide requires both). */
    public void clearCache() {
        Glide glide = Glide.get(MyApplication.getAppContext());
        glide.clearMemory();
        new Thread(glide::clearDiskCache).start();
    }

    /** A size in bytes as megabytes with one decimal, e.g. "1.5MB". */
    public String formatSize(long bytes) {
        return String.format(Locale.US, "%.1fMB", bytes / 1024f / 1024f);
    }
}
