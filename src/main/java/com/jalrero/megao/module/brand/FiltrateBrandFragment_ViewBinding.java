/*
 * Binds a FiltrateBrandFragment's views with ButterKnife helpers. The constructor looks up a list
 * and two text views in the given root and stores them on the fragment. Clicks on both text views
 * go to the fragment's onViewClicked(View). unbind() undoes all of this and may run only once per
 * instance.
 */
package com.jalrero.megao.module.brand;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class FiltrateBrandFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind(); a null value marks the bindings as already cleared, which is what the
     * check in unbind() tests.
     */
    private FiltrateBrandFragment target;

    private View tvResetView;
    private View tvCompleteView;

    @UiThread
    public FiltrateBrandFragment_ViewBinding(final FiltrateBrandFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // Both text views share one click handler, so onViewClicked has to tell them apart by the
        // view it receives.
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        // Kept so unbind() can still reach the view and detach its listener after the fragment's
        // field is nulled.
        tvResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        tvCompleteView = view;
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
        FiltrateBrandFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before anything else, so a second unbind() call always hits the
        // check above and throws.
        this.target = null;

        target.rv = null;
        target.tvReset = null;
        target.tvComplete = null;

        tvResetView.setOnClickListener(null);
        tvResetView = null;
        tvCompleteView.setOnClickListener(null);
        tvCompleteView = null;
    }
}
