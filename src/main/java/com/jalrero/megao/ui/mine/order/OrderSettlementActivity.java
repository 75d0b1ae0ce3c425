/*
 * Drives an order-confirmation screen in two modes chosen by intent extras: normal checkout, for a
 * single SKU or a cart JSON, and assign mode, for a warehouse allocation. initData fills the mode,
 * JSON and id fields from the intent, and initViews reads them to pick adapters, panels and the
 * first request, so it relies on initData having run first. In normal mode every change of
 * address, pickup point, delivery method or credits re-sends the settlement request. Each response
 * then rebinds prices, address, pickup point, payer, credits and goods, and submitting posts the
 * order and then asks for a payment URL. Assign mode loads and submits through the warehouse
 * endpoints instead, and EventBus events reload the page after an address edit or clear a deleted
 * payer.
 */
package com.jalrero.megao.ui.mine.order;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiAfterSaleBean;
import com.jalrero.megao.entity.area.ApiAddressBean;
import com.jalrero.megao.entity.order.ApiOrderAddBean;
import com.jalrero.megao.entity.order.ApiOrderSettlementBean;
import com.jalrero.megao.entity.order.ApiPayerListBean;
import com.jalrero.megao.entity.order.ApiPointListBean;
import com.jalrero.megao.entity.order.ApiQfPayBean;
import com.jalrero.megao.entity.order.OrderSettlementCartBean;
import com.jalrero.megao.entity.request.RqWarehouseConfirmBean;
import com.jalrero.megao.entity.request.SettlementCartBean;
import com.jalrero.megao.entity.warehouse.ApiWarehouseConfirmOrderBean;
import com.jalrero.megao.entity.warehouse.order.ApiConfirmOrderBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.order.adapter.OrderExplainAdapter;
import com.jalrero.megao.ui.mine.order.adapter.OrderFraGoodsListAdapter;
import com.jalrero.megao.ui.mine.order.model.OrderFraItem;
import com.jalrero.megao.ui.mine.yunwarehouse.adapter.WarehouseConfirmOrderAdapter;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.widget.dialog.ExplainDialog;
import com.jalrero.megao.widget.dialog.SelectSendTypeDialog;
import com.jalrero.megao.widget.dialog.UseCreditsDialog;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

import io.reactivex.Observable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 确认订单页
 */
@Route(path = "/shop/order/settlement")
public class OrderSettlementActivity extends VBaseA {

