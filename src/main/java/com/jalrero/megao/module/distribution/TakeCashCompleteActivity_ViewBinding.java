/*
 * Binds the withdrawal-complete screen by filling the activity's toolbar title field. It also
 * attaches a debounced listener to the complete button that calls onViewClicked. That button view
 * is kept in completeView only so unbind can detach the listener, and unbind throws if the
 * bindings were already cleared.
 */
package com.jalrero.megao.module.distribution;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class TakeCashCompleteActivity_ViewBinding implements Unbinder {
  private TakeCashCompleteActivity target;

  private View completeView;

  @UiThread
  public TakeCashCompleteActivity_ViewBinding(TakeCashCompleteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TakeCashCompleteActivity_ViewBinding(final TakeCashCompleteActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "method 'onViewClicked'");
    completeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no arguments, so the clicked view v is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TakeCashCompleteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;

    completeView.setOnClickListener(null);
    completeView = null;
  }
}
