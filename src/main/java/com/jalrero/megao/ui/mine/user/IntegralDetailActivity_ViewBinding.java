/*
 * Looks up the views of an IntegralDetailActivity layout and stores them in the activity's fields.
 * It sends taps on the select button to onViewClick, and unbind undoes both steps. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set. Each lookup is required and throws if its id is missing.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 积分明细
 */
public class IntegralDetailActivity_ViewBinding implements Unbinder {
    private IntegralDetailActivity target;

    /**
     * Holds the same view as btn_select so that unbind can take its click listener off again.
     */
    private View clickView;

    @UiThread
    public IntegralDetailActivity_ViewBinding(IntegralDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IntegralDetailActivity_ViewBinding(final IntegralDetailActivity target, View source) {
        this.target = target;


        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        // The button is looked up once and used for both the typed field and the click listener.
        View view = Utils.findRequiredView(source, R.id.btn_select, "field 'btn_select' and method 'onViewClick'");
        target.btn_select = Utils.castView(view, R.id.btn_select, "field 'btn_select'", TextView.class);
        clickView = view;
        // The debouncing listener drops a tap that comes in quick succession after another, so a
        // double tap runs onViewClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

    }

    @Override
    @CallSuper
    public void unbind() {
        IntegralDetailActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTopBar = null;
        target.recyclerView = null;
        target.btn_select = null;


        // Taking the listener off drops the anonymous class's reference to the activity.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
