/*
 * Butter Knife binder for the after-sale screen. bind finds the back icon, list and refresh layout
 * in source, stores them in the activity's fields and wires the back icon to onViewClicked. It
 * returns an unbinder that later detaches that listener and nulls the same three fields.
 */
package com.jalrero.megao.module.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;

public class AfterSaleActivity$$ViewBinder<T extends AfterSaleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    ActivityUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with this description if the id is missing from the layout, so each
    // bound id must exist.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The back icon is kept on the unbinder so that unbindViews can clear its click listener.
    unbinder.view = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a double tap runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    target.ptr = finder.castView(finder.findRequiredView(source, R.id.ptr, "field 'ptr'"), R.id.ptr, "field 'ptr'");
    return unbinder;
  }

  protected ActivityUnbinder<T> createUnbinder(T target) {
    return new ActivityUnbinder<T>(target);
  }

  protected static class ActivityUnbinder<T extends AfterSaleActivity> implements Unbinder {
    private T target;

    View view;

    protected ActivityUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching stale
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      view.setOnClickListener(null);
      target.ivBack = null;
      target.rv = null;
      target.ptr = null;
    }
  }
}
