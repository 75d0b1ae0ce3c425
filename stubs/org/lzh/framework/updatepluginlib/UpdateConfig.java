// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves. Written from the callers.
package org.lzh.framework.updatepluginlib;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.impl.DefaultUpdateNotifier;
import org.lzh.framework.updatepluginlib.model.CheckEntity;

/**
 * How update checks are made: the app-wide set-up ({@link #getConfig()}) or one of its own ({@link #createConfig()});
 * a found update shows {@link DefaultUpdateNotifier}'s dialog unless another notifier is set.
 */
public class UpdateConfig {
    private static UpdateConfig sDefault;

    CheckEntity entity = new CheckEntity();
    Class<? extends CheckWorker> workerClass = CheckWorker.class;
    UpdateParser parser;
    CheckNotifier notifier = new DefaultUpdateNotifier();
    UpdateStrategy strategy;
    CheckCallback callback;

    public static synchronized UpdateConfig getConfig() {
        if (sDefault == null) {
            sDefault = new UpdateConfig();
        }
        return sDefault;
    }

    public static UpdateConfig createConfig() {
        return new UpdateConfig();
    }

    public UpdateConfig setUrl(String url) {
        entity = new CheckEntity().setUrl(url);
        return this;
    }

    public UpdateConfig setCheckEntity(CheckEntity entity) {
        this.entity = entity;
        return this;
    }

    public UpdateConfig setCheckWorker(Class<? extends CheckWorker> workerClass) {
        this.workerClass = workerClass;
        return this;
    }

    public UpdateConfig setUpdateParser(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public UpdateConfig setCheckNotifier(CheckNotifier notifier) {
        this.notifier = notifier;
        return this;
    }

    public UpdateConfig setUpdateStrategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public UpdateConfig setCheckCallback(CheckCallback callback) {
        this.callback = callback;
        return this;
    }
}
