/*
 * Binds the dialog's four views after the base binding has bound its own. A required view that is
 * missing, or of the wrong type, fails with a message naming the field. unbind clears this class's
 * fields first and then lets the base class clear its own through super.unbind.
 */
package com.jalrero.megao.module.share;

import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.jalrero.megao.R;

public class ShareIncomeDialog_ViewBinding extends BaseShareImgDialogFragment_ViewBinding {
    private ShareIncomeDialog target;

    @UiThread
    public ShareIncomeDialog_ViewBinding(ShareIncomeDialog target, View source) {
        super(target, source);
        this.target = target;

        target.vShareContainer = Utils.findRequiredView(source, R.id.v_share, "field 'vShareContainer'");
        target.tvMe = Utils.findRequiredViewAsType(source, R.id.tv_me, "field 'tvMe'", TextView.class);
        target.tvInviteCode = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'tvInviteCode'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'ivQrCode'", ImageView.class);
    }

    @Override
    public void unbind() {
        ShareIncomeDialog target = this.target;
        // target is nulled on the first call, so a second unbind throws instead of quietly doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.vShareContainer = null;
        target.tvMe = null;
        target.tvInviteCode = null;
        target.ivQrCode = null;

        super.unbind();
    }
}
