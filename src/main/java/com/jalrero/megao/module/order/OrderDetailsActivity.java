/*
 * Shows one order's details: it reads the order id and back-navigation flags from the launching
 * Intent, builds a header and a footer view that wrap the goods list in one RecyclerView, then
 * fetches the order and a browsing-history page together and binds both. The numeric order status
 * decides which header panels, footer rows and bottom buttons appear, and the bottom buttons later
 * pick their action by matching their own text. Cancel and delete go through a confirmation dialog
 * and a network call, then post an integer on EventBus. An Integer event of 6000 or an
 * OrderRefreshEvent reloads the page, so the header and footer must exist before any load runs.
 */
package com.jalrero.megao.module.order;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import androidx.core.content.ContextCompat;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxBrowsingHistoryBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxStateOrderInfoBean;
import com.jalrero.megao.module.adapter.GuessYourLikeMegaoAdapter;
import com.jalrero.megao.module.order.adapter.OrderDetailRvMegaoAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RxZipModel;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.PriceFormatter;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 类描述：订单详情页，根据不同的状态显示不同的界面和数据
 */
public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Bound by ButterKnife from the activity layout: the two toolbar views, the RecyclerView
     * holding the goods list, and the bottom bar with its three action buttons, which lie outside
     * the list.
     */
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;

    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.ll_state)
    LinearLayout llState;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Inflated in initHeaderView and initFooterView and then attached to the goods adapter; every
     * view field below is looked up inside one of these two, so all of them stay null until those
     * methods run.
     */
    private View headerView;
    private View footerView;

    /**
     * Header views for the consignee, the status panels and the logistics summary; bindOrderStatus
     * shows and fills them, and resetFooterVisibility hides the status panels again.
     */
    private TextView nameText;
    private TextView telText;
    private TextView addressText;
    private RelativeLayout noPayOrderLayout;
    private RelativeLayout noSendGoodOrderLayout;
    private LinearLayout noTakeGoodOrderList;
    private TextView someGoodSendText;
    private LinearLayout allGoodSendLayout;
    private RelativeLayout allGoodSendButton;
    private RelativeLayout someGoodSendButton;
    private TextView sendLogisticsText;
    private LinearLayout evaluateOrderList;
    private RelativeLayout closeOrderLayout;
    private TextView signForTimeText;
    private TextView signInText;
    private TextView signForNameText;
    private TextView sendStateText;
    private RelativeLayout logisticsLayout;
    private TextView remarkText;

    //所有商品的总价钱和运费抵扣
    private TextView goodTotalPriceText;
    private TextView taxesText;
    private LinearLayout freightLayout;
    private TextView freightText;
    private TextView couponDeductionText;
    private TextView taxesDeductionText;
    private LinearLayout freightDeductionLayout;
    private TextView freightDeductionText;
    private TextView actualPaymentText;
    private TextView orderNumberText;
    private LinearLayout transactionNumberLayout;
    private TextView transactionNumberText;
    private TextView createTimeText;
    private LinearLayout payTimeLayout;
    private TextView payTimeText;
    private LinearLayout sendTimeLayout;
    private TextView sendTimeText;
    private LinearLayout turnoverTimeLayout;
    private TextView turnoverTimeText;

    /**
     * Two-column grid inside the footer that lists the browsing-history goods fetched with the
     * order.
     */
    private RecyclerView guessRecyclerView;
    private RelativeLayout guessYourLikeLayout;
    private LinearLayout couponDiscountLayout;

    private String emptyText = "";
    /**
     * Adapter for the goods rows; it also carries the header and footer, so it drives the whole
     * scrolling page.
     */
    private OrderDetailRvMegaoAdapter orderDetailAdapter;
    private GuessYourLikeMegaoAdapter guessYourLikeAdapter;
    /**
     * When true, each load replaces the goods rows. Nothing in this class sets it to false, so
     * every load refreshes them.
     */
    private boolean autoRefreshGoods = true;
    /**
     * Filled by lockPortrait with five logistics codes "0" to "4" and their labels, the same texts
     * that bindOrderStatus writes for ex_status.
     */
    private Map<String, String> orderStateMap;
    /**
     * Starts as the "order_state" extra, which the goods adapter receives at construction.
     * bindOrderInfo later reassigns the field to the numeric status as text, e.g. 2 becomes "2".
     * Because Strings are immutable, the adapter keeps the value it was built with.
     */
    private String orderState = "";
    /**
     * Receiver name from the last bound order; it also feeds the "收货人：" header line.
     */
    private String consignee = "";
    /**
     * Order id from the "order_id" extra; used for every reload, logistics link, payment and
     * cancel or delete request.
     */
    private String orderId;
    /**
     * Both flags come from Intent extras and default to false; they choose where the toolbar back
     * arrow and the hardware back key go.
     */
    private boolean setTask;
    private boolean backToOrderCentre;

    /**
     * Registers with EventBus before returning the layout, so both onEvent handlers can receive
     * reload events from the start.
     */
    @Override
    protected int getLayoutId() {
        registerEventBus();
        return R.layout.activity_state_order_detais;
    }

    @Override
    public void initViews() {
        // Missing string extras give null here. A null orderId is still sent to the order request
        // and to the navigation calls.
        orderState = getIntent().getStringExtra("order_state");
        orderId = getIntent().getStringExtra("order_id");
        setTask = getIntent().getBooleanExtra("isSetTask", false);
        backToOrderCentre = getIntent().getBooleanExtra("isBackOrderCentre", false);
        Log.i(tag, "initView order_id: " + orderId);
        Log.i(tag, "initView orderState: " + orderState);
        tvTitle.setText("订单详情");
        ivRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_service_order));
        // Only fills orderStateMap; it does not touch the screen orientation.
        lockPortrait();
        // Order matters. The header and footer must be inflated before initGoodsList attaches them
        // to the adapter, and before loadOrderDetail hides the header panels; otherwise those
        // calls hit null views.
        initHeaderView();
        initFooterView();
        initGoodsList();
        loadOrderDetail(orderId);
        // The loading dialog is dismissed by the request's onSuccess or onFail.
        showLoadingDialog();
    }

    //物流状态码与显示文字的对应表
    @SuppressLint("UseSparseArrays")
    private void lockPortrait() {
        // Capacity 16 leaves room for the five entries without resizing; keys are text codes, not
        // ints.
        orderStateMap = new HashMap<>(16);
        orderStateMap.put("0", "订单开始处理");
        orderStateMap.put("1", "等待揽收");
        orderStateMap.put("2", "运输中");
        orderStateMap.put("3", "派送中");
        orderStateMap.put("4", "已签收");
    }

    /**
     * 初始化商品列表
     */
    private void initGoodsList() {
        // Starts with no data; rows arrive later through setNewData in bindOrderInfo.
        orderDetailAdapter = new OrderDetailRvMegaoAdapter(R.layout.item_order_details, null, orderState);
        rcy.setAdapter(orderDetailAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        // Keeps the header and footer showing next to the empty view when the goods list is empty,
        // so the status and price sections still appear.
        orderDetailAdapter.setHeaderFooterEmpty(true, true);
        orderDetailAdapter.addHeaderView(headerView);
        orderDetailAdapter.setFooterView(footerView);

        // One touch listener handles both the row taps and the child-view taps for the goods list.
        rcy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row's goods_id opens that product's details page.
                List<RxGoodBean> data = adapter.getData();
                Navigator.toGoodsDetails(OrderDetailsActivity.this,
                        data.get(position).getGoods_id());
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's bean supplies back_status and rec_id for the refund button below.
                RxGoodBean bean = (RxGoodBean) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.tv_refund_state:
                        // A back_status of 1 (no refund yet) opens a new refund application for
                        // that rec_id. Any other value opens the refund progress page.
                        if (bean.getBack_status() != 1) {
                            Navigator.toRefundDetail(OrderDetailsActivity.this, bean.getRec_id());
                        } else {
                            Navigator.toApplyRefund(OrderDetailsActivity.this, bean.getRec_id());
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 通过网络获取不同布局所需的数据，并绑定订单详细信息，商品信息
     */
    private void loadOrderDetail(String orderId) {
        // Hides the status panels first because bindOrderStatus only ever makes them visible.
        // Without this, a reload after a status change, e.g. from unpaid (0) to awaiting shipment
        // (1), would show both panels.
        resetFooterVisibility();
        // zip waits for both requests: page 1 of "Footprint.footprintList" and the order info. The
        // pair is packed as model1 = history and model2 = order. If either request fails, onFail
        // runs and nothing is bound.
        Observable.zip(ApiWrapper.getInstance().getBrowsingHistoryData("Footprint.footprintList", 1),
                        ApiWrapper.getInstance().getStateOrderInfoData(orderId),
                        RxZipModel.Model2::new)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxZipModel.Model2<RxBrowsingHistoryBean, RxStateOrderInfoBean>>(this) {
                    @Override
                    public void onSuccess(RxZipModel.Model2<RxBrowsingHistoryBean, RxStateOrderInfoBean> model2) {
                        bindZipModel(model2);
                    }

                    public void bindZipModel(RxZipModel.Model2<RxBrowsingHistoryBean, RxStateOrderInfoBean> model) {
                        // The arguments are swapped on purpose to match bindOrderInfo's order: the
                        // order comes first, then the history.
                        OrderDetailsActivity.this.bindOrderInfo(model.getModel2(), model.getModel1());
                        OrderDetailsActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        // The base class's failure handling runs first, then the dialog is closed
                        // and a single "order does not exist" toast is shown, whatever the cause
                        // of the failure.
                        super.onFail(e);
                        OrderDetailsActivity.this.dismissLoadingDialog();
                        OrderDetailsActivity.this.showToast("订单信息不存在");
                    }
                });
    }

    /**
     * Cached from the last bound order. total goes to the payment page and isSplit to the
     * logistics page when the bottom buttons are tapped; both are null and 0 before the first load
     * succeeds.
     */
    private String total;
    private int isSplit;

    /**
     * 绑定订单详细信息，商品信息
     *
     * @param bean 订单详情数据
     */

    private void bindOrderInfo(RxStateOrderInfoBean bean, RxBrowsingHistoryBean history) {
        // Stores the numeric status as text, e.g. 10 becomes "10".
        orderState = String.valueOf(bean.getOrder_status());
        total = bean.getTotal();
        isSplit = bean.getIs_split();
        if (autoRefreshGoods) {
            // Replaces all goods rows with the fetched list.
            orderDetailAdapter.setNewData(bean.getGoods_list());
        }
        //绑定订单状态相关，包括物流状态，收货信息
        bindOrderStatus(bean);
        //绑定订单的价格，包括商品总价，运费，抵扣，实际支付
        bindPriceInfo(bean, history.getFootprint_list());
    }

    /**
     * 初始化头部布局
     */
    private void initHeaderView() {
        // Inflated without a parent because the adapter, not a layout, will host it.
        headerView = getLayoutInflater().inflate(R.layout.head_state_order_details, null);
        nameText = (TextView) headerView.findViewById(R.id.tv_name);
        telText = (TextView) headerView.findViewById(R.id.tv_tel);
        addressText = (TextView) headerView.findViewById(R.id.tv_address);
        noPayOrderLayout = (RelativeLayout) headerView.findViewById(R.id.rl_no_pay_order);
        noSendGoodOrderLayout = (RelativeLayout) headerView.findViewById(R.id.rl_no_send_good_order);
        noTakeGoodOrderList = (LinearLayout) headerView.findViewById(R.id.ll_no_take_good_order_list);
        someGoodSendText = (TextView) headerView.findViewById(R.id.tv_some_good_send);
        allGoodSendLayout = (LinearLayout) headerView.findViewById(R.id.ll_all_good_send);
        allGoodSendButton = (RelativeLayout) headerView.findViewById(R.id.rl_all_good_send);
        // These click listeners send taps to onClick. bindOrderStatus replaces all three with
        // lambdas once data arrives, so onClick handles these views only before the first load.
        allGoodSendButton.setOnClickListener(this);
        someGoodSendButton = (RelativeLayout) headerView.findViewById(R.id.rl_some_good_send);
        someGoodSendButton.setOnClickListener(this);
        sendLogisticsText = (TextView) headerView.findViewById(R.id.tv_send_logistics);
        sendStateText = (TextView) headerView.findViewById(R.id.tv_send_state);
        evaluateOrderList = (LinearLayout) headerView.findViewById(R.id.ll_evaluate_order_list);
        closeOrderLayout = (RelativeLayout) headerView.findViewById(R.id.rl_close_order_list);
        signForTimeText = (TextView) headerView.findViewById(R.id.tv_sign_for_time);
        signInText = (TextView) headerView.findViewById(R.id.tv_sign_in);
        signForNameText = (TextView) headerView.findViewById(R.id.tv_sign_for_name);
        logisticsLayout = (RelativeLayout) headerView.findViewById(R.id.ll_logistics);
        logisticsLayout.setOnClickListener(this);
        remarkText = (TextView) headerView.findViewById(R.id.tv_remark);
    }

    /**
     * 加载底部布局，包含一些价格，抵扣信息
     */
    private void initFooterView() {
        // Footer holding the suggestion grid, the price breakdown and the order number and time
        // rows.
        footerView = getLayoutInflater().inflate(R.layout.foot_state_order_details, null);
        guessRecyclerView = (RecyclerView) footerView.findViewById(R.id.rv);
        guessRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        guessYourLikeAdapter = new GuessYourLikeMegaoAdapter(R.layout.item_guess_like, null);
        // A tap on a suggestion opens the details of the product at that position.
        guessYourLikeAdapter.setOnItemClickListener((adapter, view, position) ->
                Navigator.toGoodsDetails(OrderDetailsActivity.this,
                        ((RxGoodBean) adapter.getData().get(position)).getGoods_id()));
        guessRecyclerView.setAdapter(guessYourLikeAdapter);
        goodTotalPriceText = (TextView) footerView.findViewById(R.id.tv_good_total_price);
        taxesText = (TextView) footerView.findViewById(R.id.tv_taxes);
        freightLayout = (LinearLayout) footerView.findViewById(R.id.ll_freight);
        freightText = (TextView) footerView.findViewById(R.id.tv_freight);
        couponDeductionText = (TextView) footerView.findViewById(R.id.tv_coupon_deduction);
        couponDiscountLayout = (LinearLayout) footerView.findViewById(R.id.ll_coupon_discount);
        taxesDeductionText = (TextView) footerView.findViewById(R.id.tv_taxes_deduction);
        freightDeductionLayout = (LinearLayout) footerView.findViewById(R.id.ll_freight_deduction);
        freightDeductionText = (TextView) footerView.findViewById(R.id.tv_freight_deduction);
        actualPaymentText = (TextView) footerView.findViewById(R.id.tv_actual_payment);
        orderNumberText = (TextView) footerView.findViewById(R.id.tv_order_number);
        transactionNumberLayout = (LinearLayout) footerView.findViewById(R.id.ll_transaction_number);
        transactionNumberText = (TextView) footerView.findViewById(R.id.tv_transaction_number);
        createTimeText = (TextView) footerView.findViewById(R.id.tv_create_time);
        payTimeLayout = (LinearLayout) footerView.findViewById(R.id.ll_pay_time);
        payTimeText = (TextView) footerView.findViewById(R.id.tv_pay_time);
        sendTimeLayout = (LinearLayout) footerView.findViewById(R.id.ll_send_time);
        sendTimeText = (TextView) footerView.findViewById(R.id.tv_send_time);
        turnoverTimeLayout = (LinearLayout) footerView.findViewById(R.id.ll_turnover_time);
        turnoverTimeText = (TextView) footerView.findViewById(R.id.tv_turnover_time);
        guessYourLikeLayout = (RelativeLayout) footerView.findViewById(R.id.rl_guess_your_like);
    }

    /**
     * 绑定订单的价格，包括商品总价，运费，抵扣，实际支付
     *
     * @param bean 订单详情数据
     */
    private void bindPriceInfo(RxStateOrderInfoBean bean, List<RxGoodBean> list) {
        // Suggestions come from the history list, not from the order.
        guessYourLikeAdapter.setNewData(list);
        // Each amount is turned into a double and formatted by PriceFormatter; deductions use its
        // separate deduction style.
        PriceFormatter.setPrice(goodTotalPriceText, Double.valueOf(bean.getGoods_amount()));
        PriceFormatter.setPrice(taxesText, Double.valueOf(bean.getTaxation()));
        PriceFormatter.setPrice(actualPaymentText, Double.valueOf(bean.getTotal()));
        PriceFormatter.setPrice(freightText, Double.valueOf(bean.getShipping_fee()));
        PriceFormatter.setDeductionPrice(taxesDeductionText, Double.valueOf(bean.getTaxation_discounts()));
        PriceFormatter.setDeductionPrice(freightDeductionText, Double.valueOf(bean.getShipping_fee_discounts()));
        // Discounts are compared as text. Exactly "0.00" leaves the coupon row as it is, while any
        // other text, e.g. "5.00", shows the row with a deduction of 5.0. This method only turns
        // the row on and never hides it.
        if (!StringUtils.equals("0.00", bean.getDiscounts())) {
            couponDiscountLayout.setVisibility(View.VISIBLE);
            PriceFormatter.setDeductionPrice(couponDeductionText, Double.valueOf(bean.getDiscounts()));
        }
        PriceFormatter.setPrice(actualPaymentText, Double.valueOf(bean.getTotal()));
        // Order number, trade number and the four timestamps are written as received. Whether
        // their rows show is decided by the status switch in bindOrderStatus.
        orderNumberText.setText(bean.getOrder_no());
        transactionNumberText.setText(bean.getOut_trade_no());
        createTimeText.setText(bean.getAdd_time());
        payTimeText.setText(bean.getPay_time());
        sendTimeText.setText(bean.getShipping_time());
        turnoverTimeText.setText(bean.getReceiving_time());
    }

    /**
     * 绑定订单状态相关，包括物流状态，收货信息
     *
     * @param bean 订单详情数据
     */
    private void bindOrderStatus(RxStateOrderInfoBean bean) {
        // Each lambda captures this bean, so taps use the most recently bound order's id and split
        // flag.
        logisticsLayout.setOnClickListener(view -> Navigator.toLogistics(this, bean.getOrder_id(), bean.getIs_split()));
        allGoodSendButton.setOnClickListener(view -> Navigator.toLogistics(this, bean.getOrder_id(), bean.getIs_split()));
        someGoodSendButton.setOnClickListener(view -> Navigator.toLogistics(this, bean.getOrder_id(), bean.getIs_split()));
        sendLogisticsText.setText(bean.getEx_content());
        // Switching on a String throws a NullPointerException if ex_status is null. Codes "0" to
        // "3" show a label and put ex_content in the time line. "4" also reveals the sign time and
        // signer lines. Any other code leaves the three texts unchanged.
        switch (bean.getEx_status()) {
            case "0":
                signInText.setText("订单开始处理");
                sendStateText.setText("订单开始处理");
                signForTimeText.setText(bean.getEx_content());
                break;
            case "1":
                signInText.setText("等待揽收");
                sendStateText.setText("等待揽收");
                signForTimeText.setText(bean.getEx_content());
                break;
            case "2":
                signInText.setText("运输中");
                sendStateText.setText("运输中");
                signForTimeText.setText(bean.getEx_content());
                break;
            case "3":
                signInText.setText("派送中");
                sendStateText.setText("派送中");
                signForTimeText.setText(bean.getEx_content());
                break;
            case "4":
                signInText.setText("已签收");
                sendStateText.setText("已签收");
                // These two views are only ever made visible here, never hidden again on reload.
                signForTimeText.setVisibility(View.VISIBLE);
                signForNameText.setVisibility(View.VISIBLE);
                signForTimeText.setText("签收时间：" + bean.getEx_time());
                signForNameText.setText("签收人：" + bean.getConsignee());
                break;
        }
        // Kept in a field as well as shown, prefixed with "收货人：".
        consignee = bean.getConsignee();
        nameText.setText("收货人：" + consignee);
        addressText.setText("收货地址：" + bean.getAddress());
        telText.setText(bean.getMobile());
        remarkText.setText(bean.getBuyer_message());

        // The order status picks which panels and buttons show. Each case only shows or hides the
        // views it names, so views it does not touch keep their previous state. Status -1 hides
        // the whole bottom bar, and statuses outside the listed values change nothing.
        switch (bean.getOrder_status()) {
            case -1:
                llState.setVisibility(View.GONE);
                break;
            case 0:
                //待付款
                noPayOrderLayout.setVisibility(View.VISIBLE);
                tvCenter.setText("取消订单");
                tvRight.setVisibility(View.VISIBLE);
                tvCenter.setVisibility(View.VISIBLE);
                tvRight.setText("立即付款");
                break;
            case 1:
                //待发货
                freightLayout.setVisibility(View.GONE);
                freightDeductionLayout.setVisibility(View.GONE);
                transactionNumberLayout.setVisibility(View.VISIBLE);
                payTimeLayout.setVisibility(View.VISIBLE);
                noSendGoodOrderLayout.setVisibility(View.VISIBLE);
                tvCenter.setVisibility(View.GONE);
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("提醒发货");
                break;
            case 2:
                //待收货
                freightLayout.setVisibility(View.VISIBLE);
                freightDeductionLayout.setVisibility(View.VISIBLE);
                transactionNumberLayout.setVisibility(View.VISIBLE);
                payTimeLayout.setVisibility(View.VISIBLE);
                sendTimeLayout.setVisibility(View.VISIBLE);
                noTakeGoodOrderList.setVisibility(View.VISIBLE);
                allGoodSendLayout.setVisibility(View.VISIBLE);
                tvCenter.setVisibility(View.VISIBLE);
                tvCenter.setText("查看物流");
                //全部发货
                allGoodSendButton.setVisibility(View.VISIBLE);
                break;
            case 3:
                //交易完成
                freightLayout.setVisibility(View.VISIBLE);
                freightDeductionLayout.setVisibility(View.VISIBLE);
                transactionNumberLayout.setVisibility(View.VISIBLE);
                payTimeLayout.setVisibility(View.VISIBLE);
                sendTimeLayout.setVisibility(View.VISIBLE);
                turnoverTimeLayout.setVisibility(View.VISIBLE);
                evaluateOrderList.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvCenter.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                tvCenter.setText("查看物流");
                tvRight.setText("评价");
                tvLeft.setText("删除订单");
                break;
            case 4:
                // Status 4 matches 3 for the panels, but hides the left button, puts delete in the
                // center and logistics on the right.
                freightLayout.setVisibility(View.VISIBLE);
                freightDeductionLayout.setVisibility(View.VISIBLE);
                transactionNumberLayout.setVisibility(View.VISIBLE);
                payTimeLayout.setVisibility(View.VISIBLE);
                sendTimeLayout.setVisibility(View.VISIBLE);
                turnoverTimeLayout.setVisibility(View.VISIBLE);
                evaluateOrderList.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvCenter.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.GONE);
                tvCenter.setText("删除订单");
                tvRight.setText("查看物流");
                break;
            case 5:
                // Status 5 shows the closed-order panel and a single delete button in the center.
                closeOrderLayout.setVisibility(View.VISIBLE);
                tvCenter.setVisibility(View.VISIBLE);
                tvCenter.setText("删除订单");
                break;
            case 10:
                //部分发货
                freightLayout.setVisibility(View.VISIBLE);
                freightDeductionLayout.setVisibility(View.VISIBLE);
                transactionNumberLayout.setVisibility(View.VISIBLE);
                payTimeLayout.setVisibility(View.VISIBLE);
                sendTimeLayout.setVisibility(View.VISIBLE);
                noTakeGoodOrderList.setVisibility(View.VISIBLE);
                tvCenter.setVisibility(View.VISIBLE);
                tvCenter.setText("查看物流");
                someGoodSendText.setVisibility(View.VISIBLE);
                someGoodSendButton.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * 重置头部各状态布局，防止各种状态显示错乱
     */
    private void resetFooterVisibility() {
        // Hides only these nine header views. Footer rows, the coupon row, the sign lines and the
        // bottom buttons keep whatever the previous bind set.
        noSendGoodOrderLayout.setVisibility(View.GONE);
        noPayOrderLayout.setVisibility(View.GONE);
        closeOrderLayout.setVisibility(View.GONE);
        evaluateOrderList.setVisibility(View.GONE);
        noTakeGoodOrderList.setVisibility(View.GONE);
        someGoodSendText.setVisibility(View.GONE);
        someGoodSendButton.setVisibility(View.GONE);
        allGoodSendLayout.setVisibility(View.GONE);
        allGoodSendButton.setVisibility(View.GONE);
    }

    /**
     * 刷新当前页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer integer) {
        // Only the Integer 6000 reloads; any other posted Integer, including the 7 and 9 posted by
        // this class, is ignored here.
        if (integer == 6000) {
            loadOrderDetail(orderId);
        }
    }

    /**
     * The bottom buttons pick their action from their current text, so the texts set in
     * bindOrderStatus must match these case labels exactly, or a tap does nothing.
     */
    @OnClick({R.id.iv_toolbar_left, R.id.tv_right, R.id.tv_center, R.id.tv_left, R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // Toolbar back: go to the order list, or to the main screen and finish, depending
                // on the launch flags.
                if (backToOrderCentre) {
                    Navigator.toOrderList(this);
                } else if (setTask) {
                    Navigator.toMain(this);
                    finish();
                } else {
                    onBackPressed();
                }
                onBackPressed();
                break;
            case R.id.iv_toolbar_right:
                // Opens customer service with the fixed argument 3.
                Navigator.toCustomerService(this, 3);
                break;
            case R.id.tv_center:
                // Text is trimmed before matching, so padding in the label does not change the
                // action.
                switch (tvCenter.getText().toString().trim()) {
                    case "取消订单":
                        showConfirmDialog(R.string.dialog_order_cancel, orderId, "cancel");
                        break;
                    case "删除订单":
                        showConfirmDialog(R.string.dialog_order_detele, orderId, "delete");
                        break;
                    case "查看物流":
                        // Uses the split flag cached from the last load; it is 0 before any load
                        // succeeds.
                        Navigator.toLogistics(this, orderId, isSplit);
                        break;
                }
                break;
            case R.id.tv_right:
                switch (tvRight.getText().toString().trim()) {
                    case "立即付款":
                        // Passes the total cached by bindOrderInfo together with the order id.
                        Navigator.toPay(this, orderId, total);
                        break;
                    case "提醒发货":
                        showToast(R.string.remind_send_goods);
                        break;
                    case "评价":
                        Navigator.toEvaluate(this, orderId, true);
                        break;
                    case "查看物流":
                        Navigator.toLogistics(this, orderId, isSplit);
                        break;
                }
                break;
            case R.id.tv_left:
                switch (tvLeft.getText().toString().trim()) {
                    case "删除订单":
                        showConfirmDialog(R.string.dialog_order_detele, orderId, "delete");
                        break;
                    case "批量退款":
                        break;
                }
                break;
        }
    }

    /**
     * Only the "delete" operation adds the cannot-be-undone message. The negative button just
     * closes the dialog, and the positive button sends the request.
     */
    private void showConfirmDialog(int resId, String orderId, String operation) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(resId);
        if (operation.equals("delete")) {
            builder.setMessage("删除之后不可恢复");
        }
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                requestOrderOperation(orderId, operation);
            }
        }).show();
    }

    /**
     * Sends the cancel or delete request for the order. On success it shows a toast, posts 7 for
     * cancel or 9 for delete on EventBus, then leaves the page. Any other operation string only
     * leaves. On failure the page stays and shows a failure toast for the operation.
     */
    private void requestOrderOperation(String orderId, String operation) {
        ApiWrapper.getInstance().getOrderOperationData(orderId, operation)
                .compose(this.bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object object) {
                        if (operation.equals("cancel")) {
                            showToast(R.string.cancel_order_sucess);
                            EventBus.getDefault().post(7);
                        } else if (operation.equals("delete")) {
                            EventBus.getDefault().post(9);
                            showToast(R.string.detele_order_sucess);
                        }
                        onBackPressed();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        switch (operation) {
                            case "cancel":
                                showToast(R.string.cancel_order_failure);
                                break;
                            case "delete":
                                showToast(R.string.detele_order_failure);
                                break;
                        }
                    }
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The analytics page start and resume calls pair with the end and pause calls in onPause,
        // so each visit is timed as the "OrderDetails" page.
        MobclickAgent.onPageStart("OrderDetails");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderDetails");
        MobclickAgent.onPause(this);
    }

    /**
     * Handles the header taps registered in initHeaderView, passing a fixed split flag: 0 for the
     * all-shipped id and 1 for the partial-shipment button.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all_good_send:
                Navigator.toLogistics(this, orderId, 0);
                break;
            case R.id.rl_some_good_send:
                Navigator.toLogistics(this, orderId, 1);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key mirrors the toolbar arrow, except that going to the order list
        // also needs a non-empty orderId. Returning false reports the key as not consumed even
        // though navigation already ran.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backToOrderCentre && !StringUtils.isEmpty(orderId)) {
                Navigator.toOrderList(this);
            } else if (setTask) {
                Navigator.toMain(this);
                finish();
            } else {
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Any OrderRefreshEvent reloads the same order, whatever the event carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.OrderRefreshEvent event) {
        loadOrderDetail(orderId);
    }
}
