/*
 * Binds AboutMeiStringActivity's title and description text views and routes the toolbar back icon
 * to onViewClicked. unbind clears both fields and detaches the one listener it keeps a reference
 * to.
 */
package com.jalrero.megao.module.setting;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class AboutMeiStringActivity_ViewBinding implements Unbinder {
  private AboutMeiStringActivity target;

  private View viewToolbarLeft;

  @UiThread
  public AboutMeiStringActivity_ViewBinding(AboutMeiStringActivity target) {
    // Uses the window's decor view as the root for the lookups, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeiStringActivity_ViewBinding(final AboutMeiStringActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    // Both text views are required, and binding fails if activity_about_jalrero lacks either
    // one.
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    viewToolbarLeft = view;
    // onViewClicked takes no arguments, so the clicked view is not forwarded to it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeiStringActivity target = this.target;
    // target is nulled on the first call, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDes = null;

    // The stored view lets unbind remove the listener, which holds the activity through its
    // closure.
    viewToolbarLeft.setOnClickListener(null);
    viewToolbarLeft = null;
  }
}
