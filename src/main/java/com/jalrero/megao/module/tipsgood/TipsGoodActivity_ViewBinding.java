/*
 * Attaches TipsGoodActivity's fields to its layout. The one-argument constructor uses the window's
 * decor view as the search root for the two-argument one, which finds and casts each view and
 * gives the two toolbar images debouncing listeners that call onViewClicked. unbind clears every
 * field and listener, and throws if called a second time.
 */
package com.jalrero.megao.module.tipsgood;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class TipsGoodActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind checks it to reject a repeated call.
     */
    private TipsGoodActivity target;

    /**
     * Kept apart from target's fields so unbind can still remove the listeners after nulling those
     * fields.
     */
    private View viewIvLeft;
    private View viewIvRight;

    @UiThread
    public TipsGoodActivity_ViewBinding(TipsGoodActivity target) {
        // The lookups search the whole window, so the content view must already be set when this
        // runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TipsGoodActivity_ViewBinding(final TipsGoodActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws an exception naming the field when the layout has no view with that
        // id.
        target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "field 'ivLeft' and method 'onViewClicked'");
        target.ivLeft = Utils.castView(view, R.id.iv_toolbar_left, "field 'ivLeft'", ImageView.class);
        viewIvLeft = view;
        // Both toolbar images call onViewClicked, which tells them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        TipsGoodActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ll = null;
        target.rv = null;
        target.ivLeft = null;
        target.tvTitle = null;
        target.ivRight = null;

        // Removing the listeners releases the activity reference captured by the anonymous
        // classes.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
    }
}
