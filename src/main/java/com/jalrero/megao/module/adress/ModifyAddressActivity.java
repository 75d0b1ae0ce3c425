/*
 * Edits one saved delivery address. On start it fetches the address by the id passed in the
 * intent, fills the form, and keeps string fields in step with the inputs through text watchers.
 * The region comes back from a picker screen through onActivityResult, and the two ID-card images
 * are picked from the gallery or camera through an action sheet, with isFrontSelected deciding
 * which slot a picked photo fills. On commit the input is validated, then one of four save
 * requests is chosen from which images the server already has and which new local paths exist;
 * delete sends its own request. Each request body is Gson JSON encoded by UrlUtils and then
 * StringEncoder, and each successful save or delete opens the address list and leaves this screen.
 */
package com.jalrero.megao.module.adress;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.util.KeyboardUtils;
import com.jalrero.megao.util.PhoneUtils;
import com.jalrero.megao.util.StringEncoder;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.util.permission.PermissionRequest;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiDeleteAddressBean;
import com.jalrero.megao.bean.api.ApiModifyAddressDataBean;
import com.jalrero.megao.bean.api.ApiSubmitModifyAddressBean;
import com.jalrero.megao.bean.rx.RxModifyAddressBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

public class ModifyAddressActivity extends BaseActivity implements PermissionRequest.PermissionCallback {

    /**
     * Request codes handed to GalleryFinal; the results come back through resultCallback rather
     * than onActivityResult, and the callback does not inspect the code it receives.
     */
    private static final int REQUEST_CAMERA = 1000;
    private static final int REQUEST_GALLERY = 1001;

