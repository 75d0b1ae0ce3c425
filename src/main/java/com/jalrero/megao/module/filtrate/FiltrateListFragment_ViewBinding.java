/*
 * Binds a FiltrateListFragment's RecyclerView and two TextViews from a root view, and routes
 * clicks on both text views to the fragment's single onViewClicked handler. The constructor looks
 * each view up by id and fails if a required one is missing. It also keeps the two clickable views
 * in fields so unbind can detach their listeners later. unbind can run only once per binding.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class FiltrateListFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private FiltrateListFragment target;

    /**
     * Kept only so unbind can remove the click listener installed on this view.
     */
    private View viewReset;
    private View viewComplete;

    @UiThread
    public FiltrateListFragment_ViewBinding(final FiltrateListFragment target, View source) {
        this.target = target;

        View view;
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
        target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
        viewReset = view;
        // Both text views share one handler, so onViewClicked has to tell them apart by the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
        target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
        viewComplete = view;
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
        FiltrateListFragment target = this.target;
        // The target is cleared before anything else, so a second unbind call fails here instead
        // of touching released views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tvReset = null;
        target.tvComplete = null;

        // Removing the listeners drops the anonymous classes that capture the fragment, so the
        // views no longer reach it.
        viewReset.setOnClickListener(null);
        viewReset = null;
        viewComplete.setOnClickListener(null);
        viewComplete = null;
    }
}
