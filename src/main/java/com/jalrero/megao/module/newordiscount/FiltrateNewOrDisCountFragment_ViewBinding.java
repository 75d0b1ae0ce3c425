/*
 * Binds FiltrateNewOrDisCountFragment to its layout. It looks up rv, tvReset and tvComplete in the
 * root view and fails with the quoted field description if a required view is absent. Clicks on
 * both buttons go to onViewClicked, which tells them apart by view id.
 */
package com.jalrero.megao.module.newordiscount;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class FiltrateNewOrDisCountFragment_ViewBinding implements Unbinder {
  private FiltrateNewOrDisCountFragment target;

  /**
   * The button views are kept so unbind can detach their click listeners.
   */
  private View tvResetView;

  private View tvCompleteView;

  @UiThread
  public FiltrateNewOrDisCountFragment_ViewBinding(final FiltrateNewOrDisCountFragment target,
      View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_reset, "field 'tvReset' and method 'onViewClicked'");
    target.tvReset = Utils.castView(view, R.id.tv_reset, "field 'tvReset'", TextView.class);
    tvResetView = view;
    // DebouncingOnClickListener drops a click that arrives right after another handled click, so a
    // quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'tvComplete' and method 'onViewClicked'");
    target.tvComplete = Utils.castView(view, R.id.tv_complete, "field 'tvComplete'", TextView.class);
    tvCompleteView = view;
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
    FiltrateNewOrDisCountFragment target = this.target;
    // A second unbind throws instead of clearing twice. Fields are nulled and listeners removed so
    // the views no longer reach the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvReset = null;
    target.tvComplete = null;

    tvResetView.setOnClickListener(null);
    tvResetView = null;
    tvCompleteView.setOnClickListener(null);
    tvCompleteView = null;
  }
}
