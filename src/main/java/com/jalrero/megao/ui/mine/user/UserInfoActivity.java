/*
 * Shows the signed-in user's profile and sends each row to its editing screen or action. initView
 * paints the copy the application object keeps, so the page has content at once. Every onResume
 * fetches a fresh copy, saves it back and repaints through showUserInfo, which also keeps it in
 * userInfo for the click handlers. Nick edits go through a dialog and updateProfile. Logout asks
 * for confirmation, then ends the local session whatever the server answers.
 */
package com.jalrero.megao.ui.mine.user;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.ApiUserInfoBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.radio.MUIRadioImageView;
import com.vit.vmui.widget.topbar.MUITopBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 个人信息: head image, nick, phone, id, sender name and the bound third-party accounts, with
 * password, sender names, logout and cancelling the account.
 */
@Route(path = "/shop/user/userinfo")
public class UserInfoActivity extends VBaseA {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.iv_header_img)
    ImageView mHeadImgIv;
    @BindView(R.id.tv_user_name)
    TextView mUserNameTv;
    @BindView(R.id.tv_bind_phone)
    TextView mBindPhoneTv;
    @BindView(R.id.tv_user_name_title)
    TextView mUserNameTitleTv;
    @BindView(R.id.tv_bind_wechat)
    TextView mBindWechatTv;
    @BindView(R.id.iv_bind_wechat)
    MUIRadioImageView mBindWechatIv;
    @BindView(R.id.tv_bind_weibo)
    TextView mBindWeiboTv;
    @BindView(R.id.iv_bind_weibo)
    MUIRadioImageView mBindWeiboIv;
    @BindView(R.id.tv_bind_qq)
    TextView mBindQqTv;
    @BindView(R.id.iv_bind_qq)
    MUIRadioImageView mBindQqIv;
    @BindView(R.id.tv_user_id)
    TextView mUserIdTv;
    @BindView(R.id.tv_sender_name)
    TextView mSenderNameTv;

    /**
     * The last profile shown, null until either the stored or the fetched copy arrives, so the
     * click handlers check it before reading the phone, prefix or head image.
     */
    private ApiUserInfoBean.ApiUserInfoItem userInfo;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initView() {
        mTopBar.addLeftBackButton().setOnClickListener(v -> onBackPressed());
        mTopBar.setTitle(StringUtils.localize("个人信息"));
        // Paints the stored copy at once; if none is stored, showUserInfo returns and the views
        // stay empty until the fetch in onResume answers.
        showUserInfo(MegouApplication.getUserInfo());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The sender name and the bindings may have changed on the screens this one opens.
        ApiClient.getInstance().getUserInfo(1).subscribe(new ApiSubscriber<ApiUserInfoBean>() {
            @Override
            public void onSuccess(ApiUserInfoBean bean) {
                // A response without data leaves both the stored copy and the screen as they were.
                // Fresh data is saved to the application before it is shown, so the next initView
                // starts from the same copy.
                if (bean != null && bean.getData() != null) {
                    MegouApplication.saveUserInfo(bean.getData());
                    showUserInfo(bean.getData());
                }
            }
        });
    }

    /**
     * Fills every field from one profile object and keeps it for the click handlers; a null
     * argument changes nothing, not even userInfo.
     */
    private void showUserInfo(ApiUserInfoBean.ApiUserInfoItem info) {
        if (info == null) {
            return;
        }
        userInfo = info;
        // The same placeholder serves while the image loads and when loading fails.
        ImageLoader.create(this).setPlaceholderResId(R.drawable.ic_userheader_placeholder)
                .setErrorResId(R.drawable.ic_userheader_placeholder)
                .setUrl(info.getHeadimg())
                .loadInto(mHeadImgIv);
        mUserNameTv.setText(info.getUsername());
        mBindPhoneTv.setText(info.getPhone());
        mUserIdTv.setText(info.getId());
        mSenderNameTv.setText(info.sender_name);
        showBinding(mBindWechatTv, mBindWechatIv, info.getIs_wechat(), info.getWechat_name());
        showBinding(mBindWeiboTv, mBindWeiboIv, info.getIs_weibo(), info.getWeibo_name());
        showBinding(mBindQqTv, mBindQqIv, info.getIs_qq(), info.getQq_name());
    }

    /**
     * A flag of 1 marks the account as bound: the radio image is selected and the account's name
     * shown. Any other value, 0 included, clears the selection and shows 未绑定 whatever name the
     * server sent.
     */
    private void showBinding(TextView nameTv, MUIRadioImageView stateIv, int bound, String name) {
        stateIv.setSelected(bound == 1);
        nameTv.setText(bound == 1 ? name : StringUtils.localize("未绑定"));
    }

    @OnClick({R.id.iv_bind_wechat, R.id.iv_bind_weibo, R.id.iv_bind_qq, R.id.ll_phone, R.id.ll_head_img_container,
            R.id.ll_nick_container, R.id.btn_logout, R.id.ll_edit_pwd, R.id.mll_sender_name, R.id.ll_cancel_account})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_bind_wechat:
            case R.id.iv_bind_weibo:
            case R.id.iv_bind_qq:
                // Third-party sign-in runs on the share SDK stand-in, which has no accounts to bind.
                showToast(StringUtils.localize("未安装客户端"));
                break;
            case R.id.ll_phone:
                // Before any profile arrives, both the phone and the prefix go as null; the
                // bind-phone screen gets whatever is known.
                RouteNavigator.getInstance().openAccountBindPhone(userInfo == null ? null : userInfo.getPhone(),
                        userInfo == null ? null : userInfo.mobile_prefix);
                break;
            case R.id.ll_head_img_container:
                // Only an existing head image opens the photo viewer, as a one-item list starting
                // at index 0; without one the tap does nothing.
                if (userInfo != null && !TextUtils.isEmpty(userInfo.getHeadimg())) {
                    ArrayList<String> paths = new ArrayList<>();
                    paths.add(userInfo.getHeadimg());
                    RouteNavigator.getInstance().openPhotoCheck(paths, 0);
                }
                break;
            case R.id.ll_nick_container:
                showEditNickDialog();
                break;
            case R.id.btn_logout:
                new MessageDialog.MessageDialogBuilder(this)
                        .setMessage(StringUtils.localize("确定退出登录吗？"))
                        .addAction(StringUtils.localize("取消"), (dialog, index) -> dialog.dismiss())
                        .addAction(StringUtils.localize("退出"), (dialog, index) -> {
                            // The dialog closes before logout starts, because logout finishes this
                            // activity on either outcome.
                            dialog.dismiss();
                            logout();
                        }).show();
                break;
            case R.id.ll_edit_pwd:
                RouteNavigator.getInstance().openAccountEditPwd(userInfo == null ? null : userInfo.getPhone());
                break;
            case R.id.mll_sender_name:
                RouteNavigator.getInstance().openSenderList();
                break;
            case R.id.ll_cancel_account:
                RouteNavigator.getInstance().openShopUserCancelAccount();
                break;
        }
    }

    /**
     * The input starts with the nick now on screen rather than userInfo's copy, so a nick saved a
     * moment ago is the one edited next.
     */
    private void showEditNickDialog() {
        EditText nickEt = new EditText(this);
        nickEt.setText(mUserNameTv.getText());
        new AlertDialog.Builder(this)
                .setTitle(StringUtils.localize("修改昵称"))
                .setView(nickEt)
                .setNegativeButton(StringUtils.localize("取消"), null)
                .setPositiveButton(StringUtils.localize("确定"), (dialog, which) -> saveNick(nickEt.getText().toString().trim()))
                .show();
    }

    /**
     * Input that is empty after trimming, e.g. three spaces, only shows a toast and sends nothing.
     */
    private void saveNick(String nick) {
        if (TextUtils.isEmpty(nick)) {
            showToast(StringUtils.localize("请输入昵称"));
            return;
        }
        showLoading();
        // updateProfile gets null first and the nick second. On success the label, the
        // application's stored name and an event carrying the nick for other screens are updated
        // in that order; on an error the base subscriber reports it and the loading view is
        // hidden.
        ApiClient.getInstance().updateProfile(null, nick).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                hideLoading();
                mUserNameTv.setText(nick);
                MegouApplication.saveUserName(nick);
                EventBus.getDefault().post(new ParamHolders.UserProfileHolder(nick, null));
            }

            @Override
            public void handleApiError(com.jalrero.megao.api2.ApiException e) {
                super.handleApiError(e);
                hideLoading();
            }
        });
    }

    /**
     * The session ends even when the server call fails, so the user is never left logged in here.
     */
    private void logout() {
        ApiClient.getInstance().logout().subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                endSession();
            }

            @Override
            public void handleApiError(com.jalrero.megao.api2.ApiException e) {
                endSession();
            }
        });
    }

    /**
     * Clears the application's login flag, tells listeners the user is now logged out, then closes
     * this screen.
     */
    private void endSession() {
        MegouApplication.setLoggedIn(false);
        EventBus.getDefault().post(new ParamHolders.LoginStateHolder(false));
        finish();
    }
}
