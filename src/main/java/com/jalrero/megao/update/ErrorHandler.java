package com.jalrero.megao.update;

import android.util.Log;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * The version check's callback: a failed check is only logged, so the app runs on as it is; the
 * dialog (UpdateDialogFactory) handles a found update.
 */
public class ErrorHandler implements CheckCallback {

    private static final String TAG = "UpdateCheck";

    @Override
    public void onCheckStart() {
    }

    @Override
    public void hasUpdate(Update update) {
    }

    @Override
    public void noUpdate() {
    }

    @Override
    public void onCheckError(Throwable t) {
        Log.e(TAG, "version check failed", t);
    }

    @Override
    public void onUserCancel() {
    }

    @Override
    public void onCheckIgnore(Update update) {
    }
}
