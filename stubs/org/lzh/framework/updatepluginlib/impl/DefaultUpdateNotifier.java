// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves. Written from the callers.
package org.lzh.framework.updatepluginlib.impl;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import org.lzh.framework.updatepluginlib.base.CheckNotifier;

/**
 * The dialog of a check that sets no notifier of its own: the new version and what changed, with an update button
 * and, unless the update is forced, a cancel button.
 */
public class DefaultUpdateNotifier extends CheckNotifier {

    @Override
    public Dialog create(Activity activity) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle("发现新版本 " + update.getVersionName())
                .setMessage(update.getUpdateContent())
                .setCancelable(!update.isForced())
                .setPositiveButton("立即更新", (dialog, which) -> sendDownloadRequest());
        if (!update.isForced()) {
            builder.setNegativeButton("取消", (dialog, which) -> sendUserCancel());
        }
        return builder.create();
    }
}
