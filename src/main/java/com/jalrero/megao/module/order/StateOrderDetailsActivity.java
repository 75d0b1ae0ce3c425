/*
 * Shows one order's details and offers the actions that its status allows. initData reads the
 * order id and state from the intent, builds a header and footer around a goods list, and fetches
 * the order; showOrderInfo then fills the list, header and footer, and showHeadInfo chooses which
 * bottom buttons appear and what text they carry. Clicks on those buttons are dispatched on that
 * same text, so the labels set in showHeadInfo and the case strings in onViewClicked must match.
 * Cancel, delete and confirm go through a confirmation dialog and an order_operation request, then
 * post an integer on EventBus and close the screen; an EventBus integer 6000 reloads the order.
 */
package com.jalrero.megao.module.order;

import android.content.DialogInterface;
import android.content.Intent;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.util.Navigator;
import com.jalrero.megao.util.StringEncoder;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiOrderInfoBean;
import com.jalrero.megao.bean.api.ApiOrderOperation;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxStateOrderInfoBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;
import com.jalrero.megao.weiget.TimeLimit;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单状态
 */
public class StateOrderDetailsActivity extends BaseActivity {

    /**
     * The seven bound views must exist in the layout returned by getLayoutId; the four clickable
     * ones route to onViewClicked.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl)
    RelativeLayout rl;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tv_left)
    TextView tvLeft;
    @BindView(R.id.tv_center)
    TextView tvCenter;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.ll_state)
    LinearLayout llState;

    /**
     * Header views, inflated in initHeadView and filled in showHeadInfo.
     */
    private View headView;
    private TextView addressView;
    private TextView telView;
    private TextView nameView;
    private ImageView statusIcon;
    private TextView titleView;
    private TimeLimit timeLimit;

    /**
     * Footer views, inflated in initFootView and filled in showFooterInfo; the four layouts below
     * are time rows that showHeadInfo reveals one by one as the status advances.
     */
    private View footView;
    private TextView numberView;
    private TextView moneyView;
    private TextView discountView;
    private TextView freightView;
    private TextView payWayView;
    private TextView establishTimeView;
    private TextView payTimeView;
    private TextView sendTimeView;
    private TextView takeTimeView;

    private RelativeLayout establishLayout;
    private RelativeLayout payLayout;
    private RelativeLayout sendLayout;
    private RelativeLayout takeLayout;

    private StateOrderDetailAdapter adapter;
    /**
     * Read from the intent in initData; also sent to the upload screen and in every order request.
     */
    private String orderId;
    private String emptyText = "";
    /**
     * True until showHeadInfo handles status "1" once; while true each load replaces the goods
     * list, and in status "1" it decides between starting the countdown and showing the closed
     * title.
     */
    private boolean firstLoad = true;
    private TextView uploadButton;
    private TextView explainView;
    /**
     * Passed to the adapter and, unchanged, to the upload screen.
     */
    private String orderState = "";
    /**
     * Updated on every successful load so the upload button sends the latest consignee name.
     */
    private String consignee = "";

    @Override
    protected int getLayoutId() {
        // Subscribing here lets onEvent receive integers posted on EventBus for this activity.
        registerEventBus();
        return R.layout.activity_state_order_detais;
    }

    @Override
    public void initData() {
        orderState = getIntent().getStringExtra("order_state");
        orderId = getIntent().getStringExtra("order_id");

        // Header and footer must be inflated before initAdapter attaches them; the request comes
        // last because its callback writes into all three.
        initHeadView();
        initFootView();
        initAdapter();

        // The loading indicator is hidden in both callbacks of loadOrderDetails.
        showLoading();
        loadOrderDetails(orderId);
    }

