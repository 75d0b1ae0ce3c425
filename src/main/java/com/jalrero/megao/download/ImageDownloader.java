/*
 * Downloads images off the calling thread. download and downloadToAlbum wrap each request in a
 * DownloadTask and hand it to one shared static executor. Each task fetches the original-size
 * image through Glide, copies it to a path under the app's external cache directory and, in album
 * mode, also copies it into a public Pictures subfolder and announces it to the media store. The
 * singleton constructor sets the static cacheDir that every task prefixes to its save path, so
 * getInstance must run before any task is built. The callback gets one onSuccess or onFail per
 * task that runs, called on the executor thread.
 */
package com.jalrero.megao.download;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import com.blankj.utilcode.util.FileUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片下载
 */

public class ImageDownloader {

    /**
     * One core thread, up to two threads, and a queue of eight. A second thread starts only once
     * the queue is full, and idles out after 30 seconds. With two tasks running and eight queued,
     * the default abort policy makes execute throw.
     */
    private static final Executor executor = new ThreadPoolExecutor(1, 2,
            30, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(8),
            new ThreadFactory() {
                // Numbers worker threads from 1 upward, giving names such as "DownLoadTask #1" and
                // "DownLoadTask #2".
                private final AtomicInteger counter = new AtomicInteger(1);

                @Override
                public Thread newThread(Runnable r) {
                    return new Thread(r, "DownLoadTask #" + counter.getAndIncrement());
                }
            });

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object.
     */
    private static volatile ImageDownloader instance;
    /**
     * Static and ending in "/", so each DownloadTask can prefix it straight onto a relative save
     * path.
     */
    private static String cacheDir;
    private static String pictureDir;
    private String TAG = "ImageDownLoadHelper";

    private ImageDownloader(Context context) {
        cacheDir = context.getExternalCacheDir() + "/";
        pictureDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/meigou/";
    }

    /**
     * Only the first caller's context is used to build the instance and set the directories. Later
     * contexts are ignored.
     */
    public static ImageDownloader getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageDownloader.class) {
                if (instance == null) {
                    instance = new ImageDownloader(context);
                }
            }
        }
        return instance;
    }

    /**
     * 下载文件
     *
     * @param context    context
     * @param url        图片链接
     * @param toFilePath 文件缓存路径
     * @param callback   回调
     */
    public void download(Context context, String url, String toFilePath, DownloadCallback callback) {
        // toFilePath is relative to the cache directory. The task resolves it against cacheDir.
        DownloadTask task = new DownloadTask(context, callback, url, toFilePath);
        executor.execute(task);
    }

    /**
     * 下载文件并保存到相册
     *
     * @param context    context
     * @param url        图片链接
     * @param toFilePath 文件缓存路径
     * @param callback   回调
     */
    public void downloadToAlbum(Context context, String url, String toFilePath, DownloadCallback callback) {
        // Same as download, but the task is flagged to also copy the image into the public
        // Pictures folder.
        DownloadTask task = new DownloadTask(context, callback, url, toFilePath, true);
        executor.execute(task);
    }

    /**
     * Holds one request. run blocks on the network fetch, so it must only run on the executor.
     */
    private static class DownloadTask implements Runnable {
        private DownloadCallback callback;
        private String url;
        private String savePath;
        private Context context;
        private boolean saveToAlbum = false;

        private DownloadTask(Context context, DownloadCallback callback, String url, String savePath) {
            this.callback = callback;
            this.url = url;
            // Resolves the relative name, e.g. cacheDir "/x/cache/" plus "img/a.jpg" gives
            // "/x/cache/img/a.jpg".
            this.savePath = cacheDir + savePath;
            this.context = context;
        }

        private DownloadTask(Context context, DownloadCallback callback, String url, String savePath, boolean is2album) {
            this.callback = callback;
            this.url = url;
            this.savePath = cacheDir + savePath;
            this.context = context;
            this.saveToAlbum = is2album;
        }

        @Override
        public void run() {
            boolean isSuccese = false;
            try {
                // get() blocks until Glide has the unscaled file. Any failure throws into the
                // outer catch, leaving isSuccese false.
                File file_cache = Glide.with(context).download(url).submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
                // The return value is ignored, so a problem here only shows up through the copy
                // result below.
                FileUtils.createFileByDeleteOldFile(savePath);
                isSuccese = FileUtils.copy(file_cache.getAbsolutePath(), savePath);
                // Album errors are logged and make the reported result a failure as well.
                if (saveToAlbum) {
                    try {

                        String picturePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/meigou/";
                        // A millisecond timestamp name keeps repeated saves from overwriting each
                        // other.
                        String pictureName = System.currentTimeMillis() + ".jpg";
                        File fPath = new File(picturePath);
                        if (!fPath.exists()) {
                            fPath.mkdir();
                        }
                        File file = new File(fPath, pictureName);
                        // The copy runs first, so the album file is written even if the cache copy
                        // failed. The result stays true only if both copies succeeded.
                        isSuccese = FileUtils.copy(file_cache, file) && isSuccese;
                        MediaStore.Images.Media.insertImage(context.getContentResolver(),
                                file.getAbsolutePath(), file.getName(), null);
                        Uri uri = Uri.fromFile(file);
                        // Asks the media scanner to index the new file so galleries can see it.
                        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Log.e("save error", "------ save Exception : " + e.getMessage());
                        isSuccese = false;
                    }
                }
            } catch (Exception ignored) {
            } finally {
                // Sitting in finally, this reports every outcome, including exceptions swallowed
                // above, and does nothing for a null callback.
                if (callback != null && isSuccese) {
                    callback.onSuccess();
                } else if (callback != null) {
                    callback.onFail();
                }
            }
        }
    }
}
