/*
 * Looks up in a root view the twelve views that DiscountAuthorityActivity declares, writes them
 * into its fields, and clears them all again on unbind. Fields with a concrete widget type use
 * typed lookups, while fields declared as plain View use untyped ones. No click handlers are
 * attached. The activity's own code only starts using these fields after binding has filled them.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class DiscountAuthorityActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the marker that bindings are still
   * active.
   */
  private DiscountAuthorityActivity target;

  @UiThread
  public DiscountAuthorityActivity_ViewBinding(DiscountAuthorityActivity target) {
    // Defaults the search root to the window's decor view, so the activity's content must be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DiscountAuthorityActivity_ViewBinding(DiscountAuthorityActivity target, View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field when the id is absent or the view
    // has the wrong type. A layout that drops any of these ids therefore fails at bind time, not
    // later in initView.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    target.tvTab = Utils.findRequiredViewAsType(source, R.id.tv_tab, "field 'tvTab'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.tvMax = Utils.findRequiredViewAsType(source, R.id.tv_max, "field 'tvMax'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.tvTips = Utils.findRequiredView(source, R.id.tv_tips, "field 'tvTips'");
    target.flProgress = Utils.findRequiredView(source, R.id.fl_progress, "field 'flProgress'");
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tv_time_start, "field 'tvTimeStart'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_time_end, "field 'tvTimeEnd'", TextView.class);
    target.cvProgress = Utils.findRequiredView(source, R.id.cv_progress, "field 'cvProgress'");
    target.cvDate = Utils.findRequiredView(source, R.id.cv_date, "field 'cvDate'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscountAuthorityActivity target = this.target;
    // A second unbind throws, since target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the binding set, leaving the activity's fields null.
    target.mTopBar = null;
    target.tvDes = null;
    target.tvTab = null;
    target.tvProgress = null;
    target.tvMax = null;
    target.progressBar = null;
    target.tvTips = null;
    target.flProgress = null;
    target.tvTimeStart = null;
    target.tvTimeEnd = null;
    target.cvProgress = null;
    target.cvDate = null;
  }
}
