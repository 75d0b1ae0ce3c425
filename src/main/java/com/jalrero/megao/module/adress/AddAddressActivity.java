/*
 * Collects a delivery address and, if the user wants, two ID card photos, then sends them to the
 * server. Text watchers copy the trimmed contents of the EditTexts into string fields as the user
 * types. The region comes back from SelectProvinceActivity through onActivityResult. Photos come
 * from the gallery or the camera, chosen in an ActionSheet and delivered to one shared
 * GalleryFinal callback, where frontSelected decides which slot is filled. On submit,
 * validateInput checks the fields, and then one of two API calls runs depending on whether both
 * photo paths are set. Both calls share the request body built by buildEncryptedRequest.
 */
package com.jalrero.megao.module.adress;

import android.Manifest;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import b.z;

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
import com.jalrero.megao.bean.api.ApiAddAddressBean;
import com.jalrero.megao.module.order.OrderSureActivity;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;
import com.jalrero.megao.weiget.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * @说明: 添加地址
 */

public class AddAddressActivity extends BaseActivity implements PermissionRequest.PermissionCallback {
    @BindView(R.id.iv_back)
    ImageView ivBack;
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
    /**
     * A TextView rather than an EditText. Its text is set only in onActivityResult, and
     * validateInput reads it to confirm that a region was picked.
     */
    @BindView(R.id.et_address)
    TextView etAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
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
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;
    /**
     * Built once, the first time a photo slot is tapped, and shown again on later taps.
     */
    private ActionSheet.Builder imageSourceSheet;
    /**
     * Request codes passed to GalleryFinal. The shared callback does not look at them, so gallery
     * and camera results are handled the same way.
     */
    private static final int REQUEST_CAMERA = 1000;
    private static final int REQUEST_GALLERY = 1001;
    /**
     * Created in initGalleryCallback. Both showImageSourceSheet and onPermissionsGranted build
     * from it, so initData must have run before either of them.
     */
    private FunctionConfig.Builder galleryConfigBuilder;
    private ConfirmDialog loadingDialog;
    private z.b_2 userData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_address;
    }

    /**
     * Filled by onActivityResult and null until a region is chosen. The IDs go into the request,
     * and the names are only joined for display in etAddress.
     */
    private String provinceId;
    private String provinceName;
    private String cityName;
    private String cityId;
    private String areaId;
    private String areaName;

    /**
     * Kept up to date by the text watchers, each holding its field's text with leading and
     * trailing whitespace trimmed. They stay empty until the user types.
     */
    private String consigneeName = "";//收件人
    private String detailAddress = "";//详细地址
    private String unusedText = "";
    private String idCardNo = "";//身份证号码
    private String postcode = "";//邮政编码
    private String mobile = "";//手机号

    /**
     * Set by onClick just before the sheet opens, and read when a photo comes back: true sends the
     * photo to ivFront, false to ivReverse.
     */
    private boolean frontSelected = false;
    private boolean reverseSelected = false;
    /**
     * Local photo paths. An empty string means no photo has been picked yet, and submit picks its
     * request by checking both of them.
     */
    private String frontImageUrl = "";
    private String reverseImageUrl = "";
    private List<PhotoInfo> selectedPhotos = new ArrayList<>();

    private String currentImagePath;
    /**
     * Intent extra telling where the screen was opened from. When it is null or empty, a submit
     * without ID card opens AddressActivity; otherwise it opens OrderSureActivity.
     */
    private String sourceFlag;


    /**
     * The text watchers are attached to the bound EditText fields, so view binding must be done
     * before this runs, or the calls hit null fields.
     */
    @Override
    public void initData() {

        sourceFlag = getIntent().getStringExtra("ordersure2addaddress");
        initTextWatchers();
        initGalleryCallback();
    }

    /**
     * Used for both gallery and camera results, so a photo from either source lands in the same
     * slot.
     */
    public GalleryFinal.OnHanlderResultCallback galleryCallback;

    /**
     * The null check keeps one builder across calls. It allows at most one photo, hides the camera
     * inside the gallery and enables preview.
     */
    private void initGalleryCallback() {
        if (galleryConfigBuilder == null) {
            galleryConfigBuilder = new FunctionConfig.Builder()
                    .setMutiSelectMaxSize(1)
                    .setSelected(selectedPhotos)
                    .setEnableCamera(false)
                    .setEnablePreview(true);
        }
        galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // A null or empty result list is ignored. Only the first photo is used, which fits
                // the limit of one photo.
                if (resultList != null && resultList.size() > 0) {
                    currentImagePath = resultList.get(0).getPhotoPath();
                    if (frontSelected) {
                        Glide.with(AddAddressActivity.this)
                                .load(currentImagePath)
                                .f()
                                .into(ivFront);
                        frontImageUrl = currentImagePath;
                    } else {
                        Glide.with(AddAddressActivity.this)
                                .load(currentImagePath)
                                .f()
                                .into(ivReverse);
                        reverseImageUrl = currentImagePath;
                    }
                }
            }

            // Gallery or camera failures are shown to the user as the library's message text.
            @Override
            public void onHanlderFailure(int reqeustCode, String msg) {
                showMessage(msg);
            }
        };
    }

    /**
     * Each watcher acts in afterTextChanged and trims the text. For example, "  abc  " is stored
     * as "abc", and a field holding only spaces becomes "", which validateInput treats as empty.
     */
    private void initTextWatchers() {
        etPeople.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                consigneeName = s.toString().trim();
            }
        });
        etTel.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mobile = s.toString().trim();
            }
        });
        etDetails.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                detailAddress = s.toString().trim();
            }
        });
        etIdCard.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                idCardNo = s.toString().trim();
            }
        });
        etPostcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                postcode = s.toString().trim();
            }
        });
    }

    /**
     * Several of the listed IDs, such as the labels and the text fields, have no case in the
     * switch, so clicks on them do nothing here.
     */
    @OnClick({R.id.iv_back, R.id.et_address, R.id.iv_front, R.id.iv_reverse, R.id.tv_submit, R.id.tv_people, R.id.et_people, R.id.tv_tel, R.id.et_tel, R.id.tv_address, R.id.rl_address, R.id.tv_details, R.id.et_details, R.id.tv_postcode, R.id.et_postcode, R.id.tv_id_card, R.id.et_id_card})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            // Both IDs start SelectProvinceActivity with request code 1. Its answer is recognised
            // by result code 4 in onActivityResult.
            case R.id.rl_address://选择地址
            case R.id.et_address://选择地址
                Intent intent1 = new Intent(this, SelectProvinceActivity.class);
                startActivityForResult(intent1, 1);
                break;
            // The flags are set before the sheet opens, so the photo that comes back later knows
            // which slot to fill.
            case R.id.iv_front:
                frontSelected = true;
                reverseSelected = false;
                showImageSourceSheet();
                break;
            case R.id.iv_reverse:
                frontSelected = false;
                reverseSelected = true;
                showImageSourceSheet();
                break;
            // The loading indicator is shown before the request and dismissed in both the success
            // and failure callbacks.
            case R.id.tv_submit:
                if (validateInput()) {
                    showLoading();
                    // The ID card request needs both paths set. For example, with only the front
                    // photo picked, the condition is true and the address is sent without any
                    // photos.
                    if (StringUtils.isEmpty(frontImageUrl) || StringUtils.isEmpty(reverseImageUrl)) {
                        submitAddressWithoutIdCard();
                    } else {
                        submitAddressWithIdCard();
                    }
                }
                break;
        }
    }

    /**
     * Sends only the encoded address. The subscription is added to subscriptions, and on success
     * the activity opens the next screen and then leaves this one through onBackPressed.
     */
    private void submitAddressWithoutIdCard() {
        subscriptions.add(ApiWrapper.getInstance()
                .upEmptyIdCardUpload(buildEncryptedRequest())
                .subscribe(new NetworkSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {

                        dismissLoading();
                        if (StringUtils.isEmpty(sourceFlag)) {
                            startActivity(new Intent(AddAddressActivity.this,AddressActivity.class));
                            onBackPressed();
                        } else {
                            startActivity(new Intent(AddAddressActivity.this,OrderSureActivity.class));
                            onBackPressed();
                        }
                        // Chooses the toast for the case where no photos were uploaded. With
                        // neither photo picked, it shows plain success. With exactly one picked
                        // (say the reverse side), the second message is shown, because the lone
                        // photo was not sent.
                        if (StringUtils.isEmpty(frontImageUrl) && StringUtils.isEmpty(reverseImageUrl)) {
                            showToast(R.string.add_address_sucess);
                        } else {
                            showToast(R.string.add_address_sucess_noIDcard);
                        }
                    }

                    // Shows the server's message when there is one, falls back to a generic
                    // failure string, and then hides the loading indicator.
                    @Override
                    public void onFail(final RetrofitUtil.APIException e) {
                        super.onFail(e);
                        if (!StringUtils.isEmpty(e.getMessage())) {
                            showMessage(e.getMessage());
                        } else {
                            showToast(R.string.add_address_fail);
                        }
                        dismissLoading();
                    }
                }));
    }

    /**
     * Sends both local photo paths together with the encoded address. On success it always opens
     * AddressActivity, whatever sourceFlag holds, and then leaves this screen.
     */
    private void submitAddressWithIdCard() {
        subscriptions.add(ApiWrapper.getInstance()
                .setIdCardUpload(frontImageUrl, reverseImageUrl, buildEncryptedRequest())
                .subscribe(new NetworkSubscriber<String>() {
                    @Override
                    public void onSuccess(String data) {
                            dismissLoading();
                            showToast(R.string.add_address_sucess);

                            startActivity(new Intent(AddAddressActivity.this,AddressActivity.class));
                        onBackPressed();

                    }

                    @Override
                    public void onFail(final RetrofitUtil.APIException e) {
                        super.onFail(e);
                        if (!StringUtils.isEmpty(e.getMessage())) {
                            showMessage(e.getMessage());
                        } else {
                            showToast(R.string.add_address_fail);
                        }
                        dismissLoading();
                    }
                }));
    }

    /**
     * The checks run in a fixed order and stop at the first failure, which shows its own toast and
     * returns false. Postcode and ID card number are not checked, so they may be left empty.
     */
    private boolean validateInput() {
        if (StringUtils.isEmpty(consigneeName)) {
            showToast(R.string.empty_name);
            return false;
        }
        if (StringUtils.isEmpty(mobile)) {
            showToast(R.string.empty_phone);
            return false;
        }

        if (!PhoneUtils.isMobileNumber(mobile)) {
            showToast(R.string.err_phone);
            return false;
        }

        // Checks the displayed region text rather than the ID fields. It is filled only after a
        // region has been chosen, so passing this check means provinceId, cityId and areaId were
        // set.
        if (StringUtils.isEmpty(etAddress.getText().toString())) {
            showToast(R.string.take_address);
            return false;
        }
        if (StringUtils.isEmpty(detailAddress)) {
            showToast(R.string.take_address);
            return false;
        }
        return true;
    }


    /**
     * Switches on resultCode, not requestCode. A result with no data Intent leaves the region
     * fields unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (resultCode) {
            case 4: //地址选择返回内容
                if (data != null) {
                    provinceId = data.getStringExtra("province_id");
                    provinceName = data.getStringExtra("province_name");
                    cityName = data.getStringExtra("city_name");
                    cityId = data.getStringExtra("city_id");
                    areaId = data.getStringExtra("area_id");
                    areaName = data.getStringExtra("area_name");
                    // The three names are joined with no separator. For example, "A", "B" and "C"
                    // are shown as "ABC".
                    etAddress.setText(provinceName + cityName + areaName);
                }
                break;
        }
    }

    private void showImageSourceSheet() {
        if (null == imageSourceSheet) {
            imageSourceSheet = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("打开相册", "拍照")
                    .setCancelableOnTouchOutside(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            // The selection is set again and the config is rebuilt on every tap,
                            // so each launch uses the current selectedPhotos.
                            galleryConfigBuilder.setSelected(selectedPhotos);
                            FunctionConfig galleryConfig = galleryConfigBuilder.build();
                            switch (index) {
                                case 0:
                                    // Index 0 is the first extra button, the album, and it opens
                                    // the gallery directly without a permission request.
                                    GalleryFinal.openGallerySingle(REQUEST_GALLERY, galleryConfig, galleryCallback);
                                    break;
                                case 1:
                                    // Index 1, the camera, does not open here. It first asks for
                                    // CAMERA under code 5000, and onPermissionsGranted opens the
                                    // camera once the grant arrives.
                                    PermissionRequest
                                            .with(AddAddressActivity.this)
                                            .rationale(getString(R.string.rationale_camera))
                                            .requestCode(5000)
                                            .permissions(new String[]{
                                                    Manifest.permission.CAMERA
                                            })
                                            .request();

                                    break;
                            }
                        }
                    });
        }
        imageSourceSheet.show();
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only code 5000 opens the camera, so grants for any other request code are ignored.
        if (requestCode == 5000) {
            GalleryFinal.openCamera(REQUEST_CAMERA, galleryConfigBuilder.build(), galleryCallback);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 5000:
                // On denial, the rationale text is shown as a toast and no camera is opened.
                showToast(R.string.rationale_camera);
                break;
        }
    }

    /**
     * Builds the "address_add" request from the token and the current field values, including the
     * region IDs set by onActivityResult. It turns the bean into JSON with getGson().
     */
    private String buildEncryptedRequest() {
        ApiAddAddressBean apiAddAddressBean = new ApiAddAddressBean();
        apiAddAddressBean.setType("address_add");
        ApiAddAddressBean.AddressAdd addressAdd = new ApiAddAddressBean.AddressAdd();
        addressAdd.setToken(MyApplication.getToken());
        addressAdd.setConsignee(consigneeName);
        addressAdd.setMobile(mobile);
        addressAdd.setProvince(provinceId);
        addressAdd.setCity(cityId);
        addressAdd.setDistrict(areaId);
        addressAdd.setAddress(detailAddress);
        addressAdd.setIdcard_no(idCardNo);
        apiAddAddressBean.setAddress_save(addressAdd);
        String gsonStr = getGson().toJson(apiAddAddressBean);
        // URL-encodes the JSON first and then passes the result to StringEncoder. Swapping the two
        // calls would produce a different string.
        return StringEncoder.encode(UrlUtils.encode(gsonStr));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Acts only on ACTION_DOWN. The focused view and the touch are passed to KeyboardUtils,
        // which decides whether the soft keyboard should close.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View
            View v = getCurrentFocus();
            if (KeyboardUtils.shouldHideKeyboard(v, ev)) {
                KeyboardUtils.hideKeyboard(v.getWindowToken(), this);
            }
        }
        // Always hands the event on, so a touch that closes the keyboard still reaches the view
        // that was touched.
        return super.dispatchTouchEvent(ev);
    }
}
