/*
 * Binds TestActivity's btn_change by looking it up by id, casting it to Button, storing it in the
 * field and giving it a debouncing listener that forwards clicks to onViewClick. unbind clears the
 * field and the listener, and calling it a second time throws IllegalStateException.
 */
package com.jalrero.megao.ui.debug;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    private View viewChange;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        // A single lookup serves both the field and the click method, so the error text names
        // both.
        view = Utils.findRequiredView(source, R.id.btn_change, "field 'btn_change' and method 'onViewClick'");
        // castView throws if the view found under btn_change is not a Button.
        target.btn_change = Utils.castView(view, R.id.btn_change, "field 'btn_change'", Button.class);
        viewChange = view;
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
        TestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btn_change = null;

        viewChange.setOnClickListener(null);
        viewChange = null;
    }
}
