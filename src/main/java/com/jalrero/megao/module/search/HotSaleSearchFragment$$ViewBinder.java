/*
 * Binds the hot-sale search fragment's required RecyclerView R.id.rv into its rv field. No
 * listeners are attached, so the returned unbinder only has to clear that field, and it does so
 * once.
 */
package com.jalrero.megao.module.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class HotSaleSearchFragment$$ViewBinder<T extends HotSaleSearchFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    HotSaleSearchUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
    target.rv = finder.castView(view, R.id.rv, "field 'rv'");
    return unbinder;
  }

  protected HotSaleSearchUnbinder<T> createUnbinder(T target) {
    return new HotSaleSearchUnbinder<T>(target);
  }

  protected static class HotSaleSearchUnbinder<T extends HotSaleSearchFragment> implements Unbinder {
    private T target;

    protected HotSaleSearchUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the target was cleared by the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      target.rv = null;
    }
  }
}
