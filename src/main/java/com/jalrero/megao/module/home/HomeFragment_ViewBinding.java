/*
 * Wires HomeFragment's view fields and clicks: the constructor finds each required view in source,
 * assigns it to the fragment's field, and gives each clickable one a debouncing listener that
 * forwards to HomeFragment.onClick. The clickable views are kept here so unbind can remove their
 * listeners, and unbind clears everything and may run only once.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses it to detect a second call.
   */
  private HomeFragment target;

  /**
   * Held only so unbind can detach the click listeners; the bottom action bar, az and search views
   * have no fragment field and are reachable only through these.
   */
  private View topView;
  private View msgBlackView;
  private View msgWhiteView;
  private View actionBarView;
  private View actionBarBottomView;
  private View azBlackView;
  private View azWhiteView;
  private View searchGrayView;
  private View searchWhiteView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming the field when the id is missing from source or the view has a
    // different type.
    target.rcyHome = Utils.findRequiredViewAsType(source, R.id.rcy_home, "field 'rcyHome'", RecyclerView.class);
    target.ptr = Utils.findRequiredViewAsType(source, R.id.ptr, "field 'ptr'", MSRefreshPtrLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_top, "field 'ivTop' and method 'onClick'");
    target.ivTop = Utils.castView(view, R.id.iv_top, "field 'ivTop'", ImageView.class);
    topView = view;
    // Rapid repeat clicks are dropped by the debouncing listener; the rest call
    // HomeFragment.onClick with the tapped view, whose id selects the action.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.onClick(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.iv_msg_black, "field 'ivMsgBlack' and method 'onClick'");
    target.ivMsgBlack = Utils.castView(view, R.id.iv_msg_black, "field 'ivMsgBlack'", ImageView.class);
    msgBlackView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.onClick(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.iv_msg_white, "field 'ivMsgWhite' and method 'onClick'");
    target.ivMsgWhite = Utils.castView(view, R.id.iv_msg_white, "field 'ivMsgWhite'", ImageView.class);
    msgWhiteView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.onClick(v);
        }
      });
    // Plain View fields with no click handling, so they need no cast and no listener.
    target.rlTopContainer = Utils.findRequiredView(source, R.id.rl_top_container, "field 'rlTopContainer'");
    target.vStateBar = Utils.findRequiredView(source, R.id.v_statebar, "field 'vStateBar'");
    view = Utils.findRequiredView(source, R.id.ll_actionbar_container, "field 'llActionBarContainer' and method 'onClick'");
    target.llActionBarContainer = view;
    actionBarView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.onClick(v);
        }
      });
    // Bound for clicks only: no fragment field is set, just a listener that forwards to onClick.
    view = Utils.findRequiredView(source, R.id.ll_actionbar_btm_container, "method 'onClick'");
    actionBarBottomView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.onClick(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.iv_az_black, "method 'onClick'");
    azBlackView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.onClick(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.iv_az_white, "method 'onClick'");
    azWhiteView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.onClick(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.rl_search_gray, "method 'onClick'");
    searchGrayView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.onClick(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.rl_search_white, "method 'onClick'");
    searchWhiteView = view;
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
        target.onClick(v);
        }
      });
  }

  /**
   * A second call throws IllegalStateException because target is cleared first; then every
   * fragment view field is nulled and each listener removed, so the views no longer reference the
   * fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcyHome = null;
    target.ptr = null;
    target.ivTop = null;
    target.ivMsgBlack = null;
    target.ivMsgWhite = null;
    target.rlTopContainer = null;
    target.vStateBar = null;
    target.llActionBarContainer = null;

    topView.setOnClickListener(null);
    topView = null;
    msgBlackView.setOnClickListener(null);
    msgBlackView = null;
    msgWhiteView.setOnClickListener(null);
    msgWhiteView = null;
    actionBarView.setOnClickListener(null);
    actionBarView = null;
    actionBarBottomView.setOnClickListener(null);
    actionBarBottomView = null;
    azBlackView.setOnClickListener(null);
    azBlackView = null;
    azWhiteView.setOnClickListener(null);
    azWhiteView = null;
    searchGrayView.setOnClickListener(null);
    searchGrayView = null;
    searchWhiteView.setOnClickListener(null);
    searchWhiteView = null;
  }
}
