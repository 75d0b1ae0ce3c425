/*
 * Butter Knife binding for MHomeFragment. The constructor finds views in the source view and
 * writes them into the fragment's fields, then attaches debounced click listeners that all forward
 * to target.onClickView. It keeps the three clicked views in its own fields so that unbind can
 * detach their listeners and drop every reference. unbind may run only once.
 */
package com.jalrero.megao.ui.home;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalrero.megao.R;

/**
 * Binds MHomeFragment's views and click handlers; unbind() clears them again.
 */
public class MHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a second unbind is detected.
   */
  private MHomeFragment target;

  /**
   * Kept only so that unbind can remove the listener, since ll_search_bar has no field in the
   * fragment.
   */
  private View view_ll_search_bar;

  private View view_fl_message;

  private View view_iv_request_cargo;

  @UiThread
  public MHomeFragment_ViewBinding(final MHomeFragment target, View source) {
    this.target = target;

    View view;
    // The quoted string names the field in the error raised when the id is not found under source.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerView'", RecyclerView.class);
    target.messageIb = Utils.findRequiredViewAsType(source, R.id.ib_message, "field 'messageIb'", ImageButton.class);
    target.searchIv = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'searchIv'", ImageView.class);
    target.searchHintTv = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'searchHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_search_bar, "method 'onClickView'");
    view_ll_search_bar = view;
    // Taps that arrive before the debounce resets are dropped. Each accepted tap reaches
    // onClickView with the tapped view, so onClickView must tell the three views apart by that
    // argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // fl_message is both the mMessageBlackV field and a click target, so it is stored in two
    // places.
    view = Utils.findRequiredView(source, R.id.fl_message, "field 'mMessageBlackV' and method 'onClickView'");
    target.mMessageBlackV = view;
    view_fl_message = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_request_cargo, "field 'requestCargoIv' and method 'onClickView'");
    // castView checks the view already found against ImageView before the field receives it.
    target.requestCargoIv = Utils.castView(view, R.id.iv_request_cargo, "field 'requestCargoIv'", ImageView.class);
    view_iv_request_cargo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MHomeFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the binding no longer holds the fragment even while the
    // fields below are being nulled.
    this.target = null;

    target.mRecyclerView = null;
    target.messageIb = null;
    target.mMessageBlackV = null;
    target.requestCargoIv = null;
    target.searchIv = null;
    target.searchHintTv = null;
    // Each listener is detached before its reference is dropped, so the views stop calling back
    // into the fragment.
    view_ll_search_bar.setOnClickListener(null);
    view_ll_search_bar = null;
    view_fl_message.setOnClickListener(null);
    view_fl_message = null;
    view_iv_request_cargo.setOnClickListener(null);
    view_iv_request_cargo = null;
  }
}
