/*
 * Loads the current user's store code data from the API and shows either a shop QR code or an
 * invitation QR code, with the matching title and caption. bindStoreData picks the starting code
 * from two flags: the user's shop privilege and the store data's area-admin flag. It also decides
 * whether the switch buttons stay visible. shopCodeMode and storeData are shared state.
 * showCodeType writes the mode and reads the data to load images. shareCode reads both to choose
 * which URLs to share. Until a successful response arrives, storeData is null and neither the
 * switch nor the share button changes the image or shares anything.
 */
package com.jalrero.megao.ui.mine.store;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiStoreCodeBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.share.ShareHelper;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 代理二维码.
 */

@Route(path = "/agency/store/code")
public class AgencyCodeActivity extends VBaseA {

    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.iv_header_img)
    ImageView mHeaderImgIv;
    @BindView(R.id.iv_store_code)
    ImageView mQrCodeIv;
    @BindView(R.id.tv_store_name)
    TextView mStoreNameTv;
    @BindView(R.id.btn_shop_code)
    Button mShopCodeBtn;
    @BindView(R.id.btn_invite_code)
    Button mInviteCodeBtn;
    @BindView(R.id.tv_invite_code)
    TextView mInviteCodeTv;
    @BindView(R.id.tv_content)
    TextView mContentTv;
    @BindView(R.id.ll_switch_container)
    View mSwitchContainerV;

    /**
     * True while the shop code is selected. Starts false and is set only through showCodeType.
     */
    private boolean shopCodeMode;

    /**
     * Null until onSuccess delivers non-null data. It stays null after an API error.
     */
    private ApiStoreCodeBean.Data storeData;

    @Override
    public int getLayoutId() {
        return R.layout.activity_store_code_new;
    }

    @Override
    public int getContentContainerId() {
        return R.id.nsv_content_container;
    }

    @Override
    public void initView() {
        mTopBar.addLeftBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        setupPlaceholder();

        loadStoreCode();
    }

    private void loadStoreCode() {
        // The loading state is replaced by showError on an API error, or by showContent on
        // success.
        showLoading();
        ApiClient.getInstance().getStoreCode().subscribe(new ApiSubscriber<ApiStoreCodeBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                AgencyCodeActivity.this.showError();
            }

            @Override
            public void onSuccess(ApiStoreCodeBean result) {
                AgencyCodeActivity.this.showContent();
                // A success with a null result or null data still shows the content, but leaves
                // all views unbound and storeData null.
                if(result != null && result.getData() != null) {
                    bindStoreData(result.getData());
                }
            }
        });
    }

    private void shareCode() {
        // In shop mode the shop share URL and shop QR code are shared. Otherwise the invitation
        // share URL and invitation code URL are shared. The caption currently shown in mContentTv
        // goes along in both cases. With no data, neither branch runs.
        if(shopCodeMode) {
            if(storeData != null) {
                ShareHelper.shareInvitation(this, shopCodeMode, storeData.getUsername(), storeData.getInvitation_code(),
                        storeData.getShare_url(), storeData.getShare_qrcode(), storeData.getHeadimg(), mContentTv.getText().toString());
                return;
            }
        }
        if(storeData != null) {
            ShareHelper.shareInvitation(this, shopCodeMode, storeData.getUsername(), storeData.getInvitation_code(),
                    storeData.getInvitation_share_url(), storeData.getInvitation_code_url(), storeData.getHeadimg(), mContentTv.getText().toString());
        }
    }

    private void setupPlaceholder() {

    }

    private void bindStoreData(ApiStoreCodeBean.Data data) {
        this.storeData = data;
        // Falls back to the application's stored user name when the response has no name.
        if(!TextUtils.isEmpty(data.getUsername())) {
            mStoreNameTv.setText(data.getUsername());
        } else {
            mStoreNameTv.setText(MegouApplication.getUserName());
        }
        // Only null skips the avatar load. An empty URL is still passed to the loader.
        if(data.getHeadimg() != null) {
            ImageLoader.create(this)
                    .setPlaceholderResId(R.drawable.ic_userheader_placeholder)
                    .setErrorResId(R.drawable.ic_userheader_placeholder)
                    .setUrl(data.getHeadimg())
                    .loadInto(mHeaderImgIv);
        }
        if(!TextUtils.isEmpty(data.getInvitation_code())) {
            mInviteCodeTv.setText(StringUtils.localize("邀请码：" + data.getInvitation_code()));
        }
        // INVISIBLE keeps the switch's space in the layout. The role checks below may still change
        // it to GONE.
        if(data.getIs_area_admin() == 1) {
            mSwitchContainerV.setVisibility(View.VISIBLE);
        } else {
            mSwitchContainerV.setVisibility(View.INVISIBLE);
        }

        // Example of the combinations: shop privilege and area admin keeps the switch visible,
        // titles the screen as "my QR code" and starts on the shop code. Shop privilege alone
        // hides the switch and starts on the shop code. Area admin alone hides the switch and
        // starts on the invitation code. Neither flag leaves the switch INVISIBLE and starts on
        // the shop code.
        boolean isShopCode = MegouApplication.getUserInfo().is_shop_privilege == 1;
        boolean isInviteCode = data.getIs_area_admin() == 1;
        if(isShopCode) {
            showCodeType(true);
            if(isInviteCode) {
                mTopBar.setTitle(StringUtils.localize("我的二维码"));
            } else {
                mSwitchContainerV.setVisibility(View.GONE);
                mTopBar.setTitle(StringUtils.localize("店铺二维码"));
            }
        } else if(isInviteCode) {
            mSwitchContainerV.setVisibility(View.GONE);
            mTopBar.setTitle(StringUtils.localize("邀请码"));
            showCodeType(false);
        } else {
            // 都没有？
            mTopBar.setTitle(StringUtils.localize("我的二维码"));
            showCodeType(true);
        }
    }

    @OnClick({R.id.btn_share, R.id.btn_shop_code, R.id.btn_invite_code})
    public void onViewClick(View view) {
        // Dispatches the three buttons bound by the generated binding. Any other view ID is
        // ignored.
        switch (view.getId()) {
            case R.id.btn_share:
                shareCode();
                break;
            case R.id.btn_shop_code:
                showCodeType(true);
                break;
            case R.id.btn_invite_code:
                showCodeType(false);
                break;
        }
    }

    /**
     * The button for the selected mode is disabled and the other one enabled. For example,
     * showCodeType(true) disables the shop button and enables the invite button. Without storeData
     * only the mode and button states change, and the image and caption are left as they were.
     */
    private void showCodeType(boolean isShopCode) {
        this.shopCodeMode = isShopCode;
        mShopCodeBtn.setEnabled(!isShopCode);
        mInviteCodeBtn.setEnabled(isShopCode);
        if(isShopCode && storeData != null) {
            // The separate invite-code text is only shown alongside the invitation QR code.
            mInviteCodeTv.setVisibility(View.GONE);
            ImageLoader.create(this).setUrl(storeData.getShare_qrcode()).loadInto(mQrCodeIv);
            mContentTv.setText(StringUtils.localize("扫一扫，直购海外好物"));
        } else if(storeData != null) {
            mInviteCodeTv.setVisibility(View.VISIBLE);
            ImageLoader.create(this).setUrl(storeData.getInvitation_code_url()).loadInto(mQrCodeIv);
            mContentTv.setText(StringUtils.localize("扫一扫，0成本开店"));
        }
    }
}
