/*
 * Finds the top bar, tab segment and view pager in the LevelPowerIntroductionActivity layout and
 * stores them in the activity's fields; unbind sets them to null again. Nothing here is bound to a
 * click, so unbind has no listeners to remove. Every lookup is required and throws if its id is
 * missing or the view has another type.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.jalrero.megao.widget.viewpager.ControlScrollViewPager;
import com.vit.vmui.widget.tab.MUITabSegment;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 等级特权介绍
 */
public class LevelPowerIntroductionActivity_ViewBinding implements Unbinder {
    private LevelPowerIntroductionActivity target;

    @UiThread
    public LevelPowerIntroductionActivity_ViewBinding(LevelPowerIntroductionActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LevelPowerIntroductionActivity_ViewBinding(LevelPowerIntroductionActivity target, View source) {
        this.target = target;


        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabsegment, "field 'mTabSegment'", MUITabSegment.class);
        // The view under viewpager_goods must be a ControlScrollViewPager, or the typed lookup
        // throws.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_goods, "field 'mViewPager'", ControlScrollViewPager.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        LevelPowerIntroductionActivity target = this.target;
        // A second unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTopBar = null;
        target.mTabSegment = null;
        target.mViewPager = null;

    }
}
