/*
 * Edits the signed-in user's profile: avatar, nickname and gender. The starting values come from
 * intent extras and are shown in initViews. Tapping the avatar opens a gallery-or-camera sheet,
 * and the chosen photo is uploaded straight away. Picking a gender only changes local state until
 * the toolbar submit sends it together with the nickname. After each successful request the local
 * account record is updated and EventBus events are posted so other screens can refresh.
 */
package com.jalrero.megao.module.setting;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxModifyNameAndHeadBean;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.module.refund.adapter.SimpleTextAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.ImageLoader2;
import com.jalrero.megao.utils.KeyboardUtils2;
import com.jalrero.megao.utils.account.AccountUtils;
import com.jalrero.megao.utils.permission.PermissionRequest;

import java.util.ArrayList;
import java.util.List;

import razerdp.basepopup.BasePopupWindow;

/**
 * 用户资料
 */
public class UserInfoActivity extends BaseActivity implements PermissionRequest.PermissionCallback {

    /**
     * Request code for the gallery picker. The camera path passes 0 instead, and galleryCallback
     * ignores the code in both cases.
     */
    private static final int REQUEST_CODE_GALLERY = 1001;

    @BindView(R.id.edt_nick)
    EditText edtNick;
    @BindView(R.id.sdv_head)
    SimpleDraweeView sdvHead;
    @BindView(R.id.tv_toolbar_right)
    TextView tvSubmit;
    @BindView(R.id.tv_genders)
    TextView tvGenders;

    /**
     * Current profile state, updated by gender picks and by successful upload or submit. The sex
     * field uses 1 and 2 for the first two labels and 0 for anything else.
     */
    private String nickName;
    private String headUrl;
    private int sex;

    private ActionSheet.Builder actionSheetBuilder;
    private SimpleTextAdapter genderAdapter;
    private RecyclerView genderListView;
    private BasePopupWindow genderPopup;
    List<String> genderList;

    @Override
    protected int getLayoutId() {
        // Without an extras bundle, all three fields keep their defaults: null strings and 0. A
        // missing "sex" extra also gives 0.
        if (getIntent().getExtras() != null) {
            headUrl = getIntent().getStringExtra("head");
            nickName = getIntent().getStringExtra("name");
            sex = getIntent().getIntExtra("sex", 0);
        }
        return R.layout.activity_userinfo;
    }

