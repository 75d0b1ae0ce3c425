/*
 * Binds MainActivity's three view fields to views found by id in the given source and returns an
 * unbinder that later clears them. bind looks up each required view, casts it to the field's type
 * and assigns it. The ViewUnbinder keeps the target, so unbind nulls the same three fields once
 * and throws if it is called again.
 */
package com.jalrero.megao.module;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    ViewUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, reporting the quoted field description, when the id is absent, so
    // the layout must contain all three ids.
    view = finder.findRequiredView(source, R.id.tab_main_indicator, "field 'tabMainIndicator'");
    target.tabMainIndicator = finder.castView(view, R.id.tab_main_indicator, "field 'tabMainIndicator'");
    view = finder.findRequiredView(source, R.id.tab_main_viewPager, "field 'tabMainViewPager'");
    target.tabMainViewPager = finder.castView(view, R.id.tab_main_viewPager, "field 'tabMainViewPager'");
    view = finder.findRequiredView(source, R.id.iv, "field 'iv'");
    target.iv = finder.castView(view, R.id.iv, "field 'iv'");
    return unbinder;
  }

  protected ViewUnbinder<T> createUnbinder(T target) {
    return new ViewUnbinder<T>(target);
  }

  protected static class ViewUnbinder<T extends MainActivity> implements Unbinder {
    private T target;

    protected ViewUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call hits this check instead of
      // touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      target.tabMainIndicator = null;
      target.tabMainViewPager = null;
      target.iv = null;
    }
  }
}
