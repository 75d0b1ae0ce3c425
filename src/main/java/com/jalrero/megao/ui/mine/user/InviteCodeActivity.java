/*
 * Shows the signed-in user's promotion card and lets the user save that card as a picture.
 * initViews sets up the top bar and starts the invite-code request. The success callback puts the
 * locally held user name and avatar on the card, adds the QR code from the response, and keeps the
 * data in inviteData. Tapping the invite button only asks for storage write permission. The card
 * area is handed to ImageSaver when onPermissionResult reports a grant.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiInviteCodeBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.ImageSaver;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 邀请码页面
 */
@Route(path = "/user/invite/code")
public class InviteCodeActivity extends VBaseA {

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.iv_header_img)
    ImageView mHeaderImgIv;

    @BindView(R.id.iv_store_code)
    ImageView mQrCodeIv;

    @BindView(R.id.btn_invite_code)
    Button mInviteCodeBtn;

    /**
     * The area passed to ImageSaver.saveViewToGallery, holding the name, avatar and QR code views
     * that the saved picture should show.
     */
    @BindView(R.id.linear_bitmap)
    LinearLayout mLinearBitmap;

    @BindView(R.id.tv_user_name)
    TextView mStoreNameTv;
    /**
     * Set only when a response with non-null data arrives. It stays null after an error or an
     * empty body.
     */
    private ApiInviteCodeBean.Data inviteData;


    @Override
    public void initViews() {
        mTopBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mTopBar.setTitle("我的推广码");
        requestInviteCode();
    }

    private void requestInviteCode() {
        // Loading comes first. An API error switches to the error state. Success switches to
        // content even when the body or its data is null, and the views then keep their layout
        // defaults.
        showLoading();
        ApiClient.getInstance().getInviteCode().subscribe(new ApiSubscriber<ApiInviteCodeBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                showError();
            }

            @Override
            public void onSuccess(ApiInviteCodeBean bean) {
                showContent();
                if (bean != null) {
                    if (bean.getData() != null) {
                         showInviteInfo(bean.getData());
                    }
                }
            }
        });
    }

    /**
     * Only the QR code URL comes from the server data; the name and avatar come from the user info
     * held by MegouApplication. Each image loads only when its URL is non-null, and the same
     * placeholder is also used as the error image.
     */
    private void showInviteInfo(ApiInviteCodeBean.Data bean) {
        inviteData=bean;
        mStoreNameTv.setText(MegouApplication.getUserInfo().getUsername());

        if (MegouApplication.getUserInfo().getHeadimg() != null) {
            ImageLoader.create(this)
                    .setPlaceholderResId(R.drawable.ic_userheader_placeholder)
                    .setErrorResId(R.drawable.ic_userheader_placeholder)
                    .setUrl(MegouApplication.getUserInfo().getHeadimg())
                    .loadInto(mHeaderImgIv);
        }
        if (bean.getQrcode_url() != null) {
            ImageLoader.create(this)
                    .setPlaceholderResId(R.drawable.ps_image_placeholder)
                    .setErrorResId(R.drawable.ps_image_placeholder)
                    .setUrl(bean.getQrcode_url())
                    .loadInto(mQrCodeIv);
        }
    }

    @Override
    public void onPermissionResult(boolean pmGranted, String... permissions) {
        // A denial shows a toast and saves nothing, so the user has to tap the button again to
        // retry.
        if (pmGranted) {
            ImageSaver.saveViewToGallery(this, mLinearBitmap);
        } else {
            showToast("请同意相关权限，否则图片无法正常保存");
        }
    }


    @OnClick({R.id.btn_invite_code})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_invite_code:
                // Saving does not start here. It waits for the grant reported to
                // onPermissionResult.
                requestPermission("android.permission.WRITE_EXTERNAL_STORAGE");
                break;
        }
    }

    @Override
    public int getContentContainerId() {
        return R.id.nsv_content_container;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_invite_code;
    }
}
