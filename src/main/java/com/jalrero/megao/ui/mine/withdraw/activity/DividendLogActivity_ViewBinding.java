/*
 * Connects DividendLogActivity's four view fields and its time-button click to views under a root,
 * and unbind reverses it. The time button is kept in a field only so unbind can remove its
 * listener.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class DividendLogActivity_ViewBinding implements Unbinder {
    private DividendLogActivity target;

    private View selectTimeView;

    /**
     * Activities bind against their window's decor view, so the lookups search the whole content
     * hierarchy.
     */
    @UiThread
    public DividendLogActivity_ViewBinding(DividendLogActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DividendLogActivity_ViewBinding(final DividendLogActivity target, View source) {
        this.target = target;

        View view;
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
        target.mSelectedTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_selected_time, "field 'mSelectedTimeTv'", TextView.class);
        target.mDividendsTv = Utils.findRequiredViewAsType(source, R.id.tv_dividends, "field 'mDividendsTv'", TextView.class);

        // Throws if the layout has no view with this id, naming onViewClick in the error.
        view = Utils.findRequiredView(source, R.id.btn_selecte_time, "method 'onViewClick'");
        selectTimeView = view;
        // Debounced, so a quick double tap reaches showDatePicker once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    /**
     * A second call throws because the first one nulls target. Clearing the listener drops its
     * reference to the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        DividendLogActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTopBar = null;
        target.mRecyclerView = null;
        target.mSelectedTimeTv = null;
        target.mDividendsTv = null;

        selectTimeView.setOnClickListener(null);
        selectTimeView = null;
    }
}
