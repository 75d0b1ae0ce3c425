/*
 * Wires DebugSwitchEnvironmentActivity to its layout with ButterKnife. The constructor finds each
 * annotated view by id under the source view and assigns it to the activity's field. It then
 * attaches a debouncing click listener to each of the four environment rows, and each listener
 * forwards the click to onViewClick. The row views are kept in fields so that unbind can detach
 * their listeners. unbind then nulls every field and works only once.
 */
package com.jalrero.megao.ui.debug;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class DebugSwitchEnvironmentActivity_ViewBinding implements Unbinder {
    private DebugSwitchEnvironmentActivity target;

    /**
     * These row views are held only so that unbind can remove the listeners set on them.
     */
    private View viewDebug;
    private View viewRelease;
    private View viewDebug2;
    private View viewLocal;

    @UiThread
    public DebugSwitchEnvironmentActivity_ViewBinding(DebugSwitchEnvironmentActivity target) {
        // With no source given, the lookups search the activity window's decor view, which is the
        // root of its whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DebugSwitchEnvironmentActivity_ViewBinding(final DebugSwitchEnvironmentActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
        target.mReleaseIv = Utils.findRequiredViewAsType(source, R.id.iv_release, "field 'mReleaseIv'", ImageView.class);
        target.mReleaseTv = Utils.findRequiredViewAsType(source, R.id.tv_release, "field 'mReleaseTv'", TextView.class);
        target.mDebugIv = Utils.findRequiredViewAsType(source, R.id.iv_debug, "field 'mDebugIv'", ImageView.class);
        target.mDebugTv = Utils.findRequiredViewAsType(source, R.id.tv_debug, "field 'mDebugTv'", TextView.class);
        target.mDebug2Iv = Utils.findRequiredViewAsType(source, R.id.iv_debug2, "field 'mDebug2Iv'", ImageView.class);
        target.mDebug2Tv = Utils.findRequiredViewAsType(source, R.id.tv_debug2, "field 'mDebug2Tv'", TextView.class);
        target.mLocalTv = Utils.findRequiredViewAsType(source, R.id.tv_local, "field 'mLocalTv'", TextView.class);
        target.mLocalIv = Utils.findRequiredViewAsType(source, R.id.iv_local, "field 'mLocalIv'", ImageView.class);
        target.mCurrentTv = Utils.findRequiredViewAsType(source, R.id.tv_current, "field 'mCurrentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_debug, "method 'onViewClick'");
        viewDebug = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap on a row runs onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_release, "method 'onViewClick'");
        viewRelease = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_debug2, "method 'onViewClick'");
        viewDebug2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_local, "method 'onViewClick'");
        viewLocal = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DebugSwitchEnvironmentActivity target = this.target;
        // target is nulled below, so a second unbind lands here and throws instead of clearing the
        // bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Drops the activity's references to the views bound in the constructor.
        target.mTopBar = null;
        target.mReleaseIv = null;
        target.mReleaseTv = null;
        target.mDebugIv = null;
        target.mDebugTv = null;
        target.mDebug2Iv = null;
        target.mDebug2Tv = null;
        target.mLocalTv = null;
        target.mLocalIv = null;
        target.mCurrentTv = null;

        // Listeners are detached before the row references are nulled, because once nulled those
        // views can no longer be reached.
        viewDebug.setOnClickListener(null);
        viewDebug = null;
        viewRelease.setOnClickListener(null);
        viewRelease = null;
        viewDebug2.setOnClickListener(null);
        viewDebug2 = null;
        viewLocal.setOnClickListener(null);
        viewLocal = null;
    }
}
