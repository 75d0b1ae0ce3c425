/*
 * Binds ShopActivity's nine cart-screen views by resource id and sends clicks on the back, edit,
 * select-all and pay views to its onClick. The views with a click handler are kept in the holder
 * as view1 to view4 so that unbind can remove their listeners. The list, the layouts, the
 * total-price text and the refresh layout are only assigned to fields. The holder's unbind must
 * run once after bind; it clears every field and listener, then forgets the target so a repeat
 * call throws.
 */
package com.jalrero.megao.module.shop;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;

public class ShopActivity$$ViewBinder<T extends ShopActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    BindingHolder<T> holder = createUnbinder(target);
    final View view1 = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view1, R.id.iv_back, "field 'ivBack'");
    holder.view1 = view1;
    // All four clickable views share target.onClick, which tells them apart by view id, so a view
    // added here does nothing unless onClick has a case for its id.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    final View view2 = finder.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onClick'");
    target.tvEdit = finder.castView(view2, R.id.tv_edit, "field 'tvEdit'");
    holder.view2 = view2;
    view2.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rcy = finder.castView(finder.findRequiredView(source, R.id.rcy, "field 'rcy'"), R.id.rcy, "field 'rcy'");
    target.rl = finder.castView(finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
    // cbAll is both a field and a click source; its click arrives at target.onClick the same way
    // as the buttons' clicks.
    final View view3 = finder.findRequiredView(source, R.id.cb_all, "field 'cbAll' and method 'onClick'");
    target.cbAll = finder.castView(view3, R.id.cb_all, "field 'cbAll'");
    holder.view3 = view3;
    view3.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTotalPrice = finder.castView(finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'"), R.id.tv_total_price, "field 'tvTotalPrice'");
    target.rlTotal = finder.castView(finder.findRequiredView(source, R.id.rl_total, "field 'rlTotal'"), R.id.rl_total, "field 'rlTotal'");
    final View view4 = finder.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'onClick'");
    target.tvPay = finder.castView(view4, R.id.tv_pay, "field 'tvPay'");
    holder.view4 = view4;
    view4.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ShopActivity.init hands this field to initRefreshLayout.
    target.ptr = finder.castView(finder.findRequiredView(source, R.id.ptr, "field 'ptr'"), R.id.ptr, "field 'ptr'");
    return holder;
  }

  protected BindingHolder<T> createUnbinder(T target) {
    return new BindingHolder(target);
  }

  protected static class BindingHolder<T extends ShopActivity> implements Unbinder {
    private T target;

    View view1;

    View view2;

    View view3;

    View view4;

    protected BindingHolder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once unbind has nulled target, a second call fails here instead of touching views whose
      // listeners were already removed.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * Listeners are removed before the fields are nulled. Only view1 to view4 carry listeners; the
     * other fields are simply cleared.
     */
    protected void unbindViews(T target) {
      view1.setOnClickListener(null);
      target.ivBack = null;
      view2.setOnClickListener(null);
      target.tvEdit = null;
      target.rcy = null;
      target.rl = null;
      view3.setOnClickListener(null);
      target.cbAll = null;
      target.tvTotalPrice = null;
      target.rlTotal = null;
      view4.setOnClickListener(null);
      target.tvPay = null;
      target.ptr = null;
    }
  }
}
