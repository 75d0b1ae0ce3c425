/*
 * Finds the views of SenderNameListActivity in its layout, assigns them to the activity's bound
 * fields and routes taps on the add row to onClickView. unbind clears all seven fields and the one
 * listener, and it refuses to run a second time.
 */
package com.jalrero.megao.ui.mine.editsender.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.vit.vmui.widget.topbar.MUITopBar;

public class SenderNameListActivity_ViewBinding implements Unbinder {
  private SenderNameListActivity target;

  private View addSenderView;

  @UiThread
  public SenderNameListActivity_ViewBinding(SenderNameListActivity target) {
    // Uses the window's decor view as the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SenderNameListActivity_ViewBinding(final SenderNameListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or if the view has a different type.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.addIndicatorIv = Utils.findRequiredViewAsType(source, R.id.iv_add_indicator, "field 'addIndicatorIv'", ImageView.class);
    target.addIndicatorTv = Utils.findRequiredViewAsType(source, R.id.tv_add_indicator, "field 'addIndicatorTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_add_sender, "field 'addSenderV' and method 'onClickView'");
    target.addSenderV = view;
    // Kept here so that unbind can detach the listener after the activity's field has been set to
    // null.
    addSenderView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so one
    // quick double tap opens the editor once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'emptyIv'", ImageView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SenderNameListActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.recyclerView = null;
    target.addIndicatorIv = null;
    target.addIndicatorTv = null;
    target.addSenderV = null;
    target.emptyIv = null;
    target.refreshlayout = null;

    // Detaching the listener drops the anonymous class's reference to the activity.
    addSenderView.setOnClickListener(null);
    addSenderView = null;
  }
}
