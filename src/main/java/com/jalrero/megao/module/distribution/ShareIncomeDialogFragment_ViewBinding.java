/*
 * Connects ShareIncomeDialogFragment's annotated view fields and its click handler to views found
 * under the given root view, and undoes that in unbind. The constructor looks up each view by id
 * with the required lookups, so a missing or wrongly typed view fails at bind time. It keeps the
 * two clickable views so that unbind can detach their listeners; unbind works once, and a second
 * call throws.
 */
package com.jalrero.megao.module.distribution;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class ShareIncomeDialogFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, and a null here marks the bindings as already released.
   */
  private ShareIncomeDialogFragment target;

  /**
   * Holds the cancel view so unbind can remove its listener.
   */
  private View view2131297050;

  /**
   * Holds the explain view so unbind can remove its listener.
   */
  private View view2131296527;

  @UiThread
  public ShareIncomeDialogFragment_ViewBinding(final ShareIncomeDialogFragment target,
      View source) {
    this.target = target;

    View view;
    target.vShare = Utils.findRequiredView(source, R.id.v_share, "field 'vShare'");
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rcyShare = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcyShare'", RecyclerView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    view2131297050 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap reaches onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onViewClick'");
    view2131296527 = view;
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
    ShareIncomeDialogFragment target = this.target;
    // Guards against a second unbind, which would otherwise touch listeners already removed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment stop holding views that are being torn down.
    target.vShare = null;
    target.ivShare = null;
    target.rcyShare = null;
    target.tvNick = null;
    target.tvInviteCode = null;
    target.ivQrCode = null;

    view2131297050.setOnClickListener(null);
    view2131297050 = null;
    view2131296527.setOnClickListener(null);
    view2131296527 = null;
  }
}
