/*
 * Binds MactchActivity's title view and connects the toolbar back icon's click to onViewClicked.
 * unbind clears the view field and the click listener.
 */
package com.jalrero.megao.module.match;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class MactchActivity_ViewBinding implements Unbinder {
  private MactchActivity target;

  private View toolbarLeftView;

  @UiThread
  public MactchActivity_ViewBinding(MactchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MactchActivity_ViewBinding(final MactchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    // The debouncing listener ignores quick repeated taps, so one tap on the back icon triggers
    // onViewClicked only once.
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
    MactchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

    // The listener is removed before the view is dropped, so the view no longer calls into the
    // activity after unbind.
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
