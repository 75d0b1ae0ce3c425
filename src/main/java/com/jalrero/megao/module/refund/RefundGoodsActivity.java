/*
 * Drives an after-sales refund form for one order item. It reads the type and rec_id extras, loads
 * refund data from the server and shows the goods. It then collects a goods state, a reason, an
 * amount, up to three photos and an explanation, and submits them. Server data sets isEmit,
 * maxRefundMoney and reasonMap, and these shared fields decide which inputs appear and what
 * checkInput accepts. The goods-state popup sets emitStatus, which selects the list shown by the
 * reason popup, so the state must be picked before the reason. Photos from the gallery or the
 * camera both arrive through galleryCallback and live in imageAdapter beside a blank add tile.
 */
package com.jalrero.megao.module.refund;

import android.Manifest;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxRefundGoodsBean;
import com.jalrero.megao.module.order.OrderItemMegaoAdapter;
import com.jalrero.megao.module.refund.adapter.GallerySelectAdapter;
import com.jalrero.megao.module.refund.adapter.SimpleTextAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.KeyboardUtils2;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.permission.PermissionRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


import com.jalrero.megao.weiget.BottomTitlePopup;

public class RefundGoodsActivity extends BaseActivity implements PermissionRequest.PermissionCallback {

    /**
     * 数量选择范围
     */
    private static final int MAX_PHOTO_COUNT = 3;

    private static final int REQUEST_CODE_PREVIEW = 1000;

