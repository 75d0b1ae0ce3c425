/*
 * Shows the user's invitation code and its QR image, together with the user's nickname and avatar.
 * The nickname and avatar URL are read from the launching intent's extras in getLayoutId, and
 * initViews uses them, so they appear only if getLayoutId has run first. initViews also starts
 * loadQrCode, which opens a loading dialog and requests the code data. On success, showQrCode
 * fills the code text and the QR image. The dialog is closed on both success and failure.
 */
package com.jalrero.megao.module.distribution;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxMineQrCodeBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.ImageLoader2;

/**
 * 我的邀请码二维码页面
 */

public class MineQrCodeActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    @BindView(R.id.tv_code_num)
    TextView tvCodeNum;
    @BindView(R.id.sdv_qrcode)
    SimpleDraweeView sdvQrCode;
    @BindView(R.id.tv_nick)
    TextView tvNick;
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;

    /**
     * Both values stay null when the intent has no extras or lacks the key.
     */
    private String userName;
    private String userHead;

    @Override
    public void initViews() {
        tvTitle.setText("我的邀请码");
        // The null check keeps the layout's default text when no name was passed; an empty string
        // is still set.
        if (userName != null) {
            tvNick.setText(userName);
        }
        // EmptyUtils.isEmpty treats null and "" alike, so no image load is attempted without a
        // URL.
        if (!EmptyUtils.isEmpty(userHead)) {
            ImageLoader2.getInstance().loadImage(sdvHead, userHead, 100, 100);
        }

        loadQrCode();
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onViewClick(View view) {
        // Only the back arrow is routed here, so any other id falls through the switch and does
        // nothing.
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        // getExtras returns null when the intent carries no extras, hence the check before reading
        // either key.
        Bundle extra = getIntent().getExtras();
        if (extra != null) {
            userName = extra.getString("user_name");
            userHead = extra.getString("user_head");
        }

        return R.layout.activity_mine_qrcode;
    }

    private void loadQrCode() {
        showLoadingDialog();

        ApiWrapper.getInstance().getMineQrCodeData()
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object result) {
                        showQrCode((RxMineQrCodeBean) result);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // The base failure handling runs first, then the dialog opened in
                        // loadQrCode is closed.
                        super.onFail(e);
                        dismissLoadingDialog();
                    }
                });
    }

    private void showQrCode(RxMineQrCodeBean result) {
        // With a null result the views keep their current content, but the dialog is still
        // dismissed below.
        if (result!=null){
            tvCodeNum.setText(result.getInvitation_code());
            ImageLoader2.getInstance().loadImage(sdvQrCode, result.getQr_code_img(), 250,250);
        }

        dismissLoadingDialog();
    }
}
