/*
 * Binds TakeCashRecordActivity's title, calendar icon, `rcy` and `ptr` fields to views found by id
 * under a root view. Clicks on the calendar and back icons go to onViewClicked through debouncing
 * listeners. unbind() clears the fields and listeners and may run only once per instance.
 */
package com.jalrero.megao.module.distribution;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class TakeCashRecordActivity_ViewBinding implements Unbinder {

    private TakeCashRecordActivity target;

    /**
     * Kept only so unbind() can detach the listeners; the back icon has no activity field.
     */
    private View calendarView;
    private View backView;

    @UiThread
    public TakeCashRecordActivity_ViewBinding(TakeCashRecordActivity target) {
        // Searching from the decor view requires the activity's content view to be set already, or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TakeCashRecordActivity_ViewBinding(final TakeCashRecordActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivCalendar' and method 'onViewClicked'");
        target.ivCalendar = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivCalendar'", ImageView.class);
        calendarView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
        target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TakeCashRecordActivity target = this.target;
        // The first unbind nulls target, so a second call finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.ivCalendar = null;
        target.rcy = null;
        target.ptr = null;

        // Listeners are removed before the references are dropped, so these views no longer call
        // into the activity through the captured target.
        calendarView.setOnClickListener(null);
        calendarView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
