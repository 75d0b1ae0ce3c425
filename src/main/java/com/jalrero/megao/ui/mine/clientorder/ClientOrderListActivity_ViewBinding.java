/*
 * Finds each of the activity's views by id and stores it in the matching field. Six of them, the
 * four filter tabs, the search bar's right button and the clear icon, also get a click listener
 * that calls the one onViewClick with the tapped view. Each clickable view is also kept in a field
 * of this class, so that unbind can take its listener off after the activity's fields are nulled.
 */
package com.jalrero.megao.ui.mine.clientorder;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.layout.MUILinearLayout;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * Binds ClientOrderListActivity's views and click handlers (ButterKnife's generated form). unbind undoes both.
 */
public class ClientOrderListActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are gone.
   */
  private ClientOrderListActivity target;

  /**
   * Kept only to detach its listener in unbind, as are the five views below it.
   */
  private View viewTvFilterAll;

  private View viewTvFilterUnderway;

  private View viewTvFilterSettle;

  private View viewTvFilterClose;

  private View viewTvSearchBarRight;

  private View viewIvClear;

  /**
   * The root is the activity's decor view, so any view in the window can be found.
   */
  @UiThread
  public ClientOrderListActivity_ViewBinding(ClientOrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientOrderListActivity_ViewBinding(final ClientOrderListActivity target, View source) {
    this.target = target;

    // One local serves each clickable view in turn: it is found, cast into the activity's field,
    // saved here and then given its listener.
    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    // The description names both the field and the method, so the error for a missing view says
    // what needed it.
    view = Utils.findRequiredView(source, R.id.tv_filter_all, "field 'mFilterAllTv' and method 'onViewClick'");
    // The cast is a separate step because the found view is both stored as a TextView and used as
    // a plain click target.
    target.mFilterAllTv = Utils.castView(view, R.id.tv_filter_all, "field 'mFilterAllTv'", TextView.class);
    viewTvFilterAll = view;
    // Every clickable view shares onViewClick, which has to tell them apart by the view it is
    // given; a rapid second tap is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_underway, "field 'mFilterUnderwayTv' and method 'onViewClick'");
    target.mFilterUnderwayTv = Utils.castView(view, R.id.tv_filter_underway, "field 'mFilterUnderwayTv'", TextView.class);
    viewTvFilterUnderway = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_settle, "field 'mFilterSettleTv' and method 'onViewClick'");
    target.mFilterSettleTv = Utils.castView(view, R.id.tv_filter_settle, "field 'mFilterSettleTv'", TextView.class);
    viewTvFilterSettle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_filter_close, "field 'mFilterCloseTv' and method 'onViewClick'");
    target.mFilterCloseTv = Utils.castView(view, R.id.tv_filter_close, "field 'mFilterCloseTv'", TextView.class);
    viewTvFilterClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // These three views are bound as fields only and take no clicks here; the parent is kept as a
    // plain View.
    target.mSearchBarParentV = Utils.findRequiredViewAsType(source, R.id.ll_search_bar_parent, "field 'mSearchBarParentV'", View.class);
    target.mSearchBarContainerV = Utils.findRequiredViewAsType(source, R.id.ll_search_bar_container, "field 'mSearchBarContainerV'", MUILinearLayout.class);
    target.mSearchEt = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mSearchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search_bar_right, "field 'mSearchTv' and method 'onViewClick'");
    target.mSearchTv = Utils.castView(view, R.id.tv_search_bar_right, "field 'mSearchTv'", TextView.class);
    viewTvSearchBarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The clear icon is the last clickable view, and it too goes through onViewClick.
    view = Utils.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onViewClick'");
    target.ivClear = Utils.castView(view, R.id.iv_clear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientOrderListActivity target = this.target;
    // The target is cleared before anything else, so a repeated unbind fails here instead of
    // touching fields already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbind, any use of these fields in the activity finds null.
    target.mTopBar = null;
    target.mRecyclerView = null;
    target.mFilterAllTv = null;
    target.mFilterUnderwayTv = null;
    target.mFilterSettleTv = null;
    target.mFilterCloseTv = null;
    target.mSearchBarParentV = null;
    target.mSearchBarContainerV = null;
    target.mSearchEt = null;
    target.mSearchTv = null;
    target.ivClear = null;

    // The listeners come off the kept views, so no tap reaches onViewClick after unbind.
    viewTvFilterAll.setOnClickListener(null);
    viewTvFilterAll = null;
    viewTvFilterUnderway.setOnClickListener(null);
    viewTvFilterUnderway = null;
    viewTvFilterSettle.setOnClickListener(null);
    viewTvFilterSettle = null;
    viewTvFilterClose.setOnClickListener(null);
    viewTvFilterClose = null;
    viewTvSearchBarRight.setOnClickListener(null);
    viewTvSearchBarRight = null;
    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
  }
}
