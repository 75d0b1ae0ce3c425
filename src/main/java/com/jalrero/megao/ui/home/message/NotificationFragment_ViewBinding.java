/*
 * Wires a NotificationFragment to its layout with Butter Knife: the constructor looks up six views
 * by id, stores them in the fragment's fields and sends clicks on four of them to the fragment's
 * onViewClick. Those four views are also kept here so unbind can detach their listeners and drop
 * every reference, after which the binding cannot be used again.
 */
package com.jalrero.megao.ui.home.message;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jalrero.megao.R;

/**
 * Binds NotificationFragment's views and click handlers; unbind() clears them again.
 */
public class NotificationFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a second call.
   */
  private NotificationFragment target;

  /**
   * Kept only so unbind can clear this view's click listener.
   */
  private View view_tv_edit_title;

  private View view_iv_edit_checkout;

  private View view_bt_edit_read;

  private View view_bt_edit_delete;

  @UiThread
  public NotificationFragment_ViewBinding(final NotificationFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with the quoted field description when an id is missing or
    // the view has another type, so a layout change surfaces here at bind time.
    target.mMsgRcy = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mMsgRcy'", RecyclerView.class);
    target.mEditContainerLl = Utils.findRequiredViewAsType(source, R.id.ll_edit_container, "field 'mEditContainerLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_title, "field 'editTitleTv' and method 'onViewClick'");
    target.editTitleTv = Utils.castView(view, R.id.tv_edit_title, "field 'editTitleTv'", TextView.class);
    view_tv_edit_title = view;
    // Butter Knife's debouncing listener ignores a click that follows too closely on another, then
    // passes the tapped view to onViewClick so the fragment can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_checkout, "field 'mEditCheckoutIv' and method 'onViewClick'");
    target.mEditCheckoutIv = Utils.castView(view, R.id.iv_edit_checkout, "field 'mEditCheckoutIv'", ImageView.class);
    view_iv_edit_checkout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_edit_read, "field 'editRead' and method 'onViewClick'");
    target.editRead = Utils.castView(view, R.id.bt_edit_read, "field 'editRead'", Button.class);
    view_bt_edit_read = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_edit_delete, "field 'editDelete' and method 'onViewClick'");
    target.editDelete = Utils.castView(view, R.id.bt_edit_delete, "field 'editDelete'", Button.class);
    view_bt_edit_delete = view;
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
    NotificationFragment target = this.target;
    // A second unbind throws here; target is nulled before the fields so the binding is marked
    // cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMsgRcy = null;
    target.mEditContainerLl = null;
    target.mEditCheckoutIv = null;
    target.editRead = null;
    target.editDelete = null;
    target.editTitleTv = null;
    // Clearing the fragment's fields alone would leave these views holding handlers that reference
    // the fragment, so each listener is removed too.
    view_tv_edit_title.setOnClickListener(null);
    view_tv_edit_title = null;
    view_iv_edit_checkout.setOnClickListener(null);
    view_iv_edit_checkout = null;
    view_bt_edit_read.setOnClickListener(null);
    view_bt_edit_read = null;
    view_bt_edit_delete.setOnClickListener(null);
    view_bt_edit_delete = null;
  }
}
