/*
 * Extends the base binding with the article card views. The constructor first binds the base
 * fields and click handlers, then looks up the six article views in the same source view, which
 * holds them because the base fragment adds the article layout to rootView before binding. unbind
 * clears these fields before handing over to the base unbind.
 */
package com.jalrero.megao.module.share;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class ShareArticleDialog_ViewBinding extends BaseShareImgDialogFragment_ViewBinding {
  /**
   * Own reference to the fragment, cleared separately from the base class's reference.
   */
  private ShareArticleDialog target;

  @UiThread
  public ShareArticleDialog_ViewBinding(ShareArticleDialog target, View source) {
    super(target, source);

    this.target = target;

    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    ShareArticleDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDate = null;
    target.ivThumb = null;
    target.tvTitle = null;
    target.tvContent = null;

    // The base unbind runs last and releases the base fields and click listeners.
    super.unbind();
  }
}
