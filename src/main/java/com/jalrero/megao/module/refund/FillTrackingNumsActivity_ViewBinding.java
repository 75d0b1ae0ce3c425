/*
 * Binds FillTrackingNumsActivity's title, carrier and code fields, and sends clicks on the back
 * icon, scan icon and submit button to one onClick that branches on the view id. The three
 * clickable views are kept in fields so unbind can detach their listeners.
 */
package com.jalrero.megao.module.refund;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class FillTrackingNumsActivity_ViewBinding implements Unbinder {
    private FillTrackingNumsActivity target;

    private View viewIvToolbarLeft;
    private View viewIvScan;
    private View viewBtnSubmit;

    @UiThread
    public FillTrackingNumsActivity_ViewBinding(FillTrackingNumsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FillTrackingNumsActivity_ViewBinding(final FillTrackingNumsActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view is of another type, so a layout
        // mismatch fails at bind time.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'etCompany'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onClick'");
        viewIvToolbarLeft = view;
        // Each listener passes the clicked view on, because onClick needs v.getId() to choose what
        // to do.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_scan, "method 'onClick'");
        viewIvScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClick'");
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FillTrackingNumsActivity target = this.target;
        // The target is set to null before the cleanup, so a repeated unbind throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etCompany = null;
        target.etCode = null;

        // Removing the listeners drops their captured reference to the activity, and nulling the
        // view fields releases the views themselves.
        viewIvToolbarLeft.setOnClickListener(null);
        viewIvToolbarLeft = null;
        viewIvScan.setOnClickListener(null);
        viewIvScan = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
    }
}
