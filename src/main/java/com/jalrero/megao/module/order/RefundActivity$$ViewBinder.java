/*
 * Wires the refund screen's views into a RefundActivity and returns a handle that undoes that
 * wiring. bind finds each view in source through the Finder, casts it into the matching target
 * field, and sends clicks on the back icon, the service row, the reason row and the submit button
 * to the target's onViewClicked. The four clickable views are also kept in a BoundViews. Its
 * unbind clears those listeners and nulls the target's fields, and it may run only once for each
 * bind.
 */
package com.jalrero.megao.module.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class RefundActivity$$ViewBinder<T extends RefundActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first so that each clickable view can be stored on it as soon as it is found.
    // unbindViews later uses those stored references to detach the listeners.
    BoundViews<T> views = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source. The description string names the
    // field and method that needed the view, for use in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    views.ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a quick double
    // tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvService = finder.castView(finder.findRequiredView(source, R.id.tv_service, "field 'tvService'"), R.id.tv_service, "field 'tvService'");
    view = finder.findRequiredView(source, R.id.ll_service, "field 'llService' and method 'onViewClicked'");
    target.llService = finder.castView(view, R.id.ll_service, "field 'llService'");
    views.llServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvReason = finder.castView(finder.findRequiredView(source, R.id.tv_reason, "field 'tvReason'"), R.id.tv_reason, "field 'tvReason'");
    view = finder.findRequiredView(source, R.id.ll_reason, "field 'llReason' and method 'onViewClicked'");
    target.llReason = finder.castView(view, R.id.ll_reason, "field 'llReason'");
    views.llReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etMoney = finder.castView(finder.findRequiredView(source, R.id.et_money, "field 'etMoney'"), R.id.et_money, "field 'etMoney'");
    target.llMoney = finder.castView(finder.findRequiredView(source, R.id.ll_money, "field 'llMoney'"), R.id.ll_money, "field 'llMoney'");
    target.tvTotalMoney = finder.castView(finder.findRequiredView(source, R.id.tv_total_money, "field 'tvTotalMoney'"), R.id.tv_total_money, "field 'tvTotalMoney'");
    target.etExplain = finder.castView(finder.findRequiredView(source, R.id.et_explain, "field 'etExplain'"), R.id.et_explain, "field 'etExplain'");
    target.llExplain = finder.castView(finder.findRequiredView(source, R.id.ll_explain, "field 'llExplain'"), R.id.ll_explain, "field 'llExplain'");
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    // tv_submit has no field on the target and only has its click handler bound. The view is kept
    // here only so that its listener can be cleared later.
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    views.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return (Unbinder) views;
  }

  protected BoundViews<T> createUnbinder(T target) {
    return new BoundViews<>(target);
  }

  /**
   * Holds the target and the clickable views until unbind. Nulling target afterwards marks these
   * bindings as cleared.
   */
  protected static class BoundViews<T extends RefundActivity> implements Unbinder {
    private T target;

    View ivBackView;

    View llServiceView;

    View llReasonView;

    View submitView;

    protected BoundViews(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of touching the fields of an activity that was already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    protected void unbindViews(T target) {
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.tvService = null;
      llServiceView.setOnClickListener(null);
      target.llService = null;
      target.tvReason = null;
      llReasonView.setOnClickListener(null);
      target.llReason = null;
      target.etMoney = null;
      target.llMoney = null;
      target.tvTotalMoney = null;
      target.etExplain = null;
      target.llExplain = null;
      target.rv = null;
      submitView.setOnClickListener(null);
    }
  }
}
