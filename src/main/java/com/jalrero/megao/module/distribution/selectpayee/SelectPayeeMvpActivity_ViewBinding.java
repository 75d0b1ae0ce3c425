/*
 * Connects SelectPayeeMvpActivity's toolbar title, list and back-button handler to its views, and
 * releases them in unbind. The one-argument constructor binds against the window's decor view, and
 * the two-argument one against any root view given.
 */
package com.jalrero.megao.module.distribution.selectpayee;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class SelectPayeeMvpActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null here marks the bindings as already released.
     */
    private SelectPayeeMvpActivity target;

    /**
     * Holds the back-button view so unbind can remove its listener.
     */
    private View view2131296603;

    @UiThread
    public SelectPayeeMvpActivity_ViewBinding(SelectPayeeMvpActivity target) {
        // Uses the decor view as the root, so the activity's content must be set before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectPayeeMvpActivity_ViewBinding(final SelectPayeeMvpActivity target, View source) {
        this.target = target;

        View view;
        target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
        view2131296603 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap calls onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectPayeeMvpActivity target = this.target;
        // A second unbind throws instead of touching views already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvToolbarTitle = null;
        target.rv = null;

        view2131296603.setOnClickListener(null);
        view2131296603 = null;
    }
}
