/*
 * Binds AgencyCodeActivity's nine view fields from the layout and gives three buttons click
 * listeners that forward to onViewClick. It keeps the clicked views in fields so unbind can remove
 * their listeners after clearing the activity's fields.
 */
package com.jalrero.megao.ui.mine.store;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalrero.megao.R;
import com.vit.vmui.widget.topbar.MUITopBar;

public class AgencyCodeActivity_ViewBinding implements Unbinder {

    private AgencyCodeActivity target;
    /**
     * These three references exist only so unbind can detach the listeners. The share button has
     * no field on the activity.
     */
    private View shopCodeView;
    private View inviteCodeView;
    private View shareView;

    @UiThread
    public AgencyCodeActivity_ViewBinding(AgencyCodeActivity target) {
        // Searches from the window's decor view, so every ID bound below must be in the activity's
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgencyCodeActivity_ViewBinding(final AgencyCodeActivity target, View source) {
        this.target = target;

        target.mTopBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'mTopBar'", MUITopBar.class);
        target.mHeaderImgIv = Utils.findRequiredViewAsType(source, R.id.iv_header_img, "field 'mHeaderImgIv'", ImageView.class);
        target.mQrCodeIv = Utils.findRequiredViewAsType(source, R.id.iv_store_code, "field 'mQrCodeIv'", ImageView.class);
        target.mStoreNameTv = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'mStoreNameTv'", TextView.class);
        // One lookup serves both the field and the click method. The description names both, so a
        // missing view reports which ones depend on it.
        View view = Utils.findRequiredView(source, R.id.btn_shop_code, "field 'mShopCodeBtn' and method 'onViewClick'");
        target.mShopCodeBtn = Utils.castView(view, R.id.btn_shop_code, "field 'mShopCodeBtn'", Button.class);
        shopCodeView = view;
        // ButterKnife's debouncing listener ignores further clicks until the main thread
        // re-enables clicks after this one. This guards onViewClick against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_invite_code, "field 'mInviteCodeBtn' and method 'onViewClick'");
        target.mInviteCodeBtn = Utils.castView(view, R.id.btn_invite_code, "field 'mInviteCodeBtn'", Button.class);
        inviteCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
        target.mInviteCodeTv = Utils.findRequiredViewAsType(source, R.id.tv_invite_code, "field 'mInviteCodeTv'", TextView.class);
        target.mContentTv = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mContentTv'", TextView.class);
        target.mSwitchContainerV = Utils.findRequiredView(source, R.id.ll_switch_container, "field 'mSwitchContainerV'");
        // Only looked up to attach the listener, since the activity has no field for the share
        // button.
        view = Utils.findRequiredView(source, R.id.btn_share, "method 'onViewClick'");
        shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AgencyCodeActivity target = this.target;
        // A second unbind call throws rather than clearing the bindings twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTopBar = null;
        target.mHeaderImgIv = null;
        target.mQrCodeIv = null;
        target.mStoreNameTv = null;
        target.mShopCodeBtn = null;
        target.mInviteCodeBtn = null;
        target.mInviteCodeTv = null;
        target.mContentTv = null;
        target.mSwitchContainerV = null;

        // Each anonymous listener holds the activity. Clearing the listeners drops those
        // references along with the stored views.
        shopCodeView.setOnClickListener(null);
        shopCodeView = null;
        inviteCodeView.setOnClickListener(null);
        inviteCodeView = null;
        shareView.setOnClickListener(null);
        shareView = null;
    }
}
