/*
 * Binds OrderCentreActivity's tab, pager, title and two right-hand icons from its layout, and
 * sends clicks on those icons and on the left toolbar icon to onViewClicked. The constructor looks
 * up each required view by id and casts it to the field type. It keeps each clickable view so that
 * unbind can detach its listener. unbind clears the fields and listeners, and only once: a second
 * call throws.
 */
package com.jalrero.megao.module.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class OrderCentreActivity_ViewBinding implements Unbinder {
  private OrderCentreActivity target;

  /**
   * The left icon has no field on the activity, so this reference exists only so that unbind can
   * remove its listener.
   */
  private View ivLeftView;

  private View ivRight1View;

  private View ivRightView;

  @UiThread
  public OrderCentreActivity_ViewBinding(OrderCentreActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCentreActivity_ViewBinding(final OrderCentreActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws if the id is missing from the layout, which exposes a layout
    // mismatch at bind time.
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right1, "field 'ivRight1' and method 'onViewClicked'");
    target.ivRight1 = Utils.castView(view, R.id.iv_toolbar_right1, "field 'ivRight1'", ImageView.class);
    ivRight1View = view;
    // The debouncing listener ignores a click that arrives while another click is still being
    // handled, so one rapid double tap does not start two navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivRight' and method 'onViewClicked'");
    target.ivRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivRight'", ImageView.class);
    ivRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    OrderCentreActivity target = this.target;
    // The target reference doubles as the "still bound" flag.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tab = null;
    target.vp = null;
    target.tvTitle = null;
    target.ivRight1 = null;
    target.ivRight = null;

    // Clearing the listeners stops the views from holding references back to the activity.
    ivRight1View.setOnClickListener(null);
    ivRight1View = null;
    ivRightView.setOnClickListener(null);
    ivRightView = null;
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