    /**
     * 选择多张图片
     */
    private static final int REQUEST_CODE_GALLERY = 1001;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;
    @BindView(R.id.iv_toolbar_right1)
    ImageView ivRight1;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id. rl_state)
    RelativeLayout rlState;
    @BindView(R.id. tv_state)
    TextView tvState;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.rv_vouch)
    RecyclerView rvVouch;
    @BindView(R.id.tv_refund_sum_flag)
    TextView tvRefundSumFlag;
    @BindView(R.id.et_refund_sum)
    EditText etRefundSum;
    @BindView(R.id.tv_refund_max)
    TextView tvRefundMax;
    @BindView(R.id. et_explain)
    EditText etExplain;

    /**
     * Only the value "save" changes the form, in fillRefundData; the value is also sent unchanged
     * with the submit request.
     */
    private String refundType;   //申请售后 / 待售后
    private String recId;
    /**
     * Set from max_money in bindRefundData and used as the upper bound by the amount watcher and
     * by checkInput; it stays 0 until the data arrives.
     */
    private double maxRefundMoney;

    private OrderItemMegaoAdapter goodsAdapter;
    private BottomTitlePopup reasonPopup, statePopup;
    private RecyclerView reasonRecyclerView, stateRecyclerView;
    private SimpleTextAdapter reasonAdapter, stateAdapter;
    private ActionSheet.Builder actionSheetBuilder;
    private GallerySelectAdapter imageAdapter;

    private RxRefundGoodsBean refundGoodsBean;

    /**
     * The order matters: index 0 is the placeholder, and a real state at index i maps to
     * emitStatus i + 1, so index 1 gives 2 and index 2 gives 3.
     */
    List<String> stateList;
    private int isEmit; //0后台不允许选择发货状态，1允许
    private int emitStatus; //0未选择，2未收到货，3已收到货；不允许选择发货状态时为1
    private String selectedReason = ""; //退款原因
    /**
     * Filled in fillRefundData: the i-th cause array from the response goes under key i + 1, so
     * three arrays give keys 1, 2 and 3. Key 1 serves the isEmit == 0 case, where emitStatus is
     * forced to 1.
     */
    private HashMap<Integer, List<String>> reasonMap; //键为发货状态，值为对应的退款原因

    private static final String TYPE_ADD = "add"; //申请
    private static final String TYPE_SAVE = "save"; //待售后


    @Override
    protected int getLayoutId() {
        // Without extras both fields stay null; fillRefundData then skips the saved-draft prefill
        // because refundType is not "save".
        if (getIntent().getExtras() != null) {
            refundType = getIntent().getExtras().getString("type");
            recId = getIntent().getExtras().getString("rec_id");
        }
        return R.layout.activity_refund_goods;
    }


    @Override
    public void initViews() {
        tvTitle.setText("申请退款");
        ivRight.setImageResource(R.mipmap.ic_mine_msg_black);
        ivRight1.setImageResource(R.mipmap.ic_mine_service_black);

        stateList = new ArrayList<>();
        stateList.add("请选择");
        stateList.add("未收到货");
        stateList.add("已收到货");

        reasonMap = new HashMap<>();

        // Starts with no data; fillRefundData supplies the goods list once the server responds,
        // and tapping a row opens that goods item's details.
        goodsAdapter = new OrderItemMegaoAdapter(R.layout.rv_refund_item_goods, null);
        rvGoods.setLayoutManager(new LinearLayoutManager(this));
        rvGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodBean goodBean = (RxGoodBean) adapter.getData().get(position);
                Navigator.toGoodsDetails(RefundGoodsActivity.this, goodBean.getGoods_id());
            }
        });

        etRefundSum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns; the field still keeps the value, and checkInput rejects it at submit
                // time. An amount equal to the maximum passes, because the test is strictly
                // greater than.
                if (!EmptyUtils.isEmpty(s.toString())) {
                    try {
                        if (Double.parseDouble(s.toString()) > maxRefundMoney) {
                            showToast(R.string.over_max_refund_price);
                        }
                    } catch (NumberFormatException e) {
                        // Partial input such as "." or "-" is not a number yet.
                    }
                }
            }
        });

        imageAdapter = new GallerySelectAdapter(R.layout.item_gallery_select);
        rvVouch.setLayoutManager(new GridLayoutManager(this, 3));
        rvVouch.setAdapter(imageAdapter);
        // Seeds the grid with one PhotoInfo whose path is empty. That item acts as the add tile,
        // and the click listener below treats any empty-path item as the trigger for the photo
        // source sheet.
        List<PhotoInfo> list = new ArrayList<>();
        PhotoInfo photoInfo = new PhotoInfo();
        photoInfo.setPhotoPath("");
        list.add(photoInfo);
        imageAdapter.setNewData(list);

        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (EmptyUtils.isEmpty(((PhotoInfo) adapter.getItem(position)).getPhotoPath())) {
                    showImageSheet();
                }
            }
        });

        // The delete button inside a photo item removes that photo and may restore the add tile;
        // see removeImage.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ib_delect:
                        removeImage(position);
                        break;
                }
            }
        });

        // The loading dialog is dismissed in bindRefundData on success, or in onFail on error.
        showLoadingDialog();
        requestRefundData();
    }


    /**
     * 拍照相关
     */
    public GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        // A null or empty result leaves the grid as it is; otherwise addImages inserts the photos
        // ahead of the add tile.
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> resultList) {
            if (resultList == null || resultList.size() <= 0) {
                return;
            }
            addImages(resultList);
        }

        @Override
        public void onHanlderFailure(int requestCode, String errorMsg) {
            showToast(errorMsg);
        }
    };


    /**
     * One handler for all six clickable views bound in RefundGoodsActivity_ViewBinding,
     * dispatching on the view id.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right, R.id.iv_toolbar_right1, R.id.tv_state, R.id.tv_reason, R.id.btn_submit})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.iv_toolbar_right:
                Navigator.toMessageCenter(this);
                break;
            case R.id.iv_toolbar_right1:
                Navigator.toMain(this, "3");
                break;
            case R.id.tv_state:
                // Both popups are created on first tap and reused afterwards.
                if (EmptyUtils.isEmpty(statePopup)) {
                    initStatePopup();
                }
                statePopup.showPopupWindow();
                break;
            case R.id.tv_reason:
                if (EmptyUtils.isEmpty(reasonPopup)) {
                    initReasonPopup();
                }
                // The reason popup is built before this check so that reasonAdapter exists. When
                // state selection is allowed and emitStatus is 1 or less, no real state has been
                // chosen, so the list is not shown.
                if (isEmit == 1 && emitStatus <= 1) {
                    showToast(R.string.please_select_refund_goods_state);
                    return;
                }
                // Loads the reasons for the current state: for example emitStatus 3, goods
                // received, shows reasonMap key 3, which is the third cause array from the server.
                reasonAdapter.setNewData(reasonMap.get(emitStatus));
                reasonPopup.showPopupWindow();
                break;
            case R.id.btn_submit:
                // Nothing is sent unless every check in checkInput passes.
                if (checkInput()) {
                    submitRefund();
                }
                break;
        }
    }


    /**
     * 点击任意位置隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial touch is inspected, and the event is always passed on to super so
        // normal touch handling still happens.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (KeyboardUtils2.isShouldHideInput(v, ev)) {
                KeyboardUtils2.hideSoftInput(v.getWindowToken(), this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        switch (requestCode) {
            // 5000 matches the request code used by the camera choice in showImageSheet; the photo
            // taken comes back through galleryCallback.
            case 5000: //相机权限
                GalleryFinal.openCamera(0, new FunctionConfig.Builder().setEnablePreview(true).build(), galleryCallback);
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        switch (requestCode) {
            case 5000:
                showToast(R.string.rationale_camera);
                break;
        }
    }


    private void initStatePopup() {
        stateRecyclerView = new RecyclerView(this);
        stateRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        stateAdapter = new SimpleTextAdapter(R.layout.item_sigle_textview);
        stateAdapter.setNewData(stateList);
        stateRecyclerView.setAdapter(stateAdapter);

        statePopup = new BottomTitlePopup(this, 0.5f);
        statePopup.setContentView(stateRecyclerView);
        statePopup.setTitle("货物状态");

        stateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String name = (String) adapter.getData().get(position);

                // Maps the tapped row to emitStatus: the placeholder gives 0, row 1 gives 2 and
                // row 2 gives 3.
                emitStatus = "请选择".equals(name) ? 0 : position+ 1;
                // Picking a different state clears the chosen reason, because each state has its
                // own reason list; picking the same state again keeps the reason.
                if (!name.equals(tvState.getText().toString())) {
                    tvReason.setText("请选择");
                    selectedReason = "";
                    tvState.setText(name);
                }
                if (!EmptyUtils.isEmpty(statePopup)) {
                    statePopup.dismiss();
                }
            }
        });
    }


    private void initReasonPopup() {
        reasonRecyclerView = new RecyclerView(this);
        reasonRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        reasonAdapter = new SimpleTextAdapter(R.layout.item_sigle_textview);
        reasonRecyclerView.setAdapter(reasonAdapter);

        reasonPopup = new BottomTitlePopup(this, 0.5f);
        reasonPopup.setContentView(reasonRecyclerView);
        reasonPopup.setTitle("退款/退货原因");

        reasonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // checkInput tests selectedReason and submitRefund sends it, so the field and the
                // label are set together.
                selectedReason = (String) adapter.getData().get(position);
                tvReason.setText(selectedReason);
                if (!EmptyUtils.isEmpty(reasonPopup)) {
                    reasonPopup.dismiss();
                }
            }
        });
    }



    /**
     * 获取退款页面数据
     */
    private void requestRefundData() {
        // The request is tied to the activity lifecycle. On success the bean goes to
        // bindRefundData, which also dismisses the loading dialog.
        ApiWrapper.getInstance().getRefundGoodsData(recId)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxRefundGoodsBean>(this) {
                    @Override
                    public void onSuccess(RxRefundGoodsBean rxRefundGoodsBean) {
                        bindRefundData(rxRefundGoodsBean);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                    }
                });
    }




    private void bindRefundData(RxRefundGoodsBean refundData) {
        dismissLoadingDialog();
        refundGoodsBean = refundData;
        // isEmit and maxRefundMoney are set before fillRefundData runs, because that method
        // branches on isEmit and the amount checks read maxRefundMoney.
        isEmit = refundData.getIs_emit();
        maxRefundMoney = Double.parseDouble(refundData.getMax_money());
        fillRefundData(refundData);
    }


    private void fillRefundData(RxRefundGoodsBean refundData) {
        if (EmptyUtils.isEmpty(refundData)) return;

        goodsAdapter.setNewData(refundData.getGoods_list());// 商品列表

        // Cleared before refilling so the map holds only the reasons from the current response.
        reasonMap.clear();
        for(int i = 0; i < refundData.getRefund_cause().size(); i++) {
            List<String> list = new ArrayList<>();
            for (int j = 0; j < refundData.getRefund_cause().get(i).length; j++) {
                list.add(refundData.getRefund_cause().get(i)[j]);
            }
            reasonMap.put(i + 1, list);
        }

        tvRefundMax.setText("最多可退￥" + refundData.getMax_money()); //最多退款
        etRefundSum.setHint(refundData.getMax_money().trim()); //输入框hint

        // When the server does not allow a goods state, the state row and the maximum hint are
        // hidden and the amount is fixed at the maximum and locked. emitStatus is forced to 1, so
        // the reason list uses key 1 and the state test in checkInput passes.
        if (isEmit == 0) {
            rlState.setVisibility(View.GONE);
            tvRefundMax.setVisibility(View.GONE);
            etRefundSum.setBackground(null);
            tvRefundSumFlag.setText(" ￥");
            emitStatus = 1;
            etRefundSum.setText(refundData.getMax_money());
            etRefundSum.setFocusable(false);
        } else {
            rlState.setVisibility(View.VISIBLE);
            tvRefundMax.setVisibility(View.VISIBLE);
            etRefundSum.setBackgroundResource(R.drawable.text_stroke_0_dfdfdf);
            tvRefundSumFlag.setText(" * ￥");
            etRefundSum.setFocusable(true);
        }

        // Runs after the isEmit branch, so a saved amount replaces the maximum written there.
        if ("save".equals(refundType)) { //待售后数据填充
            if (!EmptyUtils.isEmpty(refundGoodsBean.getRefund_require_money())) {
                etRefundSum.setText(refundGoodsBean.getRefund_require_money());
            }
            if (!EmptyUtils.isEmpty(refundGoodsBean.getRefund_reason())) {
                tvReason.setText(refundGoodsBean.getRefund_reason());
                selectedReason = refundGoodsBean.getRefund_reason();
                emitStatus = refundData.getEmit_status();
                // A saved emitStatus of 2 or 3 selects label index 1 or 2; a value of 1 shows the
                // placeholder.
                tvState.setText(stateList.get(emitStatus - 1));
            }
        }
    }


    private boolean checkInput() {
        // The checks run in a fixed order and stop at the first failure, with one toast each:
        // state, then reason, empty amount, unparsable amount and finally an amount above the
        // maximum.
        if (isEmit == 1 && emitStatus == 0) {
            showToast(R.string.please_select_refund_goods_state);
            return false;
        }
        if (EmptyUtils.isEmpty(selectedReason)) {
            showToast(R.string.please_select_refund_goods_reason);
            return false;
        }

        String refundMoney = etRefundSum.getText().toString();
        if (EmptyUtils.isEmpty(refundMoney)) {
            showToast(R.string.please_input_refund_price);
            return false;
        }
        try {
            // With a maximum of 50.00, an input of 50 passes and 50.01 fails.
            if (Double.parseDouble(refundMoney) > maxRefundMoney) {
                showToast(R.string.over_max_refund_price);
                return false;
            }
        } catch (NumberFormatException e) {
            // Partial input such as "." or "-" is not an amount.
            showToast(R.string.please_input_refund_price);
            return false;
        }
        return true;
    }


    private void submitRefund() {
        showLoadingDialog();
        // Collects paths only from real photos; the blank add tile has an empty path and is
        // skipped.
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < imageAdapter.getData().size(); i++) {
            PhotoInfo photoInfo = (PhotoInfo) imageAdapter.getData().get(i);
            if (!EmptyUtils.isEmpty(photoInfo.getPhotoPath())) {
                imgList.add(photoInfo.getPhotoPath());
            }
        }

        // Sends the image paths together with refundType, recId, the raw amount text, emitStatus
        // as a string, the reason and the trimmed explanation.
        ApiWrapper.getInstance().submitRefundData(this, imgList, refundType, recId, etRefundSum.getText().toString(), String.valueOf(emitStatus), selectedReason, etExplain.getText().toString().trim())
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object o) {
                        dismissLoadingDialog();
                        showToast("提交成功");
                        // On success the detail page for the same recId opens, this form closes,
                        // and a RefreshEvent is posted on the default EventBus.
                        Navigator.toRefundDetail(RefundGoodsActivity.this, recId);
                        onBackPressed();
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventMessages.RefreshEvent());
                    }

                    @Override
                    public void onFail(ApiException e) {
                        dismissLoadingDialog();
                        super.onFail(e);
                    }
                });
    }





    private void showImageSheet() {
        // The sheet builder is created once and reused on later taps.
        if (actionSheetBuilder == null) {
            actionSheetBuilder = ActionSheet.createBuilder(this, getSupportFragmentManager())
                    .setCancelButtonTitle("取消")
                    .setOtherButtonTitles("打开相册", "拍照")
                    .setCancelableOnTouchOutside(true)
                    .setListener(new ActionSheet.ActionSheetListener() {
                        @Override
                        public void onOtherButtonClick(ActionSheet actionSheet, int i) {
                            switch (i) {
                                case 0: //相册
                                    // The limit counts the add tile as a free slot: one photo plus
                                    // the tile makes a size of 2, so the limit is 3 - 2 + 1 = 2.
                                    GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY,
                                            new FunctionConfig.Builder()
                                                    .setMutiSelectMaxSize(MAX_PHOTO_COUNT - imageAdapter.getData().size() + 1)
                                                    .build(),
                                            galleryCallback);
                                    break;
                                case 1: //相机
                                    PermissionRequest.with(RefundGoodsActivity.this)
                                            .rationale(getString(R.string.rationale_camera))
                                            .requestCode(5000)
                                            .permissions(new String[]{Manifest.permission.CAMERA})
                                            .request();
                                    break;
                            }
                        }

                        @Override
                        public void onDismiss(ActionSheet actionSheet, boolean b) {

                        }
                    });
        }

        actionSheetBuilder.show();
    }


    private void addImages(List<PhotoInfo> resultList) {
        // New photos go in at the front so the add tile stays last. If that pushes the count past
        // three, the last item, which is the tile, is dropped. For example, the tile alone plus
        // three picks makes four items, and dropping the tile leaves three photos.
        imageAdapter.addData(0, resultList);
        if (imageAdapter.getData().size() > MAX_PHOTO_COUNT) {
            imageAdapter.remove(imageAdapter.getData().size() - 1);
        }
    }

    private void removeImage(int position) {
        imageAdapter.remove(position);
        // For example, with three photos and no tile, deleting one leaves two photos whose last
        // item has a path, so a new tile is appended. With two photos plus the tile, deleting one
        // leaves the tile last, so nothing is added.
        PhotoInfo data = (PhotoInfo) imageAdapter.getData().get(imageAdapter.getData().size() - 1);

        // 未满且末项不是添加按钮时，补回空白的添加项
        if (imageAdapter.getData().size() < MAX_PHOTO_COUNT && !EmptyUtils.isEmpty(data.getPhotoPath())) {
            PhotoInfo photoInfo = new PhotoInfo();
            photoInfo.setPhotoPath("");
            imageAdapter.addData(photoInfo);
        }
    }






    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.RefreshEvent message) {
    }


}
