/*
 * Wires CollectPageActivity's views by id: bind finds iv_back, rv and ptr in the source, stores
 * them in the activity's fields and routes back-button clicks to onViewClicked. The returned
 * unbinder undoes this once, detaching the click listener and nulling the fields.
 */
package com.jalrero.megao.module.collect;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jalrero.megao.R;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;

public class CollectPageActivity$$ViewBinder<T extends CollectPageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T activity, Object source) {
    CollectPageUnbinderImpl<T> unbinder = createUnbinder(activity);
    View view;
    // findRequiredView fails when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Kept so releaseViews can detach the click listener from the same view later.
    unbinder.backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        activity.onViewClicked();
      }
    });
    activity.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
    activity.ptr = finder.castView(finder.findRequiredView(source, R.id.ptr, "field 'ptr'"), R.id.ptr, "field 'ptr'");
    return unbinder;
  }

  protected CollectPageUnbinderImpl<T> createUnbinder(T activity) {
    return new CollectPageUnbinderImpl<>(activity);
  }

  protected static class CollectPageUnbinderImpl<T extends CollectPageActivity> implements Unbinder {
    private T target;

    View backView;

    protected CollectPageUnbinderImpl(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call throws, because target is set to null after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      releaseViews(target);
      target = null;
    }

    protected void releaseViews(T target) {
      backView.setOnClickListener(null);
      target.ivBack = null;
      target.rv = null;
      target.ptr = null;
    }
  }
}
