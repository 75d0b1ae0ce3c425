/*
 * Looks up the diary dialog's nine views by layout ID after the base binding has run, and nulls
 * them on unbind. llShareInfo is fetched as a plain View to match its field type, while the others
 * are checked against TextView or ImageView. A view that is absent or of the wrong type makes the
 * lookup fail, and the quoted field name says which one.
 */
package com.jalrero.megao.module.share;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class ShareDiaryDialog_ViewBinding extends BaseShareImgDialogFragment_ViewBinding {
  private ShareDiaryDialog target;

  @UiThread
  public ShareDiaryDialog_ViewBinding(ShareDiaryDialog target, View source) {
    super(target, source);

    this.target = target;

    target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
    target.llShareInfo = Utils.findRequiredView(source, R.id.ll_share_info, "field 'llShareInfo'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvContentFalse = Utils.findRequiredViewAsType(source, R.id.tv_content_false, "field 'tvContentFalse'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
  }

  /**
   * Clearing this.target first makes a repeated unbind throw. The base views are released last, by
   * super.unbind.
   */
  @Override
  public void unbind() {
    ShareDiaryDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMe = null;
    target.llShareInfo = null;
    target.tvName = null;
    target.ivHead = null;
    target.tvTime = null;
    target.tvContent = null;
    target.tvContentFalse = null;
    target.ivThumb = null;
    target.tvMore = null;

    super.unbind();
  }
}
