/*
 * Connects AgencyStoreTemplateActivity's annotated fields and its onViewClick handler to views
 * found under a root view, and undoes this in unbind. The constructor assigns each field by view
 * id. It puts a debouncing click listener on the two header rows and the explain text, each
 * forwarding to onViewClick. The three clicked views are kept so unbind can remove their
 * listeners. unbind may run only once after construction.
 */
package com.jalrero.megao.ui.mine.store;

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

public class AgencyStoreTemplateActivity_ViewBinding implements Unbinder {
  private AgencyStoreTemplateActivity target;

  private View viewCustom;

  private View viewPlatform;

  private View viewExplain;

  @UiThread
  public AgencyStoreTemplateActivity_ViewBinding(AgencyStoreTemplateActivity target) {
    // Uses the window's decor view as the root, so every id is looked up in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgencyStoreTemplateActivity_ViewBinding(final AgencyStoreTemplateActivity target,
      View source) {
    this.target = target;

    // Each lookup requires the view to exist with the given type. The quoted string names the
    // field in the error raised when it does not.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mDefaultTempRv = Utils.findRequiredViewAsType(source, R.id.rv_default, "field 'mDefaultTempRv'", RecyclerView.class);
    target.mPlatformTempRv = Utils.findRequiredViewAsType(source, R.id.rv_platform_temp, "field 'mPlatformTempRv'", RecyclerView.class);
    target.mCustomTempRv = Utils.findRequiredViewAsType(source, R.id.rv_custom_temp, "field 'mCustomTempRv'", RecyclerView.class);
    target.mPlatformNumTv = Utils.findRequiredViewAsType(source, R.id.tv_platform_count, "field 'mPlatformNumTv'", TextView.class);
    target.mCustomNumTv = Utils.findRequiredViewAsType(source, R.id.tv_custom_count, "field 'mCustomNumTv'", TextView.class);
    target.mPlatformindicatorIv = Utils.findRequiredViewAsType(source, R.id.iv_platform_indicator, "field 'mPlatformindicatorIv'", ImageView.class);
    target.mCustomIndicatorIv = Utils.findRequiredViewAsType(source, R.id.iv_custom_indicator, "field 'mCustomIndicatorIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.mll_platform, "method 'onViewClick'");
    viewPlatform = view;
    // The debouncing listener drops repeat clicks fired in quick succession, on top of the
    // animating guard in onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mll_custom, "method 'onViewClick'");
    viewCustom = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain, "method 'onViewClick'");
    viewExplain = view;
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
    AgencyStoreTemplateActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mDefaultTempRv = null;
    target.mPlatformTempRv = null;
    target.mCustomTempRv = null;
    target.mPlatformNumTv = null;
    target.mCustomNumTv = null;
    target.mPlatformindicatorIv = null;
    target.mCustomIndicatorIv = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    viewPlatform.setOnClickListener(null);
    viewPlatform = null;
    viewCustom.setOnClickListener(null);
    viewCustom = null;
    viewExplain.setOnClickListener(null);
    viewExplain = null;
  }
}