    /**
     * Created once in initGalleryConfig and rebuilt into a FunctionConfig each time the gallery or
     * camera opens.
     */
    private FunctionConfig.Builder galleryConfigBuilder;
    private ActionSheet.Builder actionSheetBuilder;
    /**
     * Shared by the gallery and the camera, so both paths put their photo into whichever slot
     * isFrontSelected names.
     */
    public GalleryFinal.OnHanlderResultCallback resultCallback;
    /**
     * Passed as the preselected photos every time the gallery config is built.
     */
    private List<PhotoInfo> selectedPhotos = new ArrayList<>();
    private String selectedImagePath;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_people)
    TextView tvPeople;
    @BindView(R.id.et_people)
    EditText etPeople;
    @BindView(R.id.tv_tel)
    TextView tvTel;
    @BindView(R.id.et_tel)
    EditText etTel;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.tv_details)
    TextView tvDetails;
    @BindView(R.id.et_details)
    EditText etDetails;
    @BindView(R.id.tv_postcode)
    TextView tvPostcode;
    @BindView(R.id.et_postcode)
    EditText etPostcode;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.ll_id_card)
    LinearLayout llIdCard;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;
    @BindView(R.id.tv_commit)
    TextView tvCommit;

    /**
     * Starts as "" so validateInput and buildSaveRequest see empty strings rather than null before
     * the watchers fire; the watchers overwrite these on each edit.
     */
    private String addressId = "";//收货地址id
    private String consignee = "";//收货人
    private String detailAddress = "";//详细地址(不含省市区)
    private String addressText = "";//仅地址
    private String idCardNo = "";//证件号码
    private String postcode = "";//邮政编码
    private String mobile = "";//手机
    /**
     * Ids come from the loaded address and are overwritten by the region picker; the names are set
     * only by the picker.
     */
    private String provinceId = "";
    private String provinceName;
    private String cityId = "";
    private String cityName;
    private String districtId = "";
    private String districtName;
    /**
     * Server URLs of the stored images; a non-empty value steers commit toward the branches that
     * upload only the new sides.
     */
    private String idCardImg0Url;//证件图片
    private String idCardImg1Url;//证件图片
    /**
     * Written before the image sheet opens and read later by resultCallback, because the photo
     * result arrives asynchronously.
     */
    private boolean isFrontSelected = false;
    /**
     * Local file paths of newly picked images; an empty string means no new image for that side.
     */
    private String frontPath="";//正面照路径
    private String reversePath="";//反面照路径
    private boolean isReverseSelected = false;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_address;
    }

    @Override
    public void initData() {

        // getStringExtra returns null when the intent has no "id" extra, replacing the "" default
        // used by every request body.
        addressId = getIntent().getStringExtra("id");

        //加载起始数据
        loadAddress(addressId);

        // The watchers are attached after the fetch has started; if the response arrives after
        // this point, the setText calls in fillAddressForm fire them and copy the loaded values
        // into the string fields.
        bindTextWatchers();

        // Must run before any image tap, because the action sheet listener and
        // onPermissionsGranted both use galleryConfigBuilder and resultCallback.
        initGalleryConfig();
    }

    private void initGalleryConfig() {
        // The builder is made only once, while the callback below is replaced on each call.
        if (galleryConfigBuilder == null) {
            galleryConfigBuilder = new FunctionConfig.Builder()
                    .setMutiSelectMaxSize(1)                   // 最大选择图片数量
                    .setSelected(selectedPhotos)         // 已选中的照片，用于回显选中状态
                    .setEnableCamera(false)                  // 相机功能
                    .setEnablePreview(true);                 // 预览功能
        }

        resultCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int i, List<PhotoInfo> list) {
                // Only the first photo is used, which matches the single-select limit; a null or
                // empty list leaves both slots and paths unchanged.
                if (list != null && list.size() > 0) {
                    selectedImagePath = list.get(0).getPhotoPath();
                    // Example: tapping ivReverse sets isFrontSelected to false, so the picked path
                    // is shown in ivReverse and stored in reversePath.
                    if (isFrontSelected) {
                        Glide.with(ModifyAddressActivity.this).load(selectedImagePath).f().into(ivFront);
                        frontPath=selectedImagePath;
                    } else {
                        Glide.with(ModifyAddressActivity.this).load(selectedImagePath).f().into(ivReverse);
                        reversePath=selectedImagePath;
                    }
                }
            }

            @Override
            public void onHanlderFailure(int i, String s) {
                // Shows the library's failure text; the existing paths and images are kept.
                showMessage(s);
            }
        };
    }





    /**
     * 绑定事件
     */
    private void bindTextWatchers() {
        // Each watcher stores the trimmed text after every edit, so "  abc " becomes "abc"; submit
        // reads these fields rather than the views, except for the region check.
        etPeople.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                consignee = editable.toString().trim();
            }
        });
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                mobile = editable.toString().trim();
            }
        });
        etDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                detailAddress = editable.toString().trim();
            }
        });
        // etAddress is a TextView filled by the picker or the loaded data, so this watcher tracks
        // setText calls rather than typing.
        etAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                addressText = editable.toString().trim();
            }
        });
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                idCardNo = editable.toString().trim();
            }
        });
        etPostcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                postcode = editable.toString().trim();
            }
        });
    }

    private void loadAddress(String addressId) {
        // The subscription is added to subscriptions, which ties it to the activity; without an
        // onFail override, failures go to NetworkSubscriber's own handling.
        subscriptions.add(ApiWrapper.getInstance().getModifyAdressData(buildModifyAddressRequest(addressId))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        RxModifyAddressBean data = (RxModifyAddressBean) result;
                        // The result is cast to RxModifyAddressBean, so the endpoint must deliver
                        // that type or the cast throws.
                        handleAddress(data);
                    }

                    public void handleAddress(RxModifyAddressBean data) {
                        fillAddressForm(data);
                    }
                }));
    }

    private void fillAddressForm(RxModifyAddressBean data) {
        etPeople.setText(data.getConsignee());
        etTel.setText(data.getMobile());
        etIdCard.setText(data.getIdcard_no());
        // Province, city and district names are joined with no separator for display, while only
        // their ids are kept for saving.
        etAddress.setText(data.getProvince_name() + data.getCity_name() + data.getDistrict_name());
        provinceId = data.getProvince();
        cityId = data.getCity();
        districtId = data.getDistrict();
        etDetails.setText(data.getAddress());
        etDetails.setText(data.getAddress());
        // The URLs are stored so commit knows which sides already exist on the server; each image
        // is loaded only when its URL is non-empty.
        idCardImg0Url=data.getIdcard_img_0();
        idCardImg1Url=data.getIdcard_img_1();
        Log.i(TAG, "onClick idcard_img_0: "+idCardImg0Url);
        Log.i(TAG, "onClick idcard_img_1: "+idCardImg1Url);
        if (!StringUtils.isEmpty(data.getIdcard_img_0())) {//正面照
            Glide.with(ModifyAddressActivity.this).load(idCardImg0Url).f().into(ivFront);
        }
        if (!StringUtils.isEmpty(data.getIdcard_img_1())) {//反面照
            Glide.with(ModifyAddressActivity.this).load(idCardImg1Url).f().into(ivReverse);
        }
    }


    /**
     * One handler for all seven bound click sources, dispatched by view id.
     */
    @OnClick({R.id.iv_back, R.id.rl_address, R.id.et_address, R.id.iv_front, R.id.iv_reverse, R.id.tv_delete, R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Both the row and the address text open the region picker with request code 1; its
            // answer returns through onActivityResult with result code 4.
            case R.id.rl_address:
                startActivityForResult(new Intent(ModifyAddressActivity.this, SelectProvinceActivity.class), 1);
                break;
            case R.id.et_address:
                startActivityForResult(new Intent(ModifyAddressActivity.this, SelectProvinceActivity.class), 1);
                break;
            // Only one flag is true at a time, and it is set before the sheet opens so the later
            // photo result lands in the right slot.
            case R.id.iv_front:
                isFrontSelected = true;
                isReverseSelected = false;
                showImageSourceSheet();
                break;
            case R.id.iv_reverse:
                isFrontSelected = false;
                isReverseSelected = true;
                showImageSourceSheet();
                break;
            case R.id.tv_delete:
                deleteAddress();
                break;
            case R.id.tv_commit:
                if (validateInput()) {
                    // The loading indicator is shown only after validation passes; every submit
                    // path hides it in both its success and its failure handlers.
                    showLoading();
                    Log.i(TAG, "onClick idcard_img_0: "+idCardImg0Url);
                    Log.i(TAG, "onClick idcard_img_1: "+idCardImg1Url);
                    Log.i(TAG, "onClick front_path: "+frontPath);
                    Log.i(TAG, "onClick reverse_path: "+reversePath);
                    // With no images stored on the server, both new images are needed for an
                    // upload; with only one, the save goes out without images. Example: no stored
                    // URLs, frontPath set and reversePath empty leads to submitWithoutIdCards,
                    // whose toast is the noIDcard variant.
                    if (StringUtils.isEmpty(idCardImg0Url) && StringUtils.isEmpty(idCardImg1Url)){
                        if (StringUtils.isEmpty(frontPath) || StringUtils.isEmpty(reversePath)){
                            submitWithoutIdCards();
                        }else {
                            submitWithBothIdCards();
                        }
                    }else {
                        // With at least one side stored, whichever new images exist are uploaded
                        // alone or together, and with none only the text fields are saved.
                        if (!StringUtils.isEmpty(frontPath) && StringUtils.isEmpty(reversePath)){
                            submitWithFrontIdCard();
                        }else if (StringUtils.isEmpty(frontPath) && !StringUtils.isEmpty(reversePath)){
                            submitWithReverseIdCard();
                        }else if (!StringUtils.isEmpty(frontPath) && !StringUtils.isEmpty(reversePath)){
                            submitWithBothIdCards();
                        }else {
                            submitWithoutIdCards();
                        }
                    }
                }
                break;
        }
    }


    /*
    正反面缺一不可
     */
    private void submitWithBothIdCards() {
        // Sends both local images together with the encoded save body in one call; on success it
        // opens the address list and leaves through onBackPressed.
        subscriptions.add(ApiWrapper.getInstance().setIdCardUpload(frontPath, reversePath, buildSaveRequest())
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        String data = (String) result;
                        handleResult(data);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        // Shows the server's message when it is non-empty, otherwise the generic
                        // failure string.
                        if (!StringUtils.isEmpty(e.getMessage())) {
                            showMessage(e.getMessage());
                        } else {
                            showToast(R.string.add_address_fail);
                        }
                    }

                    public void handleResult(String data) {
                        hideLoading();
                        Log.i(TAG, "onSuccess:upImg ");
                        showToast(R.string.modify_address_sucess);
                        Intent intent = new Intent(ModifyAddressActivity.this, AddressActivity.class);
                        startActivity(intent);
                        onBackPressed();
                    }
                }));
    }

    private void submitWithFrontIdCard() {
        // Uploads only the front image with the save body, then opens the address list and
        // finishes this screen.
        subscriptions.add(ApiWrapper.getInstance().setIdCard1Upload(frontPath, buildSaveRequest())
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        String data = (String) result;
                        handleResult(data);
                    }

                    public void handleResult(String data) {
                        Log.i(TAG, "onSuccess:upImg1 ");
                        hideLoading();
                        showToast(R.string.modify_address_sucess);
                        Intent intent = new Intent(ModifyAddressActivity.this, AddressActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        if (!StringUtils.isEmpty(e.getMessage())) {
                            showMessage(e.getMessage());
                        } else {
                            showToast(R.string.add_address_fail);
                        }
                    }
                }));
    }

    private void submitWithReverseIdCard() {
        // Uploads only the reverse image with the save body, then opens the address list and
        // finishes this screen.
        subscriptions.add(ApiWrapper.getInstance().setIdCard2Upload(reversePath, buildSaveRequest())
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        String data = (String) result;
                        handleResult(data);
                    }

                    public void handleResult(String data) {
                        Log.i(TAG, "onSuccess:upImg2 ");
                        hideLoading();
                        showToast(R.string.modify_address_sucess);
                        Intent intent = new Intent(ModifyAddressActivity.this, AddressActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        if (!StringUtils.isEmpty(e.getMessage())) {
                            showMessage(e.getMessage());
                        } else {
                            showToast(R.string.add_address_fail);
                        }
                        hideLoading();
                    }
                }));
    }

    private void submitWithoutIdCards() {
        // Saves only the text fields through the generic getString endpoint, the same call
        // deleteAddress uses with a different body.
        subscriptions.add(ApiWrapper.getInstance().getString(buildSaveRequest())
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        String data = (String) result;
                        handleResult(data);
                    }

                    public void handleResult(String data) {
                        Log.i(TAG, "onSuccess:upEmpty ");
                        hideLoading();
                        // The toast depends on the new local paths: both present shows the
                        // standard success, exactly one shows the noIDcard variant, and none shows
                        // no toast before leaving.
                        if (!StringUtils.isEmpty(frontPath) || !StringUtils.isEmpty(reversePath)){
                            if (!StringUtils.isEmpty(frontPath) && !StringUtils.isEmpty(reversePath)){
                                showToast(R.string.modify_address_sucess);
                            }else {
                                showToast(R.string.modify_address_sucess_noIDcard);
                            }
                        }
                        Intent intent = new Intent(ModifyAddressActivity.this, AddressActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        if (!StringUtils.isEmpty(e.getMessage())) {
                            showMessage(e.getMessage());
                        } else {
                            showToast(R.string.add_address_fail);
                        }
                    }
                }));
    }

    /**
     * Fields are checked in a fixed order, and the first failure shows its toast and returns
     * false. The order is name, phone presence, phone format, region text, then detail address;
     * postcode and ID number are not checked. Example: mobile "123" is non-empty but fails
     * isMobileNumber, so the err_phone toast is shown.
     */
    private boolean validateInput() {
        boolean isValid = false;
        if (StringUtils.isEmpty(consignee)) {
            showToast(R.string.empty_name);
        } else if (StringUtils.isEmpty(mobile)) {
            showToast(R.string.empty_phone);
        } else if (!PhoneUtils.isMobileNumber(mobile)) {//非手机号
            showToast(R.string.err_phone);
        } else if (StringUtils.isEmpty(etAddress.getText().toString())) {
            showToast(R.string.take_address);
        } else if (StringUtils.isEmpty(detailAddress)) {
            showToast(R.string.take_address);
        } else {
            isValid = true;
        }
        return isValid;
    }

    private void showImageSourceSheet() {
        // The sheet and its listener are built once and shown on every image tap; button index 0
        // opens the gallery and 1 requests the camera.
        if (actionSheetBuilder == null) {
            actionSheetBuilder = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("打开相册", "拍照")
                    .setCancelableOnTouchOutside(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int i) {
                            // Applies the current selectedPhotos again before each build so the
                            // config reflects the list at tap time.
                            galleryConfigBuilder.setSelected(selectedPhotos);
                            FunctionConfig galleryConfig = galleryConfigBuilder.build();
                            switch (i) {
                                case 0:
                                    GalleryFinal.openGallerySingle(REQUEST_GALLERY, galleryConfig, resultCallback);
                                    break;
                                case 1:
                                    // The camera opens only once permission is granted; request
                                    // code 5000 is what onPermissionsGranted and
                                    // onPermissionsDenied match on.
                                    PermissionRequest.with(ModifyAddressActivity.this).rationale(getString(R.string.rationale_camera))
                                            .requestCode(5000)
                                            .permissions(new String[]{Manifest.permission.CAMERA}).request();
                                    break;
                            }
                        }
                    });
        }
        actionSheetBuilder.show();
    }

    private void deleteAddress() {
        // Deletes the address with the current addressId; since no loading indicator is shown
        // here, failure only runs the base handler.
        subscriptions.add(ApiWrapper.getInstance().getString(buildDeleteRequest())
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        String data = (String) result;
                        handleResult(data);
                    }

                    public void handleResult(String data) {
                        showToast(R.string.delete_address_sucess);
                        Intent intent = new Intent(ModifyAddressActivity.this, AddressActivity.class);
                        startActivity(intent);
                        onBackPressed();
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                    }
                }));
    }

    //修改地址最开始传入的数据
    private String buildModifyAddressRequest(String addressId) {
        // The fetch body has the type "address_info" plus the address id and session token.
        ApiModifyAddressDataBean apiModifyAddressDataBean = new ApiModifyAddressDataBean();
        apiModifyAddressDataBean.setType("address_info");

        ApiModifyAddressDataBean.AddressInfo addressInfo = new ApiModifyAddressDataBean.AddressInfo();
        addressInfo.setId(addressId);
        addressInfo.setToken(MyApplication.getToken());
        apiModifyAddressDataBean.setAddress_info(addressInfo);

        String json = getGson().toJson(apiModifyAddressDataBean);
        Log.i(TAG, "getUrlCode: " + StringEncoder.encode(UrlUtils.encode(json)));
        // UrlUtils encoding is applied first and StringEncoder runs on its output, so decoding has
        // to undo them in reverse order.
        return StringEncoder.encode(UrlUtils.encode(json));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on resultCode, not requestCode; only result code 4 with data updates the
        // region, and any other result, including a cancel, leaves the address unchanged.
        switch (resultCode) {
            case 4:
                if (data != null) {
                    provinceId=data.getStringExtra("province_id");
                    provinceName=data.getStringExtra("province_name");
                    cityId=data.getStringExtra("city_id");
                    cityName=data.getStringExtra("city_name");
                    districtId=data.getStringExtra("area_id");
                    districtName=data.getStringExtra("area_name");
                    // Example: the names "A", "B" and "C" display as "ABC", while the ids are what
                    // buildSaveRequest sends.
                    etAddress.setText(provinceName + cityName + districtName);
                }
                break;
        }

    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, KeyboardUtils decides from the focused view and the event whether to
        // hide the soft keyboard; the event is then passed to super either way, so normal dispatch
        // continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private String buildSaveRequest() {
        // Takes a snapshot of the fields at call time, so each submit sends the values current
        // when it starts, including empty ones.
        ApiSubmitModifyAddressBean apiSubmitModifyAddressBean = new ApiSubmitModifyAddressBean();
        apiSubmitModifyAddressBean.setType("address_save");

        ApiSubmitModifyAddressBean.AddressSave addressSave = new ApiSubmitModifyAddressBean.AddressSave();
        addressSave.setToken(MyApplication.getToken());
        addressSave.setId(addressId);
        addressSave.setConsignee(consignee);
        addressSave.setMobile(mobile);
        addressSave.setProvince(provinceId);
        addressSave.setCity(cityId);
        addressSave.setDistrict(districtId);
        addressSave.setAddress(detailAddress);
        addressSave.setIdcard_no(idCardNo);
        apiSubmitModifyAddressBean.setAddress_save(addressSave);

        String json = getGson().toJson(apiSubmitModifyAddressBean);
        Log.i(TAG, "submitCode: " + StringEncoder.encode(UrlUtils.encode(json)));
        return StringEncoder.encode(UrlUtils.encode(json));
    }
    //删除地址
    private String buildDeleteRequest() {
        // The delete body has the type "address_delete" plus the address id and session token,
        // encoded the same way as the other bodies.
        ApiDeleteAddressBean apiDeleteAddressBean = new ApiDeleteAddressBean();
        apiDeleteAddressBean.setType("address_delete");

        ApiDeleteAddressBean.Address_delete address_delete = new ApiDeleteAddressBean.Address_delete();
        address_delete.setId(addressId);
        address_delete.setToken(MyApplication.getToken());
        apiDeleteAddressBean.setAddress_delete(address_delete);

        String json = getGson().toJson(apiDeleteAddressBean);
        Log.i(TAG, "deteleCode: " + StringEncoder.encode(UrlUtils.encode(json)));
        return StringEncoder.encode(UrlUtils.encode(json));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only the camera request code is handled; the camera opens with a freshly built config
        // and the shared resultCallback.
        if (requestCode == 5000) {
            GalleryFinal.openCamera(REQUEST_CAMERA, galleryConfigBuilder.build(), resultCallback);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // When camera permission is denied, the rationale string is shown as a toast and nothing
        // opens.
        switch (requestCode) {
            case 5000:
                showToast(R.string.rationale_camera);
                break;
        }
    }

}
