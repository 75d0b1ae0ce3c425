package com.jalrero.megao.net.update;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.model.Update;

/**
 * An update check's outcome reduced to one call: onComplete() once the check has ended, however it ended.
 */
public abstract class UpdateCallback implements CheckCallback {

    public abstract void onComplete();

    @Override
    public void onCheckStart() {
    }

    @Override
    public void hasUpdate(Update update) {
        onComplete();
    }

    @Override
    public void noUpdate() {
        onComplete();
    }

    @Override
    public void onCheckError(Throwable t) {
        onComplete();
    }

    @Override
    public void onUserCancel() {
    }

    @Override
    public void onCheckIgnore(Update update) {
        onComplete();
    }
}
