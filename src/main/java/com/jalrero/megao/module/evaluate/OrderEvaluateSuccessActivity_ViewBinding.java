/*
 * Binds the activity's four toolbar and list fields by id from a source view, and clears them
 * again on unbind. The one-argument constructor uses the activity's window decor view as the
 * source; findRequiredViewAsType fails when a view is missing or has another type.
 */
package com.jalrero.megao.module.evaluate;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class OrderEvaluateSuccessActivity_ViewBinding implements Unbinder {
  private OrderEvaluateSuccessActivity activity;

  @UiThread
  public OrderEvaluateSuccessActivity_ViewBinding(OrderEvaluateSuccessActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public OrderEvaluateSuccessActivity_ViewBinding(OrderEvaluateSuccessActivity activity,
      View source) {
    this.activity = activity;

    activity.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_toolbar_left, "field 'ivLeft'", ImageView.class);
    activity.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    activity.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'tvRight'", TextView.class);
    activity.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEvaluateSuccessActivity activity = this.activity;
    // unbind works once: the second call finds activity null and throws IllegalStateException.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.ivLeft = null;
    activity.tvTitle = null;
    activity.tvRight = null;
    activity.rv = null;
  }
}
