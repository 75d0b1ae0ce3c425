/*
 * Binds the order-selection screen's top bar, list and submit text onto the activity. It routes
 * submit clicks to onClickView, then clears the fields and detaches the click listener on unbind.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.ui;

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

public class MatchedOrderActivity_ViewBinding implements Unbinder {
  private MatchedOrderActivity target;

  private View submitView;

  @UiThread
  public MatchedOrderActivity_ViewBinding(MatchedOrderActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MatchedOrderActivity_ViewBinding(final MatchedOrderActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", MUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    // tv_submit is both a field and a click target, so it is found once as a plain View, then cast
    // for the field.
    View view = Utils.findRequiredView(source, R.id.tv_submit, "field 'submitTv' and method 'onClickView'");
    target.submitTv = Utils.castView(view, R.id.tv_submit, "field 'submitTv'", TextView.class);
    // Kept only so unbind can take the listener back off the same view.
    submitView = view;
    // The debouncing listener drops a click that follows straight after one just handled, so a
    // quick double tap submits only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MatchedOrderActivity target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.recyclerView = null;
    target.submitTv = null;

    // Detaching the listener stops the view from calling back into a screen that has been unbound.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
