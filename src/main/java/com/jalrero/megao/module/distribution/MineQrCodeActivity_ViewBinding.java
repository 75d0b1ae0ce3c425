/*
 * Connects MineQrCodeActivity's title, code, QR image, nickname and avatar fields to the views
 * with the matching ids. It also sends back-arrow clicks to the activity's onViewClick through a
 * debounced listener. The back arrow has no field in the activity, so its view is kept here only
 * for unbind. unbind clears the five fields, removes that listener, and throws if the bindings
 * were already cleared.
 */
package com.jalrero.megao.module.distribution;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

public class MineQrCodeActivity_ViewBinding implements Unbinder {
  private MineQrCodeActivity target;

  private View backView;

  @UiThread
  public MineQrCodeActivity_ViewBinding(MineQrCodeActivity target) {
    // Searches from the window's decor view, so the layout must already be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineQrCodeActivity_ViewBinding(final MineQrCodeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvTitle'", TextView.class);
    target.tvCodeNum = Utils.findRequiredViewAsType(source, R.id.tv_code_num, "field 'tvCodeNum'", TextView.class);
    target.sdvQrCode = Utils.findRequiredViewAsType(source, R.id.sdv_qrcode, "field 'sdvQrCode'", SimpleDraweeView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.sdvHead = Utils.findRequiredViewAsType(source, R.id.sdv_head, "field 'sdvHead'", SimpleDraweeView.class);
    view = Utils.findRequiredView(source, R.id.iv_toolbar_left, "method 'onViewClick'");
    backView = view;
    // Debounced, so a rapid double tap on the back arrow calls onViewClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineQrCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvCodeNum = null;
    target.sdvQrCode = null;
    target.tvNick = null;
    target.sdvHead = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
