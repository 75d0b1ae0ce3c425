/*
 * Shows one order's details, fetched by the order id and order type passed in the intent, and lets
 * the user act on it: pay, cancel, apply for after-sale, confirm receipt, buy again, copy the
 * order number and change the payer. initData reads the extras and registers for EventBus events.
 * initView picks the goods adapter by type and starts loadOrderDetails, which chooses the endpoint
 * by type and hands the result to bindOrderData. bindOrderData keeps the result in orderData and
 * fills each section, then updateNormalStatus or updateClosedStatus sets the status header, the
 * action buttons and, for unpaid orders, a countdown. Actions that change the order reopen this
 * screen through RouteNavigator and post a StatusHolder event, and onNewIntent resets the views
 * and reloads.
 */
package com.jalrero.megao.ui.mine.order;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.area.ApiAddressBean;
import com.jalrero.megao.entity.order.ApiNewOrderDetailsBean;
import com.jalrero.megao.entity.order.ApiNewOrderGoodsItem;
import com.jalrero.megao.entity.order.ApiOrderGoodsItem;
import com.jalrero.megao.entity.order.ApiOrderIsRefundBean;
import com.jalrero.megao.entity.order.ApiPayerListBean;
import com.jalrero.megao.entity.order.ApiPointListBean;
import com.jalrero.megao.entity.order.ApiQfPayBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.ui.mine.order.adapter.OrderExplainAdapter;
import com.jalrero.megao.ui.mine.order.adapter.OrderFraGoodsListAdapter;
import com.jalrero.megao.ui.mine.order.adapter.OrderGoodsClosedListAdapter;
import com.jalrero.megao.ui.mine.order.adapter.StandardShopItemAdapter;
import com.jalrero.megao.ui.mine.order.model.OrderFraItem;
import com.jalrero.megao.util.ClipboardUtils;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.widget.dialog.CreditsTipsDialog;
import com.jalrero.megao.widget.dialog.PointDetailDialog;
import com.vit.arch.base.ui.VBaseA;
import com.vit.arch.helper.countdown.CountDownHelper;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

import io.reactivex.Observable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单详情
 */
@Route(path = "/shop/order/details")
public class OrderDetailsActivity extends VBaseA implements CountDownHelper.OnCountDownListener {

