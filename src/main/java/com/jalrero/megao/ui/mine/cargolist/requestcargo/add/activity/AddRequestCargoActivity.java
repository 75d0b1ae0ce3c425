/*
 * Builds the form for adding or editing a requested goods item: up to four images in a grid, text
 * fields, and a price limited to two decimals. readIntentData takes a cargo id and/or a detail
 * object from the Intent. initView then loads details through the presenter when there is an id,
 * or else fills the form at once from the object, and marks edit mode either way. Image picking
 * runs from the adapter's add click to a permission request, the gallery, onActivityResult and
 * back into the adapter. Submitting copies every field into the shared GoodsCargoForm, validates
 * it and hands it with the image count to the presenter.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.add.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.entity.goodscargo.ApiGoodsCargoDetailBean;
import com.jalrero.megao.entity.goodscargo.GoodsCargoImgBean;
import com.jalrero.megao.holder.ParamHolders.ShowEvent;
import com.jalrero.megao.holder.ParamHolders.StringIdHolder;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.utils.text.TextStyleUtil;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.add.adapter.AddGoodsImgAdapter;
import com.jalrero.megao.ui.mine.requestcargo.add.presenter.RequestCargoAddPresenter;
import com.jalrero.megao.ui.mine.requestcargo.model.GoodsCargoForm;
import com.jalrero.megao.widget.picture.PictureAdapterConfig;
import com.jalrero.megao.widget.picture.PictureStyleConfig;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 需求货源-添加/编辑
 */
@Route(path = "/add/cargo")
public class AddRequestCargoActivity extends MvpActivity<RequestCargoAddPresenter> implements AddRequestCargoView {

