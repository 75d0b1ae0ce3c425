/*
 * ButterKnife view binding for UserCustomerListActivity, used when views are bound to the
 * activity. It looks up the top bar, the tab segment and the view pager by id, and routes clicks
 * on the question icon to onViewClick. unbind reverses all of this and may be called only once.
 */
package com.jalrero.megao.ui.mine.visits;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.tab.MUITabSegment;
import com.vit.vmui.widget.topbar.MUITopBar;

public class UserCustomerListActivity_ViewBinding implements Unbinder {
  private UserCustomerListActivity target;

  private View ivQuestionView;

  @UiThread
  public UserCustomerListActivity_ViewBinding(UserCustomerListActivity target) {
    // Binds against the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserCustomerListActivity_ViewBinding(final UserCustomerListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is missing
    // from the layout or the view has another type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.tabsegment = Utils.findRequiredViewAsType(source, R.id.tabsegment, "field 'tabsegment'", MUITabSegment.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_goods, "field 'viewpager'", ViewPager.class);
    View view;
    // The icon is kept only so its listener can be removed in unbind; the activity has no field
    // for it.
    view = Utils.findRequiredView(source, R.id.iv_question, "method 'onViewClick'");
    ivQuestionView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, so a double
    // tap calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UserCustomerListActivity target = this.target;
    // A second unbind fails here because the target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.tabsegment = null;
    target.viewpager = null;

    // Removing the listener lets go of the anonymous class's reference to the activity.
    ivQuestionView.setOnClickListener(null);
    ivQuestionView = null;
  }
}
