package com.jalrero.megao.utils.image;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.jalrero.megao.download.DownloadCallback;
import com.jalrero.megao.download.ImageDownloader;

/**
 * Saves a picture given by its URL to the gallery, and tells the user whether it worked.
 */
public class ImageSaveUtil {

    public static void saveImage(Context context, String url) {
        String name = "megao_" + System.currentTimeMillis() + ".jpg";
        ImageDownloader.getInstance(context).downloadToAlbum(context, url, name, new DownloadCallback() {
            @Override
            public void onSuccess() {
                ToastUtils.showShort("已保存到相册");
            }

            @Override
            public void onFail() {
                ToastUtils.showShort("保存失败");
            }
        });
    }
}
