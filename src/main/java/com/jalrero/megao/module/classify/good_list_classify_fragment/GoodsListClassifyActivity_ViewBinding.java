/*
 * Binds the activity's back button, tab strip and pager to its fields, and wires back-button
 * clicks to onViewClicked. unbind releases all of them.
 */
package com.jalrero.megao.module.classify.good_list_classify_fragment;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class GoodsListClassifyActivity_ViewBinding implements Unbinder {
  private GoodsListClassifyActivity target;

  private View ivBackView;

  @UiThread
  public GoodsListClassifyActivity_ViewBinding(GoodsListClassifyActivity target) {
    // Without an explicit root view, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListClassifyActivity_ViewBinding(final GoodsListClassifyActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, and the error it raises names the field
    // and the method given in this description.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListClassifyActivity target = this.target;
    // A second call to unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tab = null;
    target.vp = null;

    // The listener is removed so the view kept here no longer refers back to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
