/*
 * Generated ButterKnife binder for AddFashionLogMvpActivity. The constructor finds the two
 * RecyclerViews and the count TextView in the given view tree, stores them in the activity's
 * fields, and routes clicks on the back icon and gallery text to onClick. unbind reverses all of
 * this and can run once.
 */
package com.jalrero.megao.module.fashionlog.mvp;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class AddFashionLogMvpActivity_ViewBinding implements Unbinder {
  private AddFashionLogMvpActivity target;

  private View viewIvBack;

  private View viewTxtGallery;

  @UiThread
  public AddFashionLogMvpActivity_ViewBinding(AddFashionLogMvpActivity target) {
    // Without an explicit root, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddFashionLogMvpActivity_ViewBinding(final AddFashionLogMvpActivity target, View source) {
    this.target = target;

    View view;
    target.rvGallery = Utils.findRequiredViewAsType(source, R.id.rv_gallery, "field 'rvGallery'", RecyclerView.class);
    target.rvSelected = Utils.findRequiredViewAsType(source, R.id.rv_selected, "field 'rvSelected'", RecyclerView.class);
    target.txtSelectedNum = Utils.findRequiredViewAsType(source, R.id.txt_selected_num, "field 'txtSelectedNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    // DebouncingOnClickListener drops a click that arrives too soon after another, so a double tap
    // calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_gallery, "method 'onClick'");
    viewTxtGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddFashionLogMvpActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvGallery = null;
    target.rvSelected = null;
    target.txtSelectedNum = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTxtGallery.setOnClickListener(null);
    viewTxtGallery = null;
  }
}
