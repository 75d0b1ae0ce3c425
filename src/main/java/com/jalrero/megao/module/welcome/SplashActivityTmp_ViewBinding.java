/*
 * Connects SplashActivityTmp's banner field to the banner view in its layout. unbind clears the
 * field once and throws on a second call.
 */
package com.jalrero.megao.module.welcome;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jalrero.megao.R;

public class SplashActivityTmp_ViewBinding implements Unbinder {
    private SplashActivityTmp target;

    @UiThread
    public SplashActivityTmp_ViewBinding(SplashActivityTmp target) {
        // Looks up the banner in the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SplashActivityTmp_ViewBinding(SplashActivityTmp target, View source) {
        this.target = target;

        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SplashActivityTmp target = this.target;
        // Rejects a second unbind after the target has been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banner = null;

    }
}
