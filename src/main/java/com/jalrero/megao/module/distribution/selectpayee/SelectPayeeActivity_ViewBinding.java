/*
 * Binds SelectPayeeActivity's toolbar title and payee list into its fields, and wires the toolbar
 * left icon to the activity's no-argument onViewClicked. unbind clears the fields and the
 * listener. A second call to unbind throws.
 */
package com.jalrero.megao.module.distribution.selectpayee;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class SelectPayeeActivity_ViewBinding implements Unbinder {
  private SelectPayeeActivity target;

  /**
   * The back icon is kept only so unbind can detach its listener.
   */
  private View backView;

  @UiThread
  public SelectPayeeActivity_ViewBinding(SelectPayeeActivity target) {
    // All lookups search from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectPayeeActivity_ViewBinding(final SelectPayeeActivity target, View source) {
    this.target = target;

    // This lookup throws if the id is missing or the view is not a TextView.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    backView = view;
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
    SelectPayeeActivity target = this.target;
    // A null target shows unbind has already cleared these bindings.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.rv = null;

    // Detaching the listener releases the anonymous class's reference to the activity.
    backView.setOnClickListener(null);
    backView = null;
  }
}
