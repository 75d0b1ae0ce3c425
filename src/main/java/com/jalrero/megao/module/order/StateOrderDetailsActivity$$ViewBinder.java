/*
 * Wires the views of a StateOrderDetailsActivity. bind looks up each id in source through the
 * Finder, casts the view into the matching field of the target, and hooks the back image and the
 * three bottom text buttons to target.onViewClicked through debouncing listeners. Those four views
 * are stored on the unbinder so that unbind can detach their listeners and null all seven fields
 * afterwards.
 */
package com.jalrero.megao.module.order;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;

public class StateOrderDetailsActivity$$ViewBinder<T extends StateOrderDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so each clickable view can be recorded on it as
    // soon as it is found.
    ViewBinderUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given description when the id is absent, so the layout must
    // contain all seven ids.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.backView = view;
    // DebouncingOnClickListener drops rapid repeat clicks across debounced views, so a double tap
    // does not open two dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rl and rcy get no listener, so they need no entry on the unbinder.
    target.rl = finder.castView(finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
    target.rcy = finder.castView(finder.findRequiredView(source, R.id.rcy, "field 'rcy'"), R.id.rcy, "field 'rcy'");
    view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'onViewClicked'");
    target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
    unbinder.leftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_center, "field 'tvCenter' and method 'onViewClicked'");
    target.tvCenter = finder.castView(view, R.id.tv_center, "field 'tvCenter'");
    unbinder.centerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onViewClicked'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    unbinder.rightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llState = finder.castView(finder.findRequiredView(source, R.id.ll_state, "field 'llState'"), R.id.ll_state, "field 'llState'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an unbinder that clears extra bindings.
   */
  protected ViewBinderUnbinder<T> createUnbinder(T target) {
    return new ViewBinderUnbinder<T>(target);
  }

  /**
   * Holds the target and the four views that got listeners; the target is nulled on unbind so that
   * a second call is detected.
   */
  protected static class ViewBinderUnbinder<T extends StateOrderDetailsActivity> implements Unbinder {
    private T target;

    View backView;

    View leftView;

    View centerView;

    View rightView;

    protected ViewBinderUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A second unbind throws rather than touching views that were already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbindViews(target);

      this.target = null;
    }

    /**
     * Listeners are cleared on the stored views rather than through the target fields, which are
     * nulled in the same pass.
     */
    protected void unbindViews(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.rl = null;
      target.rcy = null;
      leftView.setOnClickListener(null);
      target.tvLeft = null;
      centerView.setOnClickListener(null);
      target.tvCenter = null;
      rightView.setOnClickListener(null);
      target.tvRight = null;
      target.llState = null;
    }
  }
}
