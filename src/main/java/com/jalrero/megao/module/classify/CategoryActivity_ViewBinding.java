/*
 * Binds CategoryActivity's title view and wires the toolbar's left button to onViewClicked through
 * a debouncing listener. The one-argument constructor binds against the window's decor view, so
 * the content view must be set first. unbind clears the field, detaches the listener and throws if
 * called twice.
 */
package com.jalrero.megao.module.classify;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class CategoryActivity_ViewBinding implements Unbinder {
    private CategoryActivity target;

    /**
     * Kept so unbind can remove the click listener, because that listener captures target and
     * would keep the activity reachable from the view.
     */
    private View ivToolbarLeftView;

    @UiThread
    public CategoryActivity_ViewBinding(CategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CategoryActivity_ViewBinding(final CategoryActivity target, View source) {
        this.target = target;

        View view;
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
        ivToolbarLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        CategoryActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;

        ivToolbarLeftView.setOnClickListener(null);
        ivToolbarLeftView = null;
    }
}
