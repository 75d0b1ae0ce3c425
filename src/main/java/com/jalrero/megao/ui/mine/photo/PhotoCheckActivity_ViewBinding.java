/*
 * Connects PhotoCheckActivity's two view fields to views found by ID, and clears them again on
 * unbind.
 */
package com.jalrero.megao.ui.mine.photo;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class PhotoCheckActivity_ViewBinding implements Unbinder {

    private PhotoCheckActivity target;

    @UiThread
    public PhotoCheckActivity_ViewBinding(PhotoCheckActivity target) {
        // Uses the window's decor view as the search root, so both IDs must exist in the
        // activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PhotoCheckActivity_ViewBinding(PhotoCheckActivity target, View source) {
        this.target = target;

        target.mBanner = Utils.findRequiredViewAsType(source, R.id.bga_banner, "field 'mBanner'", PhotoBGABanner.class);
        target.closeIv = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'closeIv'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PhotoCheckActivity target = this.target;
        // A second unbind call throws instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBanner = null;
        target.closeIv = null;
    }
}
