/*
 * Binds ClassifyFragment's search icon, tab layout, message icon and pager. Clicks on both icons
 * go to the single onViewClicked method, which tells them apart by id. Each clickable view is also
 * kept in its own field so unbind can detach its listener. unbind nulls the four fields and the
 * two listeners, and throws if it runs a second time.
 */
package com.jalrero.megao.module.classify;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class ClassifyFragment_ViewBinding implements Unbinder {
    private ClassifyFragment target;

    private View ivSearchView;
    private View ivMesView;

    @UiThread
    public ClassifyFragment_ViewBinding(final ClassifyFragment target, View source) {
        this.target = target;

        View view;
        // This view both fills a field and receives a click handler, so it is looked up once
        // untyped and then cast to ImageView, with an error naming the field on a type mismatch.
        view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
        ivSearchView = view;
        // The debouncing listener drops a click that follows another too closely, so one quick
        // double tap does not open search twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The tab layout and pager only fill fields; they get no click handler and no kept
        // reference.
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_mes, "field 'ivMes' and method 'onViewClicked'");
        target.ivMes = Utils.castView(view, R.id.iv_mes, "field 'ivMes'", ImageView.class);
        ivMesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassifyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSearch = null;
        target.tab = null;
        target.ivMes = null;
        target.vp = null;

        ivSearchView.setOnClickListener(null);
        ivSearchView = null;
        ivMesView.setOnClickListener(null);
        ivMesView = null;
    }
}
