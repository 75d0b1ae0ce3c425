/*
 * Binds the province screen's back button and list view into a SelectProvinceActivity, and returns
 * an unbinder that clears them later. bind finds each required view by id and stores it on the
 * target. It wires the back button to the target's onClick through a debouncing listener. unbind
 * may run only once.
 */
package com.jalrero.megao.module.adress;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class SelectProvinceActivity$$ViewBinder<T extends SelectProvinceActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first so that each clickable view can be recorded on it as it is
    // bound.
    ProvinceUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // The unbinder keeps this reference so unbindViews can detach the listener from the same view
    // it was attached to.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.rcy = finder.castView(finder.findRequiredView(source, R.id.rcy, "field 'rcy'"), R.id.rcy, "field 'rcy'");
    return unbinder;
  }

  protected ProvinceUnbinder<T> createUnbinder(T target) {
    return new ProvinceUnbinder<>(target);
  }

  protected static class ProvinceUnbinder<T extends SelectProvinceActivity> implements Unbinder {
    private T target;

    View backView;

    protected ProvinceUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after unbindViews is what makes a second call fail with
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      target = null;
    }

    protected void unbindViews(T target) {
      // The anonymous listener captures target, so removing it stops the view from holding the
      // activity.
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.rcy = null;
    }
  }
}
