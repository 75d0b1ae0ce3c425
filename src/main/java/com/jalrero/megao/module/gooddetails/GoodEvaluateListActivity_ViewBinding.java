/*
 * Connects GoodEvaluateListActivity's annotated fields and click handler to its layout, and undoes
 * that in unbind. The constructor finds each required view by id and assigns it to the target's
 * field. The three filter tabs and the toolbar back view get a DebouncingOnClickListener that
 * forwards to onViewClicked. Those four views are also kept here so that unbind can detach their
 * listeners; unbind works only once per instance.
 */
package com.jalrero.megao.module.gooddetails;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class GoodEvaluateListActivity_ViewBinding implements Unbinder {
  private GoodEvaluateListActivity target;

  private View goodEvaluateView;

  private View imgEvaluateView;

  private View badEvaluateView;

  private View toolbarLeftView;

  @UiThread
  public GoodEvaluateListActivity_ViewBinding(GoodEvaluateListActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodEvaluateListActivity_ViewBinding(final GoodEvaluateListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvAverageEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_average_evaluate, "field 'tvAverageEvaluate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_good_evaluate, "field 'tvGoodEvaluate' and method 'onViewClicked'");
    target.tvGoodEvaluate = Utils.castView(view, R.id.tv_good_evaluate, "field 'tvGoodEvaluate'", TextView.class);
    goodEvaluateView = view;
    // ButterKnife's debouncing listener drops a rapid repeat click before it reaches
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_img_evaluate, "field 'tvImgEvaluate' and method 'onViewClicked'");
    target.tvImgEvaluate = Utils.castView(view, R.id.tv_img_evaluate, "field 'tvImgEvaluate'", TextView.class);
    imgEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad_evaluate, "field 'tvBadEvaluate' and method 'onViewClicked'");
    target.tvBadEvaluate = Utils.castView(view, R.id.tv_bad_evaluate, "field 'tvBadEvaluate'", TextView.class);
    badEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOverAllEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_over_all_evaluate, "field 'tvOverAllEvaluate'", TextView.class);
    // The back view has no field on the activity, only a listener, so only toolbarLeftView holds
    // it.
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClicked'");
    toolbarLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodEvaluateListActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rv = null;
    target.tvAverageEvaluate = null;
    target.tvGoodEvaluate = null;
    target.tvImgEvaluate = null;
    target.tvBadEvaluate = null;
    target.tvOverAllEvaluate = null;

    // Removing the listeners drops the views' references to the activity held through the
    // anonymous listeners.
    goodEvaluateView.setOnClickListener(null);
    goodEvaluateView = null;
    imgEvaluateView.setOnClickListener(null);
    imgEvaluateView = null;
    badEvaluateView.setOnClickListener(null);
    badEvaluateView = null;
    toolbarLeftView.setOnClickListener(null);
    toolbarLeftView = null;
  }
}
