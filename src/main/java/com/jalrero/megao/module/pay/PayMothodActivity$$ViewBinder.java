/*
 * Connects the payment screen's back icon and payment-option row to the activity's fields, and
 * sends clicks on both to the activity's onClick. bind finds each required view through the
 * Finder, casts it into the matching field, records it in the unbinder and attaches a click
 * listener. The returned unbinder later removes those listeners and clears the fields. Only the
 * first unbind call does this work; later calls throw.
 */
package com.jalrero.megao.module.pay;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class PayMothodActivity$$ViewBinder<T extends PayMothodActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each view can be stored in it as soon as it is found.
    PayMothodActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    // ButterKnife's debouncing listener drops repeated clicks that arrive in quick succession
    // before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_zhifubao, "field 'llZhifubao' and method 'onClick'");
    target.llZhifubao = finder.castView(view, R.id.ll_zhifubao, "field 'llZhifubao'");
    unbinder.llZhifubaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected PayMothodActivityUnbinder<T> createUnbinder(T target) {
    return new PayMothodActivityUnbinder<T>(target);
  }

  protected static class PayMothodActivityUnbinder<T extends PayMothodActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private T target;

    View ivBackView;

    View llZhifubaoView;

    protected PayMothodActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws instead of touching fields that are already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      // The stored view is used here because the target's field may already have been replaced or
      // cleared.
      ivBackView.setOnClickListener(null);
      target.ivBack = null;

      llZhifubaoView.setOnClickListener(null);
      target.llZhifubao = null;
    }
  }
}
