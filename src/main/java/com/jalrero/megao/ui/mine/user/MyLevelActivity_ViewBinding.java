/*
 * Binds the MyLevelActivity layout's views to the activity's fields. It routes taps on both cards,
 * cv_level_power_introduction and cv_level_rule, to the one onViewClick, which tells them apart by
 * id. The cards have no fields in the activity, so their views are kept here only so that unbind
 * can take the listeners off. Every lookup is required, and a missing id throws during
 * construction.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class MyLevelActivity_ViewBinding implements Unbinder {
    private MyLevelActivity target;

    /**
     * Both views are held only so that unbind can clear their listeners.
     */
    private View powerIntroductionView;
    private View ruleView;

    @UiThread
    public MyLevelActivity_ViewBinding(MyLevelActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyLevelActivity_ViewBinding(final MyLevelActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
        target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDes'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
        // These two are looked up as plain View with no cast, matching the activity's View-typed
        // fields, so any view type under these ids is accepted.
        target.llNextLevelLevel = Utils.findRequiredView(source, R.id.ll_next_level, "field 'llNextLevelLevel'");
        target.tvNextLevelTips = Utils.findRequiredView(source, R.id.tv_next_level_tips, "field 'tvNextLevelTips'");
        target.tvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'tvLevelName'", TextView.class);

        // The description names only the method, because this card is not bound to a field.
        View view = Utils.findRequiredView(source, R.id.cv_level_power_introduction, "method 'onViewClick'");
        powerIntroductionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        // The local view is reused for the second card, and ruleView keeps a reference to it.
        view = Utils.findRequiredView(source, R.id.cv_level_rule, "method 'onViewClick'");
        ruleView = view;
        // Each listener debounces, so a second tap in quick succession on either card is dropped
        // instead of opening a screen twice.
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
        MyLevelActivity target = this.target;
        // target is cleared on the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTopBar = null;
        target.tvDes = null;
        target.recyclerView = null;

        target.ivLevel = null;
        target.llNextLevelLevel = null;
        target.tvNextLevelTips = null;
        target.tvLevelName = null;

        // Clearing both listeners drops the anonymous classes' references to the activity.
        powerIntroductionView.setOnClickListener(null);
        powerIntroductionView = null;
        ruleView.setOnClickListener(null);
        ruleView = null;
    }
}
