/*
 * Binds ModifyPhoneNumberActivity's fields to views in its layout and routes clicks on three views
 * to onViewClicked through debouncing listeners. It keeps the clickable views so unbind can detach
 * their listeners. unbind can run only once.
 */
package com.jalrero.megao.module.modifyphonenumber;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class ModifyPhoneNumberActivity_ViewBinding implements Unbinder {
    private ModifyPhoneNumberActivity target;

    private View viewVerificationCode;
    private View viewToolbarLeft;
    private View viewBindingButton;

    /**
     * Searches the window's decor view, so the activity's content view must already be set.
     * Otherwise the required lookups throw.
     */
    @UiThread
    public ModifyPhoneNumberActivity_ViewBinding(ModifyPhoneNumberActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ModifyPhoneNumberActivity_ViewBinding(final ModifyPhoneNumberActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        target.etTel = Utils.findRequiredViewAsType(source, R.id.et_tel, "field 'etTel'", EditText.class);
        target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
        // The verification-code text view is both a field, updated by the countdown, and a click
        // source.
        view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
        target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
        viewVerificationCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The toolbar back icon and the binding button are only click sources and have no field on
        // the activity.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
        viewToolbarLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_binding, "method 'onViewClicked'");
        viewBindingButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * unbind clears the four view fields and then each listener, which captures the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        ModifyPhoneNumberActivity target = this.target;
        // this.target is cleared before any other work, so a second call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.etTel = null;
        target.etVerificationCode = null;
        target.tvVerificationCode = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // reach the activity.
        viewVerificationCode.setOnClickListener(null);
        viewVerificationCode = null;
        viewToolbarLeft.setOnClickListener(null);
        viewToolbarLeft = null;
        viewBindingButton.setOnClickListener(null);
        viewBindingButton = null;
    }
}
