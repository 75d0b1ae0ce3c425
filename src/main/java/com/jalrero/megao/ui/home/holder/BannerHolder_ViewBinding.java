/*
 * Connects BannerHolder's banner field to the R.id.banner view inside a given root view, and nulls
 * it again on unbind.
 */
package com.jalrero.megao.ui.home.holder;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.jalrero.megao.R;

public class BannerHolder_ViewBinding implements Unbinder {
    private BannerHolder holder;

    @UiThread
    public BannerHolder_ViewBinding(BannerHolder target, View source) {
        holder = target;

        // findRequiredViewAsType throws if the view is absent or is not a BGABanner, so a layout
        // without R.id.banner fails when the binding is created.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BannerHolder holder = this.holder;
        // The holder reference is nulled on the first unbind, so a second call throws instead of
        // silently doing nothing.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.banner = null;
    }
}
