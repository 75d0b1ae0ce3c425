/*
 * Wires ShopCarActivity to its views: it finds the fl frame and the iv_toolbar_left view, and
 * gives the latter a click listener that calls onViewClicked. The one-argument constructor binds
 * against the window's decor view. The clicked view is kept in a field so that unbind can remove
 * its listener, and because unbind nulls target first, a second call throws.
 */
package com.jalrero.megao.module.shop;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class ShopCarActivity_ViewBinding implements Unbinder {
    private ShopCarActivity target;

    private View toolbarLeftView;

    @UiThread
    public ShopCarActivity_ViewBinding(ShopCarActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShopCarActivity_ViewBinding(final ShopCarActivity target, View source) {
        this.target = target;

        View view;
        target.fl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'fl'", FrameLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
        toolbarLeftView = view;
        // DebouncingOnClickListener filters rapid repeated clicks, so a double tap does not call
        // onBackPressed twice.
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
        ShopCarActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fl = null;

        toolbarLeftView.setOnClickListener(null);
        toolbarLeftView = null;
    }
}