    @Override
    public void initViews() {
        if (!EmptyUtils.isEmpty(headUrl)) {
            ImageLoader2.getInstance().displayImage(sdvHead, headUrl);
        }
        if (!EmptyUtils.isEmpty(nickName)) {
            edtNick.setText(nickName);
        }

        // Any value other than 1 or 2, including the default 0, shows the third label.
        if (sex == 1)
            tvGenders.setText("男");
        else if (sex == 2)
            tvGenders.setText("女");
        else
            tvGenders.setText("保密");
        // The list order fixes the popup rows 0, 1 and 2. The click handler maps by label text,
        // not position, so reordering keeps the sex values intact.
        genderList = new ArrayList<>();
        genderList.add("男");
        genderList.add("女");
        genderList.add("保密");
        genderAdapter = new SimpleTextAdapter(R.layout.item_sigle_textview);
        genderAdapter.setNewData(genderList);
        // The RecyclerView is built in code here but is only attached to a popup on the first
        // gender-row click.
        genderListView = new RecyclerView(this);
        genderListView.setLayoutManager(new LinearLayoutManager(this));
        genderListView.setAdapter(genderAdapter);
        genderListView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff));
        genderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String label = (String) adapter.getData().get(position);
                // For example, tapping the second row reads "女" and sets sex to 2. Nothing is sent
                // to the server until submitNickAndSex.
                if ("男".equals(label))
                    sex = 1;
                else if ("女".equals(label))
                    sex = 2;
                else
                    sex = 0;
                tvGenders.setText(label);
                // genderPopup is non-null here, because the list can only be shown through the
                // popup created in onClick.
                genderPopup.dismiss();
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only touch-down events are checked. The event is always passed on to super, so hiding
        // the keyboard does not consume the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils2.isShouldHideInput(v, ev)) {
                KeyboardUtils2.hideSoftInput(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 选择相册还是相机
     */
    private void lockPortrait() {
        // The sheet builder is created once and reused on later avatar taps.
        if (null == actionSheetBuilder) {
            actionSheetBuilder = ActionSheet.createBuilder(this,
                    getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("打开相册", "拍照")
                    .setCancelableOnTouchOutside(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                        }

                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                            // Index 0 opens the gallery directly. Index 1 only requests the camera
                            // permission with code 5000, and the camera itself is opened from
                            // onPermissionsGranted.
                            switch (index) {
                                case 0:
                                    GalleryFinal.openGallerySingle(REQUEST_CODE_GALLERY, GalleryFinal.getCoreConfig().getFunctionConfig(), galleryCallback);
                                    break;
                                case 1:
                                    PermissionRequest.with(UserInfoActivity.this)
                                            .rationale(getString(R.string.rationale_camera))
                                            .requestCode(5000)
                                            .permissions(new String[]{"android.permission.CAMERA"})
                                            .request();
                                    break;
                            }
                        }
                    });
        }
        actionSheetBuilder.show();
    }

    public GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            // Only the first photo's path is used; a null or empty list does nothing.
            if (null != resultList && resultList.size() > 0) {
                uploadHead(resultList.get(0).getPhotoPath());
            }
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast(errorMsg);
        }
    };

    private void uploadHead(String filePath) {
        // bindToLifecycle ties the subscription to the activity lifecycle, so the callbacks stop
        // once the activity is finished.
        ApiWrapper.getInstance().UpUserHeadData(this, "User.editNickHead", filePath).compose(bindToLifecycle()).subscribe(new NetworkSubscriber<RxModifyNameAndHeadBean>(this) {
            @Override
            public void onSuccess(RxModifyNameAndHeadBean b) {
                handleHeadUpdate(b);

            }

            // The response value is treated as the new avatar URL. It is displayed, kept in
            // headUrl, saved locally, and broadcast along with the current nickName and sex.
            public void handleHeadUpdate(RxModifyNameAndHeadBean b) {
                ImageLoader2.getInstance().displayImage(sdvHead, b.getValue());
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessages.ReturnHomeEvent(0));
                showToast(getString(R.string.modify_user_head_sucess));

                headUrl = b.getValue();
                // Passing null for the name leaves the stored nickname alone, because saveUserInfo
                // skips empty arguments.
                saveUserInfo(headUrl, null);
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessages.UserInfoEvent(headUrl, nickName, sex));
            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                showToast(getString(R.string.modify_user_head_fail));
            }
        });
    }

    /**
     * 提交昵称及性别
     */
    private void submitNickAndSex() {

        // The nickname is read from the field here, when sending, and again in onSuccess.
        if (EmptyUtils.isEmpty(edtNick.getText().toString())) {
            ToastUtils.showShort("请输入合法昵称");
            return;
        }
        showLoadingDialog();
        // sex is sent as its decimal string, e.g. 2 becomes "2".
        ApiWrapper.getInstance().getModifyNickSexData(edtNick.getText().toString(), String.valueOf(sex)).compose(bindToLifecycle()).subscribe(new NetworkSubscriber<Object>(this) {
            @Override
            public void onSuccess(Object o) {
                nickName = edtNick.getText().toString();
                saveUserInfo(null, nickName);
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessages.ReturnHomeEvent(0));
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessages.UserInfoEvent(headUrl, nickName, sex));
                dismissLoadingDialog();
                // After a successful save the screen closes.
                onBackPressed();
            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                showToast(R.string.modify_user_info_fail);
            }
        });
    }

    @OnClick({R.id.iv_toolbar_left, R.id.sdv_head, R.id.tv_head, R.id.rl_genders, R.id.tv_toolbar_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.sdv_head:
            case R.id.tv_head:
                lockPortrait();
                break;
            case R.id.rl_genders:
                // The popup is created on the first tap with the gender list as its content, then
                // reused.
                if (genderPopup == null) {
                    genderPopup = new BasePopupWindow(this);
                    genderPopup.setContentView(genderListView);
                }
                genderPopup.showPopupWindow();
                break;
            case R.id.tv_toolbar_right:
                submitNickAndSex();
                break;
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 5000) {
            // 5000 matches the code used in lockPortrait. The camera gets its own fresh config
            // with preview enabled, rather than the core config the gallery uses.
            GalleryFinal.openCamera(0, new cn.finalteam.galleryfinal.FunctionConfig.Builder().setEnablePreview(true).build(), galleryCallback);
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (requestCode == 5000) {
            // On denial, the rationale string is shown as a toast.
            showToast(R.string.rationale_camera);
        }
    }

    /**
     * Reads the stored account, overwrites only the non-empty arguments, and writes it back. The
     * head URL goes into the back_pic field.
     */
    private void saveUserInfo(String headUrl, String name) {
        RxUserBean users = AccountUtils.getUserInfo(this);
        if (!EmptyUtils.isEmpty(headUrl)) users.setBack_pic(headUrl);
        if (!EmptyUtils.isEmpty(name)) users.setNick_name(name);
        AccountUtils.saveUserInfo(this, users);
    }
}
