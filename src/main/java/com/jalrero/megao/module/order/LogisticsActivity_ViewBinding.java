/*
 * Butter Knife binding for LogisticsActivity. The constructor looks up each annotated view by id
 * in the given root, or in the decor view when only the activity is given, and casts it into the
 * activity's fields. It also attaches debouncing click listeners that both call onViewClicked,
 * which tells the two buttons apart by id. The two clickable views are kept so that unbind can
 * detach their listeners; unbind also nulls the fields and can run only once.
 */
package com.jalrero.megao.module.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

public class LogisticsActivity_ViewBinding implements Unbinder {
    private LogisticsActivity target;

    private View rightButton;
    private View leftButton;

    @UiThread
    public LogisticsActivity_ViewBinding(LogisticsActivity target) {
        // The decor view is the window's root, so every id in the content layout can be found
        // under it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LogisticsActivity_ViewBinding(final LogisticsActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
        // The description passed to the lookup names both the field and the click method, for use
        // in the exception thrown if the view is missing.
        View ivRight = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivRight' and method 'onViewClicked'");
        target.ivRight = Utils.castView(ivRight, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
        rightButton = ivRight;
        // Butter Knife's debouncing listener drops rapid repeat clicks before they reach
        // onViewClicked.
        ivRight.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rvExpress = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvExpress'", RecyclerView.class);
        target.sdvThumb = Utils.findRequiredViewAsType(source, R.id.sdv, "field 'sdvThumb'", SimpleDraweeView.class);
        target.tvExState = Utils.findRequiredViewAsType(source, R.id.tv_ex_state, "field 'tvExState'", TextView.class);
        target.tvExNums = Utils.findRequiredViewAsType(source, R.id.tv_ex_nums, "field 'tvExNums'", TextView.class);
        // This local shadows the field and is copied into it on the next line, so unbind can reach
        // it.
        View leftButton;
        leftButton = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
        this.leftButton = leftButton;
        leftButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LogisticsActivity target = this.target;
        // target is cleared right after this check, so calling unbind twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.ivRight = null;
        target.rvExpress = null;
        target.sdvThumb = null;
        target.tvExState = null;
        target.tvExNums = null;

        // The listeners are detached so the kept views no longer call into the activity.
        rightButton.setOnClickListener(null);
        rightButton = null;
        leftButton.setOnClickListener(null);
        leftButton = null;
    }
}
