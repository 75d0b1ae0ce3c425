/*
 * Binds the goods-evaluation screen's views into the activity's fields and attaches its click
 * handling, then undoes both on unbind. bind looks up each required view by id through the Finder,
 * casts it into the matching target field, and gives the back, image and submit views a debouncing
 * listener that forwards to onViewClicked. Those three views are also stored in the unbinder.
 * unbind may run only once: it clears the three listeners and nulls every bound field, then drops
 * the target so that a second call throws.
 */
package com.jalrero.megao.module.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

public class EvaluateGoodsActivity$$ViewBinder<T extends EvaluateGoodsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string names both the field and the handler, so it can say which binding
    // needed the view if the id is not found.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The view is stored so unbindViews can remove its listener after the target field has been
    // nulled.
    unbinder.backView = view;
    // The debouncing listener forwards a click only once the previous one has been dispatched, so
    // a rapid double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sdv, "field 'sdv' and method 'onViewClicked'");
    target.sdv = (SimpleDraweeView) finder.castView(view, R.id.sdv, "field 'sdv'");
    unbinder.sdvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views get no click listener, so the unbinder does not store them and only their
    // fields are cleared on unbind.
    target.et = (EditText) finder.castView(finder.findRequiredView(source, R.id.et, "field 'et'"), R.id.et, "field 'et'");
    target.rv = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    view = finder.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = (TextView) finder.castView(view, R.id.tv_submit, "field 'tvSubmit'");
    unbinder.submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    return unbinder;
  }

  /**
   * The unbinder is created through a protected factory so that a subclass can supply its own
   * ViewUnbinder.
   */
  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends EvaluateGoodsActivity> implements Unbinder {
    private T target;

    View backView;

    View sdvView;

    View submitView;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled at the end of the first unbind, so any repeat call fails here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);
      target = null;
    }

    /**
     * This runs while the target is still set. For each clickable view the listener is removed
     * before its field is nulled.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;

      sdvView.setOnClickListener(null);
      target.sdv = null;
      target.et = null;
      target.rv = null;

      submitView.setOnClickListener(null);
      target.tvSubmit = null;
    }
  }
}
