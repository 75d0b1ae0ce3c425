// Stand-in for UpdatePlugin (org.lzh.framework.updatepluginlib), which no registry serves. Written from the callers.
package org.lzh.framework.updatepluginlib;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.lzh.framework.updatepluginlib.base.CheckCallback;
import org.lzh.framework.updatepluginlib.base.CheckNotifier;
import org.lzh.framework.updatepluginlib.base.CheckWorker;
import org.lzh.framework.updatepluginlib.base.UpdateParser;
import org.lzh.framework.updatepluginlib.base.UpdateStrategy;
import org.lzh.framework.updatepluginlib.model.CheckEntity;
import org.lzh.framework.updatepluginlib.model.Update;
import org.lzh.framework.updatepluginlib.util.SafeDialogHandle;

/**
 * One update check: asks the server (through the check worker), reads the answer (through the parser) and, for
 * a version newer than the installed one, tells the callback and shows the notifier's dialog on the screen in
 * front.
 */
public class UpdateBuilder {
    private static Activity sTopActivity;
    private static boolean sTracking;

    private CheckEntity entity;
    private Class<? extends CheckWorker> workerClass;
    private UpdateParser parser;
    private CheckNotifier notifier;
    private UpdateStrategy strategy;
    private CheckCallback callback;

    private UpdateBuilder(UpdateConfig config) {
        entity = config.entity;
        workerClass = config.workerClass;
        parser = config.parser;
        notifier = config.notifier;
        strategy = config.strategy;
        callback = config.callback;
    }

    /** A check with the app-wide set-up. */
    public static UpdateBuilder create() {
        return new UpdateBuilder(UpdateConfig.getConfig());
    }

    /** A check with this set-up. */
    public static UpdateBuilder create(UpdateConfig config) {
        return new UpdateBuilder(config);
    }

    public UpdateBuilder setUrl(String url) {
        entity = new CheckEntity().setUrl(url);
        return this;
    }

    public UpdateBuilder setCheckEntity(CheckEntity entity) {
        this.entity = entity;
        return this;
    }

    public UpdateBuilder setCheckWorker(Class<? extends CheckWorker> workerClass) {
        this.workerClass = workerClass;
        return this;
    }

    public UpdateBuilder setUpdateParser(UpdateParser parser) {
        this.parser = parser;
        return this;
    }

    public UpdateBuilder setCheckNotifier(CheckNotifier notifier) {
        this.notifier = notifier;
        return this;
    }

    public UpdateBuilder setUpdateStrategy(UpdateStrategy strategy) {
        this.strategy = strategy;
        return this;
    }

    public UpdateBuilder setCheckCallback(CheckCallback callback) {
        this.callback = callback;
        return this;
    }

    public void check(Activity activity) {
        sTopActivity = activity;
        check();
    }

    public void check() {
        track();
        final Handler main = new Handler(Looper.getMainLooper());
        if (callback != null) {
            callback.onCheckStart();
        }
        new Thread(() -> {
            try {
                String response = workerClass.getDeclaredConstructor().newInstance().check(entity);
                final Update update = parser == null ? null : parser.parse(response);
                main.post(() -> deliver(update));
            } catch (final Throwable t) {
                main.post(() -> {
                    if (callback != null) {
                        callback.onCheckError(t);
                    }
                });
            }
        }, "update-check").start();
    }

    private void deliver(Update update) {
        // the screen in front; one already resumed when the first check began is known to utilcode's activity list
        Activity activity = sTopActivity != null ? sTopActivity : com.blankj.utilcode.util.ActivityUtils.getTopActivity();
        // This stub never consults the update's ignore flag or versions the user chose to ignore,
        // so onCheckIgnore is never called. UpdatePlugin reports an ignored version through that
        // callback instead of showing its dialog.
        if (update == null || update.getUpdateUrl() == null || update.getVersionCode() <= installedVersionCode(activity)) {
            if (callback != null) {
                callback.noUpdate();
            }
            return;
        }
        if (callback != null) {
            callback.hasUpdate(update);
        }
        if (notifier != null && activity != null && !activity.isFinishing()
                && (strategy == null || strategy.isShowUpdateDialog(update))) {
            notifier.setUpdate(update);
            notifier.setCallback(callback);
            notifier.setActivity(activity);
            SafeDialogHandle.safeShowDialog(notifier.create(activity));
        }
    }

    @SuppressWarnings("deprecation")
    private static int installedVersionCode(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    /** Keeps the screen in front, for the dialog. */
    private static void track() {
        if (sTracking) {
            return;
        }
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return;
        }
        if (app == null) {
            return;
        }
        sTracking = true;
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                sTopActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (sTopActivity == activity) {
                    sTopActivity = null;
                }
            }
        });
    }
}
