/*
 * Binds OrderDetailsActivity's list, three action text views, state container, title and right
 * toolbar icon from its layout. It sends clicks on five views to the single onViewClicked method,
 * which must tell them apart by view id: tv_left, tv_center, tv_right, iv_toolbar_right and
 * iv_toolbar_left. Each clickable view is kept in a field so that unbind can detach its listener.
 * unbind clears every bound field and listener, and throws if it is called a second time.
 */
package com.jalrero.megao.module.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * These five references are used only by unbind to remove the click listeners attached in the
   * constructor.
   */
  private View tvLeftView;

  private View tvCenterView;

  private View tvRightView;

  private View ivRightView;

  private View ivLeftView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // Uses the decor view as the search root, so the content view has to be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view has another type, so the layout
    // must define every id used here.
    target.rcy = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcy'", RecyclerView.class);
    // The three action text views share one click target, so the handler separates them by id.
    view = Utils.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = Utils.castView(view, R.id.tv_left, "field 'tvLeft'", TextView.class);
    tvLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = Utils.castView(view, R.id.tv_center, "field 'tvCenter'", TextView.class);
    tvCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = Utils.castView(view, R.id.tv_right, "field 'tvRight'", TextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // llState and tvTitle are only bound as fields and get no click listener.
    target.llState = Utils.findRequiredViewAsType(source, R.id.ll_state, "field 'llState'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The left icon is wired for clicks only and has no matching field on the activity.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    ivLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsActivity target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcy = null;
    target.tvLeft = null;
    target.tvCenter = null;
    target.tvRight = null;
    target.llState = null;
    target.tvTitle = null;
    target.ivRight = null;

    // Removing each listener drops the views' references to the activity, and nulling the fields
    // releases the views.
    tvLeftView.setOnClickListener(null);
    tvLeftView = null;
    tvCenterView.setOnClickListener(null);
    tvCenterView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
