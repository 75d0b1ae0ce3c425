/*
 * Connects AfterSaleMvpActivity's annotated fields and click handler to views found by id in the
 * given root, which is the window's decor view by default. The toolbar title, recycler view and
 * refresh layout are assigned to the activity. The three toolbar buttons each get a debouncing
 * listener that calls onViewClicked with the clicked view. unbind reverses this, clearing the
 * activity's fields and the listeners.
 */
package com.jalrero.megao.module.aftersale;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;

public class AfterSaleMvpActivity_ViewBinding implements Unbinder {
  private AfterSaleMvpActivity target;

  /**
   * Kept only so unbind can remove the click listeners from these views.
   */
  private View ivToolbarRightView;

  private View ivToolbarRight1View;

  private View ivToolbarLeftView;

  @UiThread
  public AfterSaleMvpActivity_ViewBinding(AfterSaleMvpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AfterSaleMvpActivity_ViewBinding(final AfterSaleMvpActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls fail with an exception naming the field or method when the id is
    // missing from the layout.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right1, "field 'ivToolbarRight1' and method 'onViewClicked'");
    target.ivToolbarRight1 = Utils.castView(view, R.id.iv_toolbar_right1, "field 'ivToolbarRight1'", ImageView.class);
    ivToolbarRight1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_toolbar_right, "field 'ivToolbarRight' and method 'onViewClicked'");
    target.ivToolbarRight = Utils.castView(view, R.id.iv_toolbar_right, "field 'ivToolbarRight'", ImageView.class);
    ivToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", CustomPtrLayout.class);
    // The left toolbar button has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    ivToolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AfterSaleMvpActivity target = this.target;
    // A second unbind call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.ivToolbarRight1 = null;
    target.ivToolbarRight = null;
    target.rv = null;
    target.ptr = null;

    ivToolbarRight1View.setOnClickListener(null);
    ivToolbarRight1View = null;
    ivToolbarRightView.setOnClickListener(null);
    ivToolbarRightView = null;
    ivToolbarLeftView.setOnClickListener(null);
    ivToolbarLeftView = null;
  }
}
