// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves. Written from the callers.
package org.lzh.framework.updatepluginlib.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import org.lzh.framework.updatepluginlib.model.Update;

/**
 * Makes the dialog that tells the user about an update. Its buttons call {@link #sendDownloadRequest()} (opens
 * the download address) or {@link #sendUserCancel()}.
 */
public abstract class CheckNotifier {
    protected Update update;
    protected CheckCallback callback;
    protected Activity activity;

    public final void setUpdate(Update update) {
        this.update = update;
    }

    public final void setCallback(CheckCallback callback) {
        this.callback = callback;
    }

    public final void setActivity(Activity activity) {
        this.activity = activity;
    }

    public abstract Dialog create(Activity activity);

    public final void sendDownloadRequest() {
        if (activity != null && update != null && update.getUpdateUrl() != null) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(update.getUpdateUrl())));
        }
    }

    public final void sendUserCancel() {
        if (callback != null) {
            callback.onUserCancel();
        }
    }

    public final void sendUserIgnore() {
        if (callback != null) {
            callback.onCheckIgnore(update);
        }
    }
}
