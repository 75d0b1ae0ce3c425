/*
 * Binds BrandListActivity's back icon and fragment container with ButterKnife helpers and wires
 * the icon's clicks to onViewClicked(). unbind() clears both fields and the listener, and throws
 * if it is called a second time.
 */
package com.jalrero.megao.module.brandlist;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class BrandListActivity_ViewBinding implements Unbinder {
    private BrandListActivity target;

    private View ivBackView;

    @UiThread
    public BrandListActivity_ViewBinding(BrandListActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must be set before
        // this runs or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BrandListActivity_ViewBinding(final BrandListActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        // Kept so unbind() can detach the click listener after the activity's field is cleared.
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        // The container is only stored; it gets no listener, so unbind() just nulls it.
        target.fragmentContainer = Utils.findRequiredViewAsType(source, R.id.fragment_container, "field 'fragmentContainer'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BrandListActivity target = this.target;
        // Because target is nulled right after this check, any repeated unbind() call lands here
        // and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBack = null;
        target.fragmentContainer = null;

        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
