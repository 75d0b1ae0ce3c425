package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 邀请码页面
 */
public class InviteCodeActivity_ViewBinding implements Unbinder {
    private InviteCodeActivity target;

    private View clickView;

    @UiThread
    public InviteCodeActivity_ViewBinding(InviteCodeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InviteCodeActivity_ViewBinding(final InviteCodeActivity target, View source) {
        this.target = target;


        // Each required lookup throws if the id is absent or has another type, so the content
        // layout must contain every id bound here.
        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
        target.mHeaderImgIv = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'mHeaderImgIv'", ImageView.class);
        target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_store_code, "field 'mQrCodeIv'", ImageView.class);
        target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'mStoreNameTv'", TextView.class);
        // The button is looked up as a View first, so one instance both fills mInviteCodeBtn and
        // is kept in clickView.
        View view = Utils.findRequiredView(source, R.id.btn_invite_code, "field 'mInviteCodeBtn' and method 'onViewClick'");
        target.mInviteCodeBtn = Utils.castView(view, R.id.btn_invite_code, "field 'mInviteCodeBtn'", Button.class);
        clickView = view;
        // Debouncing ignores a tap that follows another too closely, so a quick double tap asks
        // for the permission once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });

        target.mLinearBitmap = Utils.findRequiredViewAsType(source, R.id.linear_bitmap, "field 'mLinearBitmap'", LinearLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        InviteCodeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mTopBar = null;
        target.mHeaderImgIv = null;
        target.mQrCodeIv = null;
        target.mStoreNameTv = null;
        target.mInviteCodeBtn = null;

        target.mLinearBitmap = null;

        // The listener is cleared because the anonymous class holds the activity passed in as
        // target.
        clickView.setOnClickListener(null);
        clickView = null;
    }
}