    /**
     * Passed to openPayerManageSelected when the payer row is tapped; onActivityResult goes by the
     * result code 100, not by this request code.
     */
    private static final int REQUEST_CODE_SELECT_PAYER = 101;

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.iv_order_status_flag)
    ImageView mOrderStatusIv;
    @BindView(R.id.tv_order_status_title)
    TextView mOrderStatusTitleTv;
    @BindView(R.id.tv_order_status_subtitle)
    TextView mOrderStatusSubtitleTv;
    @BindView(R.id.ll_custom_info_container)
    LinearLayout mCustomInfoContainer;
    /**
     * Shows the close reason for TYPE_CLOSED orders and the order remark for every other type;
     * bindOrderData picks which.
     */
    @BindView(R.id.tv_close_cause)
    TextView closeCauseTv;

    //邮寄地址
    @BindView(R.id.tv_name_phone)
    TextView mNamePhoneTv;
    @BindView(R.id.tv_address)
    TextView mAddressTv;

    @BindView(R.id.tv_send_type)
    TextView sendTypeTv;

    //物流信息
    @BindView(R.id.tv_exp_content)
    TextView mExpContentTv;
    @BindView(R.id.tv_exp_time)
    TextView mExpTimeTv;
    @BindView(R.id.ll_express_container)
    LinearLayout mExpressContainer;

    //取货点信息
    @BindView(R.id.ll_pickup_point)
    LinearLayout mPointContainer;
    @BindView(R.id.tv_pickup_name)
    TextView pickupNameTv;
    @BindView(R.id.item_phone)
    TextView phoneTv;
    @BindView(R.id.item_time)
    TextView timeTv;
    @BindView(R.id.item_address)
    TextView addressTv;

    //商品
    @BindView(R.id.tv_goods_title)
    TextView goodsTitleTv;
    @BindView(R.id.rcy_goods)
    RecyclerView mGoodsRcy;

    //支付人
    @BindView(R.id.ll_select_payer)
    View llSelectPayer;
    @BindView(R.id.ll_payer)
    View llPayer;
    @BindView(R.id.tv_payer_name)
    TextView tvPayerName;

    //已关闭商品
    @BindView(R.id.tv_goods_close)
    TextView mGoodClosedTitleTv;
    @BindView(R.id.rcy_goods_close)
    RecyclerView mGoodsClosedRcy;


    //价格
    @BindView(R.id.tv_goods_sum_price)
    TextView mGoodsSumPriceTv;
    /**
     * Unlike the bound views around them, these three are looked up with findViewById in initView,
     * so they stay null until initView has run.
     */
    LinearLayout platformDiscountContainerLl;
    TextView platformDiscountTv;
    LinearLayout expressPriceContainerLl;
    @BindView(R.id.tv_express_price)
    TextView mExpressPriceTv;
    @BindView(R.id.tv_rate_price)
    TextView mRatePriceTv;
    @BindView(R.id.tv_express_rate_sum_price)
    TextView mExpressRateSumPriceTv;
    @BindView(R.id.tv_actual_sum_price)
    TextView mActualSumPriceTv;
    @BindView(R.id.tv_actual_sum_price_text)
    TextView mActualSumPriceTextTv;
    @BindView(R.id.tv_order_sn)
    TextView mOrderSnTv;
    @BindView(R.id.tv_goods_num_title)
    TextView goodsNumTitleTv;
    @BindView(R.id.tv_order_trans_num)
    TextView mOrderTransNumTv;
    @BindView(R.id.tv_order_create_time)
    TextView mCreateTimeTv;
    @BindView(R.id.tv_order_pay_time)
    TextView mPayTimeTv;

    @BindView(R.id.btn_operate_cancel)
    Button mCancelBtn;
    @BindView(R.id.btn_operate_pay)
    Button mPayBtm;
    @BindView(R.id.btn_operate_refund)
    Button mRefundBtn;
    @BindView(R.id.btn_operate_after)
    Button mAfterBtn;
    @BindView(R.id.btn_operate_express)
    Button mExpressBtn;
    @BindView(R.id.btn_operate_conform)
    Button mConfirmBtn;
    @BindView(R.id.btn_operate_again)
    Button mAgainBtn;
    @BindView(R.id.btn_operate_after_details)
    Button mAfterDetailsBtn;
    @BindView(R.id.btn_operate_contact)
    Button mContactBtn;

    /**
     * Its visibility is set twice per bind: bindOrderData may hide it, and updateNormalStatus,
     * which runs afterwards for order and warehouse types, sets it again per status.
     */
    @BindView(R.id.llCreditsBackContainer)
    View creditsBackLl;
    @BindView(R.id.tv_credits_back)
    TextView creditsBackTv;

    @BindView(R.id.ll_remark)
    View remarkV;
    @BindView(R.id.tv_desc)
    TextView descTv;
    /**
     * Holds the action buttons; each status handler decides whether the whole row shows at all.
     */
    @BindView(R.id.ll_operation_container)
    View operationContainerV;
    @BindView(R.id.llCreditsDiscountContainer)
    View creditsDiscountLl;
    @BindView(R.id.txvCreditsDiscount)
    TextView creditsDiscountTv;
    @BindView(R.id.txvCredits)
    TextView creditsTv;
    /**
     * Container for closeCauseTv, shared by the close reason and the remark.
     */
    @BindView(R.id.ll_close_container)
    View closeContainerV;

    /**
     * Exactly one of goodsAdapter and standardGoodsAdapter is created in initView:
     * standardGoodsAdapter for TYPE_WAREHOUSE, goodsAdapter for every other type.
     */
    private OrderFraGoodsListAdapter goodsAdapter;
    private OrderGoodsClosedListAdapter closedGoodsAdapter;
    /**
     * Null until the first successful load; bindOrderData replaces it on each load, and
     * handlePayerResult edits its subscriber in place before sending the change.
     */
    private ApiNewOrderDetailsBean.Data orderData;

    private String orderId;
    /**
     * Set from each loaded order; its id is handed to the customs-info screen, and null is passed
     * there when no address came back.
     */
    private ApiAddressBean address;
    /**
     * Handed to PointDetailDialog when "more" is tapped; holds whatever the last load returned, or
     * null if nothing was loaded.
     */
    private ApiPointListBean.ApiPointListItem pickupPoint;

    /**
     * The type arrives as the "key_flag_integer_type" extra and selects the load endpoint, the
     * goods adapter and the status handler; TYPE_RESERVED has no branch in loadOrderDetails, so it
     * loads nothing.
     */
    public static final int TYPE_ORDER = 0;
    public static final int TYPE_CLOSED = 1;
    public static final int TYPE_WAREHOUSE = 2;
    public static final int TYPE_RESERVED = 3;

    /**
     * 订单类型，取值见 TYPE_* 常量
     */
    private int orderType = OrderDetailsActivity.TYPE_ORDER;

    private StandardShopItemAdapter standardGoodsAdapter;
    /**
     * At most one countdown runs: any existing helper is cancelled before a new one is built, and
     * onNewIntent and onDestroy cancel it too.
     */
    private CountDownHelper countDownTimer;
    /**
     * Kept so onCountDownStart can show the first text from the same seconds count the helper was
     * built with.
     */
    private long remainingMillis;

    private OrderExplainAdapter explainAdapter;
    @BindView(R.id.recyclerview_explain)
    RecyclerView recyclerviewExplain;

    /**
     * 格式化剩余时间（支持天、时、分、秒）
     * @param totalSeconds 总秒数
     * @return 格式化字符串（如"1天2时3分4秒"）
     */
    private String formatDuration(int totalSeconds) {
        // 计算各个时间单位（1天=86400秒，1小时=3600秒，1分钟=60秒）
        int days = totalSeconds / 86400;
        // Each remainder feeds the next smaller unit; for 7,325 seconds: days 0, remainder 7,325,
        // hours 2, remainder 125, minutes 2, seconds 5, giving "2时2分5秒".
        int remainderAfterDays = totalSeconds % 86400;

        int hours = remainderAfterDays / 3600;
        int remainderAfterHours = remainderAfterDays % 3600;

        int minutes = remainderAfterHours / 60;
        int seconds = remainderAfterHours % 60;

        // 构建结果字符串
        StringBuilder result = new StringBuilder();

        // 按"天→时→分→秒"顺序添加（跳过前导为0的单位）
        if (days > 0) {
            result.append(days).append("天");
        }
        // Once a larger unit is printed, every smaller one prints even at zero: 86,400 gives
        // "1天0时0分0秒", while 125 gives only "2分5秒".
        if (days > 0 || hours > 0) {
            result.append(hours).append("时");
        }
        if (days > 0 || hours > 0 || minutes > 0) {
            result.append(minutes).append("分");
        }
        result.append(seconds).append("秒");  // 秒始终显示

        // For a negative input Java's / and % keep the sign, so -5 gives days, hours and minutes
        // of 0 and the result "-5秒".
        return result.toString();
    }
    @Override
    public void initData() {
        super.initData();
        // Needed for the @Subscribe methods below to receive NoticeEvent and TapEvent.
        registerEventBus();
        // initView relies on these two fields; without an intent orderId stays null, so initView
        // skips the load, and orderType keeps TYPE_ORDER.
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("key_flag_id");
            orderType = getIntent().getIntExtra("key_flag_integer_type", OrderDetailsActivity.TYPE_ORDER);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public int getContentContainerId() {
        return R.id.ll_content_container;
    }

    @Override
    public void initView() {
        mTopBar.setTitle(StringUtils.localize("订单详情"));

        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Vertical scrolling is turned off in this layout manager, so the list does not scroll on
        // its own; the closed-goods and explain lists get the same treatment below.
        mGoodsRcy.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // Warehouse orders use StandardShopItemAdapter, fed from getGoods(), and a tap opens goods
        // details with the order type; other types use OrderFraGoodsListAdapter, fed with
        // OrderFraItem rows.
        if (orderType == TYPE_WAREHOUSE) {
            standardGoodsAdapter = new StandardShopItemAdapter(null, this, orderType);
            mGoodsRcy.setAdapter(standardGoodsAdapter);
            standardGoodsAdapter.setOnClickListener(new StandardShopItemAdapter.OnGoodsClickListener() {
                @Override
                public void onGoodsClick(ApiOrderGoodsItem item, int position) {
                    RouteNavigator.getInstance().openShopGoodsDetailsWithType(item.getGoods_id(), orderType);
                }
            });
        } else {
            Log.e(TAG, "initView: mGoodsAdapter ----------------------");
            goodsAdapter = new OrderFraGoodsListAdapter(null, false, orderType, true);
            mGoodsRcy.setAdapter(goodsAdapter);
        }
        // Only TYPE_ORDER gets item click handlers; goodsAdapter is non-null here because the else
        // branch above created it for every non-warehouse type.
        if (orderType == TYPE_ORDER) {
            goodsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A row tap opens the first goods of the row's zone; rows whose zone has
                    // pick_card "fra_zone" ignore taps, and rows without zone goods do nothing.
                    OrderFraItem orderFraItem = (OrderFraItem) adapter.getData().get(position);
                    if (orderFraItem != null && orderFraItem.zone != null) {
                        ApiNewOrderGoodsItem goods = orderFraItem.zone;
                        if ("fra_zone".equals(goods.getPick_card())) return;
                        if (goods.getFra_zone_goods_list() != null && goods.getFra_zone_goods_list().size() > 0) {
                            ApiOrderGoodsItem apiOrderGoodsItem = goods.getFra_zone_goods_list().get(0);
                            if (apiOrderGoodsItem != null) {
                                // With credits data, only a credits-shop order (is_credits_shop 1)
                                // opens the credits goods page with the credits goods id, and any
                                // other flag makes the tap do nothing; without credits data the
                                // plain goods page opens. orderData is set here, because rows only
                                // exist after bindOrderData has stored it.
                                if (orderData.getCredits() != null) {
                                    if (orderData.getCredits().getIs_credits_shop() == 1) {
                                        RouteNavigator.getInstance().openShopGoodsDetailsWithSecond(apiOrderGoodsItem.getGoods_id(), apiOrderGoodsItem.getCredits_goods_id(), GoodsDetailsActivity.TYPE_CREDITS);
                                    }
                                } else {
                                    RouteNavigator.getInstance().openShopGoodsDetails(apiOrderGoodsItem.getGoods_id());
                                }
                            }
                        }
                    }
                }
            });
        }

        if (orderType == TYPE_ORDER) {
            // A tap on a single goods inside a row opens that goods' plain details page, whatever
            // the credits state of the order.
            goodsAdapter.setOnFraItemClickListener(new OrderFraGoodsListAdapter.OnFraItemClickListener() {
                @Override
                public void onFraItemClick(ApiOrderGoodsItem item) {
                    if (item != null) {
                        RouteNavigator.getInstance().openShopGoodsDetails(item.getGoods_id());
                    }
                }
            });
        }

        expressPriceContainerLl = findViewById(R.id.llExpressPriceContainer);
        platformDiscountContainerLl = findViewById(R.id.llPlatformDiscountContainer);
        platformDiscountTv = findViewById(R.id.txvPlatformDiscount);

        mGoodsClosedRcy.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mGoodsClosedRcy.addItemDecoration(new DividerItemDecoration(this, RecyclerView.VERTICAL));
        // Receives orderType like the other adapters; its rows come from getClose_goods() in
        // bindOrderData.
        closedGoodsAdapter = new OrderGoodsClosedListAdapter(orderType);
        mGoodsClosedRcy.setAdapter(closedGoodsAdapter);
        explainAdapter = new OrderExplainAdapter();

        recyclerviewExplain.setLayoutManager(new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        recyclerviewExplain.setAdapter(explainAdapter);

        // Without an id no request is made and the loading state is never shown.
        if (orderId != null) {
            showLoading();
            loadOrderDetails();
        }
    }

    @Override
    public void onCountDownFinish() {
        // When the unpaid countdown ends, this order's details are opened again through the router
        // with the same id and type, and a StatusHolder carrying status 0 is posted.
        RouteNavigator.getInstance().openShopOrderDetails(orderId, orderType);
        EventBus.getDefault().post(new ParamHolders.StatusHolder(new int[]{0}));
    }

    @OnClick({R.id.btn_operate_contact, R.id.btn_operate_cancel, R.id.btn_operate_pay, R.id.btn_operate_refund,
            R.id.btn_operate_after, R.id.btn_operate_express, R.id.btn_operate_conform, R.id.btn_operate_again,
            R.id.btn_operate_after_details, R.id.iv_refund_explain, R.id.tv_order_sn_copy,
            R.id.ll_custom_info_container, R.id.ll_select_payer, R.id.tv_more, R.id.btn_tips})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_payer:
                // The chosen payer comes back through onActivityResult and handlePayerResult.
                RouteNavigator.getInstance().openPayerManageSelected(this, REQUEST_CODE_SELECT_PAYER);
                break;
            case R.id.ll_custom_info_container:
                // The customs-info screen gets the address id when an address was loaded,
                // otherwise null.
                String addressId = null;
                if (address != null) {
                    addressId = address.getId();
                }
                RouteNavigator.getInstance().openShopOrderCustomsInfo(orderId, addressId);
                break;
            case R.id.btn_operate_pay:
                // Paying needs a loaded order, and a want_pay_price of 0 still passes; on success
                // the pay URL and order id from the response open the pay-result screen with the
                // current order type.
                if (orderData != null && orderData.getWant_pay_price() >= 0) {
                    ApiClient.getInstance().payQfOrder(orderId).subscribe(new ApiSubscriber<ApiQfPayBean>() {
                        @Override
                        public void onSuccess(ApiQfPayBean bean) {
                            RouteNavigator.getInstance().openPayResult(bean.getData().getPay_url(), bean.getData().getOrder_id(), orderType);
                        }
                    });
                }
                break;
            case R.id.btn_operate_cancel:
                showCancelDialog();
                break;
            // The refund and after-sale buttons both go through the refundable check in
            // applyAfterSale.
            case R.id.btn_operate_refund:
                applyAfterSale();
                break;
            case R.id.btn_operate_after:
                applyAfterSale();
                break;
            case R.id.btn_operate_express:
                RouteNavigator.getInstance().openShopOrderExpress(orderId, orderType);
                break;
            case R.id.btn_operate_conform:
                showConfirmReceiptDialog();
                break;
            case R.id.btn_operate_again:
                addToCart(orderId);
                break;
            case R.id.btn_operate_after_details:
                // More than one refund opens the refund list for the order, exactly one opens that
                // refund's details, and none does nothing.
                if (orderData != null && orderData.getRefunds().size() > 1) {
                    RouteNavigator.getInstance().openShopRefundGoodsList(orderData.getId());
                } else if (orderData.getRefunds().size() == 1) {
                    RouteNavigator.getInstance().openShopRefundDetails(orderData.getRefunds().get(0).getId());
                }
                break;
            case R.id.btn_operate_contact:
                RouteNavigator.getInstance().openWebviewType2();
                break;
            case R.id.tv_more:
                showPointDetail();
                break;
            case R.id.btn_tips:
                CreditsTipsDialog tipsDialog = new CreditsTipsDialog();
                tipsDialog.show(getSupportFragmentManager(), TAG);
                break;
            case R.id.tv_order_sn_copy:
                // Copies the order number and confirms with a toast, only when an order with a
                // number is loaded.
                if (orderData != null && orderData.getOrder_sn() != null) {
                    ClipboardUtils.copyText(this, orderData.getOrder_sn());
                    showToast("复制成功");
                }
                break;
            case R.id.iv_refund_explain:
                // The explain icon shows the order's express_desc in a dialog with one close
                // button; nothing opens when the text is missing.
                if (orderData != null && orderData.getExpress_desc() != null) {
                    new MessageDialog.MessageDialogBuilder(this)
                            .setMessage(orderData.getExpress_desc())
                            .addAction(StringUtils.localize("关闭"), new DialogButton.DialogButtonListener() {
                                @Override
                                public void onClick(MessageDialog dialog, int index) {
                                    dialog.dismiss();
                                }
                            })
                            .show();

                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The instance is reused, and the reload below uses the orderId and orderType held from
        // initData, not the new intent's extras; the countdown is cancelled first so the old ticks
        // stop.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        mOrderStatusTitleTv.setText("");
        mOrderStatusSubtitleTv.setText("");

        // The binding code only ever sets these buttons and text rows to VISIBLE, so they are
        // hidden here first; otherwise buttons and rows from the previous status would stay after
        // the reload.
        mCustomInfoContainer.setVisibility(View.GONE);
        mCancelBtn.setVisibility(View.GONE);
        mPayBtm.setVisibility(View.GONE);
        mRefundBtn.setVisibility(View.GONE);
        mAfterBtn.setVisibility(View.GONE);
        mExpressBtn.setVisibility(View.GONE);
        mConfirmBtn.setVisibility(View.GONE);
        mAgainBtn.setVisibility(View.GONE);
        mAfterDetailsBtn.setVisibility(View.GONE);

        mOrderTransNumTv.setVisibility(View.GONE);
        mCreateTimeTv.setVisibility(View.GONE);
        mPayTimeTv.setVisibility(View.GONE);
        showLoading();
        loadOrderDetails();
    }

    /**
     * Sends the order id with requestAddToCart. On success it reports the goods as added to the cart,
     * opens the cart and posts ReloadEvent so other screens reload.
     */
    private void addToCart(String orderId) {
        showLoadingDialog();
        ApiClient.getInstance().requestAddToCart(orderId).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                showToast(StringUtils.localize("成功加入购物车"));
                dismissLoadingDialog();
                RouteNavigator.getInstance().openShopCart(orderType);
                EventBus.getDefault().post(new ParamHolders.ReloadEvent());
            }

            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Only TYPE_ORDER (removeOrderItem) and TYPE_WAREHOUSE (closeOrder) have a cancel request; for
     * any other type the method returns without sending anything.
     */
    private void cancelOrder() {
        showLoadingDialog();
        Observable<ApiEmptyDataBean> observable = null;
        ApiClient api = ApiClient.getInstance();
        if (orderType == TYPE_ORDER) {
            observable = api.removeOrderItem(orderId);
        } else if (orderType == TYPE_WAREHOUSE) {
            observable = api.closeOrder(orderId);
        }

        if (observable == null) {
            return;
        }
        observable.subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                dismissLoadingDialog();
                showToast("取消成功");
                // On success the details are reopened through the router, and the StatusHolder
                // carries the status of the order as it was loaded before the cancel; no event is
                // posted when no order was loaded.
                RouteNavigator.getInstance().openShopOrderDetails(orderId, orderType);
                if (orderData != null) {
                    EventBus.getDefault().post(new ParamHolders.StatusHolder(new int[]{orderData.getStatus()}));
                }
            }
        });
    }

    private void applyAfterSale() {
        //申请售后前先检查订单能否售后
        showLoadingDialog();
        // The server decides first: only is_refund 1 leads on, and it opens the refund goods list
        // only when getGoods() has at least one entry; is_refund 1 with no goods just closes the
        // dialog, and any other answer shows a toast.
        ApiClient.getInstance().isOrderRefundable(orderId).subscribe(new ApiSubscriber<ApiOrderIsRefundBean>() {
            @Override
            public void handleApiError(ApiException e) {
                dismissLoadingDialog();
                // The error message is shown before the default handling in ApiSubscriber runs.
                showToast(e.getMessage());
                super.handleApiError(e);
            }

            @Override
            public void onSuccess(ApiOrderIsRefundBean bean) {
                if (bean.getData() != null && bean.getData().getIs_refund() == 1) {
                    if (orderData != null && orderData.getGoods().size() >= 1) {
                        RouteNavigator.getInstance().openShopRefundGoodsList(orderId);
                    }
                } else {
                    showToast(StringUtils.localize("该订单不能进行售后"));
                }
                dismissLoadingDialog();
            }
        });
    }

    private void confirmReceipt() {
        showLoadingDialog();
        // dropOrder confirms receipt; success mirrors cancelOrder: toast, reopen the details and
        // post the status loaded before the change.
        ApiClient.getInstance().dropOrder(orderId).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                dismissLoadingDialog();
                showToast("确认收货成功");
                RouteNavigator.getInstance().openShopOrderDetails(orderId, orderType);
                if (orderData != null) {
                    EventBus.getDefault().post(new ParamHolders.StatusHolder(new int[]{orderData.getStatus()}));
                }
            }
        });
    }

    private void loadOrderDetails() {
        Observable<ApiNewOrderDetailsBean> observable = null;
        ApiClient api = ApiClient.getInstance();
        // TYPE_ORDER uses getNewOrderDetails, TYPE_CLOSED getOrderInfo and TYPE_WAREHOUSE
        // getNewOrderById; all three return ApiNewOrderDetailsBean, so one bindOrderData serves
        // every type, and other types return without a request.
        if (orderType == TYPE_ORDER) {
            observable = api.getNewOrderDetails(orderId);
        } else if (orderType == TYPE_CLOSED) {
            observable = api.getOrderInfo(orderId);
        } else if (orderType == TYPE_WAREHOUSE) {
            observable = api.getNewOrderById(orderId);
        }
        if (observable == null) {
            return;
        }
        observable.subscribe(new ApiSubscriber<ApiNewOrderDetailsBean>() {

            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                // On failure the error state replaces the content and nothing is bound, so
                // orderData keeps its previous value.
                showError();
            }

            @Override
            public void onSuccess(ApiNewOrderDetailsBean bean) {
                // Content is shown before binding, and a PauseEvent is posted after every
                // successful load, including the reload after a payer change.
                showContent();
                bindOrderData(bean.getData());
                EventBus.getDefault().post(new ParamHolders.PauseEvent());
            }
        });
    }

    private void showConfirmReceiptDialog() {
        new MessageDialog.MessageDialogBuilder(this)
                .setMessage(StringUtils.localize("是否确认收货？"))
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
                        // confirmReceipt runs only from the confirm action, after the dialog is
                        // dismissed.
                        confirmReceipt();
                    }
                })
                .show();
    }

    private void showPointDetail() {
        // pickupPoint may be null when no order was loaded or the order had no pickup point.
        PointDetailDialog pointDetailDialog = new PointDetailDialog(pickupPoint);
        pointDetailDialog.show(getSupportFragmentManager(), TAG);
    }

    private void showCancelDialog() {
        new MessageDialog.MessageDialogBuilder(this)
                .setMessage(StringUtils.localize("确认取消订单？"))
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
                        cancelOrder();
                    }
                })
                .show();
    }

    /**
     * Fills each section from one loaded order. The order of steps matters: orderData is stored
     * first for click handlers, and the status handlers run last because they override the
     * credits-back and express-container visibility set earlier.
     */
    private void bindOrderData(ApiNewOrderDetailsBean.Data mOrderData) {
        orderData = mOrderData;
        if (mOrderData != null) {
            // Warehouse goods come from getGoods(), other types from getGoods_list(); a missing or
            // empty list hides both the goods title and the list.
            if (orderType == TYPE_WAREHOUSE) {
                if (mOrderData.getGoods() != null && mOrderData.getGoods().size() > 0) {
                    standardGoodsAdapter.setData(mOrderData.getGoods());
                    goodsTitleTv.setVisibility(View.VISIBLE);
                    mGoodsRcy.setVisibility(View.VISIBLE);
                } else {
                    goodsTitleTv.setVisibility(View.GONE);
                    mGoodsRcy.setVisibility(View.GONE);
                }
            } else {
                if (mOrderData.getGoods_list() != null && mOrderData.getGoods_list().size() > 0) {
                    // Credits-shop orders switch the adapter to display type 3 before the rows are
                    // set.
                    if (mOrderData.getCredits() != null && orderData.getCredits().getIs_credits_shop() == 1) {
                        goodsAdapter.setDisplayType(3);
                    }
                    // OrderFraItem.build takes the whole order, not only goods_list, to make the
                    // rows.
                    goodsAdapter.setNewData(OrderFraItem.build(mOrderData));
                    goodsTitleTv.setVisibility(View.VISIBLE);
                    mGoodsRcy.setVisibility(View.VISIBLE);
                } else {
                    goodsTitleTv.setVisibility(View.GONE);
                    mGoodsRcy.setVisibility(View.GONE);
                }
            }
        }

        // The payer row needs a subscriber with both a non-empty id number and a name and shows
        // "支付人：" plus the name; the select-payer row is independent and appears only when
        // can_update_subscriber is 1.
        if (mOrderData.subscriber != null && !TextUtils.isEmpty(mOrderData.subscriber.idcard_number) && !TextUtils.isEmpty(mOrderData.subscriber.name)) {
            llPayer.setVisibility(View.VISIBLE);
            tvPayerName.setText(String.format("支付人：%s", mOrderData.subscriber.name));
        } else {
            llPayer.setVisibility(View.GONE);
        }
        llSelectPayer.setVisibility(mOrderData.can_update_subscriber == 1 ? View.VISIBLE : View.GONE);


        // With no closed goods the adapter is emptied as well, so rows from an earlier load do not
        // remain behind the hidden list.
        if (mOrderData.getClose_goods() != null && mOrderData.getClose_goods().size() > 0) {
            mGoodClosedTitleTv.setVisibility(View.VISIBLE);
            mGoodsClosedRcy.setVisibility(View.VISIBLE);
            closedGoodsAdapter.setNewData(mOrderData.getClose_goods());
        } else {
            mGoodClosedTitleTv.setVisibility(View.GONE);
            closedGoodsAdapter.setNewData(null);
            mGoodsClosedRcy.setVisibility(View.GONE);
        }

        address = mOrderData.getAddress();
        if (address != null) {
            // The consignee and phone are joined by four spaces; a null phone leaves the consignee
            // alone.
            StringBuilder namePhone = new StringBuilder();
            namePhone.append(address.getConsignee());
            if (address.getPhone() != null) {
                namePhone.append("    ").append(address.getPhone());
            }
            mNamePhoneTv.setText(namePhone.toString());

            // Province, city, district, town and street address are joined in that order without
            // separators, and null parts are skipped.
            StringBuilder addressSb = new StringBuilder();
            if (address.getProvince() != null) addressSb.append(address.getProvince());
            if (address.getCity() != null) addressSb.append(address.getCity());
            if (address.getDistrict() != null) addressSb.append(address.getDistrict());
            if (address.getTown() != null) addressSb.append(address.getTown());
            if (address.getAddress() != null) addressSb.append(address.getAddress());
            mAddressTv.setText(addressSb.toString());
        }

        if (address != null) {
            // A delivery_method of "1" shows the express-mailing text and hides the pickup
            // section; any other value shows the self-pickup text and the pickup section.
            sendTypeTv.setText(StringUtils.localize(address.getDelivery_method().equals("1") ? "发货方式：快递邮寄" : "发货方式：线下自提"));
            mPointContainer.setVisibility(address.getDelivery_method().equals("1") ? View.GONE : View.VISIBLE);
        }

        pickupPoint = mOrderData.getPickup();

        // The pickup texts are written only when a pickup point exists; otherwise they keep
        // whatever they held before.
        if (pickupPoint != null) {
            pickupNameTv.setText(pickupPoint.name);
            phoneTv.setText(StringUtils.localize("电话：" + pickupPoint.phone));
            timeTv.setText(StringUtils.localize("营业时间：" + pickupPoint.business_hours));
            addressTv.setText(StringUtils.localize("地址：" + pickupPoint.address));
        }

        // Credits-back is hidden for TYPE_CLOSED at status 100 and for any type at status 120, and
        // otherwise gets its text when credits exist; this step only hides, and showing again is
        // left to updateNormalStatus.
        if ((orderType == TYPE_CLOSED && mOrderData.getStatus() == 100) || (mOrderData.getStatus() == 120)) {
            creditsBackLl.setVisibility(View.GONE);
        } else if (mOrderData.getCredits() != null) {
            creditsBackTv.setText(StringUtils.localize("预估购物返积分：" + mOrderData.getCredits().getGive_credits()));
        } else {
            creditsBackLl.setVisibility(View.GONE);
        }
        if (mOrderData.getCredits() != null) {
            // The credits row shows the credits used and the deductible amount prefixed with "-";
            // without credits data the row is hidden.
            creditsTv.setText(StringUtils.localize("积分(使用" + mOrderData.getCredits().getUse_credits() + ")"));
            creditsDiscountTv.setText("-" + PriceFormatter.formatRmbPrice(OrderDetailsActivity.this, mOrderData.getCredits().getDeductible_amount()));
        } else {
            creditsDiscountLl.setVisibility(View.GONE);
        }

        ApiNewOrderDetailsBean.Express express = mOrderData.getExpress();
        // The time line starts hidden and is shown only when the express data has a time; the
        // express container is always shown here and opens the express screen when tapped, though
        // status 0 hides it again in updateNormalStatus.
        mExpTimeTv.setVisibility(View.GONE);
        mExpressContainer.setVisibility(View.VISIBLE);
        mExpressContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.getInstance().openShopOrderExpress(orderId, orderType);
            }
        });
        // An express id is what counts as having logistics; without one the placeholder "暂无物流信息"
        // is shown.
        if (express != null && express.getId() != null) {
            if (express.getExcontent() != null) mExpContentTv.setText(express.getExcontent());
            if (express.getExtime() != null) {
                mExpTimeTv.setText(express.getExtime());
                mExpTimeTv.setVisibility(View.VISIBLE);
            }
        } else {
            mExpContentTv.setText(StringUtils.localize("暂无物流信息"));
        }
        //设置跨境自定义信息
        if (mOrderData.getIdcard_status() == 0) {
            // An idcard_status of 0 shows the entry that opens the customs-info screen through
            // onViewClick; any other value hides it.
            mCustomInfoContainer.setVisibility(View.VISIBLE);
        } else {
            mCustomInfoContainer.setVisibility(View.GONE);
        }


        // Warehouse orders show total_price under their own label and hide the actual-payment row;
        // other types show goods_price and the actual-payment row.
        if (orderType == TYPE_WAREHOUSE) {
            mGoodsSumPriceTv.setText(PriceFormatter.formatRmbPrice(this, mOrderData.getTotal_price()));
            goodsNumTitleTv.setText(StringUtils.localize("商品分配总额"));
            mActualSumPriceTextTv.setVisibility(View.GONE);
            mActualSumPriceTv.setVisibility(View.GONE);
        } else {
            mGoodsSumPriceTv.setText(PriceFormatter.formatRmbPrice(this, mOrderData.getGoods_price()));
            goodsNumTitleTv.setText(StringUtils.localize("商品总额"));
            mActualSumPriceTextTv.setVisibility(View.VISIBLE);
            mActualSumPriceTv.setVisibility(View.VISIBLE);
        }
        // The platform discount row appears only when ObjectUtils.isEmpty reports the discount
        // object as non-empty; the express price text is set the same way in both branches.
        if (!ObjectUtils.isEmpty(mOrderData.getPlatform_discount())) {
            platformDiscountContainerLl.setVisibility(View.VISIBLE);
            platformDiscountTv.setText("-" + PriceFormatter.formatRmbPrice(this, mOrderData.getPlatform_discount().getDiscount_price()));
            mExpressPriceTv.setText(PriceFormatter.formatRmbPrice(this, mOrderData.getPay_express_price()));
        } else {
            platformDiscountContainerLl.setVisibility(View.GONE);
            mExpressPriceTv.setText(PriceFormatter.formatRmbPrice(this, mOrderData.getPay_express_price()));
        }
        mRatePriceTv.setText(PriceFormatter.formatRmbPrice(this, mOrderData.getRate_price()));

        // The combined line adds rate_price and express_price before formatting, so 5 and 10 give
        // formatRmbPrice of 15, inserted into format_text_reduce; the express row above uses
        // pay_express_price instead.
        String sum = PriceFormatter.formatRmbPrice(this, mOrderData.getRate_price() + mOrderData.getExpress_price());
        mExpressRateSumPriceTv.setText(getString(R.string.format_text_reduce, sum));
        // Status 0 labels the amount "待付款" and shows want_pay_price; any other status shows
        // paid_price under "实付款".
        if (mOrderData.getStatus() == 0) {
            mActualSumPriceTextTv.setText(StringUtils.localize("待付款"));
            mActualSumPriceTv.setText(PriceFormatter.formatRmbPrice(this, mOrderData.getWant_pay_price()));
        } else {
            mActualSumPriceTextTv.setText(StringUtils.localize("实付款"));
            mActualSumPriceTv.setText(PriceFormatter.formatRmbPrice(this, mOrderData.getPaid_price()));
        }

        mOrderSnTv.setText(getString(R.string.order_details_order_sn, mOrderData.getOrder_sn()));
        // The trade number line appears only for a non-empty trade_no other than "0"; it is only
        // switched on here and switched off by onNewIntent.
        if (mOrderData.getTrade_no() != null && mOrderData.getTrade_no().length() > 0 && !mOrderData.getTrade_no().equals("0")) {
            mOrderTransNumTv.setText(getString(R.string.order_details_run_num, mOrderData.getTrade_no()));
            mOrderTransNumTv.setVisibility(View.VISIBLE);
        }
        if (mOrderData.getCreated_at() > 0) {
            String createTimeText;
            // Warehouse orders use their own creation-time string; both need created_at above 0.
            if (orderType == TYPE_WAREHOUSE) {
                createTimeText = getString(R.string.order_details_order_warehouse_time, PriceFormatter.formatDateTime(mOrderData.getCreated_at()));
            } else {
                createTimeText = getString(R.string.order_details_order_time, PriceFormatter.formatDateTime(mOrderData.getCreated_at()));
            }
            mCreateTimeTv.setText(createTimeText);
            mCreateTimeTv.setVisibility(View.VISIBLE);
        }
        // The pay time is shown only for TYPE_ORDER with a pay_time above 0.
        if (mOrderData.getPay_time() > 0 && orderType == TYPE_ORDER) {
            String payTimeText = getString(R.string.order_details_pay_time, PriceFormatter.formatDateTime(mOrderData.getPay_time()));
            mPayTimeTv.setText(payTimeText);
            mPayTimeTv.setVisibility(View.VISIBLE);
        }

        // Closed orders fill the shared container with close_reason, other types with the remark;
        // an empty text hides the container.
        if (orderType == TYPE_CLOSED) {
            if (!TextUtils.isEmpty(mOrderData.getClose_reason())) {
                closeContainerV.setVisibility(View.VISIBLE);
                closeCauseTv.setText(mOrderData.getClose_reason());
            } else {
                closeContainerV.setVisibility(View.GONE);
            }
        } else {
            if (!TextUtils.isEmpty(mOrderData.getRemark())) {
                closeContainerV.setVisibility(View.VISIBLE);
                closeCauseTv.setText(mOrderData.getRemark());
            } else {
                closeContainerV.setVisibility(View.GONE);
            }
        }

        // remark
        if (!TextUtils.isEmpty(mOrderData.getDesc())) {
            // desc is a separate field from the remark above and has its own container.
            remarkV.setVisibility(View.VISIBLE);
            descTv.setText(mOrderData.getDesc());
        } else {
            remarkV.setVisibility(View.GONE);
        }

        // TYPE_RESERVED matches neither branch, so no status header or buttons are set for it.
        if (orderType == TYPE_ORDER || orderType == TYPE_WAREHOUSE) {
            updateNormalStatus(mOrderData);
        } else if (orderType == TYPE_CLOSED) {
            updateClosedStatus(mOrderData);
        }
        // The explain list is replaced only when fra_zone_data is present; otherwise earlier rows
        // stay.
        if (mOrderData.getFra_zone_data() != null) {
            explainAdapter.setNewData(mOrderData.getFra_zone_data());
        }

    }

    private void updateNormalStatus(ApiNewOrderDetailsBean.Data mOrderData) {
        // The action row is shown first and individual cases hide it when no button applies; a
        // status not listed here leaves the row visible and the header unchanged.
        operationContainerV.setVisibility(View.VISIBLE);
        switch (mOrderData.getStatus()) {
            case 0:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_w_pay);
                mOrderStatusTitleTv.setText(StringUtils.localize("待付款"));
                // An unpaid order hides the logistics section and offers cancel and pay.
                mExpressContainer.setVisibility(View.GONE);

                mCancelBtn.setVisibility(View.VISIBLE);
                mPayBtm.setVisibility(View.VISIBLE);
                creditsBackLl.setVisibility(mOrderData.getCredits() == null ? View.GONE : View.VISIBLE);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // The seconds count is the difference plus 1000, divided with truncation: expiry
                // 1,060,000 and current 1,000,000 give 61,000, so the helper starts at 61, and
                // 61,999 would also give 61; an expiry not in the future gives zero or less.
                remainingMillis = (mOrderData.getExpiry_time() - mOrderData.getCurrent_time()) + 1000;
                countDownTimer = new CountDownHelper((int) (remainingMillis / 1000), 1, this);
                countDownTimer.start();
                break;
            case 1:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_w_receive);
                mOrderStatusTitleTv.setText(StringUtils.localize("待发货"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("您的订单正在光速备货中"));
                creditsBackLl.setVisibility(mOrderData.getCredits() == null ? View.GONE : View.VISIBLE);

                // The refund button needs is_show_apply 1; otherwise the whole action row is
                // hidden.
                if (mOrderData.getIs_show_apply() == 1) {
                    mRefundBtn.setVisibility(View.VISIBLE);
                } else {
                    operationContainerV.setVisibility(View.GONE);
                }
                // A warehouse order at status 1 shows cancel and re-shows the row even if it was
                // hidden just above; cancelOrder sends closeOrder for this type.
                if (orderType == TYPE_WAREHOUSE) {
                    mCancelBtn.setVisibility(View.VISIBLE);
                    operationContainerV.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                mOrderStatusIv.setImageResource(R.mipmap.ic_goods_detail_wait_reciver);
                mOrderStatusTitleTv.setText(StringUtils.localize("待收货"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("请留意您的物流信息"));
                creditsBackLl.setVisibility(mOrderData.getCredits() == null ? View.GONE : View.VISIBLE);
                // Awaiting receipt hides the whole action row.
                operationContainerV.setVisibility(View.GONE);
                break;
            case 3:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_complete);
                mOrderStatusTitleTv.setText(StringUtils.localize("交易完成"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                creditsBackLl.setVisibility(mOrderData.getCredits() == null ? View.GONE : View.VISIBLE);
                // Buy-again appears only for TYPE_ORDER, and warehouse orders hide the row;
                // statuses 4 to 8 follow the same pattern.
                if (orderType == TYPE_ORDER) {
                    mAgainBtn.setVisibility(View.VISIBLE);
                } else {
                    operationContainerV.setVisibility(View.GONE);
                }
                break;
            case 4:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_after_sale);
                mOrderStatusTitleTv.setText(StringUtils.localize("售后中"));
                creditsBackLl.setVisibility(mOrderData.getCredits() == null ? View.GONE : View.VISIBLE);

                if (orderType == TYPE_ORDER) {
                    mAgainBtn.setVisibility(View.VISIBLE);
                } else {
                    operationContainerV.setVisibility(View.GONE);
                }
                // The after-sale details button is set visible for both types, but for warehouse
                // orders its row was hidden just above.
                mAfterDetailsBtn.setVisibility(View.VISIBLE);
                break;
            case 5:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_close);
                mOrderStatusTitleTv.setText(StringUtils.localize("已关闭"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                // Closed, after-sale-complete and cancelled orders (5, 6 and 7) always hide
                // credits-back, whatever the credits data.
                creditsBackLl.setVisibility(View.GONE);
                if (orderType == TYPE_ORDER) {
                    mAgainBtn.setVisibility(View.VISIBLE);
                } else {
                    operationContainerV.setVisibility(View.GONE);
                }
                break;
            case 6:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_complete);
                mOrderStatusTitleTv.setText(StringUtils.localize("售后完成"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                creditsBackLl.setVisibility(View.GONE);
                if (orderType == TYPE_ORDER) {
                    mAgainBtn.setVisibility(View.VISIBLE);
                } else {
                    operationContainerV.setVisibility(View.GONE);
                }
                break;
            case 7:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_close);
                mOrderStatusTitleTv.setText(StringUtils.localize("已取消"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                creditsBackLl.setVisibility(View.GONE);
                if (orderType == TYPE_ORDER) {
                    mAgainBtn.setVisibility(View.VISIBLE);
                } else {
                    operationContainerV.setVisibility(View.GONE);
                }
                break;
            case 8:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_complete);
                mOrderStatusTitleTv.setText(StringUtils.localize("已完成"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                creditsBackLl.setVisibility(mOrderData.getCredits() == null ? View.GONE : View.VISIBLE);
                if (orderType == TYPE_ORDER) {
                    mAgainBtn.setVisibility(View.VISIBLE);
                } else {
                    operationContainerV.setVisibility(View.GONE);
                }
                break;
            case 10:
                mOrderStatusIv.setImageResource(R.mipmap.ic_goods_detail_wait_reciver);
                mOrderStatusTitleTv.setText(StringUtils.localize("部分发货"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("您的货物已在飞奔的路途中了"));
                creditsBackLl.setVisibility(mOrderData.getCredits() == null ? View.GONE : View.VISIBLE);

                // Partial shipment uses the same refund rule as status 1, without the warehouse
                // cancel button.
                if (mOrderData.getIs_show_apply() == 1) {
                    mRefundBtn.setVisibility(View.VISIBLE);
                } else {
                    operationContainerV.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void updateClosedStatus(ApiNewOrderDetailsBean.Data mOrderData) {

        // TYPE_CLOSED orders never show the action row, and their status codes differ from the
        // normal ones: 0, 20, 30, 60, 80, 100, 120 and 150, with any other value leaving the
        // header unchanged.
        operationContainerV.setVisibility(View.GONE);
        switch (mOrderData.getStatus()) {
            case 0:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_w_pay);
                mOrderStatusTitleTv.setText(StringUtils.localize("待付款"));
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                // Same countdown arithmetic as status 0 in updateNormalStatus; only status 0
                // starts a timer here.
                remainingMillis = (mOrderData.getExpiry_time() - mOrderData.getCurrent_time()) + 1000;
                countDownTimer = new CountDownHelper((int) (remainingMillis / 1000), 1, this);
                countDownTimer.start();
                break;
            case 20:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_w_receive);
                mOrderStatusTitleTv.setText("待发货");
                mOrderStatusSubtitleTv.setText("您的订单正在光速备货中");

                break;
            case 30:
                mOrderStatusIv.setImageResource(R.mipmap.ic_goods_detail_wait_reciver);
                mOrderStatusTitleTv.setText("部分发货");
                mOrderStatusSubtitleTv.setText("您的货物已在飞奔的路途中了");

                break;
            case 60:
                mOrderStatusIv.setImageResource(R.mipmap.ic_goods_detail_wait_reciver);
                mOrderStatusTitleTv.setText("待收货");
                mOrderStatusSubtitleTv.setText("请留意您的物流信息");
                break;
            case 80:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_complete);
                mOrderStatusTitleTv.setText("已收货");
                mOrderStatusSubtitleTv.setText("感谢您的支持");
                break;
            case 100:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_close);
                mOrderStatusTitleTv.setText(StringUtils.localize("已关闭"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                break;
            case 120:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_close);
                mOrderStatusTitleTv.setText(StringUtils.localize("已取消"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                break;
            case 150:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_complete);
                mOrderStatusTitleTv.setText(StringUtils.localize("交易完成"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                break;
        }
    }

    @Override
    public void onCountDownStart() {
        // Uses remainingMillis / 1000, the value the helper was built with, so 61,000 shows "剩余
        // 1分1秒 自动关闭".
        mOrderStatusSubtitleTv.setText(StringUtils.localize("剩余 " + formatDuration((int) (remainingMillis / 1000)) + " 自动关闭"));
    }

    @Override
    public void onCountDownTick(long sec) {
        // Each tick reformats the seconds count that the helper reports.
        mOrderStatusSubtitleTv.setText(StringUtils.localize("剩余 " + formatDuration((int) sec) + " 自动关闭"));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The helper is cancelled and dropped when the screen is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request that returns result code 100 is treated as a payer choice.
        if (resultCode == 100) {
            handlePayerResult(data);
        }
    }

    private void handlePayerResult(Intent data) {
        if (data != null) {
            // The payer comes as a Serializable extra under "key_flag_data"; a null intent or
            // payer changes nothing.
            ApiPayerListBean.ApiPayerListItem payer = (ApiPayerListBean.ApiPayerListItem)
                    data.getSerializableExtra("key_flag_data");
            if (payer != null) {
                // An order with no payer yet has no subscriber: one is made for the chosen payer.
                if (orderData.subscriber == null) {
                    // Subscriber is an inner class of ApiNewOrderDetailsBean, so an outer bean is
                    // created just to construct it.
                    orderData.subscriber = new ApiNewOrderDetailsBean().new Subscriber();
                }
                // The fields are written to orderData before the request, because changePayer
                // reads them from there.
                orderData.subscriber.name = payer.name;
                orderData.subscriber.idcard_number = payer.idcard_no;
                changePayer();
            }
        }
    }

    private void changePayer() {
        showLoading();
        // The payer is bound by order number; success reloads the whole order, which replaces
        // orderData with the server's state, and failure restores the content view and shows a
        // toast while the local fields keep the new payer.
        ApiClient.getInstance().bindPayer(orderData.getOrder_sn(), orderData.subscriber.name, orderData.subscriber.idcard_number)
                .subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        showContent();
                        showToast("修改支付人失败，请重试");
                    }

                    @Override
                    public void onSuccess(ApiEmptyDataBean bean) {
                        loadOrderDetails();
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParamHolders.NoticeEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefundEvent(ParamHolders.TapEvent refundEvent) {
        // A TapEvent reopens these details through the router and posts a StatusHolder carrying
        // statuses 1 and 3.
        RouteNavigator.getInstance().openShopOrderDetails(orderId, orderType);
        EventBus.getDefault().post(new ParamHolders.StatusHolder(new int[]{1, 3}));
    }
}
