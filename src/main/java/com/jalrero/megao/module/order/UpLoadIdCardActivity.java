/*
 * Collects an ID card number and photos of both sides of the card for an order, then uploads them
 * as a form. Tapping the front or back image records which side is being filled and opens an
 * action sheet; its first button opens the gallery, and its second asks for the camera permission,
 * whose grant opens the camera. Both routes end in pickCallback, which stores the first picked
 * photo's path for the recorded side and shows the photo. Submit checks the number and both paths,
 * shows a loading dialog and sends the photos with an encrypted, encoded order_save payload.
 */
package com.jalrero.megao.module.order;

import android.content.Context;
import android.os.IBinder;
import androidx.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import okhttp3.MultipartBody;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiUpLoadIdCardBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.StringEncoder;
import com.jalrero.megao.utils.glide.GlideLoader;
import com.jalrero.megao.utils.permission.PermissionRequest;
import com.jalrero.megao.weiget.dialog.ConfirmDialog;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UpLoadIdCardActivity extends BaseActivity implements PermissionRequest.PermissionCallback {

    /**
     * Shared by gallery and camera picks; it is set in initViews before any sheet button can be
     * used.
     */
    public GalleryFinal.OnHanlderResultCallback pickCallback;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.iv_front)
    ImageView ivFront;
    @BindView(R.id.et)
    EditText et;
    @BindView(R.id.iv_reverse)
    ImageView ivReverse;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rl)
    RelativeLayout rl;
    private ActionSheet.Builder actionSheetBuilder;
    /**
     * Chooses which side pickCallback fills: true for the front, false for the back.
     */
    private boolean isFrontSelected = false;
    private boolean isReverseSelected = false;
    /**
     * Request codes handed to GalleryFinal; pickCallback handles both in the same way.
     */
    private static final int REQUEST_CAMERA = 1000;
    private static final int REQUEST_GALLERY = 1001;
    private String pickedPath;
    /**
     * Empty until a photo is picked, and validateInput treats empty as missing.
     */
    private String frontImagePath = "";
    private String reverseImagePath = "";
    private ConfirmDialog loadingDialog2;
    /**
     * Trimmed text of the input, kept current by the text watcher; it stays null until the first
     * edit.
     */
    private String idCardNo;
    /**
     * Intent extras read in initViews; orderId goes into the upload payload.
     */
    private String orderId;
    private MultipartBody.Part pendingCall;
    private String orderState;
    private String userName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_up_load_idcard;
    }

    @Override
    public void initViews() {
        orderId = getIntent().getStringExtra("order_id");
        orderState = getIntent().getStringExtra("order_state");
        userName = getIntent().getStringExtra("name");
        // The label shows the name extra followed by a colon.
        tvName.setText(userName + ": ");
        initIdCardInput();
        initPickCallback();
    }

    private void initPickCallback() {
        pickCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
                // A null or empty result leaves both stored paths untouched, and only the first
                // photo of a result is used.
                if (resultList != null && resultList.size() > 0) {
                    pickedPath = resultList.get(0).getPhotoPath();
                    if (isFrontSelected) {
                        GlideLoader.getInstance().loadImage(ivFront, pickedPath);
                        frontImagePath = pickedPath;
                    } else {
                        GlideLoader.getInstance().loadImage(ivReverse, pickedPath);
                        reverseImagePath = pickedPath;
                    }
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // A GalleryFinal failure is shown as a toast with the library's own message.
                UpLoadIdCardActivity.this.showToast(errorMsg);
            }
        };
    }

    private void initIdCardInput() {
        et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Because of the trim, input made only of spaces is stored as an empty string,
                // which validation rejects.
                idCardNo = editable.toString().trim();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.iv_front, R.id.iv_reverse})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_front:
                // The side flag is set before the sheet opens, so the next pick lands on the image
                // that was tapped.
                isFrontSelected = true;
                isReverseSelected = false;
                showPhotoSheet();
                break;
            case R.id.iv_reverse:
                isFrontSelected = false;
                isReverseSelected = true;
                showPhotoSheet();
                break;
            case R.id.tv_submit:
                if (validateInput()) {
                    showLoadingDialog();
                    // The upload starts only after validation passes; the dialog shown here is
                    // closed by the upload's success or failure handler.
                    onSubmitFinished();
                }
                break;
            default:
                break;
        }
    }

    private void showPhotoSheet() {
        // The sheet is built once and reused; its listener reads pickCallback when a button is
        // clicked.
        if (actionSheetBuilder == null) {
            actionSheetBuilder = ActionSheet.createBuilder(UpLoadIdCardActivity.this, getSupportFragmentManager()).setCancelButtonTitle("")
                    .setOtherButtonTitles("", "").setCancelableOnTouchOutside(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {

                            switch (index) {
                                // Index 0 is the first of the other buttons, which opens the
                                // gallery for a single photo.
                                case 0:
                                    GalleryFinal.openGallerySingle(REQUEST_GALLERY, GalleryFinal.getCoreConfig().getFunctionConfig(), pickCallback);
                                    break;
                                case 1:
                                    // the camera is opened once the permission is granted
                                    PermissionRequest.with(UpLoadIdCardActivity.this)
                                            .rationale(getString(R.string.rationale_camera))
                                            .requestCode(5000)
                                            .permissions(new String[]{"android.permission.CAMERA"})
                                            .request();
                                    break;
                                default:
                                    break;
                            }
                        }
                    });
        }
        actionSheetBuilder.show();
    }

    /**
     * Wraps the number, the order id and the auth token from MyApplication in an order_save bean,
     * serialises it to JSON with getGson(), encrypts it with IdUtils and encodes the result with
     * StringEncoder; the upload sends this string as its data field.
     */
    private String buildUrlCode(String idCard, String orderId) {
        ApiUpLoadIdCardBean idCardBean = new ApiUpLoadIdCardBean();
        idCardBean.setType("order_save");
        ApiUpLoadIdCardBean.Ordersave ordersave = new ApiUpLoadIdCardBean.Ordersave();
        ordersave.setIdcard_no(idCard);
        ordersave.setOrder_id(orderId);
        ordersave.setToken(MyApplication.getAuthHeader());
        idCardBean.setOrder_save(ordersave);
        return StringEncoder.encode(IdUtils.encrypt(getGson().toJson(idCardBean)));
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // 5000 matches the camera request in showPhotoSheet; the camera result reaches
        // pickCallback under REQUEST_CAMERA.
        switch (requestCode) {
            case 5000:
                GalleryFinal.openCamera(REQUEST_CAMERA, GalleryFinal.getCoreConfig().getFunctionConfig(), pickCallback);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            // A denial only shows the rationale text and opens nothing.
            case 5000:
                showToast(R.string.rationale_camera);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwards the system's result to PermissionRequest, passing this activity as the callback
        // target.
        PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private boolean validateInput() {
        // Checks run in the order number, front, back, and the first gap stops the submit with its
        // own toast.
        if (StringUtils.isEmpty(idCardNo)) {
            showToast(getString(R.string.empty_idCard));
            return false;
        }
        if (StringUtils.isEmpty(frontImagePath)) {
            showToast(R.string.empty_front_path);
            return false;
        }
        if (StringUtils.isEmpty(reverseImagePath)) {
            showToast(R.string.empty_reverse_path);
            return false;
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press outside the focused input hides the keyboard; the event is still passed on,
        // so the tapped view receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                hideKeyboard(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 是否触摸在指定view外
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Returns false when nothing or a non-input view has focus. Example: an input at window
        // position (40, 300) sized 600 by 100 spans x 40 to 640 and y 300 to 400, so a press at
        // (100, 500) counts as outside; points exactly on an edge also count as outside because
        // the checks are strict.
        if (v != null && (v instanceof EditText)) {
            int[] l = new int[2];
            v.getLocationInWindow(l);
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            return !(event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom);
        }
        return false;
    }


    private void hideKeyboard(IBinder token) {
        // A view without a window token has no keyboard to hide, so nothing is done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /** Sends the ID card number (the order_save code) and both sides' pictures; closes once the server has kept them. */
    private void onSubmitFinished() {
        // The form carries a single data field holding the payload from buildUrlCode, plus the
        // front and back photo files in that order.
        Map<String, String> params = new HashMap<>();
        params.put("data", buildUrlCode(idCardNo, orderId));
        ApiWrapper.getInstance().uploadDataByForm(this, "", "4", Arrays.asList(frontImagePath, reverseImagePath), params)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        dismissLoadingDialog();
                        finish();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // NetworkSubscriber's own failure handling runs first; the screen then
                        // stays open with its input for another submit.
                        super.onFail(e);
                        dismissLoadingDialog();
                    }
                });
    }

}