    @BindView(R.id.topbar)
    MUITopBar topBar;
    @BindView(R.id.tv_goods_img)
    TextView titleGoodsImgTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_iamage_num)
    TextView imageNumTv;
    @BindView(R.id.tv_goods_name)
    TextView titleGoodsNameTv;
    @BindView(R.id.tv_brand)
    TextView titleBrandTv;
    @BindView(R.id.tv_specification)
    TextView titleSpecTv;
    @BindView(R.id.tv_num)
    TextView titleNumTv;
    @BindView(R.id.tv_price)
    TextView titlePriceTv;
    @BindView(R.id.et_goods_name)
    EditText goodsNameEt;
    @BindView(R.id.et_brand)
    EditText brandEt;
    @BindView(R.id.et_goods_sepcification)
    EditText goodsSepcificationEt;
    @BindView(R.id.et_goods_number)
    EditText goodsNumberEt;
    @BindView(R.id.et_price)
    EditText priceEt;
    @BindView(R.id.et_goods_code)
    EditText goodsCodeEt;
    @BindView(R.id.et_link)
    EditText goodsLinkEt;
    @BindView(R.id.et_remark)
    EditText remarkEt;
    @BindView(R.id.tv_remark_size)
    TextView remarkSizeTv;

    /**
     * Holds the image grid items; fillForm replaces its list, the picker result adds to it, and
     * submitRequest reads images and count from it.
     */
    private AddGoodsImgAdapter imgAdapter;

    private GoodsCargoForm cargoRequest;
    /**
     * Set in initView when an id or a detail object arrived; onRequestSubmitted reads it to decide
     * whether to post the apply id.
     */
    private boolean isEditMode;
    /**
     * Source for fillForm, either taken from the Intent or replaced by the loaded result in
     * showGoodsDetail.
     */
    private ApiGoodsCargoDetailBean.Data detailData;
    private String cargoId;

    @Override
    public void initView() {
        topBar.setTitle(StringUtils.localize("添加商品信息"));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());

        TextStyleUtil.setStyledText(titleGoodsImgTv, StringUtils.localize("*商品图片"), 0, 1);
        TextStyleUtil.setStyledText(titleGoodsNameTv, StringUtils.localize("*商品名称"), 0, 1);
        TextStyleUtil.setStyledText(titleBrandTv, StringUtils.localize("*品牌"), 0, 1);
        TextStyleUtil.setStyledText(titleSpecTv, StringUtils.localize("*商品规格"), 0, 1);
        TextStyleUtil.setStyledText(titleNumTv, StringUtils.localize("*件数"), 0, 1);
        TextStyleUtil.setStyledText(titlePriceTv, StringUtils.localize("*个人报价"), 0, 1);

        // Four columns with scrolling turned off in both directions, so the grid stays a fixed
        // block inside the page.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        recyclerview.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 2dp on each side of every cell, so neighbouring images sit 4dp apart.
                outRect.right = outRect.left = DensityUtil.dp2px(2.0F);
            }
        });
        // The grid starts with one item built with true, the same kind fillForm appends after the
        // images when there are fewer than four.
        LinkedList<GoodsCargoImgBean> list = new LinkedList<>();
        list.add(new GoodsCargoImgBean(true));
        imgAdapter = new AddGoodsImgAdapter(list, this);
        recyclerview.setAdapter(imgAdapter);

        // Filters run in order: the custom filter first, then LengthFilter caps the whole text at
        // 8 characters.
        priceEt.setFilters(new android.text.InputFilter[]{
            new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                    // 保证第一个字符是数字而不是.
                    if (source.equals(".") && dest.toString().length() == 0) {
                        return "0.";
                    }

                    // 小数点后最多两位
                    if (dest.toString().contains(".")) {
                        int index = dest.toString().indexOf(".");
                        String sub = dest.toString().substring(index);
                        // sub starts at the dot, so a length of 3 means two decimals are already
                        // there: with "12.34" in the field, sub is ".34" and any further input is
                        // dropped by returning the empty string.
                        if (sub.length() == 3) {
                            return "";
                        }
                    }
                    // Returning null keeps the typed text unchanged.
                    return null;
                }
            }

            , new InputFilter.LengthFilter(8)});

        imgAdapter.setOnChildClickListener(new AddGoodsImgAdapter.OnChildClickListener() {
            @Override
            public void onDeleteClick(int position) {
                imgAdapter.removeImg(position);
                updateImageCount();
            }

            @Override
            public void onAddClick(int position) {
                // The gallery opens only from onPermissionResult, once these permissions come back
                // granted.
                requestPermission(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        });

        priceEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On losing focus a trailing dot is stripped, so "12." becomes "12".
                if (!b) {
                    String money = priceEt.getText().toString();
                    if (money.endsWith(".")) {
                        priceEt.setText(money.substring(0, money.lastIndexOf(".")));
                    }
                }
            }
        });

        // 备注字数
        remarkEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Shows the current remark length over 80, for example "15/80"; this listener only
                // counts and does not cut the text.
                remarkSizeTv.setText(editable.length() + "/80");
            }
        });

        //如果传进来的 cargoId 不为空，就显示这条信息的详情
        if (!TextUtils.isEmpty(cargoId)) {
            // cargoId takes precedence over detailData, and the form stays empty until
            // showGoodsDetail arrives. Both fields must already be set by readIntentData when
            // initView runs.
            presenter.loadGoodsDetail(cargoId, true);
            isEditMode = true;
        } else {
            //如果携带了商品详情实体，就显示这些数据 (走编辑模式)
            if (detailData != null) {
                fillForm();
                isEditMode = true;
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_add_request_cargo;
    }

    @Override
    public RequestCargoAddPresenter createPresenter() {
        // submitRequest writes into this form without a null check, so it must exist before any
        // click reaches the confirm button.
        cargoRequest = new GoodsCargoForm();
        cargoRequest.uploadIds = new ArrayList<>();
        return new RequestCargoAddPresenter(this);
    }

    /**
     * 获取携带的参数 商品详情实体||商品id
     */
    @Override
    public void readIntentData() {
        if (getIntent() != null) {
            // Either extra may be absent and then stays null; initView checks the id first.
            detailData = getIntent().getParcelableExtra("key_flag_data");
            cargoId = getIntent().getStringExtra("key_flag_id");
        }
    }

    /**
     * 点击事件 同意并进行下一步||填写说明
     *
     * @param v
     */
    @OnClick({R.id.tv_explain, R.id.tv_confirm})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_explain:
                RouteNavigator.getInstance().openAddcargoExplain();
                break;
            case R.id.tv_confirm:
                submitRequest();
                break;
        }
    }

    private void submitRequest() {

        // Every field is overwritten from the current views on each attempt, so a retry after a
        // validation error picks up the corrections.
        cargoRequest.images = imgAdapter.getImgs();

        cargoRequest.name = goodsNameEt.getText().toString().trim();
        cargoRequest.brand = brandEt.getText().toString().trim();
        cargoRequest.spec = goodsSepcificationEt.getText().toString().trim();
        cargoRequest.count = goodsNumberEt.getText().toString().trim();
        String price = priceEt.getText().toString().trim();
        // Price is sent in hundredths, so '12.5' becomes 1250.0. An empty or unparsable price
        // goes back to -1, which validate refuses.
        try {
            double priceDouble = Double.parseDouble(price);
            cargoRequest.price = priceDouble * 100;
        } catch (Exception e) {
            e.printStackTrace();
            cargoRequest.price = -1;
        }

        cargoRequest.goodsCode = goodsCodeEt.getText().toString().trim();
        cargoRequest.goodsLink = goodsLinkEt.getText().toString().trim();
        cargoRequest.userRemarks = remarkEt.getText().toString().trim();

        // validate yields a message to toast, or null, and only then do the form and the adapter's
        // image count go to the presenter.
        String error = cargoRequest.validate();
        if (error != null) {
            showToast(error);
            return;
        }
        presenter.uploadImages(cargoRequest, imgAdapter.getGoodsCount());
    }

    /**
     * 请求数据，获取到详细实体
     *
     * @param data
     */
    @Override
    public void showGoodsDetail(ApiGoodsCargoDetailBean.Data data) {
        // The loaded data is stored first because fillForm reads only this field.
        detailData = data;

        fillForm();
    }

    /**
     * 通过实体类显示数据到页面
     */
    private void fillForm() {
        List<ApiGoodsCargoDetailBean.ImageBean> imageList = detailData.img;
        // A null image list leaves the grid untouched and only the text fields are filled.
        if (imageList != null) {
            // 填入图片
            final int size = imageList.size();
            LinkedList<GoodsCargoImgBean> imgs = new LinkedList<>();
            for (int i = 0; i < size; i++) {
                imgs.add(new GoodsCargoImgBean(false, detailData.img.get(i).url, detailData.img.get(i).upload_id));
            }
            // Four images fill the grid, so the extra item built with true is added only below
            // four: three images give four cells, and four images also give four.
            if (size < 4) {
                imgs.addLast(new GoodsCargoImgBean(true));
            }
            imgAdapter.setImgs(imgs);
            updateImageCount();
        }

        goodsNameEt.setText(detailData.name == null ? "" : detailData.name);
        brandEt.setText(detailData.brand == null ? "" : detailData.brand);
        goodsSepcificationEt.setText(detailData.property == null ? "" : detailData.property);
        goodsNumberEt.setText(detailData.num == null ? "" : detailData.num);
        // The price is stored in hundredths and shown divided by 100, so 1250 shows as "12.5".
        priceEt.setText(detailData.price / 100.0 + "");
        goodsCodeEt.setText(detailData.goods_code == null ? "" : detailData.goods_code);
        goodsLinkEt.setText(detailData.goods_link == null ? "" : detailData.goods_link);
        remarkEt.setText(detailData.user_remarks == null ? "" : detailData.user_remarks);
    }

    /**
     * 更新图片条数
     */
    private void updateImageCount() {
        int goodsCount = imgAdapter.getGoodsCount();
        // Below four images the label shows the count, for example "2/4张"; at four it is hidden.
        if (goodsCount < 4) {
            imageNumTv.setVisibility(View.VISIBLE);
            imageNumTv.setText(goodsCount + StringUtils.localize("/4张"));
        } else {
            imageNumTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request codes are handled the same way; PictureConfig.CHOOSE_REQUEST is the value passed
        // to builder.forResult in onPermissionResult.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                addSelectedImages(mediaList);
            } else if (requestCode == 10000) {
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                addSelectedImages(mediaList);
            }
        } else if (resultCode == RESULT_CANCELED) {
            android.util.Log.i("AddRequestCargo", "Activity Result onCancel");
        }
    }

    @Override
    public void onPermissionResult(boolean granted, String... permissions) {
        // If permission is denied nothing happens.
        if (granted) {
            com.luck.picture.lib.PictureSelectionModel builder = PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage());
            // Images only, three per row in the gallery, and one pick at a time.
            builder.imageSpanCount(3);
            builder.selectionMode(PictureConfig.SINGLE);  //单选
            builder.setPictureStyle(new PictureStyleConfig());
            builder.imageEngine(new PictureAdapterConfig());
            builder.setLanguage(com.luck.picture.lib.language.LanguageConfig.TRADITIONAL_CHINESE);  // 切换为繁体中文
            builder.forResult(PictureConfig.CHOOSE_REQUEST);
        }
    }

    private void addSelectedImages(final List<LocalMedia> mediaList) {
        // The adapter and count label are updated on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //因为现在是选择单张图片，所以就不需要遍历了，直接取第一条就OK
                GoodsCargoImgBean bean = new GoodsCargoImgBean(false, mediaList.get(0).getRealPath(), "");
                imgAdapter.addImg(bean);
                updateImageCount();
            }
        });
    }

    /**
     * 申请提交成功
     *
     * @param purchaseGoodsApplyId 需求货源申请Id
     */
    @Override
    public void onRequestSubmitted(String purchaseGoodsApplyId) {
        showToast(StringUtils.localize("寻货商品信息已提交，等待审核"));
        if (isEditMode) {
            // 编辑模式下携带申请Id发送事件
            EventBus.getDefault().post(new StringIdHolder(purchaseGoodsApplyId));
        }

        // ShowEvent is posted in both add and edit mode before the page closes.
        EventBus.getDefault().post(new ShowEvent());
        onBackPressed();
    }
}
