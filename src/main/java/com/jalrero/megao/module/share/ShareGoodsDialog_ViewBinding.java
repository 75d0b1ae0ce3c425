/*
 * Binds the goods dialog's four views by layout ID on top of the base binding, failing with the
 * quoted field name if one is absent or of the wrong type. It clears them again on unbind.
 */
package com.jalrero.megao.module.share;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class ShareGoodsDialog_ViewBinding extends BaseShareImgDialogFragment_ViewBinding {
  private ShareGoodsDialog target;

  @UiThread
  public ShareGoodsDialog_ViewBinding(ShareGoodsDialog target, View source) {
    super(target, source);

    this.target = target;

    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
  }

  /**
   * The target is cleared first, so a second call throws. super.unbind runs after this class's
   * fields are nulled.
   */
  @Override
  public void unbind() {
    ShareGoodsDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNick = null;
    target.ivHead = null;
    target.ivThumb = null;
    target.tvBrand = null;

    super.unbind();
  }
}
