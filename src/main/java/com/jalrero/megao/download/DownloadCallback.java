/*
 * Callback telling the caller whether an image download succeeded or failed.
 */
package com.jalrero.megao.download;

/**
 * 下载文件回调
 */

public interface DownloadCallback {
    void onSuccess();

    void onFail();
}
