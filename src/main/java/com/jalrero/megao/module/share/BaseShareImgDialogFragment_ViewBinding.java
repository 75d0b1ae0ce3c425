/*
 * Connects BaseShareImgDialogFragment to its views. The constructor looks up each required view by
 * id in the source view, stores it in the fragment field, and routes clicks on tv_cancel and
 * iv_explain to onViewClick through debouncing listeners. unbind undoes all of this once.
 */
package com.jalrero.megao.module.share;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class BaseShareImgDialogFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null marks the bindings as released.
   */
  private BaseShareImgDialogFragment target;

  /**
   * Kept so unbind can detach its click listener.
   */
  private View cancelView;

  private View explainView;

  @UiThread
  public BaseShareImgDialogFragment_ViewBinding(final BaseShareImgDialogFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from source, so the layout must contain every
    // bound id.
    target.vBtmLogoContainer = Utils.findRequiredView(source, R.id.view_btm_logo, "field 'vBtmLogoContainer'");
    target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    target.rcyShare = Utils.findRequiredViewAsType(source, R.id.rcy, "field 'rcyShare'", RecyclerView.class);
    target.flShareImgContainre = Utils.findRequiredView(source, R.id.fl_shrae_img_container, "field 'flShareImgContainre'");
    target.shareContainer = Utils.findRequiredView(source, R.id.ll_share_container, "field 'shareContainer'");
    target.ivQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrcode'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClick'");
    cancelView = view;
    // DebouncingOnClickListener filters repeated clicks before forwarding to onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onViewClick'");
    explainView = view;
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
    BaseShareImgDialogFragment target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vBtmLogoContainer = null;
    target.ivShare = null;
    target.rcyShare = null;
    target.flShareImgContainre = null;
    target.shareContainer = null;
    target.ivQrcode = null;

    // Listeners are removed so the views no longer hold references back to the fragment.
    cancelView.setOnClickListener(null);
    cancelView = null;
    explainView.setOnClickListener(null);
    explainView = null;
  }
}
