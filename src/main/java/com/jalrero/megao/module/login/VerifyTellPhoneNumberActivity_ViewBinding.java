/*
 * Connects VerifyTellPhoneNumberActivity to its layout: the constructor looks up each view by id,
 * assigns it to the activity's matching field, and wires the clickable views to onViewClicked
 * through debounced listeners. The clickable views are also kept here so that unbind can detach
 * their listeners and drop every reference back to the activity. unbind is meant to be called
 * once, after construction; a second call throws.
 */
package com.jalrero.megao.module.login;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class VerifyTellPhoneNumberActivity_ViewBinding implements Unbinder {
    private VerifyTellPhoneNumberActivity target;

    /**
     * Clickable views, kept so unbind can detach their listeners.
     */
    private View viewTvVerificationCode;
    private View viewIvTellClear;
    private View viewTvNext;
    /**
     * Kept only for its listener, because the activity has no field for the back button.
     */
    private View viewIvToolbarLeft;
    private View viewIvVerifyClear;

    @UiThread
    public VerifyTellPhoneNumberActivity_ViewBinding(VerifyTellPhoneNumberActivity target) {
        // Uses the window's decor view as the root, so any view in the activity's layout can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyTellPhoneNumberActivity_ViewBinding(VerifyTellPhoneNumberActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field or method in the error raised when a required id
        // is absent.
        target.viewToolbar = Utils.findRequiredView(source, R.id.view_toolbar, "field 'viewToolbar'");
        target.etTell = Utils.findRequiredViewAsType(source, R.id.et_tell, "field 'etTell'", EditText.class);
        target.tvTellError = Utils.findRequiredViewAsType(source, R.id.tv_tell_error, "field 'tvTellError'", TextView.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // This view is both a field and a click source. It is looked up once, then cast for the
        // field and reused for the listener.
        view = Utils.findRequiredView(source, R.id.tv_verification_code, "field 'tvVerificationCode' and method 'onViewClicked'");
        target.tvVerificationCode = Utils.castView(view, R.id.tv_verification_code, "field 'tvVerificationCode'", TextView.class);
        viewTvVerificationCode = view;
        // Debounced listener, so rapid repeated taps reach onViewClicked once, and the countdown
        // and its code request are not started twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvCodeError = Utils.findRequiredViewAsType(source, R.id.tv_code_error, "field 'tvCodeError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        viewTvNext = view;
        // Same debouncing for next, so one quick double tap sends a single check request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_tell_clear, "field 'ivTellClear' and method 'onViewClicked'");
        target.ivTellClear = Utils.castView(view, R.id.iv_tell_clear, "field 'ivTellClear'", ImageView.class);
        viewIvTellClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_verify_clear, "field 'ivVerifyClear' and method 'onViewClicked'");
        target.ivVerifyClear = Utils.castView(view, R.id.iv_verify_clear, "field 'ivVerifyClear'", ImageView.class);
        viewIvVerifyClear = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Looked up without a cast because only its click is used.
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
        viewIvToolbarLeft = view;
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
        VerifyTellPhoneNumberActivity target = this.target;
        // Clearing twice is an error: target is nulled on the first call, and that null is the
        // marker.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled before the fields are cleared, so this binding no longer holds the activity once
        // unbind returns.
        this.target = null;

        target.viewToolbar = null;
        target.etTell = null;
        target.tvTellError = null;
        target.etCode = null;
        target.tvVerificationCode = null;
        target.tvCodeError = null;
        target.tvNext = null;
        target.ivTellClear = null;
        target.ivVerifyClear = null;

        // Listeners are removed before the views are released, so later clicks cannot reach a
        // cleared activity.
        viewTvVerificationCode.setOnClickListener(null);
        viewTvVerificationCode = null;
        viewTvNext.setOnClickListener(null);
        viewTvNext = null;
        viewIvTellClear.setOnClickListener(null);
        viewIvTellClear = null;
        viewIvVerifyClear.setOnClickListener(null);
        viewIvVerifyClear = null;
        viewIvToolbarLeft.setOnClickListener(null);
        viewIvToolbarLeft = null;
    }
}
