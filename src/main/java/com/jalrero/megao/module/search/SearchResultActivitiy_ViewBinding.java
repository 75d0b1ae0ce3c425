/*
 * Binds the search result screen. The constructor looks up each view by id in the source view and
 * writes it into the activity's field, failing with a message naming the field if the view is
 * missing or has the wrong type. The back view is also kept here so that unbind can remove its
 * listener. unbind may run only once; a second call throws.
 */
package com.jalrero.megao.module.search;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.jalrero.megao.R;

/**
 * Binds SearchResultActivitiy's six views and the back view's clicks; unbind reverses both.
 */
public class SearchResultActivitiy_ViewBinding implements Unbinder {
    private SearchResultActivitiy target;

    private View backIconView;

    @UiThread
    public SearchResultActivitiy_ViewBinding(SearchResultActivitiy target) {
        // When no source is given, views are searched from the window's decor view, so the
        // activity's content must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchResultActivitiy_ViewBinding(final SearchResultActivitiy target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backIconView = view;
        // DebouncingOnClickListener ignores clicks that arrive before the current one has been
        // posted through, so a quick double tap on back calls onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
        target.llTitle = Utils.findRequiredViewAsType(source, R.id.ll_title, "field 'llTitle'", LinearLayout.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SearchResultActivitiy target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind fail the check above.
        this.target = null;

        target.ivBack = null;
        target.et = null;
        target.tab = null;
        target.vp = null;
        target.llTitle = null;
        target.tvTitle = null;

        // The anonymous listener holds the activity, so removing it lets the activity be
        // collected.
        backIconView.setOnClickListener(null);
        backIconView = null;
    }
}
