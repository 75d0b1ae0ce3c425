/*
 * Screen for adding a new delivery address or editing a saved one, including an ID card number and
 * photos of both card sides. Launch extras choose the mode; in edit mode the saved address is
 * fetched and shown, and the region comes back from a province picker through onActivityResult.
 * Card photos come from the gallery or, after a camera permission check, from the camera, and
 * isFrontSide decides which side a result fills. Submitting validates the form and uploads it as
 * one multipart request to the add or edit endpoint, then opens either order confirmation or the
 * address list and closes this screen.
 */
package com.jalrero.megao.module.address;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.app.AlertDialog;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxModifyAddressBean;
import com.jalrero.megao.bean.rx.RxOrderDetailsBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.KeyboardUtils2;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.permission.PermissionRequest;
import com.jalrero.megao.utils.glide.GlideLoader;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Acts as its own permission callback, so the camera grant or denial for request code 5000 comes
 * back to onPermissionsGranted or onPermissionsDenied below.
 */
public class EditAddressActivity extends BaseActivity implements PermissionRequest.PermissionCallback {
    /**
     * 1000:拍照requestCode
     * 1001:相册requestCode
     */
    private static final int REQUEST_CODE_CAMERA = 1000;
    private static final int REQUEST_CODE_GALLERY = 1001;
    /**
     * 添加地址
     */
    public static final int OPEN_TYPE_ADD = 0;
    /**
     * 修改地址
     */
    public static final int OPEN_TYPE_EDIT = 1;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.et_people)
    EditText etPeople;//收货人
    @BindView(R.id.et_tel)
    EditText etTel;//电话
    /**
     * Holds the province, city and district text chosen in the picker or loaded from the server;
     * it is not typed into, and validation only checks that it is non-empty.
     */
    @BindView(R.id.et_address)
    TextView etAddress;//地址
    @BindView(R.id.ll_address)
    LinearLayout ll_address;//地址
    @BindView(R.id.et_details)
    EditText etDetails;//详细地址
    @BindView(R.id.tv_postcode)
    TextView tvPostcode;//邮编
    @BindView(R.id.et_postcode)
    EditText etPostcode;//邮编
    @BindView(R.id.et_id_card)
    EditText etIdCard;//身份证
    @BindView(R.id.iv_front)
    ImageView ivFront;//身份证正面
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;//身份证反面
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.iv_def)
    ImageView ivDef;
    @BindView(R.id.tv_def)
    TextView tvDef;
    /**
     * Built lazily on the first photo tap and reused for every later tap.
     */
    private ActionSheet.Builder actionSheetBuilder;
    /**
     * Single-select gallery config with in-gallery camera off and preview on; it is turned into a
     * fresh FunctionConfig each time a picker opens.
     */
    private FunctionConfig.Builder galleryConfigBuilder;//图片config builder
    /**
     * OPEN_TYPE_ADD (also the value when no extras were passed) or OPEN_TYPE_EDIT; it picks the
     * title, the delete button, whether data[id] is sent, the endpoint and the success toast.
     */
    private int openType;
    /**
     * Region names joined with no separator, so province "A", city "B" and district "C" give
     * "ABC"; it is shown in etAddress and also prefixed to the detail text for the order address.
     */
    private String selectedAddressText;
    /**
     * Always 0 or 1, and sent as data[defaltadd] on submit.
     */
    private int isDefault = 0;
    /**
     * Set by the front or reverse tap just before the photo sheet opens, and read when the picker
     * result arrives to choose the target image view.
     */
    private boolean isFrontSide = false;//区分正反面
    /**
     * 正反面的本地路径
     */
    private String frontImagePath = "";
    private String reverseImagePath = "";

    /**
     * 正反面的网络路径
     */
    private String frontImageUrl = "";
    /**
     * A side counts as provided when either its local path or its server URL is non-empty, but
     * only local paths are uploaded, so an unchanged server image is not sent again.
     */
    private String reverseImageUrl = "";

    /**
     * Path of the most recently picked photo.
     */
    private String photoPath;
    private String addressId;
    /**
     * Region ids come from the loaded address or from the picker, and names only from the picker;
     * a non-empty orderSureSource sends a successful save on to order confirmation.
     */
    private String provinceId, provinceName, cityName, cityId, areaId, areaName,orderSureSource;
    /**
     * Order passed in by the caller; its address info is replaced with the form values after a
     * successful save.
     */
    private RxOrderDetailsBean orderDetails;
    /**
     * Passed to the gallery config as the current selection each time a picker opens.
     */
    private List<PhotoInfo> selectedPhotos = new ArrayList<>();
    public GalleryFinal.OnHanlderResultCallback galleryCallback;

    @Override
    protected int getLayoutId() {
        // Reads launch extras while supplying the layout, so openType and addressId are set before
        // initViews reads them; with no extras openType stays 0, which is add mode.
        Bundle bundle = getIntent().getExtras();
        if (!EmptyUtils.isEmpty(bundle)) {
            openType = bundle.getInt("open_type");
            addressId = bundle.getString("address_id");
            orderSureSource = getIntent().getStringExtra("ordersure2addaddress");
            orderDetails = (RxOrderDetailsBean) getIntent().getSerializableExtra("RxOrderDetailsBean");
        }
        return R.layout.activity_edit_address;
    }

    @Override
    public void initViews() {
        // 初始化图片选择配置与回调
        initGallery();
        // Edit mode needs both OPEN_TYPE_EDIT and a non-empty id; an edit request without an id
        // falls back to the add title and a hidden delete button.
        if (openType == OPEN_TYPE_EDIT && !EmptyUtils.isEmpty(addressId)) {
            tvTitle.setText("修改地址");
            tvDelete.setVisibility(View.VISIBLE);
            loadAddress(addressId);
        } else {
            tvTitle.setText("添加新地址");
            tvDelete.setVisibility(View.GONE);
        }
    }

    private void initGallery() {
        // The config builder is created only once, while the result callback is recreated on every
        // call.
        if (null == galleryConfigBuilder) {
            galleryConfigBuilder = new FunctionConfig
                    .Builder()
                    .setMutiSelectMaxSize(1)
                    .setSelected(selectedPhotos)
                    .setEnableCamera(false)
                    .setEnablePreview(true);
        }
        galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // A null or empty result changes nothing; only the first photo is used, which
                // matches the one-photo limit.
                if (resultList != null && resultList.size() > 0) {
                    photoPath = resultList.get(0).getPhotoPath();
                    // Shows the photo and records its local path on the side chosen by the last
                    // tap, so a gallery or camera result always lands on the image that was
                    // tapped.
                    if (isFrontSide) {
                        GlideLoader.getInstance().loadImage(ivFront, photoPath);
                        frontImagePath = photoPath;
                    } else {
                        GlideLoader.getInstance().loadImage(ivReverse, photoPath);
                        reverseImagePath = photoPath;
                    }
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // On failure the error message is shown and neither image nor path changes.
                showToast(errorMsg);
            }
        };
    }

    @OnClick({R.id.tv_toolbar_right, R.id.tv_submit, R.id.iv_toolbar_left, R.id.ll_address, R.id.et_people,
            R.id.et_details, R.id.tv_delete, R.id.et_address, R.id.tv_postcode, R.id.et_postcode, R.id.iv_front, R.id.iv_reverse, R.id.iv_def, R.id.tv_def})
    public void onClick(View v) {
        // The name, details and postcode views are also bound to this handler, but they fall
        // through to default and do nothing.
        switch (v.getId()) {
            case R.id.iv_def://是否默认
            case R.id.tv_def:
                // Flips between 0 and 1: (0 + 1) % 2 = 1 and (1 + 1) % 2 = 0, and the icon follows
                // the new value.
                isDefault = (isDefault + 1) % 2;
                if (isDefault == 1) {
                    ivDef.setImageResource(R.mipmap.icon_fashion_press);
                } else {
                    ivDef.setImageResource(R.mipmap.icon_fashion_normal);
                }
                break;
            case R.id.iv_front://点击正面
                isFrontSide = true;
                showPhotoSheet();
                break;
            case R.id.iv_reverse://点击反面
                isFrontSide = false;
                showPhotoSheet();
                break;
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.et_address://地址
            case R.id.ll_address:
                // Opens the region picker; the result is handled in onActivityResult, which checks
                // only the result code and not this request code.
                startActivityForResult(new Intent(this, SelectProvinceActivity.class), 1);
                break;
            case R.id.tv_submit://提交
            case R.id.tv_toolbar_right:
                // Nothing is sent unless every check passes; validateInput has already shown the
                // toast for the first failing field.
                if (!validateInput()) {
                    return;
                }
                submitAddress();
                break;
            case R.id.tv_delete:
                // Delete needs a saved address id, so in add mode this button does nothing.
                if (EmptyUtils.isEmpty(addressId)) {
                    return;
                }
                confirmDelete(addressId);
                break;
            default:
                break;
        }
    }

    /**
     * Writes a new address info into the given order and returns that same object, so the caller's
     * orderDetails is changed in place.
     */
    private RxOrderDetailsBean fillOrderAddress(RxOrderDetailsBean orderDetailsBean, String name, String tel, String address, String idcard) {
        RxOrderDetailsBean.AddressInfoBean addressInfoBean = new RxOrderDetailsBean.AddressInfoBean();
        addressInfoBean.setConsignee(name);
        addressInfoBean.setAddress(address);
        addressInfoBean.setIs_idcard(idcard);
        addressInfoBean.setMobile(tel);
        orderDetailsBean.setAddress_info(addressInfoBean);
        return orderDetailsBean;
    }
    /**
     * 根据id从服务器获取地址信息
     *
     * @param id 地址id
     */
    private void loadAddress(String id) {
        // The loading dialog shown here is closed in onLoaded once the data arrives.
        showLoadingDialog();
        ApiWrapper.getInstance().getModifyAddressData("Delivery.editAddressPage", id).compose(this.<RxModifyAddressBean>bindToLifecycle()).subscribe(new NetworkSubscriber<RxModifyAddressBean>(this) {
            @Override
            public void onSuccess(RxModifyAddressBean rxModifyAddressBean) {
                onLoaded(rxModifyAddressBean);
            }

            // Closes the dialog before filling the form, so the screen is usable as soon as the
            // fields are set.
            public void onLoaded(RxModifyAddressBean t) {
                dismissLoadingDialog();
                showAddressInfo(t);
            }
        });
    }
    /**
     * 请求成功后设置地址信息
     *
     * @param data 地址信息实体类
     */
    private void showAddressInfo(RxModifyAddressBean data) {
        etPeople.setText(data.getConsignee());
        etTel.setText(data.getMobile());
        etIdCard.setText(data.getIdcard_no());
        // Concatenates the three region names with no separator, the same format onActivityResult
        // produces.
        selectedAddressText = data.getProvince_name() + data.getCity_name() + data.getDistrict_name();
        etAddress.setText(selectedAddressText);
        provinceId = data.getProvince();
        cityId = data.getCity();
        areaId = data.getDistrict();
        etDetails.setText(data.getAddress());
        etDetails.setText(data.getAddress());
        // Keeping the server URLs lets validation accept an address whose card images were saved
        // earlier, without a new pick.
        frontImageUrl = data.getIdcard_img1();
        reverseImageUrl = data.getIdcard_img2();
        if (!StringUtils.isEmpty(data.getIdcard_img1())) {
            GlideLoader.getInstance().loadImage(ivFront, data.getIdcard_img1());
        }
        if (!StringUtils.isEmpty(data.getIdcard_img2())) {
            GlideLoader.getInstance().loadImage(ivReverse, data.getIdcard_img2());
        }
        // Takes the saved default flag so later toggles continue from the server value.
        isDefault = data.getIs_default();
        if (isDefault == 1) {
            ivDef.setImageResource(R.mipmap.icon_fashion_press);
        } else {
            ivDef.setImageResource(R.mipmap.icon_fashion_normal);
        }
    }
    /**
     * 构建RequestBody
     *
     * @return 构建好的requestBody
     */
    private RequestBody buildMultipartBody() {
        // Builds the add or edit request from the current form state; only freshly picked images
        // are attached as files.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MediaType.parse("multipart/form-data"));
        if (!StringUtils.isEmpty(frontImagePath)) {
            File front = new File(frontImagePath);
            // The "gif$" pattern only matches at the end of the name, so "card.gif" becomes
            // "card.png" and "card.jpg" is unchanged.
            builder.addFormDataPart("idcard_img1", front.getName().replaceFirst("gif$", "png"), RequestBody.create(MediaType.parse("image/*"), front));
        }
        if (!StringUtils.isEmpty(reverseImagePath)) {
            File reverse = new File(reverseImagePath);
            builder.addFormDataPart("idcard_img2", reverse.getName().replaceFirst("gif$", "png"), RequestBody.create(MediaType.parse("image/*"), reverse));
        }
        // The address id is added only when editing an existing address, which is how the edit
        // endpoint knows which record to change.
        if (openType == OPEN_TYPE_EDIT && !EmptyUtils.isEmpty(addressId)) {
            Log.d(tag, "id is " + addressId);
            builder.addFormDataPart("data[id]", addressId);
        }
        // Text fields are read at call time, so the request carries whatever the user sees when
        // submitting.
        builder.addFormDataPart("data[consignee]", etPeople.getText().toString())//收货人姓名
                .addFormDataPart("data[mobile]", etTel.getText().toString())//收货人手机号码
                .addFormDataPart("data[province]", provinceId)//省id
                .addFormDataPart("data[city]", cityId)//市id
                .addFormDataPart("data[district]", areaId)//区id
                .addFormDataPart("data[address]", etDetails.getText().toString())//详细地址
                .addFormDataPart("data[idcard_no]", etIdCard.getText().toString())//身份证号码
                .addFormDataPart("data[defaltadd]", String.valueOf(isDefault));//默认地址
        return builder.build();
    }
    /**
     * 提交地址信息至服务器
     */
    private void submitAddress() {
        // The dialog is closed in onSuccess or onFail below.
        showLoadingDialog();
        // Any open type other than OPEN_TYPE_ADD posts to the edit endpoint.
        final String types = openType == OPEN_TYPE_ADD ? "Delivery.addAddress" : "Delivery.editAddress";
        ApiWrapper.getInstance().upIdCardUpload(types, buildMultipartBody()).compose(this.<Object>bindToLifecycle()).subscribe(new NetworkSubscriber<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                dismissLoadingDialog();
                // The success toast matches the mode: add mode shows the add text, and any other
                // mode shows the modify text.
                if (openType == OPEN_TYPE_ADD) {
                    showToast(R.string.add_address_sucess);
                } else {
                    showToast(R.string.modify_address_sucess);
                }
                // Coming from order confirmation, a save returns there with the new address filled
                // in; otherwise the address list is opened. Either way this screen then closes.
                if (!StringUtils.isEmpty(orderSureSource)) {
                    // The address passed on is the region text plus the detail text, and the ID
                    // card flag is fixed at "0".
                    Navigator.toConfirmOrder(EditAddressActivity.this, fillOrderAddress(orderDetails, etPeople.getText().toString(), etTel.getText().toString(), selectedAddressText + etDetails.getText().toString(), "0"));
                    onBackPressed();
                } else {
                    startActivity(new Intent(EditAddressActivity.this, AddressActivity.class));
                    onBackPressed();
                }
            }

            @Override
            public void onFail(ApiException e) {
                // Lets the base subscriber handle the error first, then closes the loading dialog
                // so the form stays editable.
                super.onFail(e);
                dismissLoadingDialog();
            }
        });
    }
    /**
     * 确认删除
     *
     * @param id 地址id
     */
    private void confirmDelete(final String id) {
        // Empty ids are ignored, so no dialog appears without an address to delete.
        if (EmptyUtils.isEmpty(id)) {
            return;
        }
        new AlertDialog.Builder(this)
                .setTitle("是否删除该地址")
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Only the positive button deletes; the negative button just lets the
                        // dialog close.
                        deleteAddress(id);
                    }
                })
                .show();
    }

    /**
     * 根据id删除地址
     *
     * @param id 地址id
     */
    private void deleteAddress(String id) {
        // On success a toast is shown, the address list is opened and this screen closes; on
        // failure the screen stays open.
        ApiWrapper.getInstance().getDeleteAddress("Delivery.deleteAddress", AddressRequests.deleteParams(id)).compose(this.<Object>bindToLifecycle()).subscribe(new NetworkSubscriber<Object>(this) {
            @Override
            public void onSuccess(Object data) {
                showToast(R.string.delete_address_sucess);
                startActivity(new Intent(EditAddressActivity.this, AddressActivity.class));
                onBackPressed();
            }

            @Override
            public void onFail(ApiException e) {
                // The base failure handling runs first, then the delete-failed toast is shown.
                super.onFail(e);
                showToast(R.string.delete_address_fail);
            }
        });
    }

    /**
     * 批量校验信息
     *
     * @return true:符合要求 false:校验不通过
     */
    private boolean validateInput() {
        // Only logs the strict phone check; the decision below uses the looser isMobileSimple
        // check.
        Log.i(tag,"verify: " + RegexUtils.isMobileExact(etTel.getText().toString()));
        // Checks run in a fixed order and stop at the first failure, so one toast names one
        // problem: name, phone present, phone format, region, details, ID number, front image,
        // reverse image.
        if (StringUtils.isEmpty(etPeople.getText().toString())) {
            showToast(R.string.empty_name);
            return false;
        } else if (StringUtils.isEmpty(etTel.getText().toString())) {
            showToast(R.string.empty_phone);
            return false;
        } else if (!RegexUtils.isMobileSimple(etTel.getText().toString())) {
            showToast(R.string.err_phone);
            return false;
        } else if (StringUtils.isEmpty(etAddress.getText().toString())) {
            showToast(R.string.take_address);
            return false;
        } else if (StringUtils.isEmpty(etDetails.getText().toString())) {
            showToast(R.string.take_address);
            return false;
        }else if (StringUtils.isEmpty(etIdCard.getText().toString())) {
            showToast(R.string.empty_idCard);
            return false;
        } else if (StringUtils.isEmpty(frontImagePath) && StringUtils.isEmpty(frontImageUrl)) {
            showToast(R.string.empty_idCard_img);
            return false;
        } else if (StringUtils.isEmpty(reverseImagePath) && StringUtils.isEmpty(reverseImageUrl)) {
            showToast(R.string.empty_idCard_img);
            return false;
        } else {
            return true;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 4 with data applies a selection; any other result leaves the current
        // region unchanged.
        if (resultCode == 4 && data != null) {
            provinceId = data.getStringExtra("province_id");
            provinceName = data.getStringExtra("province_name");
            cityName = data.getStringExtra("city_name");
            cityId = data.getStringExtra("city_id");
            areaId = data.getStringExtra("area_id");
            areaName = data.getStringExtra("area_name");
            // Rebuilds the display text from the picked names, with no separator between them.
            selectedAddressText = provinceName + cityName + areaName;
            etAddress.setText(selectedAddressText);
        }
    }

    /**
     * 显示选择相册的ActionSheet
     */
    private void showPhotoSheet() {
        // The sheet builder is made once; later taps reuse it, and its listener reads isFrontSide
        // only through the photo callback.
        if (null == actionSheetBuilder) {
            actionSheetBuilder = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("打开相册", "拍照")
                    .setCancelableOnTouchOutside(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            // Rebuilds the config with the current selection list before the
                            // gallery opens.
                            galleryConfigBuilder.setSelected((Collection) selectedPhotos);
                            FunctionConfig galleryConfig = galleryConfigBuilder.build();
                            switch (index) {
                                case 0:// 打开相册
                                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, galleryConfig, galleryCallback);
                                    break;
                                case 1:// 拍照
                                    // The camera does not open here; it opens in
                                    // onPermissionsGranted after the CAMERA permission is granted
                                    // for request code 5000.
                                    PermissionRequest.with(EditAddressActivity.this)
                                            .rationale(getString(R.string.rationale_camera))
                                            .requestCode(5000)
                                            .permissions(new String[]{Manifest.permission.CAMERA})
                                            .request();
                                    break;
                                default:
                            }
                        }
                    });
        }
        actionSheetBuilder.show();
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 5000 is the request code used by the camera option in showPhotoSheet.
        switch (requestCode) {
            // 拍照
            case 5000:
                // Opens the camera with a fresh config and the same callback, so the photo goes to
                // the side chosen by the last tap.
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, galleryConfigBuilder.build(), galleryCallback);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode){
            case 5000:
                // On denial the rationale text is shown as a toast and no camera opens.
                showToast(R.string.rationale_camera);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, hides the keyboard when KeyboardUtils2 reports that the touch falls
        // outside the focused input.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils2.isShouldHideInput(v, ev)) {
                KeyboardUtils2.hideSoftInput(v.getWindowToken(), this);
            }
        }
        // The event is always passed on, so hiding the keyboard never blocks the tap itself.
        return super.dispatchTouchEvent(ev);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page name is "AddAddress" in both modes; the start here is paired with the
        // end in onPause.
        com.umeng.analytics.MobclickAgent.onPageStart("AddAddress");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("AddAddress");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }
}
