/*
 * Runs the refund application form for one order item. The user picks a service type and a reason
 * from popups, may edit the amount and explanation, attaches up to three photos, and submits.
 * initData reads the order total and item id from the intent, prefills the amount, loads the
 * option lists, and sets up the photo grid and text watchers. Reasons are looked up by the chosen
 * service name, so a reason can only be picked after a service. Photo picks arrive in one shared
 * callback that rebuilds imagePaths. Submitting validates the form, encodes it with
 * buildRefundParams, sends it, and closes the screen on success.
 */
package com.jalrero.megao.module.order;

import android.Manifest;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;

import com.baoyz.actionsheet.ActionSheet;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.SimpleClickListener;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.StringEncoder;
import com.jalrero.megao.utils.UrlUtils;
import com.jalrero.megao.utils.permission.PermissionRequest;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiRefundBean;
import com.jalrero.megao.bean.rx.RxRefundBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 申请退款界面
 */
public class RefundActivity extends BaseActivity implements PermissionRequest.PermissionCallback {

    /**
     * Request codes passed to GalleryFinal. The shared pick callback uses them to tell a camera
     * result, which inserts one photo, from a gallery result, which replaces the whole selection.
     */
    private static final int REQUEST_CODE_CAMERA = 1000;
    private static final int REQUEST_CODE_GALLERY = 1001;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_service)
    TextView tvService;
    @BindView(R.id.ll_service)
    LinearLayout llService;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.ll_reason)
    LinearLayout llReason;
    @BindView(R.id.et_money)
    EditText etMoney;
    @BindView(R.id.ll_money)
    LinearLayout llMoney;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.et_explain)
    EditText etExplain;
    @BindView(R.id.ll_explain)
    LinearLayout llExplain;
    @BindView(R.id.rv)
    RecyclerView rv;


    //退货原因
    private Map<String, List<String>> reasonsByType = new HashMap<>();
    //退货类型
    private List<String> serviceTypes = new ArrayList<>();

    //退货类型码
    private List<String> serviceTypeCodes = new ArrayList<>();
    //退货原因
    private List<String> returnReasons = new ArrayList<>();
    /**
     * Reasons for the refund-only service. initReasons files this list under that service's
     * display name.
     */
    private List<String> refundOnlyReasons = new ArrayList<>();
    private List<String> alternateReasons = new ArrayList<>();


    /**
     * Display name of the chosen service. An empty value means none is chosen, which blocks both
     * the reason popup and validation.
     */
    private String selectedService = "";//选择的服务类型
    private String selectedReason = "";//选择的原因
    private String refundMoneyInput = "";
    /**
     * Last typed amount that parsed and did not exceed orderMoney. It stays empty until the user
     * edits the amount field.
     */
    private String editedMoney = "";//退款金额
    private String explanation = "";//退款说明

    private List<String> imagePaths = new ArrayList<>();//上传图片的路径
    /**
     * True when three photos are selected and the add tile has been dropped from selectedImages.
     * The camera branch uses it to work out where to insert.
     */
    private boolean imageLimitReached;
    private PopupWindow reasonPopup;
    private RecyclerView reasonPopRv;//原因选择弹窗
    private PopupWindow servicePopup;
    private RecyclerView servicePopRv;//服务选择弹窗
    /**
     * Order total from the "money" extra. It caps the amount typed into etMoney, is sent as
     * Amount_payable when no amount was typed, and must parse as a double for the amount check.
     */
    private String orderMoney;
    /**
     * Photos shown in the grid, followed by addImageItem while fewer than three are chosen.
     */
    private List<PhotoInfo> selectedImages = new ArrayList<>();
    private FunctionConfig.Builder imageOptions;
    private GalleryFinal.OnHanlderResultCallback imagePickCallback;
    /**
     * Placeholder tile that opens the picker. The same instance is appended while there are fewer
     * than three photos and dropped once there are three.
     */
    private final PhotoInfo addImageItem = new PhotoInfo();
    private RefundSdvAdapter imageAdapter; //显示图片的适配器

    List<File> imageFiles = new ArrayList<>();
    /**
     * Code sent as the request's type. It is taken from serviceTypeCodes at the same position as
     * the chosen service.
     */
    private String serviceCode = "";
    @Override
    protected int getLayoutId() {
        return R.layout.activity_refund;
    }


    /**
     * All four bound clickable views land here, and the view id picks the action.
     */
    @OnClick({R.id.iv_back, R.id.tv_submit, R.id.ll_service, R.id.ll_reason})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_submit:
                // Submission starts only when a service, a reason and an amount source are all
                // present.
                if (validateInput()) {
                    submitRefund();
                }
                break;
            case R.id.ll_service:
                // The service is cleared first. If the popup is then closed without a pick, the
                // reason row stays locked until a service is chosen again.
                selectedService = "";
                showServicePopup(llService);
                break;
            case R.id.ll_reason:
                Log.i(TAG, "onViewClicked: " + selectedService);
                // reasonsByType is keyed by service name, so without a service there is no reason
                // list to show.
                if (!StringUtils.isEmpty(selectedService)) {
                    showReasonPopup(llReason);
                } else {
                    showToast(R.string.apply_for_content_empty);
                }
                break;
        }
    }

    /**
     * Item id from the goods_id extra, sent as Rec_id.
     */
    private String goodsId = "";

    @Override
    public void initData() {
        orderMoney = getIntent().getStringExtra("money");
        goodsId = getIntent().getStringExtra("goods_id");
        // Shows the order total as the upper limit for the amount field.
        tvTotalMoney.setText("（最多" + orderMoney + "元，含发货邮费0.00元）");
        etMoney.setText(orderMoney);
        initReasons();

        //用Uri的形式
        Uri uri = Uri.parse("android.resource://" + getResources().getResourcePackageName(R.drawable.icon_refund_submit)
                + "://" + getResources().getResourceTypeName(R.drawable.icon_refund_submit)
                + "://" + getResources().getResourceEntryName(R.drawable.icon_refund_submit));
        initImagePicker();
        initImageList();
        // The watcher is added after setText, so the prefilled total never reaches editedMoney.
        // editedMoney stays empty until the user edits the field, and buildRefundParams then falls
        // back to orderMoney.
        etMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Empty text is skipped and editedMoney keeps its previous value.
                // buildRefundParams checks the field's own text to cover this case.
                if (!StringUtils.isEmpty(editable.toString().trim())) {
                    // Text that does not parse, such as a lone ".", throws and is ignored, which
                    // leaves editedMoney unchanged.
                    try {
                        // An amount above the total is refused, and editedMoney keeps its last
                        // accepted value. With a total of 80, typing 5, then 50, then 500 leaves
                        // editedMoney at "50".
                        if (orderMoney != null && Double.valueOf(editable.toString().trim()) > Double.valueOf(orderMoney)) {
                            showToast(R.string.refund_money_less_than_order_total_money);
                            etMoney.setHint("");
                        } else {
                            editedMoney = editable.toString().trim();
                        }
                    } catch (NumberFormatException ignored) {
                    }
                }
            }
        });

        etExplain.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                explanation = editable.toString().trim();
            }
        });
    }

    private void initImagePicker() {
        // The builder is created once and reused. Its selection is refreshed before each pick so
        // that the picker opens with the current photos. Multi-select is capped at three, and the
        // in-gallery camera is off because the camera has its own entry in the action sheet.
        if (imageOptions == null) {
            imageOptions = new FunctionConfig.Builder().setMutiSelectMaxSize(3)
                    .setSelected(selectedImages)
                    .setEnableCamera(false).setEnablePreview(true);
        }
        imagePickCallback = new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                // A null result leaves every field untouched. Otherwise imagePaths is rebuilt from
                // scratch, listing real photos and never the add tile.
                if (resultList != null) {
                    imagePaths = new ArrayList<>();
                    if (reqeustCode == REQUEST_CODE_CAMERA) {
                        // Inserts before the trailing add tile. With only the tile (size 1) the
                        // index is 0; with two photos plus the tile (size 3) the new photo goes to
                        // index 2. With three photos and no tile it goes last and is dropped below.
                        int index = imageLimitReached ? selectedImages.size() : selectedImages.size() - 1;
                        selectedImages.add(index <= 0 ? 0 : index, resultList.get(0));
                        // A size below 4 means the add tile is still last, so it is skipped when
                        // copying paths. Starting from two photos plus the tile, the new photo
                        // makes four items, and removing the last item drops the tile. That leaves
                        // three photos.
                        if (selectedImages.size() < 4) {
                            for (int i = 0; i < selectedImages.size() - 1; i++) {
                                imagePaths.add(selectedImages.get(i).getPhotoPath());
                            }
                            imageLimitReached = false;
                        } else {
                            selectedImages.remove(selectedImages.size() - 1);
                            for (PhotoInfo imageItem : selectedImages) {
                                imagePaths.add(imageItem.getPhotoPath());
                            }
                            imageLimitReached = true;
                        }
                    } else {
                        // A gallery result replaces the whole selection. The picker allows at most
                        // three, and the add tile comes back only when fewer than three were
                        // returned.
                        selectedImages.clear();
                        selectedImages.addAll(resultList);
                        if (resultList.size() < 3) {
                            for (PhotoInfo imageItem : selectedImages) {
                                imagePaths.add(imageItem.getPhotoPath());
                            }
                            selectedImages.add(addImageItem);
                            imageLimitReached = false;
                        } else {
                            for (PhotoInfo imageItem : selectedImages) {
                                imagePaths.add(imageItem.getPhotoPath());
                            }
                            imageLimitReached = true;
                        }
                    }
                    // Redraws the grid after selectedImages changed.
                    imageAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onHanlderFailure(int requestCode, String errorMsg) {
                // Shows the picker's own error text to the user.
                showMessage(errorMsg);
            }
        };
    }

    private void initImageList() {
        //选择图
        selectedImages.add(addImageItem);
        imageAdapter = new RefundSdvAdapter(R.layout.rv_refund_item, selectedImages);
        // Three columns match the three-photo limit, so a full selection fills one row.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(imageAdapter);
        // Any tile, whether a photo or the add tile, opens the same action sheet.
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                showImageActionSheet();
            }
        });
    }

    private void showImageActionSheet() {
        ActionSheet.createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("打开相册", "拍照")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {
                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {

                    }

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                        // Passes the current selection so that the picker opens with it marked.
                        imageOptions.setSelected(selectedImages);
                        FunctionConfig imageGalleryConfig = imageOptions.build();
                        switch (index) {
                            case 0:
                                GalleryFinal.openGalleryMuti(REQUEST_CODE_GALLERY, imageGalleryConfig, imagePickCallback);
                                break;
                            case 1:
                                // The camera opens only from onPermissionGranted, after request
                                // 5000 is granted.
                                PermissionRequest.with(RefundActivity.this).rationale(getString(R.string.rationale_camera))
                                        .requestCode(5000).permissions(new String[]{Manifest.permission.CAMERA}).request();
                                break;
                        }
                    }
                }).show();
    }

    private void initReasons() {
        //退货类型
        serviceTypes.add("退货退款");
        serviceTypes.add("仅退款");
        // Codes pair with serviceTypes by index: position 0 sends "1" and position 1 sends "2".
        serviceTypeCodes.add("1");
        serviceTypeCodes.add("2");
        serviceTypeCodes.add("3");

        //退货
        returnReasons.add("拍错|拍多");
        // Reason strings are sent exactly as listed, spacing included, as the request's Reason.
        returnReasons.add("收到商品少件|破损|污渍等  ");
        returnReasons.add("商品|服务与约定不符");
        returnReasons.add("卖家发错货");
        returnReasons.add(" 质量问题");
        returnReasons.add("其他");


        //仅退款
        refundOnlyReasons.add("拍多|拍错");
        refundOnlyReasons.add("缺货");
        refundOnlyReasons.add("不喜欢|不想要了");
        refundOnlyReasons.add("其他");

        alternateReasons.add("拍错| 拍多");
        alternateReasons.add("收到商品少件|破损|污渍等");
        alternateReasons.add("商品|服务与约定不符");
        alternateReasons.add("卖家发错货 ");
        alternateReasons.add("质量问题");
        alternateReasons.add("其他");


        // Keys must equal the serviceTypes strings, because showReasonPopup looks reasons up by
        // the selected name.
        reasonsByType.put("退货退款", returnReasons);
        reasonsByType.put("仅退款", refundOnlyReasons);

    }


    private void submitRefund() {
        // Each success and failure handler below calls dismissLoading to end this loading state.
        showLoading();
        imageFiles.clear();

        for (String path : imagePaths) {
            File file = new File(path);
            imageFiles.add(file);
        }
        // With no photos the form goes through upNoImgRefund. With one to three photos,
        // upMoreRefundData receives the paths together with the same encoded body.
        if (imagePaths.size() == 0) {
            compositeSubscription.add(ApiWrapper.getInstance().upNoImgRefund(buildRefundParams())
                    .subscribe(new NetworkSubscriber() {
                        @Override
                        public void onSuccess(Object o) {
                            handleRefundResult((RxRefundBean) o);
                        }

                        public void handleRefundResult(RxRefundBean refundResult) {
                            dismissLoading();
                            // On success the screen hands off to Navigator and then closes itself.
                            Navigator.afterRefundSubmitted(RefundActivity.this);
                            finish();
                        }

                        @Override
                        public void onFail(RetrofitUtil.APIException e) {
                            super.onFail(e);
                            dismissLoading();
                        }
                    }));
        } else if (imagePaths.size() == 1) {
            compositeSubscription.add(ApiWrapper.getInstance().upMoreRefundData(imagePaths, buildRefundParams())
                    .subscribe(new NetworkSubscriber() {
                        @Override
                        public void onSuccess(Object o) {
                            handleRefundResult((RxRefundBean) o);
                        }

                        public void handleRefundResult(RxRefundBean refundResult) {
                            dismissLoading();
                            Navigator.afterRefundSubmitted(RefundActivity.this);
                            finish();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            dismissLoading();
                        }

                        @Override
                        public void onFail(RetrofitUtil.APIException e) {
                            super.onFail(e);
                            dismissLoading();
                        }
                    }));

        } else if (imagePaths.size() == 2) {
            compositeSubscription.add(ApiWrapper.getInstance()
                    .upMoreRefundData(imagePaths, buildRefundParams())
                    .subscribe(new NetworkSubscriber() {
                        @Override
                        public void onSuccess(Object o) {
                            handleRefundResult((RxRefundBean) o);
                        }

                        public void handleRefundResult(RxRefundBean refundResult) {
                            dismissLoading();
                            // Logs the back_id returned for the new refund.
                            Log.i(RefundActivity.this.TAG, "onSuccess: " + refundResult.getBack_id());
                            Navigator.afterRefundSubmitted(RefundActivity.this);
                            finish();
                        }

                        @Override
                        public void onFail(RetrofitUtil.APIException e) {
                            super.onFail(e);
                            dismissLoading();
                        }
                    }));
        } else if (imagePaths.size() == 3) {
            compositeSubscription.add(ApiWrapper.getInstance()
                    .upMoreRefundData(imagePaths, buildRefundParams())
                    .subscribe(new NetworkSubscriber() {
                        @Override
                        public void onSuccess(Object o) {
                            handleRefundResult((RxRefundBean) o);
                        }

                        public void handleRefundResult(RxRefundBean refundResult) {
                            dismissLoading();
                            Log.i(RefundActivity.this.TAG, "onSuccess: " + refundResult.getBack_id());
                            Navigator.afterRefundSubmitted(RefundActivity.this);
                            finish();
                        }

                        @Override
                        public void onFail(RetrofitUtil.APIException e) {
                            super.onFail(e);
                            dismissLoading();
                        }
                    }));
        }

    }


    /**
     * Builds a new full-screen, focusable popup on every call and replaces the previous
     * reasonPopup reference. It lists the reasons stored for selectedService.
     */
    private void showReasonPopup(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_recycleview, null, false);
        reasonPopRv = (RecyclerView) view.findViewById(R.id.pop_rv);

        reasonPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        reasonPopup.setOutsideTouchable(true);
        // A background drawable lets touches outside the content dismiss the popup.
        reasonPopup.setBackgroundDrawable(new BitmapDrawable());

        reasonPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
        reasonPopRv.setLayoutManager(new LinearLayoutManager(this));
        reasonPopRv.setAdapter(new RefundPopAdapter(R.layout.rv_pop_refund_item, reasonsByType.get(selectedService)));
        reasonPopRv.addOnItemTouchListener(new OnItemClickListener() {
            //监听item事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Handles a tap on the row's checkbox itself and records that row's reason.
                final List<String> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.cb:
                        selectedReason = data.get(position);
                        tvReason.setText(selectedReason);
                        // Closing 500 ms later keeps the ticked box visible for a moment.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                reasonPopup.dismiss();
                                Log.i(SimpleClickListener.TAG, "run:dismiss ");
                            }
                        }, 500);
                        break;

                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = adapter.getData();
                // A tap elsewhere on the row ticks its checkbox in code, so the result matches a
                // direct checkbox tap.
                CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
                cb.setChecked(true);
                selectedReason = data.get(position);
                tvReason.setText(selectedReason);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        reasonPopup.dismiss();
                        Log.i(SimpleClickListener.TAG, "run:dismiss ");
                    }
                }, 500);
            }

        });
    }

    //显示服务类型弹窗
    private void showServicePopup(View view) {
        // Builds the service-type popup the same way as the reason popup, but lists serviceTypes.
        View viewPop = LayoutInflater.from(this).inflate(R.layout.pop_recycleview, null, false);
        servicePopRv = (RecyclerView) viewPop.findViewById(R.id.pop_rv);

        servicePopup = new PopupWindow(viewPop, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        servicePopup.setOutsideTouchable(true);
        servicePopup.setBackgroundDrawable(new BitmapDrawable());

        servicePopup.showAtLocation(view, Gravity.CENTER, 0, 0);
        servicePopRv.setLayoutManager(new LinearLayoutManager(this));
        servicePopRv.setAdapter(new RefundPopAdapter(R.layout.rv_pop_refund_item, serviceTypes));
        servicePopRv.addOnItemTouchListener(new OnItemClickListener() {
            //监听item事件
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final List<String> data = adapter.getData();
                switch (view.getId()) {
                    case R.id.cb:
                        selectedService = data.get(position);
                        // position indexes both serviceTypes and serviceTypeCodes, so the two
                        // lists must stay in the same order.
                        serviceCode = serviceTypeCodes.get(position);
                        tvService.setText(selectedService);
                        if (position == 2) {
                            llMoney.setVisibility(View.GONE);
                            tvTotalMoney.setVisibility(View.GONE);
                        } else {
                            llMoney.setVisibility(View.VISIBLE);
                            tvTotalMoney.setVisibility(View.VISIBLE);
                        }
                        servicePopup.dismiss();

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                servicePopup.dismiss();

                            }
                        }, 500);
                        break;
                }
            }

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<String> data = adapter.getData();
                CheckBox cb = (CheckBox) view.findViewById(R.id.cb);
                cb.setChecked(true);
                selectedService = data.get(position);
                tvService.setText(selectedService);
                serviceCode = serviceTypeCodes.get(position);
                if (position == 2) {
                    llMoney.setVisibility(View.GONE);
                    tvTotalMoney.setVisibility(View.GONE);
                } else {
                    llMoney.setVisibility(View.VISIBLE);
                    tvTotalMoney.setVisibility(View.VISIBLE);
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        servicePopup.dismiss();
                    }
                }, 500);
            }

        });
    }




    /**
     * Checks the service, then the reason, then the amount, and shows only the first missing
     * item's toast. The amount step passes whenever refundMoneyInput or orderMoney is non-empty.
     */
    private boolean validateInput() {
        boolean passed = false;
        if (StringUtils.isEmpty(selectedService)) {
            showToast(R.string.apply_for_content_empty);
        } else if (StringUtils.isEmpty(selectedReason)) {
            showToast(R.string.reason_for_return_empty);
        } else {
            if (!StringUtils.isEmpty(refundMoneyInput) || !StringUtils.isEmpty(orderMoney)) {
                passed = true;
            } else {
                showToast(R.string.refund_monry_empty);
            }
        }
        return passed;
    }

    @Override
    public void onPermissionGranted(int requestCode, List<String> list) {
        switch (requestCode) {
            // 5000 is the request code given to PermissionRequest in showImageActionSheet.
            case 5000:
                //拍摄
                imageOptions.setSelected(selectedImages);
                // Opens the camera with the current selection, and the result arrives in the
                // shared pick callback under REQUEST_CODE_CAMERA.
                GalleryFinal.openCamera(REQUEST_CODE_CAMERA, imageOptions.build(), imagePickCallback);
                break;
        }
    }

    @Override
    public void onPermissionDenied(int requestCode, List<String> list) {
        switch (requestCode) {
            case 5000:
                // On denial, the rationale text is shown as a toast.
                showToast(R.string.rationale_camera);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears GalleryFinal's cache files when the screen is destroyed.
        GalleryFinal.cleanCacheFile();
    }





    /**
     * Builds the body for every submit call. Gson JSON goes through UrlUtils.encode and then
     * StringEncoder.encode, in that order. Amount_payable is editedMoney, or orderMoney, the order
     * total from the intent, when the amount field is empty or nothing was typed.
     */
    public String buildRefundParams() {
        ApiRefundBean refundBean = new ApiRefundBean();
        refundBean.setType("back_order_add");
        ApiRefundBean.BackOrderAdd back_order_addBean = new ApiRefundBean.BackOrderAdd();
        back_order_addBean.setToken(MyApplication.getToken());
        back_order_addBean.setType(serviceCode);
        back_order_addBean.setReason(selectedReason);
        back_order_addBean.setExplains(explanation);
        // With the field cleared, this sends orderMoney. After typing 50 on an 80 total, it sends
        // "50".
        back_order_addBean.setAmount_payable(StringUtils.isEmpty(etMoney.getText().toString().trim())
                || StringUtils.isEmpty(editedMoney) ? orderMoney : editedMoney);
        back_order_addBean.setRec_id(goodsId);
        refundBean.setBack_order_add(back_order_addBean);
        return StringEncoder.encode(UrlUtils.encode(getGson().toJson(refundBean)));
    }
}
