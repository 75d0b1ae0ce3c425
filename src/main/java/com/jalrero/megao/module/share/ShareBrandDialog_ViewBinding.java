/*
 * Wires the brand dialog's six views into its fields after the base class has bound its own views,
 * and clears them again on unbind. Each lookup goes by layout ID and checks the view's type. The
 * quoted field name appears in the error when a view is absent or of the wrong type.
 */
package com.jalrero.megao.module.share;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class ShareBrandDialog_ViewBinding extends BaseShareImgDialogFragment_ViewBinding {
  private ShareBrandDialog target;

  @UiThread
  public ShareBrandDialog_ViewBinding(ShareBrandDialog target, View source) {
    super(target, source);

    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'tvNick'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
  }

  /**
   * this.target is nulled before the fields, so a second unbind throws instead of clearing twice.
   * super.unbind runs last, after this class's views are released.
   */
  @Override
  public void unbind() {
    ShareBrandDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvNick = null;
    target.tvName = null;
    target.tvContent = null;
    target.ivLogo = null;
    target.ivThumb = null;

    super.unbind();
  }
}
