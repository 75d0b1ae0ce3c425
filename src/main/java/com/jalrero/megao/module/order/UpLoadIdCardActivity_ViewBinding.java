/*
 * Connects UpLoadIdCardActivity's fields to the views in its layout. It also sends taps on the
 * back, front, reverse and submit views to one handler on the activity, onViewClicked(View). Each
 * constructor finds every view by id, casts it, stores it on the activity and attaches a
 * debouncing click listener. unbind undoes all of this. Both run on the UI thread, and unbind may
 * run only once for each binding.
 */
package com.jalrero.megao.module.order;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class UpLoadIdCardActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind so that a second unbind call can be detected; null means the bindings are
   * already cleared.
   */
  private UpLoadIdCardActivity target;

  /**
   * The four clickable views are kept here, apart from the activity's fields, so unbind can remove
   * their listeners after it clears the activity's references.
   */
  private View viewIvBack;

  private View viewIvFront;

  private View viewIvReverse;

  private View viewTvSubmit;

  @UiThread
  public UpLoadIdCardActivity_ViewBinding(UpLoadIdCardActivity target) {
    // Uses the window's decor view as the root of the search, so the activity's content view must
    // be set before this runs or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpLoadIdCardActivity_ViewBinding(final UpLoadIdCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further taps until it re-enables itself after a click, so
    // taps in quick succession do not each reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_front, "field 'ivFront' and method 'onViewClicked'");
    target.ivFront = Utils.castView(view, R.id.iv_front, "field 'ivFront'", ImageView.class);
    viewIvFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reverse, "field 'ivReverse' and method 'onViewClicked'");
    target.ivReverse = Utils.castView(view, R.id.iv_reverse, "field 'ivReverse'", ImageView.class);
    viewIvReverse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.et = Utils.findRequiredViewAsType(source, R.id.et, "field 'et'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpLoadIdCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above instead of
    // reaching the views again.
    this.target = null;

    target.ivBack = null;
    target.rl = null;
    target.tvName = null;
    target.ivFront = null;
    target.ivReverse = null;
    target.tvSubmit = null;
    target.et = null;

    // The listeners hold the activity through the captured target, so they are removed before the
    // views are dropped.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvFront.setOnClickListener(null);
    viewIvFront = null;
    viewIvReverse.setOnClickListener(null);
    viewIvReverse = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
