/*
 * Connects EarningActivity's top bar, two tab TextViews and tab container to views under a root,
 * wires both tabs to onViewClick, and clears it all in unbind.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class EarningActivity_ViewBinding implements Unbinder {
    private EarningActivity target;

    private View storeEarnView;
    private View areaEarnView;

    /**
     * Uses the window's decor view as the root for the lookups.
     */
    @UiThread
    public EarningActivity_ViewBinding(EarningActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EarningActivity_ViewBinding(final EarningActivity target, View source) {
        this.target = target;

        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
        // Each tab view is looked up once. It is used both as the typed field, through castView,
        // which checks the TextView type, and as the click source kept for unbind.
        view = Utils.findRequiredView(source, R.id.tv_store_earn, "field 'mStoreEarnTv' and method 'onViewClick'");
        target.mStoreEarnTv = Utils.castView(view, R.id.tv_store_earn, "field 'mStoreEarnTv'", TextView.class);
        storeEarnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_area_earn, "field 'mAreaEarnTv' and method 'onViewClick'");
        target.mAreaEarnTv = Utils.castView(view, R.id.tv_area_earn, "field 'mAreaEarnTv'", TextView.class);
        areaEarnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
        // The container is bound as a plain View, since the activity only changes its visibility.
        target.mSwitchContainerV = Utils.findRequiredView(source, R.id.ll_switch_container, "field 'mSwitchContainerV'");
    }

    /**
     * Throws on a second call. The tab listeners are removed so they no longer hold the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        EarningActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
        target.mStoreEarnTv = null;
        target.mAreaEarnTv = null;
        target.mSwitchContainerV = null;

        storeEarnView.setOnClickListener(null);
        storeEarnView = null;
        areaEarnView.setOnClickListener(null);
        areaEarnView = null;
    }
}
