/*
 * Shows the amount due for one order and lets the user pay it by Alipay (mainland or HK), WeChat
 * Pay, or a WeChat help-pay screen. initData reads the order id, the order type and, for type 2,
 * the order data from the intent; initView then loads the price and preselects Alipay. Submitting
 * asks the server for a signed payment for the chosen method and order type, hands it to the
 * payment SDK, and receives the outcome as a PayResultHolder EventBus event. A successful SDK
 * result starts polling the server for the pay status, repeating until it confirms success or a
 * 10-second timer has fired, after which the screen navigates onward and closes.
 */
package com.jalrero.megao.ui.mine.order;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.order.APiPayStatusBean;
import com.jalrero.megao.entity.order.ApiAliPayBean;
import com.jalrero.megao.entity.order.ApiNewOrderDetailsBean;
import com.jalrero.megao.entity.order.ApiOrderAddTwoBean;
import com.jalrero.megao.entity.order.ApiWxPayBean;
import com.jalrero.megao.entity.pay.AliPayResult;
import com.jalrero.megao.entity.pay.WxPayResult;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import k.a.a.CryptoUtils;

import java.io.IOException;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 支付界面
 */
@Route(path = "/shop/order/pay")
public class OrderPayActivity extends VBaseA {

    /**
     * PAY_STATUS_PENDING is compared with the order details status in handleOrderDetails; the
     * polling handlers check their own literal codes instead.
     */
    public static final int PAY_STATUS_PENDING = 0;
    public static final int PAY_STATUS_SUCCESS = 1;
    public static final int PAY_STATUS_FAILED = 2;
    public static final int PAY_STATUS_CLOSED = 3;
    /**
     * The order type picks which server endpoints serve price, payment and status; it comes from
     * the intent extra "key_flag_integer_type" and defaults to ORDER_TYPE_ORDINARY.
     */
    public static final int ORDER_TYPE_ORDINARY = 0;
    public static final int ORDER_TYPE_SPECIAL = 1;
    public static final int ORDER_TYPE_NEW_ORDER = 2;
    /**
     * Values payType can hold; onViewClick maps each option row to one, and submitPay switches on
     * it to pick the payment flow.
     */
    private static final String ALIPAY_TAG = "alipay";
    private static final String ALIPAY_HK_TAG = "alipay_hk";
    private static final String WECHAT_PAY_TAG = "wechatpay";
    private static final String WECHAT_HELP_PAY_TAG = "wechathelppay";
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.tv_totla_price)
    TextView mTotalPriceTv;
    @BindView(R.id.iv_alipay)
    ImageView mAliPayIv;
    @BindView(R.id.iv_alipay_HK)
    ImageView mAliHKPayIv;
    @BindView(R.id.iv_wxpay)
    ImageView mWxPayIv;
    @BindView(R.id.iv_wx_help_pay)
    ImageView mWxHelpPay;
    @BindView(R.id.ll_wx_help_pay)
    View llWxHelpPay;

    /**
     * Set only through selectPayType; initView preselects ALIPAY_TAG, so submitPay never switches
     * on null once the view is set up.
     */
    private String payType; // 支付方式
    private String orderId;
    private IWXAPI wxApi;
    /**
     * Created when an SDK reports success, to run timeoutTask after 10000 ms; cancelPayTimer stops
     * and clears it.
     */
    private Timer payTimer;
    /**
     * Written by timeoutTask on the Timer thread and read by the polling handlers to decide
     * between asking again and giving up.
     */
    private boolean isOver10Seconds = false;
    private int orderType = ORDER_TYPE_ORDINARY;
    /**
     * Request code passed to the help-pay screen; onActivityResult matches on it to recheck the
     * order.
     */
    private final int PAY_REQUEST_CODE = 123;

    /**
     * Chosen in handleAliPayResult or handleWxPayResult from the order type; every retry
     * subscribes statusObserver to this same observable again.
     */
    private Observable<APiPayStatusBean> statusObservable;
    /**
     * The status request in flight; onDestroy disposes it so polling ends with the screen.
     */
    private Disposable statusDisposable;
    /**
     * Shared handler for every status poll: ordinary and special orders are judged by
     * order_payment_status, type 2 orders by pay_status, and any other type is ignored, which ends
     * polling.
     */
    private ApiSubscriber<APiPayStatusBean> statusObserver = new ApiSubscriber<APiPayStatusBean>() {
        @Override
        public void onSuccess(APiPayStatusBean bean) {
            if (orderType == ORDER_TYPE_ORDINARY || orderType == ORDER_TYPE_SPECIAL) {
                handleOrderPayStatus(bean);
            } else if (orderType == ORDER_TYPE_NEW_ORDER) {
                handlePaymentStatus(bean);
            }
        }

        @Override
        public void handleApiError(ApiException error) {
            // A failed request is retried at once, with no delay, until the 10-second flag is set;
            // after that the user is sent to the order details screen and this screen closes.
            if (!isOver10Seconds) {
                statusObservable.subscribe(statusObserver);
            } else {
                hideLoading();
                RouteNavigator.getInstance().openShopOrderDetails(orderId, orderType);
                OrderPayActivity.this.onBackPressed();
            }
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Kept so onDestroy can dispose the latest poll; each resubscription replaces it.
            statusDisposable = d;
        }
    };
    /**
     * Filled only for ORDER_TYPE_NEW_ORDER from the "key_flag_data" extra; it supplies the
     * displayed total and the payload for the type 2 payment requests.
     */
    private ApiOrderAddTwoBean.Data orderData;
    /**
     * One-shot task run by payTimer 10 seconds after polling starts; it only flips the flag, and
     * the next poll answer or error acts on it.
     */
    private TimerTask timeoutTask = new TimerTask() {
        @Override
        public void run() {
            isOver10Seconds = true;
        }
    };

    /**
     * Reads order_payment_status: 2 means paid, while 0, 1 and 3 go to handleFailedPayment with 3
     * as the code that earns a failure toast. Example: status 1 at 4 seconds polls again; status 1
     * at 11 seconds opens order details with no toast, while status 3 at that point shows "支付失败"
     * first. Other codes stop polling without further action.
     */
    private void handleOrderPayStatus(APiPayStatusBean bean) {
        // An empty answer counts as not yet known and is asked again, even after the 10 seconds.
        if (bean == null || bean.data == null) {
            statusObservable.subscribe(statusObserver);
        } else {
            int status = bean.data.order_payment_status;
            switch (status) {
                case 2:
                    hideLoading();
                    cancelPayTimer();
                    showToast("支付成功");
                    EventBus.getDefault().post(new ParamHolders.ScrollEvent());
                    // Whichever method was used, the result is the same: order details open and
                    // this screen closes.
                    if (payType == ALIPAY_TAG) {
                        RouteNavigator.getInstance().openShopOrderDetails(orderId, orderType);
                        onBackPressed();
                    } else {
                        RouteNavigator.getInstance().openShopOrderDetails(orderId, orderType);
                        onBackPressed();
                    }
                    break;
                case 0:
                case 1:
                case 3:
                    handleFailedPayment(bean, 3);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Runs after the help-pay screen returns: fetches the order details by id and lets
     * handleOrderDetails decide whether to leave.
     */
    private void refreshOrderDetails() {
        ApiClient.getInstance().getNewOrderDetails(orderId).subscribe(new ApiSubscriber<ApiNewOrderDetailsBean>() {
            @Override
            public void onSuccess(ApiNewOrderDetailsBean bean) {
                handleOrderDetails(bean);
            }
        });
    }

    /**
     * Same flow as handleOrderPayStatus for type 2 orders but on pay_status: 1 means paid and
     * opens the screen from RouteNavigator.openYunWarehouse, while 0 and 2 go to
     * handleFailedPayment with 2 as the code that earns a failure toast.
     */
    private void handlePaymentStatus(APiPayStatusBean bean) {
        if (bean == null || bean.data == null) {
            statusObservable.subscribe(statusObserver);
        } else {
            int status = bean.data.pay_status;
            switch (status) {
                case 1:
                    hideLoading();
                    cancelPayTimer();
                    showToast("支付成功");
                    EventBus.getDefault().post(new ParamHolders.SelectEvent());
                    RouteNavigator.getInstance().openYunWarehouse();
                    onBackPressed();
                    break;
                case 0:
                case 2:
                    handleFailedPayment(bean, 2);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Does nothing when no timer is running, so onDestroy and the status handlers may all call it.
     */
    private void cancelPayTimer() {
        if (payTimer != null) {
            payTimer.cancel();
            payTimer = null;
        }
    }

    /**
     * countryCode ("CN" or "HK" from submitPay) is sent only for ordinary and special orders; type
     * 2 orders send orderData instead. No request is made without an order id or for an unknown
     * type.
     */
    private void startAlipayPay(String countryCode) {
        Observable<ApiAliPayBean> aliPayObservable = null;
        if (orderId == null) return;
        if (orderType == ORDER_TYPE_ORDINARY) {
            aliPayObservable = ApiClient.getInstance().payAlipayQf(orderId, countryCode);
        } else if (orderType == ORDER_TYPE_SPECIAL) {
            aliPayObservable = ApiClient.getInstance().payAlipayOrder(orderId, countryCode);
        } else if (orderType == ORDER_TYPE_NEW_ORDER) {
            aliPayObservable = ApiClient.getInstance().payAlipayWithData(orderId, orderData);
        }
        if (aliPayObservable == null) return;
        showLoading();
        aliPayObservable.subscribe(new ApiSubscriber<ApiAliPayBean>() {

            @Override
            public void onSuccess(ApiAliPayBean bean) {
                hideLoading();
                try {
                    // The sign from the server goes through CryptoUtils.decode before reaching the
                    // Alipay SDK; if decoding throws, the trace is printed and no payment starts.
                    launchAlipaySdk(CryptoUtils.getInstance().decode(bean.getData().getSign()));
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void handleApiError(ApiException error) {
                super.handleApiError(error);
                hideLoading();
            }
        });

    }

    /**
     * Ordinary and special orders fetch the price from different endpoints and show actual_price;
     * type 2 orders show total_price from the intent data with no request, leaving
     * detailsObservable null so the method returns early.
     */
    private void loadOrderPrice() {
        Observable<ApiNewOrderDetailsBean> detailsObservable = null;
        if (orderType == ORDER_TYPE_ORDINARY) {
            detailsObservable = ApiClient.getInstance().getNewOrderDetailsById(orderId);
        } else if (orderType == ORDER_TYPE_SPECIAL) {
            detailsObservable = ApiClient.getInstance().getOrderInfo(orderId);
        } else if (orderType == ORDER_TYPE_NEW_ORDER) {
            showOrderTotal();
        }
        if (detailsObservable == null) {
            return;
        }
        showLoading();
        detailsObservable.subscribe(new ApiSubscriber<ApiNewOrderDetailsBean>() {
            @Override
            public void onSuccess(ApiNewOrderDetailsBean bean) {
                hideLoading();
                if (bean != null && bean.getData() != null) {
                    double price = bean.getData().getActual_price();
                    mTotalPriceTv.setText(PriceFormatter.formatRmbPrice(OrderPayActivity.this, price));
                }
            }

            @Override
            public void handleApiError(ApiException error) {
                super.handleApiError(error);
                // Both showError and hideLoading run on failure, so the loading indicator does not
                // stay up.
                OrderPayActivity.this.showError();
                hideLoading();
            }
        });

    }

    /**
     * Mirrors startAlipayPay with WeChat endpoints: type 2 orders send orderData, the others only
     * the order id.
     */
    private void startWechatPay() {
        Observable<ApiWxPayBean> payObservable = null;
        if (orderId == null) return;
        if (orderType == ORDER_TYPE_ORDINARY) {
            payObservable = ApiClient.getInstance().payWxOrder(orderId);
        } else if (orderType == ORDER_TYPE_SPECIAL) {
            payObservable = ApiClient.getInstance().payWxOrderSimple(orderId);
        } else if (orderType == ORDER_TYPE_NEW_ORDER) {
            payObservable = ApiClient.getInstance().payWxWithData(orderId, orderData);
        }
        if (payObservable == null) return;
        showLoading();
        payObservable.subscribe(new ApiSubscriber<ApiWxPayBean>() {

            @Override
            public void onSuccess(ApiWxPayBean bean) {
                hideLoading();
                launchWechatPay(bean.getData().getSign());
            }

            @Override
            public void handleApiError(ApiException error) {
                super.handleApiError(error);
                hideLoading();
            }
        });
    }

    /**
     * Any status other than PAY_STATUS_PENDING counts as settled, so order details open and this
     * screen closes. A still-pending order keeps the user here to pick another method; a null
     * answer does nothing.
     */
    private void handleOrderDetails(ApiNewOrderDetailsBean bean) {
        if (bean == null || bean.getData() == null) return;
        int status = bean.getData().getStatus();
        if (status != PAY_STATUS_PENDING) {
            RouteNavigator.getInstance().openShopOrderDetails(orderId, orderType);
            OrderPayActivity.this.onBackPressed();
        }
    }

    private void showOrderTotal() {
        // Null checks at both levels leave the price text as it was when the intent carried no
        // order data.
        if (orderData != null) {
            if (orderData.order_data != null) {
                double price = orderData.order_data.total_price;
                mTotalPriceTv.setText(PriceFormatter.formatRmbPrice(OrderPayActivity.this, price));
            }
        }
    }

    /**
     * Only result status "9000" starts polling; any other Alipay status is ignored without a
     * message. Here polling begins before the 10-second timer is scheduled.
     */
    private void handleAliPayResult(AliPayResult aliPayResult) {
        AliPayResult payResult = aliPayResult;
        String resultStatus = payResult.getResultStatus();
        // 判断resultStatus 为“9000”则以下条件执行
        if (TextUtils.equals(resultStatus, "9000")) {
            if (orderType == ORDER_TYPE_ORDINARY || orderType == ORDER_TYPE_SPECIAL) {
                statusObservable = ApiClient.getInstance().getPayStatusByOrder(orderId);
            } else if (orderType == ORDER_TYPE_NEW_ORDER) {
                statusObservable = ApiClient.getInstance().getPayStatusByOrderId(orderId);
            }
            // Stays null only when no earlier poll set it and the order type is unknown.
            if (statusObservable == null) return;
            showLoading();
            statusObservable.subscribe(statusObserver);
            payTimer = new Timer();
            payTimer.schedule(timeoutTask, 10000);
        }
    }

    /**
     * -2 shows a cancel toast, -1 an error toast, and 0 starts the same timer and polling as the
     * Alipay path; other codes do nothing.
     */
    private void handleWxPayResult(WxPayResult wxPayResult) {
        WxPayResult payResult = wxPayResult;
        switch (payResult.getResult()) {
            case -2:
                showToast("支付取消");
                break;
            case 0:
                payTimer = new Timer();
                payTimer.schedule(timeoutTask, 10000);
                Log.e(TAG, "type --- > : " + orderType);
                if (orderType == ORDER_TYPE_ORDINARY || orderType == ORDER_TYPE_SPECIAL) {
                    statusObservable = ApiClient.getInstance().getPayStatusByOrder(orderId);
                } else if (orderType == ORDER_TYPE_NEW_ORDER) {
                    statusObservable = ApiClient.getInstance().getPayStatusByOrderId(orderId);
                }
                if (statusObservable == null) return;
                showLoading();
                statusObservable.subscribe(statusObserver);
                break;
            case -1:
                showToast("支付出错，请刷新重试");
                break;
        }
    }

    @Override
    public void initView() {

        // loadOrderPrice reads orderId and orderType, so initData must have filled them from the
        // intent before this runs.
        mTopBar.setTitle(StringUtils.localize("付款"));
        mTopBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        loadOrderPrice();
        // Preselecting Alipay also gives payType its first value.
        selectPayType(ALIPAY_TAG);

    }

    @Override
    public void initData() {
        super.initData();
        // Registered here so onOrderPayEvent can receive the Alipay results posted by
        // launchAlipaySdk and the WeChat results.
        registerEventBus();
        if (getIntent() != null) {
            orderId = getIntent().getStringExtra("key_flag_id");
            // Missing extras leave orderId null, which makes both payment starters return without
            // a request, and orderType ordinary.
            orderType = getIntent().getIntExtra("key_flag_integer_type", ORDER_TYPE_ORDINARY);
            if (orderType == ORDER_TYPE_NEW_ORDER) {
                orderData = getIntent().getParcelableExtra("key_flag_data");
            }
        }
    }

    /**
     * 获取 SDK 版本号
     */
    public void logPayVersion() {
        // Shows the Alipay SDK version string from PayTask.getVersion as a short toast.
        String version = new PayTask(OrderPayActivity.this).getVersion();
        ToastUtils.showShort(version);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The help-pay screen's result code is not checked; any return with this request code
        // rechecks the order.
        if (requestCode == PAY_REQUEST_CODE) {
            refreshOrderDetails();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy keeps the Timer thread from outliving the screen, and
        // disposing the status request keeps polling from going on without it.
        cancelPayTimer();
        if (statusDisposable != null) {
            statusDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * MAIN thread mode brings the Alipay result, posted from a worker thread, back to the UI
     * thread before the handlers touch views. An event without an Alipay result is treated as a
     * WeChat result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderPayEvent(ParamHolders.PayResultHolder event) {
        if (event.getAliResult() != null) {
            handleAliPayResult(event.getAliResult());
        } else {
            handleWxPayResult(event.getWxResult());
        }
    }
    @OnClick({R.id.tv_submit, R.id.ll_wxpay_container, R.id.ll_alipay_HK_container, R.id.ll_alipay_container, R.id.ll_wx_help_pay})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitPay();
                break;
            case R.id.ll_alipay_container:
                selectPayType(ALIPAY_TAG);
                break;
            case R.id.ll_wxpay_container:
                selectPayType(WECHAT_PAY_TAG);
                break;
            case R.id.ll_wx_help_pay:
                selectPayType(WECHAT_HELP_PAY_TAG);
                break;
            case R.id.ll_alipay_HK_container:
                selectPayType(ALIPAY_HK_TAG);
                break;
        }
    }
    /**
     * Help pay calls no payment SDK; it opens another screen with PAY_REQUEST_CODE and waits for
     * onActivityResult.
     */
    private void submitPay() {

        switch (payType) {
            case ALIPAY_TAG:
                startAlipayPay("CN");
                break;
            case WECHAT_PAY_TAG:
                startWechatPay();
                break;
            case ALIPAY_HK_TAG:
                startAlipayPay("HK");
                break;
            case WECHAT_HELP_PAY_TAG:
                RouteNavigator.getInstance().openHelpPay(this,PAY_REQUEST_CODE,orderId);
                break;
        }
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread rather than the UI
     * thread.
     */
    private void launchAlipaySdk(final String sign) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(sign, true);
                AliPayResult aliPayResult = new AliPayResult(result);
                // The result reaches onOrderPayEvent through EventBus rather than a callback,
                // which also moves it back to the main thread.
                EventBus.getDefault().post(new ParamHolders.PayResultHolder(aliPayResult));
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Does nothing when the sign item is empty. Each PayReq field is passed through
     * CryptoUtils.decode; if any decode throws, the trace is printed and sendReq still runs with
     * the fields set so far.
     */
    private void launchWechatPay(ApiWxPayBean.WxSignItem wxSignItem) {
        if (ObjectUtils.isEmpty(wxSignItem)) return;
        wxApi = WXAPIFactory.createWXAPI(OrderPayActivity.this, wxSignItem.getAppid());
        wxApi.registerApp(wxSignItem.getAppid());
        PayReq req = new PayReq();
        try {
            CryptoUtils cryptoUtils = CryptoUtils.getInstance();
            req.appId = cryptoUtils.decode(wxSignItem.getAppid());
            req.partnerId = cryptoUtils.decode(wxSignItem.getPartnerid());
            req.prepayId = cryptoUtils.decode(wxSignItem.getPrepayid());
            req.packageValue = cryptoUtils.decode(wxSignItem.get_package());
            req.nonceStr = cryptoUtils.decode(wxSignItem.getNoncestr());
            req.timeStamp = cryptoUtils.decode(wxSignItem.getTimestamp());
            req.sign = cryptoUtils.decode(wxSignItem.getSign());
        } catch (IOException e) {
            e.printStackTrace();
        }
        wxApi.sendReq(req);
    }

    /**
     * Before the 10-second flag is set, asks again at once. After it, polling stops and the user
     * lands on order details; the failure toast shows only when the last status equals
     * requiredStatus, read from pay_status for type 2 and order_payment_status otherwise. Example:
     * an ordinary order with order_payment_status 3 shows the toast, one with 0 does not.
     */
    private void handleFailedPayment(APiPayStatusBean bean, int requiredStatus) {
        if (!isOver10Seconds) {
            statusObservable.subscribe(statusObserver);
        } else {
            hideLoading();
            cancelPayTimer();
            // -1 matches no requiredStatus, so a missing body never shows the toast.
            int pay_status = -1;
            if (bean != null && bean.data != null) {
                int type = (orderType == ORDER_TYPE_NEW_ORDER) ? bean.data.pay_status : bean.data.order_payment_status;
                pay_status = type;
            }
            if (pay_status == requiredStatus) {
                showToast("支付失败");
            }
            RouteNavigator.getInstance().openShopOrderDetails(orderId, orderType);
            OrderPayActivity.this.onBackPressed();
        }
    }

    /**
     * Sets payType and marks exactly one of the four checkboxes selected; an unknown tag changes
     * nothing.
     */
    private void selectPayType(String type) {
        switch (type) {
            case ALIPAY_TAG:
                payType = ALIPAY_TAG;
                mAliPayIv.setImageResource(R.drawable.ic_megou_default_checkbox_selected);
                mWxPayIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mAliHKPayIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mWxHelpPay.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                break;
            case WECHAT_PAY_TAG:
                mAliPayIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mWxPayIv.setImageResource(R.drawable.ic_megou_default_checkbox_selected);
                mAliHKPayIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mWxHelpPay.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                payType = WECHAT_PAY_TAG;
                break;
            case ALIPAY_HK_TAG:
                payType = ALIPAY_HK_TAG;
                mAliPayIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mWxPayIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mWxHelpPay.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mAliHKPayIv.setImageResource(R.drawable.ic_megou_default_checkbox_selected);
                break;
            case WECHAT_HELP_PAY_TAG:
                payType = WECHAT_HELP_PAY_TAG;
                mAliPayIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mWxPayIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                mWxHelpPay.setImageResource(R.drawable.ic_megou_default_checkbox_selected);
                mAliHKPayIv.setImageResource(R.drawable.ic_megou_default_checkbox_normal);
                break;


        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_pay;
    }
}
