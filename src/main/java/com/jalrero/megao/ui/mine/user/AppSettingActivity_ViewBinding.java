/*
 * Connects the settings activity to its layout: it assigns the top bar and two text fields, and
 * routes clicks on four rows to onViewClick. The row views are kept so that unbind can remove
 * their listeners and clear every reference.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class AppSettingActivity_ViewBinding implements Unbinder {
  private AppSettingActivity target;

  @UiThread
  public AppSettingActivity_ViewBinding(AppSettingActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppSettingActivity_ViewBinding(final AppSettingActivity target, View source) {
    this.target = target;

    View view;
    // These lookups throw when a view with the id is missing or has the wrong type; the string
    // names the field or method in that error.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mGlideCacheSizeTv = Utils.findRequiredViewAsType(source, R.id.tv_glide_cache, "field 'mGlideCacheSizeTv'", TextView.class);
    target.mVersionUpdateTv = Utils.findRequiredViewAsType(source, R.id.tv_version_update, "field 'mVersionUpdateTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_user_info, "method 'onViewClick'");
    userInfoView = view;
    // The debouncing listener ignores a second click that arrives right after the first, so an
    // action is not triggered twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_version_update, "method 'onViewClick'");
    versionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_about_me, "method 'onViewClick'");
    aboutMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  /**
   * Can run only once: a second call finds target null and throws. Fields are nulled and listeners
   * removed so the views no longer point back to the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mGlideCacheSizeTv = null;
    target.mVersionUpdateTv = null;

    userInfoView.setOnClickListener(null);
    userInfoView = null;
    versionUpdateView.setOnClickListener(null);
    versionUpdateView = null;
    aboutMeView.setOnClickListener(null);
    aboutMeView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
  }

  /**
   * Kept only so unbind can remove the click listener from each row.
   */
  private View userInfoView;

  private View versionUpdateView;

  private View aboutMeView;

  private View clearCacheView;
}
