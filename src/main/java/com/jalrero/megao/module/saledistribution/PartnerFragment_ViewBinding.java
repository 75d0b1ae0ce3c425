/*
 * Connects PartnerFragment's four view fields to their ids in the inflated layout and clears them
 * in unbind; each lookup throws if its view is missing or is of the wrong type.
 */
package com.jalrero.megao.module.saledistribution;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;

public class PartnerFragment_ViewBinding implements Unbinder {
  private PartnerFragment target;

  @UiThread
  public PartnerFragment_ViewBinding(PartnerFragment target, View source) {
    this.target = target;

    // Lookups run in field order, so the first one that fails throws and leaves the later fields
    // unset.
    target.sdv = Utils.findRequiredViewAsType(source, R.id.sdv, "field 'sdv'", SimpleDraweeView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
    target.tvTel = Utils.findRequiredViewAsType(source, R.id.tv_tel, "field 'tvTel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind throws instead of repeating the
    // work.
    this.target = null;

    // All four fields are set to null, so the fragment holds no views after unbind.
    target.sdv = null;
    target.tvName = null;
    target.tvNickname = null;
    target.tvTel = null;
  }
}
