/*
 * View binder for GoodsSearchActivity in the Butter Knife style. The constructor looks up each
 * view in the activity's decor view, assigns it to the matching field, and routes clicks on the
 * cancel text, the clear icon and the delete icon to onViewClick. The three clickable views are
 * also kept here so that unbind can detach their listeners and drop every reference. unbind may be
 * called only once.
 */
package com.jalrero.megao.ui.home.shop;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.flowlayout.MUIFlowLayout;

public class GoodsSearchActivity_ViewBinding implements Unbinder {
    private GoodsSearchActivity target;

    /**
     * Kept only so that unbind can remove the click listeners.
     */
    private View searchBarRightView;
    private View clearView;
    private View deleteView;

    @UiThread
    public GoodsSearchActivity_ViewBinding(GoodsSearchActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsSearchActivity_ViewBinding(final GoodsSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws, with the given description, if the id is missing from the
        // layout. A layout mismatch therefore fails at bind time instead of showing up later as a
        // null field.
        view = Utils.findRequiredView(source, R.id.tv_search_bar_right, "field 'mSearchBarRightTv' and method 'onViewClick'");
        target.mSearchBarRightTv = Utils.castView(view, R.id.tv_search_bar_right, "field 'mSearchBarRightTv'", TextView.class);
        searchBarRightView = view;
        // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap
        // reaches onViewClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
        target.mHistoryContainerFl = Utils.findRequiredViewAsType(source, R.id.fl_history_container, "field 'mHistoryContainerFl'", MUIFlowLayout.class);
        target.mHotContainerFl = Utils.findRequiredViewAsType(source, R.id.fl_hot_container, "field 'mHotContainerFl'", MUIFlowLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClick'");
        target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
        // iv_delete gets no field, only the click handler. historyLayout is not bound here;
        // initView looks it up itself.
        view = Utils.findRequiredView(source, R.id.iv_delete, "method 'onViewClick'");
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClick(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        GoodsSearchActivity target = this.target;
        // A second call fails fast, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSearchBarRightTv = null;
        target.mSearchEt = null;
        target.mHistoryContainerFl = null;
        target.mHotContainerFl = null;
        target.ivClear = null;

        searchBarRightView.setOnClickListener(null);
        searchBarRightView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