    /**
     * Request code for the address picker; the pickup-point picker is launched with it too, and
     * its result is told apart by result code 200 in onActivityResult.
     */
    private static final int REQUEST_CODE = 1;
    @BindView(R.id.ll_settlement_container)
    View settlementContainerLl;
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.ll_warehouse_container)
    View warehouseContainerLl;
    @BindView(R.id.tv_confirm)
    TextView confirmTv;
    @BindView(R.id.ll_price_container)
    View priceContainerLl;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.tv_total_credit)
    TextView tvTotalCredit;
    @BindView(R.id.tv_total_price)
    TextView mTotalPrice;
    @BindView(R.id.tv_actual_price)
    TextView mActualPriceTv;
    @BindView(R.id.tv_goods_count)
    TextView mGoodsCountTv;
    @BindView(R.id.tv_address)
    TextView mAddressTv;
    @BindView(R.id.tv_name_phone)
    TextView mNamePhoneTv;
    @BindView(R.id.ll_address_container)
    ViewGroup mAddressContainer;
    @BindView(R.id.tv_submit)
    TextView mSubmitTv;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.recyclerview)
    RecyclerView mGoodsRcy;
    @BindView(R.id.recyclerview_explain)
    RecyclerView recyclerviewExplain;
    @BindView(R.id.tv_send_type)
    TextView tvSendType;
    @BindView(R.id.ll_select_send_type)
    View selectSendTypeLl;
    @BindView(R.id.tv_pickup_name)
    TextView tvPickupName;
    @BindView(R.id.item_time)
    TextView tvPickupTime;
    @BindView(R.id.item_phone)
    TextView tvPickupPhone;
    @BindView(R.id.item_address)
    TextView tvPickupAddress;
    @BindView(R.id.ll_pickup_point)
    View pickupPointLl;
    @BindView(R.id.select_pickup_info)
    View pickupPointInfoLl;
    @BindView(R.id.et_marks)
    EditText marksEt;
    @BindView(R.id.tv_payer_name)
    TextView tvPayerName;
    @BindView(R.id.tv_tax_anotation)
    TextView tvTaxAnotation;
    @BindView(R.id.ll_custom_info_container)
    View mCustomInfoContainerV;
    @BindView(R.id.ll_select_payer)
    View llSelectPayer;
    @BindView(R.id.ll_edit_payer)
    LinearLayout llEditPayer;
    /**
     * Row that opens the credits dialog; initViews enables it only when thirdId is empty.
     */
    @BindView(R.id.ll_credit)
    View creditLl;

    /**
     * Only created in assign mode, while goodsAdapter and explainAdapter are only created in
     * normal mode, so each set stays null in the other mode.
     */
    private WarehouseConfirmOrderAdapter warehouseAdapter;
    private OrderFraGoodsListAdapter goodsAdapter;
    private OrderExplainAdapter explainAdapter;

    /**
     * Last settlement payload stored by applySettlementInfo; submit reads its cart post data and
     * its payer requirement from here.
     */
    private ApiOrderSettlementBean.Data orderSettlementData;
    private ApiAddressBean address;
    private ApiPointListBean.ApiPointListItem pickupPoint;
    /**
     * dataJson holds the cart or warehouse request JSON from the intent and is rewritten on
     * reloads with the latest address, pickup and credits values, so later requests carry the
     * merged state; skuId drives the single-product path when dataJson is empty.
     */
    private String dataJson, skuId;

    private String goodsId;

    /**
     * When non-empty, settlement and submit go to the credits-variant endpoints, the credits row
     * is disabled and the goods adapter is built with type 3.
     */
    private String thirdId;

    @Override
    public int getContentContainerId() {
        return R.id.ll_content;
    }

    @Override
    public void initViews() {
        if (!isAssignMode) {
            mTopBar.setTitle(StringUtils.localize("确认订单"));
        } else {
            mTopBar.setTitle(StringUtils.localize("分配订单-确认订单"));
        }
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 初始化商品列表
        mGoodsRcy.setLayoutManager(new LinearLayoutManager(this));
        // Normal checkout branch; the goods adapter's third argument is 0 without thirdId and 3
        // with it.
        if (!isAssignMode) {

            if (com.blankj.utilcode.util.StringUtils.isEmpty(thirdId)) {
                creditLl.setEnabled(true);
                goodsAdapter = new OrderFraGoodsListAdapter(null, true, 0, true);
            } else {
                creditLl.setEnabled(false);
                goodsAdapter = new OrderFraGoodsListAdapter(null, true, 3, true);
            }
            mGoodsRcy.setAdapter(goodsAdapter);
            // Only the explain icon inside a goods row is handled; it fetches and shows the
            // after-sale text.
            goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch(view.getId()) {
                        case R.id.iv_explain:
                            showExplainDialog();
                            break;
                    }
                }
            });

            explainAdapter = new OrderExplainAdapter();
            recyclerviewExplain.setLayoutManager(new LinearLayoutManager(this));
            recyclerviewExplain.setAdapter(explainAdapter);
            // The first load passes no address id, so the address shown afterwards is whatever the
            // response's user_address holds, bound by setAddress.
            if (dataJson != null || skuId != null) {
                showLoadingView();
                loadSettlement(null);
            }
        } else {
            // Assign mode swaps panels: the price and settlement areas are hidden and the
            // warehouse area and confirm button are shown, with the warehouse adapter on the same
            // RecyclerView.
            priceContainerLl.setVisibility(View.GONE);
            warehouseContainerLl.setVisibility(View.VISIBLE);
            settlementContainerLl.setVisibility(View.GONE);
            confirmTv.setVisibility(View.VISIBLE);
            warehouseAdapter = new WarehouseConfirmOrderAdapter(null, this);
            mGoodsRcy.setAdapter(warehouseAdapter);
            if (dataJson != null) {
                showLoadingView();
                loadWarehouseConfirm(null);
            }
        }

        // These express-fee views are looked up directly, not bound by annotation; the tips icon
        // opens a web page through RouteNavigator.
        expressPriceTv = (TextView) findViewById(R.id.tv_express_price);
        expressTipsTv = (TextView) findViewById(R.id.txvExpressTips);
        expressTipsIv = (ImageView) findViewById(R.id.imvExpressTips);
        expressTipsIv.setOnClickListener(v ->
                RouteNavigator.getInstance().openWebviewType13()
        );
    }

    /**
     * Express-fee views assigned in initViews; bindOrderData and applySettlementInfo toggle the
     * tips' visibility from the express fee.
     */
    TextView expressPriceTv;
    ImageView expressTipsIv;
    TextView expressTipsTv;

    @Override
    public void initData() {
        super.initData();
        // Registration lets the two onEvent handlers below receive NoticeEvent and IntIdHolder on
        // the main thread.
        registerEventBus();
        if (getIntent() != null) {
            // Assign mode reads only the boolean and the JSON; count, SKU, fra, goods and third
            // ids are read only for normal checkout, and goodsNum falls back to 0 when absent.
            isAssignMode = getIntent().getBooleanExtra("key_flag_boolean", false);
            dataJson = getIntent().getStringExtra("key_flag_data");
            if (!isAssignMode) {
                goodsNum = getIntent().getIntExtra("key_flag_integer_type", 0);
                skuId = getIntent().getStringExtra("key_flag_id");
                fraId = getIntent().getStringExtra("key_fra_id");
                goodsId = getIntent().getStringExtra("key_flag_second_id");
                thirdId = getIntent().getStringExtra("key_flag_third_id");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are routed mainly by result code: RESULT_OK with REQUEST_CODE is an address, 100
        // a payer, 200 a pickup point; anything else is ignored.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE) {
            onAddressResult(data);
        } else if (resultCode == 100) {
            onPayerResult(data);
        } else if (resultCode == 200) {
            onPickupPointResult(data);
        }
    }

    @OnClick({R.id.ll_selecte_address_container, R.id.tv_submit, R.id.tv_confirm, R.id.ll_custom_info_container,
            R.id.ll_select_send_type, R.id.btn_pickup_point, R.id.iv_refund_explain, R.id.ll_select_payer, R.id.ll_credit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            // Clears the pending flag so a later NoticeEvent does not trigger a reload while an
            // address is picked from the list instead.
            case R.id.ll_selecte_address_container://  显示该订单所有地址
                isCustomInfoPending = false;
                RouteNavigator.getInstance().openShopAddressListForResult(this, REQUEST_CODE, true, "");
                break;
            case R.id.tv_submit:
                // A payer is required only when the server sets is_need_subscriber to 1 and the
                // payer row is visible; a payer with id 0 counts as missing, which is what
                // bindSubscriber stores when the server id does not parse.
                if (orderSettlementData.is_need_subscriber == 1 && llSelectPayer.getVisibility() == View.VISIBLE) {
                    if (null == payer) {
                        ToastUtils.showShort(StringUtils.localize("请填写支付人信息"));
                        return;
                    } else if (payer.id == 0) {
                        ToastUtils.showShort(StringUtils.localize("请填写支付人信息"));
                        return;
                    }
                    submitOrder();
                } else {
                    submitOrder();
                }
                break;
            case R.id.tv_confirm:
                showAllocateConfirmDialog();
                break;
            // Sets the pending flag before opening the address editor, so the NoticeEvent that
            // follows an edit reloads the page for this address.
            case R.id.ll_custom_info_container:
                if (address == null) {
                    break;
                }
                isCustomInfoPending = true;
                RouteNavigator.getInstance().openShopAddressEditWithId(address.getId());
                break;
            case R.id.ll_select_send_type:
                showSendTypeDialog();
                break;
            case R.id.btn_pickup_point:
                RouteNavigator.getInstance().openPointSelect(this, REQUEST_CODE);
                break;
            case R.id.iv_refund_explain:
                // Shows the server's express description only when a settlement has loaded and it
                // carries one.
                if (orderSettlementData != null && orderSettlementData.getExpress_desc() != null) {
                    new MessageDialog.MessageDialogBuilder(this).setMessage(orderSettlementData.getExpress_desc())
                            .addAction("关闭", new DialogButton.DialogButtonListener() {
                                @Override
                                public void onClick(MessageDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            }).show();
                }
                break;
            case R.id.ll_select_payer:
                // Payer manager opened with request code 1; its result is recognised by result
                // code 100.
                RouteNavigator.getInstance().openPayerManageForResult(this, 1);
                break;
            case R.id.ll_credit:
                // Same preconditions as submitOrder: an address, and a pickup point when delivery
                // method 2 (shown as offline pickup) is active.
                if (address == null) {
                    ToastUtils.showShort("请选择收货地址");
                    return;
                }
                if (deliveryMethod == 2 && pickupPoint == null) {
                    ToastUtils.showShort("请选择自提点");
                    return;
                }
                showCreditsDialog();
                break;
        }
    }

    /**
     * Passed through unchanged into the submit body on the single-product path.
     */
    private String fraId;

    private int goodsNum; // 商品数量

    /**
     * Submit is enabled exactly when an address is set; called after address, payer and
     * pickup-point changes.
     */
    private void updateSubmitEnabled() {
        if (address == null) {
            mSubmitTv.setEnabled(false);
        } else {
            mSubmitTv.setEnabled(true);
        }
    }

    /**
     * 加载确认订单数据
     */
    private void loadSettlement(String addressId) {
        // A non-null address id means a user-driven reload, shown with a dialog; the first load
        // uses the full-page loading view from initViews.
        if (addressId != null) {
            showLoadingDialog();
        }

        Observable<ApiOrderSettlementBean> observable;
        // Three paths: no cart JSON and no thirdId uses the plain SKU endpoint; no cart JSON with
        // thirdId uses the credits endpoint; cart JSON is merged and sent to the cart endpoint.
        if (TextUtils.isEmpty(dataJson)) {
            if (com.blankj.utilcode.util.StringUtils.isEmpty(thirdId)) {
                observable = ApiClient.getInstance().getOrderSettlement(skuId, goodsNum, addressId, pickupId, useCredits);
            } else {
                observable = ApiClient.getInstance().getOrderSettlementWithCredits(skuId, goodsNum, addressId, pickupId, useCredits, thirdId);
            }
        } else {
            // The cart JSON is parsed, its address, pickup and credits fields overwritten (nulls
            // included) and re-serialised into dataJson, so the stored JSON always mirrors the
            // last request.
            SettlementCartBean bean = new Gson().fromJson(dataJson, SettlementCartBean.class);
            bean.address_id = addressId;
            bean.pickup_id = pickupId;
            bean.use_credits = useCredits;

            dataJson = new Gson().toJson(bean);
            observable = ApiClient.getInstance().submitCartSettlement(dataJson, addressId, pickupId, useCredits);
        }
        observable.subscribe(new ApiSubscriber<ApiOrderSettlementBean>() {
            @Override
            public void handleApiError(ApiException error) {
                dismissLoadingDialog();
                showStatus(R.drawable.ic_network_nodata, error.getError_msg(), false);
            }

            @Override
            public void onSuccess(ApiOrderSettlementBean data) {
                dismissLoadingDialog();
                showContent();

                // applySettlementInfo runs first so orderSettlementData, address and pickup point
                // are stored; bindOrderData then sets delivery method and credits UI from the same
                // data.
                if (data != null) {

                    applySettlementInfo(data.getData());
                }
                // 加载商品信息
                if (data != null && data.getData() != null) {
                    bindOrderData(data.getData());
                }
            }
        });
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // 1. 校验地址是否为空
        if (address == null) {
            // Validation mirrors the credits row: no address, or pickup delivery without a pickup
            // point, stops before any request.
            ToastUtils.showShort(StringUtils.localize("请选择收货地址"));
            return;
        }
        if (deliveryMethod == 2 && pickupPoint == null) {
            ToastUtils.showShort(StringUtils.localize("请选择自提点"));
            return;
        }
        showLoadingDialog();
        // 请求体
        OrderSettlementCartBean bean = new OrderSettlementCartBean();
        // The payer is optional here; the required case was checked in onViewClick.
        if (payer != null) {
            bean.user_subscriber_id = payer.id;
        }
        String desc = marksEt.getText().toString();
        if (!TextUtils.isEmpty(desc)) {
            bean.desc = desc;
        }
        // Cart orders send the post data from the last settlement response rather than dataJson;
        // an empty or null list leaves bean.cart unset.
        if (!TextUtils.isEmpty(dataJson)) {
            List<ApiOrderSettlementBean.SettlementPostData> cart = orderSettlementData.getOrder_settlement_post_data();
            if (cart != null && cart.size() > 0) {
                bean.cart = cart;
            }
        } else {
            bean.num = goodsNum;
            bean.fraId = fraId;
            // If either id fails to parse, both are reset; e.g. skuId "12" with goodsId null sets
            // sku_id to 12, then parseInt(null) throws and both become 0.
            try {
                bean.sku_id = Integer.parseInt(skuId);
                bean.goods_id = Integer.parseInt(goodsId);
            } catch (Exception ex) {
                bean.sku_id = 0;
                bean.goods_id = 0;
            }
        }
        // Disabled to block repeat taps while the request runs; re-enabled on error, or on success
        // when no order data is present.
        mSubmitTv.setEnabled(false);
        // 请求网络
        String addressId = address.getId();

        Observable<ApiOrderAddBean> observable;
        // thirdId again selects the credits order endpoint, with the same address, pickup and
        // credits values as the settlement.
        if (com.blankj.utilcode.util.StringUtils.isEmpty(thirdId)) {
            observable = ApiClient.getInstance().submitOrderFromCart(bean, addressId, pickupId, useCredits);
        } else {
            observable = ApiClient.getInstance().submitCreditsOrder(bean, addressId, pickupId, useCredits, thirdId);
        }
        observable.subscribe(new ApiSubscriber<ApiOrderAddBean>() {
            @Override
            public void handleApiError(ApiException error) {
                dismissLoadingDialog();
                //如果是刷新页面，提示一下
                if (error != null) {
                    // Error code REFRESH_PAGE shows a dialog whose confirm reloads the settlement;
                    // other errors go to the base handler and a toast.
                    if ("REFRESH_PAGE".equals(error.getError_code())) {
                        showRefreshDialog(error.getMessage());
                    } else {
                        super.handleApiError(error);
                        ToastUtils.showShort(error.getError_msg());
                    }
                }

                if (null != mSubmitTv) {
                    mSubmitTv.setEnabled(true);
                }
            }

            @Override
            public void onSuccess(ApiOrderAddBean data) {
                dismissLoadingDialog();
                showToast(StringUtils.localize("订单提交成功"));
                // Posted so other screens listening for ReloadEvent refresh their state.
                EventBus.getDefault().post(new ParamHolders.ReloadEvent());// 通知更新状态

                // With order data present, payment is requested for the new order id and the pay
                // result page opens when it answers, while this screen closes right away without
                // waiting.
                if (orderSettlementData != null && orderSettlementData.getOrder_data() != null) {
                    ApiClient.getInstance().payQfOrder(data.getData().getOrder_id()).subscribe(new ApiSubscriber<ApiQfPayBean>() {
                        @Override
                        public void onSuccess(ApiQfPayBean r) {
                            RouteNavigator.getInstance().openPayResult(r.getData().getPay_url(), r.getData().getOrder_id(), 0);
                        }
                    });
                    onBackPressed();
                }else {
                    mSubmitTv.setEnabled(true);
                }
            }
        });
    }

    /**
     * 加载仓库确认订单  拼仓下单
     */
    private void loadWarehouseConfirm(String addressId) {
        // With an address id the stored warehouse JSON gets that id merged in and saved back; with
        // null the stored JSON is sent as is.
        if (addressId != null) {
            showLoadingDialog();
            RqWarehouseConfirmBean bean = new Gson().fromJson(dataJson, RqWarehouseConfirmBean.class);
            bean.address_id = addressId;
            dataJson = new Gson().toJson(bean, RqWarehouseConfirmBean.class);
        }
        ApiClient.getInstance().confirmWarehouseOrder(dataJson, addressId).subscribe(new ApiSubscriber<ApiWarehouseConfirmOrderBean>() {
            @Override
            public void handleApiError(ApiException error) {
                dismissLoadingDialog();
                showStatus(R.drawable.ic_network_nodata, error.getError_msg(), false);
            }

            @Override
            public void onSuccess(ApiWarehouseConfirmOrderBean data) {
                dismissLoadingDialog();
                // A response without data shows the empty view instead of content.
                if (!(data != null && data.getData() != null)) {
                    showEmpty();
                    return;
                }
                showContent();

                // 加载商品信息
                applyWarehouseConfirm(data);
            }
        });
    }

    /**
     * 选择地址完成后的回调
     */
    private void onAddressResult(Intent intent) {
        // Only the id is kept here; the address shown is set later from the reload's response by
        // setAddress.
        if (intent == null) {
            return;
        }
        ApiAddressBean address = (ApiAddressBean) intent.getSerializableExtra("key_flag_data");
        if (address == null) {
            return;
        }
        addressId = address.getId();
        // 如果是分配
        if (isAssignMode) {
            loadWarehouseConfirm(address.getId());
        } else {
            // A new address in normal mode drops the pickup point and credits choice before
            // reloading, so the settlement starts from defaults for that address.
            this.pickupId = null;
            this.useCredits = null;
            loadSettlement(address.getId());
        }
    }

    /**
     * 选择支付人完成后的回调
     */
    private void onPayerResult(Intent intent) {
        // updateSubmitEnabled runs even when no payer came back, keeping submit tied to the
        // address.
        if (intent != null) {
            ApiPayerListBean.ApiPayerListItem payer = (ApiPayerListBean.ApiPayerListItem) intent.getSerializableExtra("key_flag_data");
            if (payer != null) {
                this.payer = payer;
                tvPayerName.setText("支付人：" + payer.name);
            }
        }
        updateSubmitEnabled();
    }

    /**
     * 选择自提点完成后的回调
     */
    private void onPickupPointResult(Intent intent) {
        if (intent == null) {
            return;
        }
        ApiPointListBean.ApiPointListItem item =
                (ApiPointListBean.ApiPointListItem) intent.getSerializableExtra("key_flag_data");
        if (item == null) {
            return;
        }
        // Only the id is stored now; pickupPoint itself is set after the reload, when
        // setPickupPoint reads the response's pickup.
        pickupId = item.id + "";
        if (isAssignMode) {
            loadWarehouseConfirm(addressId);
        } else {
            loadSettlement(addressId);
        }
    }

    /**
     * 分配订单提交
     */
    private void submitWarehouseConfirm(String expressAddressId, String remark) {
        // Assign-mode submit goes through ApiRepository with the stored warehouse JSON, chosen
        // address id and remark.
        showLoadingDialog();
        ApiRepository.getInstance().confirmWarehouseOrder(dataJson, expressAddressId, remark)
                .subscribe(new BaseObserver<ApiConfirmOrderBean>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {

                    }

                    @Override
                    public void onApiError(ApiException ex) {
                        dismissLoadingDialog();
                        if (ex == null) {
                            return;
                        }
                        showToast(ex.getError_msg());
                    }

                    @Override
                    public void onSuccess(ApiConfirmOrderBean data) {
                        dismissLoadingDialog();
                        // On success this screen closes, CloseEvent is posted and the warehouse
                        // order's detail page opens; a response without data does nothing beyond
                        // closing the dialog.
                        if (data == null || data.data == null) {
                            return;
                        }
                        onBackPressed();
                        EventBus.getDefault().post(new ParamHolders.CloseEvent());
                        // 跳转到订单详情页
                        RouteNavigator.getInstance().openShopOrderDetails(data.data.order_id, OrderDetailsActivity.TYPE_WAREHOUSE);
                    }
                });

    }

    /**
     * 绑定订单数据
     */
    private void bindOrderData(ApiOrderSettlementBean.Data orderData) {
        // The express tips are shown only for a non-zero express fee and hidden otherwise.
        if (orderData.getOrder_data() != null && orderData.getOrder_data().getPay_express_price() != 0.0) {
            expressTipsTv.setVisibility(View.VISIBLE);
            expressTipsIv.setVisibility(View.VISIBLE);
        } else {
            expressTipsTv.setVisibility(View.GONE);
            expressTipsIv.setVisibility(View.GONE);
        }

        // 是否有快递发货、门店自提
        selectSendTypeLl.setVisibility(orderData.choice_delivery.equals("0") ? View.GONE : View.VISIBLE);
        pickupPointLl.setVisibility(orderData.delivery_method.equals("1") ? View.GONE : View.VISIBLE);
        tvSendType.setText(StringUtils.localize(orderData.delivery_method.equals("1") ? "发货方式：快递邮寄" : "发货方式：线下自提"));
        deliveryMethod = Integer.parseInt(orderData.delivery_method);

        // credits is kept for the dialog; use_status "0" means none available, "1" means the order
        // is under the minimum amount shown in the hint, and any other value makes the row
        // clickable.
        credits = orderData.getCredits();
        tvTotalCredit.setText(StringUtils.localize("积分（可用" + orderData.getCredits().getMax_use_credits() + "）"));
        if (orderData.getCredits().getUse_status().equals("0")) {
            tvCredit.setHint(StringUtils.localize("暂无可用"));
            ivArrow.setVisibility(View.GONE);
            creditLl.setClickable(false);
        } else if (orderData.getCredits().getUse_status().equals("1")) {
            tvCredit.setHint(StringUtils.localize("低于" + PriceFormatter.formatYuanPrice(orderData.getCredits().getOrder_amount_min()) + "不可用"));
            ivArrow.setVisibility(View.GONE);
            creditLl.setClickable(false);
        } else {
            creditLl.setClickable(true);
            ivArrow.setVisibility(View.VISIBLE);
            // confirm_use_credits "0" means nothing chosen yet; otherwise the deduction amount is
            // shown in red with a minus sign.
            if (orderData.getCredits().getConfirm_use_credits().equals("0")) {
                tvCredit.setText("");
                tvCredit.setHint("请选择");
            } else {
                tvCredit.setTextColor(Color.parseColor("#F9243C"));
                tvCredit.setText("-" + PriceFormatter.formatRmbPrice(this, credits.getDeduction_amount()));
            }
        }
    }

    /**
     * Starts at 1 (express mail) until the first response sets the server's value.
     */
    private int deliveryMethod = 1; // 发货方式

    /**
     * 选择快递邮寄 门店自提
     */
    private void showSendTypeDialog() {
        // The dialog opens on the current method; picking the same one returns early.
        new SelectSendTypeDialog(deliveryMethod)
                .setOnItemClickListener(new SelectSendTypeDialog.OnSendTypeClickListener() {
                    @Override
                    public void onConfirm(SelectSendTypeDialog dialog, int sendType) {
                        dialog.dismiss();
                        if (deliveryMethod == sendType) {
                            return;
                        }

                        // Switching clears the pickup point id and name; since pickupId is now
                        // null, the reload below only runs when switching to 1, and switching to 2
                        // waits for a pickup-point result, which reloads.
                        pickupId = null;
                        tvPickupName.setText("");

                        deliveryMethod = sendType;

                        if (deliveryMethod == 1 || (deliveryMethod == 2 && pickupId != null)) {
                            loadSettlement(addressId);
                        }

                        tvSendType.setText(StringUtils.localize(deliveryMethod == 1 ? "发货方式：快递邮寄" : "发货方式：线下自提"));
                        pickupPointLl.setVisibility(deliveryMethod == 1 ? View.GONE : View.VISIBLE);
                    }

                    @Override
                    public void onClose(SelectSendTypeDialog dialog) {
                        dialog.dismiss();
                    }
                }).show(getSupportFragmentManager(), TAG);
    }

    /**
     * pickupId and addressId are the values sent with each reload and submit.
     */
    private String pickupId = null;// 当前自提点
    private String addressId = null;
    private boolean isAssignMode = false;// 是否是分配订单

    /**
     * 分配订单  二次确认
     */
    private void showAllocateConfirmDialog() {
        // Allocation requires an address; confirming sends its id and the remark text to
        // submitWarehouseConfirm.
        if (address == null) {
            ToastUtils.showShort(StringUtils.localize("请选择收货地址"));
            return;
        }
        new MessageDialog.MessageDialogBuilder(this).setMessage(StringUtils.localize("确认分配订单？"))
                .addAction(StringUtils.localize("取消"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        dialog.dismiss();
                    }
                })
                .addAction(StringUtils.localize("确定"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        dialog.dismiss();
                        submitWarehouseConfirm(address.getId(), marksEt.getText().toString());
                    }
                }).show();
    }

    /**
     * A null address or one without a consignee clears the stored address and hides the card;
     * addressId keeps its previous value.
     */
    private void setAddress(ApiAddressBean address) {
        if (address == null || address.getConsignee() == null) {
            // 清空地址
            this.address = null;
            mAddressContainer.setVisibility(View.GONE);
            return;
        }
        this.address = address;
        this.addressId = address.getId();
        mAddressContainer.setVisibility(View.VISIBLE);
        // 拼接地址
        StringBuilder sb = new StringBuilder();
        if (TextUtils.isEmpty(this.address.getConsignee())) {
            this.address.setConsignee("");
        }
        sb.append("收件人：").append(this.address.getConsignee());

        if (this.address.getPhone() != null) {
            sb.append("    ").append(this.address.getPhone());
        }
        mNamePhoneTv.setText(sb.toString());

        // Non-null parts are joined with spaces; e.g. province "A", city null, district "B",
        // address "C" give "地址：A B C".
        StringBuilder addressSb = new StringBuilder("地址：");
        if (this.address.getProvince() != null) {
            addressSb.append(this.address.getProvince()).append(" ");
        }
        if (this.address.getCity() != null) {
            addressSb.append(this.address.getCity()).append(" ");
        }
        if (this.address.getDistrict() != null) {
            addressSb.append(this.address.getDistrict()).append(" ");
        }
        if (this.address.getTown() != null) {
            addressSb.append(this.address.getTown()).append(" ");
        }
        if (this.address.getAddress() != null) {
            addressSb.append(this.address.getAddress());
        }
        mAddressTv.setText(addressSb.toString());
        updateSubmitEnabled();
    }

    /**
     * 提示刷新接口
     */
    private void showRefreshDialog(String msg) {
        // The address id is captured when the dialog is built, so the reload uses the address
        // current at that time.
        String id = null;
        if (address != null) {
            id = address.getId();
        }
        final String addressId = id;
        new MessageDialog.MessageDialogBuilder(this)
                .setMessage(msg)
                .addAction("确定", new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        dialog.dismiss();
                        loadSettlement(addressId);
                    }
                })
                .show();
    }

    /**
     * 展示积分弹框
     */
    private void showCreditsDialog() {
        // The dialog starts from the current credits choice, or 0 when none was made.
        int credit = 0;
        if (useCredits != null) {
            credit = Integer.parseInt(useCredits);
        }
        new UseCreditsDialog(creditType, credit, credits).setListener(new UseCreditsDialog.CreditsActionListener() {
            @Override
            public void onClose(UseCreditsDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(UseCreditsDialog dialog, int credits, int layer) {
                dialog.dismiss();
                creditType = layer;
                useCredits = credits + "";
                loadSettlement(addressId);
            }
        }).show(getSupportFragmentManager(), TAG);
    }

    // 当前使用积分
    private String useCredits = null;
    // 当前使用积分类型，默认为1
    private int creditType = 1;
    /**
     * Set when the address editor is opened and cleared when the address list is opened; gates
     * NoticeEvent reloads.
     */
    private boolean isCustomInfoPending = false;
    private ApiPayerListBean.ApiPayerListItem payer = null;

    /**
     * Runs on every settlement load; when the server requires a payer and returns one, it replaces
     * any payer picked earlier, and a non-numeric server id becomes 0, which submit treats as
     * missing.
     */
    private void bindSubscriber() {
        if (orderSettlementData == null) {
            return;
        }
        if (orderSettlementData.is_need_subscriber == 1) {
            llSelectPayer.setVisibility(View.VISIBLE);
            tvTaxAnotation.setVisibility(View.VISIBLE);
            if (orderSettlementData.subscriber != null) {
                if (TextUtils.isEmpty(orderSettlementData.subscriber.name)) {
                    tvPayerName.setText("支付人：未设置");
                } else {
                    tvPayerName.setText("支付人:" + orderSettlementData.subscriber.name);
                }
                payer = new ApiPayerListBean.ApiPayerListItem();
                try {
                    payer.id = Integer.valueOf(orderSettlementData.subscriber.id);
                } catch (Exception e) {
                    payer.id = 0;
                }
                payer.name = orderSettlementData.subscriber.name;
            }
        } else {
            llSelectPayer.setVisibility(View.GONE);
            tvTaxAnotation.setVisibility(View.GONE);
        }
        updateSubmitEnabled();
    }

    /**
     * Credits data from the last settlement, handed to UseCreditsDialog.
     */
    private ApiOrderSettlementBean.CreditsData credits = null;

    /**
     * A null or unnamed pickup point hides its info and clears pickupPoint but leaves pickupId as
     * it was; otherwise both are set and the details shown.
     */
    private void setPickupPoint(ApiPointListBean.ApiPointListItem item) {
        if (item == null || item.name == null) {
            pickupPointInfoLl.setVisibility(View.GONE);
            pickupPoint = null;
            return;
        }
        pickupPoint = item;
        pickupId = item.id + "";
        pickupPointInfoLl.setVisibility(View.VISIBLE);
        tvPickupName.setText(pickupPoint.name);
        tvPickupPhone.setText(StringUtils.localize("电话：" + pickupPoint.phone));
        tvPickupTime.setText(StringUtils.localize("营业时间：" + pickupPoint.business_hours));
        tvPickupAddress.setText(StringUtils.localize("地址：" + pickupPoint.address));
        updateSubmitEnabled();
    }

    /**
     * Binds the warehouse response: address through setAddress, goods to the warehouse adapter,
     * and the formatted total price.
     */
    private void applyWarehouseConfirm(ApiWarehouseConfirmOrderBean data) {
        setAddress(data.getData().getAddress());
        warehouseAdapter.setGoods(data.getData().getGoods());
        priceTv.setText(PriceFormatter.formatRmbPrice(this, data.getData().getTotal_price()));
    }

    /**
     * Stores the payload for submit, then binds prices, express fee, goods count, ID-card tips,
     * address, pickup point, payer and goods; a null payload changes nothing.
     */
    private void applySettlementInfo(ApiOrderSettlementBean.Data data) {
        if (data == null) {
            return;
        }
        this.orderSettlementData = data;
        ApiOrderSettlementBean.OrderData orderData = data.getOrder_data();
        if (orderData != null) {
            mActualPriceTv.setText(PriceFormatter.formatRmbPrice(this, orderData.getTotal_price()));
            mTotalPrice.setText(PriceFormatter.formatRmbPrice(this, orderData.getActual_price()));
            expressPriceTv.setText(PriceFormatter.formatRmbPrice(this, orderData.getPay_express_price()));
            // Only shows the tips here; bindOrderData, which runs right after, hides them for a
            // zero fee.
            if (orderData.getPay_express_price() != 0.0) {
                expressTipsTv.setVisibility(View.VISIBLE);
                expressTipsIv.setVisibility(View.VISIBLE);
            }
            mGoodsCountTv.setText("共" + orderData.getGoods_num() + "件商品");
        }
        //海关免税个人信息
        mCustomInfoContainerV.setVisibility(data.getIs_show_idcard_no_tips() == 1 ? View.VISIBLE : View.GONE);
        // Without order data the address is cleared, which also hides the card and disables
        // submit.
        setAddress(orderData != null ? orderData.getUser_address() : null);
        setPickupPoint(data.getPickup());

        bindSubscriber();

        // Goods and explain lists are replaced only when goods data is present; otherwise the
        // previous lists stay.
        if (data.getGoods_data() != null) {
            List<OrderFraItem> items = new OrderFraItem().fromSettlement(data);
            goodsAdapter.setNewData(items);
            explainAdapter.setNewData(data.getFra_zone_data());
        }
    }

    /**
     * The after-sale text is fetched on each tap and shown in an ExplainDialog.
     */
    private void showExplainDialog() {
        showLoadingDialog();
        ApiClient.getInstance()
                .getAfterSale()
                .subscribe(new ApiSubscriber<ApiAfterSaleBean>() {
                    @Override
                    public void handleApiError(ApiException error) {
                        dismissLoadingDialog();
                        super.handleApiError(error);
                    }

                    @Override
                    public void onSuccess(ApiAfterSaleBean data) {
                        dismissLoadingDialog();
                        new ExplainDialog(data.data.title, data.data.content)
                                .setOnConfirmListener(dialog -> dialog.dismiss())
                                .show(getSupportFragmentManager(), TAG);
                    }
                });
    }

    /**
     * Reloads only after the address editor was opened and an address exists; the flag is not
     * cleared here, so later NoticeEvents reload too until the address list is opened.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParamHolders.NoticeEvent event) {
        if (address == null) {
            return;
        }
        if (isCustomInfoPending) {
            if (isAssignMode) {
                loadWarehouseConfirm(address.getId());
            } else {
                loadSettlement(address.getId());
            }
        }
    }

    /**
     * Clears the payer when the event names the current payer; e.g. payer id 7 and event id 7
     * clear it, while ids of 0 or less are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParamHolders.IntIdHolder event) {
        if (payer != null && payer.id > 0 && event != null && event.id > 0 && event.id == payer.id) {
            payer = null;
            tvPayerName.setText("支付人：未设置");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_settlement;
    }
}
