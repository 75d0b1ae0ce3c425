/*
 * Customer-service contact screen: it loads the service details and shows the current user's name
 * and avatar next to a QR code image. Tapping the button requests storage write permission. Only
 * when permission is granted is the linear_bitmap layout saved to the gallery as an image;
 * otherwise a toast asks the user to allow it.
 */
package com.jalrero.megao.ui.mine.user;

import android.Manifest;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiCustomerServiceDetailBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.util.ImageSaver;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

@Route(path = "/user/customer/contact")
public class ContactCustomerActivity extends VBaseA {

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.linear_bitmap)
    LinearLayout mLinearBitmap;

    @BindView(R.id.iv_header_img)
    ImageView mHeaderImgIv;

    @BindView(R.id.iv_store_code)
    ImageView mQrCodeIv;

    @BindView(R.id.tv_name)
    TextView mNameTv;

    @Override
    public int getLayoutId() {
        return R.layout.activity_customer_code;
    }

    @Override
    public void initView() {
        mTopBar.addLeftBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        mTopBar.setTitle("聯係客服");

        // The details are fetched on each creation, and nothing is cached between visits.
        loadCustomerInfo();
    }

    /**
     * 获取客服信息
     */
    private void loadCustomerInfo() {
        // On an API error only the base handling runs, so the QR image keeps its default content.
        ApiClient.getInstance().getCustomerServiceDetail().subscribe(new ApiSubscriber<ApiCustomerServiceDetailBean>() {

            @Override
            public void handleApiError(ApiException error) {
                super.handleApiError(error);

            }

            @Override
            public void onSuccess(ApiCustomerServiceDetailBean response) {
                showCustomerInfo(response.getData());
            }
        });
    }

    /**
     * Name and avatar come from the application's stored user info, not from the reply. Each image
     * loads only when its URL is non-null, with a placeholder shown while loading and on error.
     */
    private void showCustomerInfo(ApiCustomerServiceDetailBean.Data item) {
        mNameTv.setText(MegouApplication.getUserInfo().getUsername());
        if (MegouApplication.getUserInfo().getHeadimg() != null) {
            ImageLoader.create(this)
                    .setPlaceholderResId(R.drawable.ic_userheader_placeholder)
                    .setErrorResId(R.drawable.ic_userheader_placeholder)
                    .setUrl(MegouApplication.getUserInfo().getHeadimg())
                    .loadInto(mHeaderImgIv);
        }

        if (item.getQrcode_url() != null) {
            ImageLoader.create(this)
                    .setPlaceholderResId(R.drawable.ps_image_placeholder)
                    .setErrorResId(R.drawable.ps_image_placeholder)
                    .setUrl(item.getQrcode_url())
                    .loadInto(mQrCodeIv);
        }
    }

    /**
     * Names the container that holds this screen's content for the base activity.
     */
    @Override
    public int getContentContainerId() {
        return R.id.nsv_content_container;
    }

    @OnClick({R.id.btn_invite_code})
    public void onViewClick(View v) {
        if (v.getId() == R.id.btn_invite_code) {
            // Saving does not happen here; the view is saved in onPermissionResult once permission
            // is granted.
            requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onPermissionResult(boolean succeed, String... requestPermissions) {
        if (succeed) {
            // Saves the bound linear_bitmap layout, so anything drawn inside it appears in the
            // saved image.
            ImageSaver.saveViewToGallery(this, mLinearBitmap);
        } else {
            showToast("请同意相关权限，否则图片无法正常保存");
        }
    }
}
