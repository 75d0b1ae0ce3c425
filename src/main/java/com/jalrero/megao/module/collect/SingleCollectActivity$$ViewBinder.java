/*
 * Wires SingleCollectActivity's views by id: bind finds iv_back, rv and ptr in the source, assigns
 * them to the activity's fields and sends back-button clicks to onViewClicked. The returned
 * unbinder reverses this once, removing the listener and nulling the fields.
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

public class SingleCollectActivity$$ViewBinder<T extends SingleCollectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T activity, Object source) {
    SingleCollectUnbinderImpl<T> unbinder = createUnbinder(activity);
    View view;
    // findRequiredView fails if the layout lacks the id; the description names the field and
    // method in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    activity.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    // Stored so releaseViews can remove the click listener from this same view.
    unbinder.backView = view;
    // The debouncing listener drops a click that follows another too closely, so rapid taps
    // trigger one back action.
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

  protected SingleCollectUnbinderImpl<T> createUnbinder(T activity) {
    return new SingleCollectUnbinderImpl<>(activity);
  }

  protected static class SingleCollectUnbinderImpl<T extends SingleCollectActivity> implements Unbinder {
    private T target;

    View backView;

    protected SingleCollectUnbinderImpl(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, since target is cleared after the first call.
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