    private void initAdapter() {
        // The list starts empty; goods arrive through setNewData in showOrderInfo.
        adapter = new StateOrderDetailAdapter(R.layout.rv_order_details, null, orderState);
        rcy.setAdapter(adapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        // Keeps header and footer visible while the list is empty, so order info still shows for
        // an order with no goods.
        adapter.setHeaderFooterEmpty(true, true);
        adapter.addHeaderView(headView);
        adapter.setFooterView(footView);

        // Tapping a row opens that goods item; tapping its tv_reimburse child acts on the label
        // that button shows.
        rcy.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RxGoodBean> dates = adapter.getData();
                Navigator.openByType(StateOrderDetailsActivity.this, "goods", dates.get(position).getGoods_id(), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                List<RxGoodBean> data = adapter.getData();
                RxGoodBean bean = data.get(position);
                switch (view.getId()) {
                    case R.id.tv_reimburse:
                        // The action depends on the label the adapter put on the button: "退款"
                        // opens the refund screen with the item's price and rec id, "退款中" opens
                        // the refund details page, and any other text does nothing.
                        switch (((TextView) view).getText().toString()) {
                            case "退款":
                                Navigator.openRefund(StateOrderDetailsActivity.this, bean.getShop_price(), bean.getRec_id());
                                break;
                            case "退款中":
                                // Only a back_url of type "web" has a page to open; other types
                                // are ignored.
                                if ("web".equals(bean.getBack_url().getType())) {
                                    Navigator.openWeb(StateOrderDetailsActivity.this, UrlUtils.getWebUrl(bean.getBack_url().getId()), "退款详情", "");
                                }
                                break;
                        }
                        break;
                }
            }
        });

    }

    private void loadOrderDetails(final String orderId) {
        // Kept in subscriptions like every request this screen makes.
        subscriptions.add(ApiWrapper.getInstance()
                .getStateOrderInfoData(buildOrderInfoParam(orderId))
                .subscribe(new NetworkSubscriber<RxStateOrderInfoBean>() {
                    @Override
                    public void onSuccess(RxStateOrderInfoBean response) {
                        hideLoading();
                        showOrderInfo(response);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        // The base handling runs first, then the indicator is hidden and the same
                        // not-found message is shown whatever the failure.
                        super.onFail(e);
                        hideLoading();
                        showMessage("订单信息不存在");
                    }
                }));

    }

    private void showOrderInfo(RxStateOrderInfoBean bean) {
        // Goods are replaced only while firstLoad is true; once the status "1" branch clears it, a
        // reload such as the one after event 6000 refreshes header and footer but keeps the
        // current list.
        if (firstLoad) {
            adapter.setNewData(bean.getGoods_list());
        }
        // Header before footer; showHeadInfo also sets consignee, which the upload button reads
        // later.
        showHeadInfo(bean);
        showFooterInfo(bean);
    }

    private void initHeadView() {
        // Inflated without a parent because the adapter attaches it as a header.
        headView = getLayoutInflater().inflate(R.layout.head_state_order_details, null);
        titleView = (TextView) headView.findViewById(R.id.tv_title);
        statusIcon = (ImageView) headView.findViewById(R.id.iv);
        timeLimit = (TimeLimit) headView.findViewById(R.id.time_limit);
        nameView = (TextView) headView.findViewById(R.id.tv_name);
        telView = (TextView) headView.findViewById(R.id.tv_tel);
        addressView = (TextView) headView.findViewById(R.id.tv_address);
    }

    private void initFootView() {
        footView = getLayoutInflater().inflate(R.layout.foot_state_order_details, null);
        numberView = (TextView) footView.findViewById(R.id.tv_number);
        moneyView = (TextView) footView.findViewById(R.id.tv_money);
        discountView = (TextView) footView.findViewById(R.id.tv_discount);
        freightView = (TextView) footView.findViewById(R.id.tv_freight);
        payWayView = (TextView) footView.findViewById(R.id.tv_pay_way);
        establishTimeView = (TextView) footView.findViewById(R.id.tv_establish_time);
        payTimeView = (TextView) footView.findViewById(R.id.tv_pay_time);
        sendTimeView = (TextView) footView.findViewById(R.id.tv_send_time);
        takeTimeView = (TextView) footView.findViewById(R.id.tv_take_time);
        uploadButton = (TextView) footView.findViewById(R.id.tv_up);
        explainView = (TextView) footView.findViewById(R.id.tv_explain);
        // Reads orderId, orderState and consignee at click time, so it sends the values from the
        // latest load.
        uploadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StateOrderDetailsActivity.this, UpLoadIdCardActivity.class).putExtra("order_id", orderId).putExtra("order_state", orderState).putExtra("name", consignee));
            }
        });

        // These time rows start as declared in the layout; showHeadInfo makes visible the ones the
        // status has reached.
        establishLayout = (RelativeLayout) footView.findViewById(R.id.ll_establish);
        payLayout = (RelativeLayout) footView.findViewById(R.id.ll_pay);
        sendLayout = (RelativeLayout) footView.findViewById(R.id.ll_send);
        takeLayout = (RelativeLayout) footView.findViewById(R.id.ll_take);
    }

    private void showFooterInfo(RxStateOrderInfoBean bean) {
        // Amounts are prefixed with "¥ " and shown as received with no formatting; times are shown
        // as given.
        numberView.setText(bean.getGoods_sn());
        moneyView.setText("¥ " + bean.getTotal());
        discountView.setText("¥ " + bean.getGoods_amount());
        freightView.setText("¥ " + bean.getShipping_fee());
        payWayView.setText(bean.getPay_name());
        establishTimeView.setText(bean.getAdd_time());
        payTimeView.setText(bean.getPay_time());
        sendTimeView.setText(bean.getShipping_time());
        takeTimeView.setText(bean.getReceiving_time());
    }

    private void showHeadInfo(RxStateOrderInfoBean bean) {

        // Province, city, district and street are joined with no separator, e.g. parts "A", "B",
        // "C", "D" give "ABCD".
        consignee = bean.getConsignee();
        nameView.setText(consignee);
        addressView.setText(bean.getProvince_name() + bean.getCity_name() + bean.getDistrict_name() + bean.getAddress());
        telView.setText(bean.getMobile());

        // String.valueOf lets the status be compared against string labels; a status outside "1"
        // to "7" matches no case and leaves every view as it was. Each case only shows or hides
        // what it lists, so a view made visible by an earlier load stays visible.
        switch (String.valueOf(bean.getOrder_status())) {
            // Status "1" offers cancel and pay. On the first load the countdown runs from
            // lose_time in place of the title and firstLoad is cleared; a later load in this
            // status shows the closed title instead, e.g. after onEvent(6000) stops the timer and
            // reloads.
            case "1":
                statusIcon.setImageResource(R.mipmap.icon_sign_press);
                tvCenter.setText("取消订单");
                tvRight.setVisibility(View.VISIBLE);
                tvCenter.setVisibility(View.VISIBLE);
                tvRight.setText("立即付款");
                establishLayout.setVisibility(View.VISIBLE);
                if (!"6".equals(String.valueOf(bean.getOrder_status()))) {

                    if (firstLoad) {
                        timeLimit.setVisibility(View.VISIBLE);
                        titleView.setVisibility(View.GONE);
                        timeLimit.setLimitTime(bean.getLose_time());
                        timeLimit.start();
                        firstLoad = false;
                    } else {
                        titleView.setVisibility(View.VISIBLE);
                        timeLimit.setVisibility(View.GONE);
                        titleView.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                        titleView.setText("交易已关闭");
                    }
                } else {
                    titleView.setVisibility(View.VISIBLE);
                    timeLimit.setVisibility(View.GONE);
                    titleView.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    titleView.setText("交易已关闭");
                }
                break;
            // Status "2" shows a reminder button only when is_alert_del is 1, otherwise the whole
            // button bar is hidden. When is_set_idcard is 1 and is_idcard is 0 the title asks for
            // ID upload and the footer upload button and note appear; any other combination shows
            // "待发货".
            case "2":
                establishLayout.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                if (1 == bean.getIs_alert_del()) {
                    tvRight.setText("提醒发货");
                } else {
                    tvRight.setVisibility(View.GONE);
                    llState.setVisibility(View.GONE);
                }
                titleView.setVisibility(View.VISIBLE);
                if (1 == bean.getIs_set_idcard()) {
                    if (bean.getIs_idcard() == 0) {
                        Log.i(TAG, "setHeadView: ");
                        titleView.setText("等待上传身份信息");
                        uploadButton.setVisibility(View.VISIBLE);
                        explainView.setVisibility(View.VISIBLE);
                    } else {
                        titleView.setText("待发货");
                    }
                } else {
                    titleView.setText("待发货");
                }

                statusIcon.setImageResource(R.mipmap.icon_sign_press);
                titleView.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                break;
            // Status "3" adds the shipped row and offers tracking in the centre and confirm
            // receipt on the right.
            case "3":
                establishLayout.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.VISIBLE);
                sendLayout.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                tvCenter.setVisibility(View.VISIBLE);
                tvCenter.setText("查看物流");
                tvRight.setText("确认收货");
                titleView.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.mipmap.icon_sign_press);
                titleView.setText("待收货");
                titleView.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                break;
            // Status "4" shows all four time rows. With is_comment 1 there are three buttons
            // (delete, tracking, review); otherwise delete moves to the centre and tracking to the
            // right, which is why onViewClicked accepts both labels on both buttons.
            case "4":
                establishLayout.setVisibility(View.VISIBLE);
                payLayout.setVisibility(View.VISIBLE);
                sendLayout.setVisibility(View.VISIBLE);
                takeLayout.setVisibility(View.VISIBLE);
                if (bean.getIs_comment() == 1) {
                    tvRight.setVisibility(View.VISIBLE);
                    tvCenter.setVisibility(View.VISIBLE);
                    tvLeft.setVisibility(View.VISIBLE);
                    tvLeft.setText("删除订单");
                    tvCenter.setText("查看物流");
                    tvRight.setText("商品评价");
                } else {
                    tvCenter.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    tvCenter.setText("删除订单");
                    tvRight.setText("查看物流");
                }

                titleView.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.mipmap.icon_right);
                titleView.setText("已完成");
                titleView.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                break;
            // Statuses "5", "6" and "7" each show the closed title and hide the button bar.
            case "5":
                establishLayout.setVisibility(View.VISIBLE);
                llState.setVisibility(View.GONE);
                titleView.setText("交易已关闭");
                titleView.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.mipmap.icon_sign_press);
                break;
            case "6":
                establishLayout.setVisibility(View.VISIBLE);
                llState.setVisibility(View.GONE);
                titleView.setText("交易已关闭");
                statusIcon.setImageResource(R.mipmap.icon_sign_press);
                titleView.setVisibility(View.VISIBLE);
                break;
            case "7":
                establishLayout.setVisibility(View.VISIBLE);
                llState.setVisibility(View.GONE);
                titleView.setText("交易已关闭");
                titleView.setVisibility(View.VISIBLE);
                statusIcon.setImageResource(R.mipmap.icon_sign_press);
                break;
        }
    }

    /**
     * ThreadMode.MAIN delivers on the UI thread, which the view updates need. Only the integer
     * 6000 is handled: the countdown is stopped before reloading, so the status "1" branch, now
     * with firstLoad false, shows the closed title.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer refresh) {
        switch (refresh) {
            case 6000:
                timeLimit.stop();
                loadOrderDetails(orderId);
                break;
        }
    }

    /**
     * Dispatch is by button id, then by the trimmed label showHeadInfo set; a label with no case
     * does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_left, R.id.tv_center, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_left:
                // showHeadInfo only ever puts "删除订单" on tv_left; it is checked here before asking.
                if ("删除订单".equals(tvLeft.getText().toString().trim())) {
                    showConfirmDialog(R.string.dialog_order_detele, orderId, "delete");
                }
                break;
            case R.id.tv_center:
                switch (tvCenter.getText().toString().trim()) {
                    case "取消订单":
                        showConfirmDialog(R.string.dialog_order_cancel, orderId, "cancel");
                        break;
                    case "查看物流":
                        Navigator.openLogistics(StateOrderDetailsActivity.this, orderId);
                        break;
                    case "删除订单":
                        showConfirmDialog(R.string.dialog_order_detele, orderId, "delete");
                        break;
                }
                break;
            case R.id.tv_right:
                switch (tvRight.getText().toString().trim()) {
                    case "立即付款":
                        Navigator.openPayment(StateOrderDetailsActivity.this, orderId);
                        break;
                    case "提醒发货":
                        // The shipment reminder only shows a toast; no request is sent.
                        showToast(R.string.remind_send_goods);
                        break;
                    case "查看物流":
                        Navigator.openLogistics(StateOrderDetailsActivity.this, orderId);
                        break;
                    case "确认收货":
                        showConfirmDialog(R.string.dialog_order_affirm, orderId, "affirm");
                        break;
                    case "商品评价":
                        Navigator.openComment(StateOrderDetailsActivity.this, orderId);
                        break;
                }
                break;
        }

    }

    /**
     * The operation runs only on the positive button; the negative button just closes the dialog.
     */
    private void showConfirmDialog(int title, final String orderId, final String operation) {
        new AlertDialog.Builder(this).setTitle(title)
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {

                    }
                })
                .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestOrderOperation(orderId, operation);
                    }
                })
                .show();
    }

    /**
     * Uses the orderId parameter, not the field; callers pass the field.
     */
    private void requestOrderOperation(String orderId, final String operation) {


        subscriptions.add(ApiWrapper.getInstance()
                .getString(buildOperationParam(orderId, operation))
                .subscribe(new NetworkSubscriber<String>() {
                    @Override
                    public void onSuccess(String response) {
                        handleOperationResult(response);
                    }

                    private void handleOperationResult(String response) {
                        // Each successful operation shows its toast and posts a distinct integer
                        // (cancel 7, delete 9, affirm 8) for other subscribers, then closes this
                        // screen; an unknown operation still closes it.
                        if (operation.equals("cancel")) {
                            showToast(R.string.cancel_order_sucess);
                            EventBus.getDefault().post(7);
                        } else if (operation.equals("delete")) {
                            EventBus.getDefault().post(9);
                            showToast(R.string.detele_order_sucess);
                        } else if (operation.equals("affirm")) {
                            EventBus.getDefault().post(8);
                            showToast(R.string.affirm_order_sucess);
                        }
                        onBackPressed();
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        // A failure keeps the screen open; an operation outside the three known
                        // names shows no toast.
                        switch (operation) {
                            case "cancel":
                                showToast(R.string.cancel_order_failure);
                                break;

                            case "delete":
                                showToast(R.string.detele_order_failure);
                                break;

                            case "affirm":
                                showToast(R.string.affirm_order_failure);
                                break;
                        }
                    }
                }));
    }

    /**
     * Builds the order_info request: the stored user token and the order id are wrapped in an
     * ApiOrderInfoBean, serialized with Gson, passed through UrlUtils.encodeParams and then
     * StringEncoder.encode.
     */
    private String buildOrderInfoParam(String orderId) {
        ApiOrderInfoBean api = new ApiOrderInfoBean();
        api.setType("order_info");

        ApiOrderInfoBean.OrderInfo orderInfo = new ApiOrderInfoBean.OrderInfo();
        orderInfo.setToken(MyApplication.getToken());
        orderInfo.setOrder_id(orderId);

        api.setOrder_info(orderInfo);

        String s = getGson().toJson(api);
        // the encoded request carries the user token, so it is not logged
        Log.i(TAG, "getOrderDetailsUrlCode");
        return StringEncoder.encode(UrlUtils.encodeParams(s));
    }

    /**
     * Same pipeline as buildOrderInfoParam, with type order_operation and the operation name
     * (cancel, delete or affirm) beside token and order id.
     */
    private String buildOperationParam(String orderId, String operation) {
        ApiOrderOperation api = new ApiOrderOperation();
        api.setType("order_operation");

        ApiOrderOperation.OrderOperation orderOperation = new ApiOrderOperation.OrderOperation();
        orderOperation.setToken(MyApplication.getToken());
        orderOperation.setOperation(operation);
        orderOperation.setOrder_id(orderId);

        api.setOrder_operation(orderOperation);
        String jsonUrl = getGson().toJson(api);
        // the encoded request carries the user token, so it is not logged
        Log.i(TAG, "getOrderOperataionUrlCode");
        return StringEncoder.encode(UrlUtils.encodeParams(jsonUrl));
    }

    /**
     * Page start and session resume are reported to MobclickAgent on every resume, paired with the
     * end calls in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The page name must match the one passed to onPageEnd in onPause.
        MobclickAgent.onPageStart("LogisticsInformation");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LogisticsInformation");
        MobclickAgent.onPause(this);
    }
}
