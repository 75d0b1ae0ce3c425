/*
 * Lets the user pay for the order named by the "order_id" intent extra through Alipay. Tapping the
 * Alipay row asks the server for a signed bill. When the reply's status is "1", the decoded bill
 * is passed to PayTask.payV2 on a new thread. The result map is then posted to messageHandler on
 * the main thread, which reports the outcome and opens the pay-success screen on status "9000".
 * Leaving by the back icon or the hardware back key first opens order detail when an order id is
 * known. onResume and onPause report the page "Payment" to Umeng analytics.
 */
package com.jalrero.megao.module.pay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.ClickGuard;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.StringEncoder;
import com.jalrero.megao.utils.UrlUtils;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiBillStrBean;
import com.jalrero.megao.bean.rx.RxAlipayBean;
import com.jalrero.megao.module.pay.util.AuthResult;
import com.jalrero.megao.module.pay.util.PayResult;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 支付界面
 */

public class PayMothodActivity extends BaseActivity {

    /**
     * The two message codes are the cases of messageHandler's switch.
     */
    private static final int PAY_RESULT_WHAT = 1;
    private static final int AUTH_RESULT_WHAT = 2;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_zhifubao)
    LinearLayout llZhifubao;

    /**
     * Read once in initData and used both for the bill request and for the back navigation to
     * order detail.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_mothod;
    }

    @Override
    public void initData() {
        // Null when the extra is absent; the StringUtils.isEmpty checks then skip the order-detail
        // navigation.
        orderId = getIntent().getStringExtra("order_id");
    }

    /**
     * 控件点击
     *
     * @param view view
     */

    @OnClick({R.id.iv_back, R.id.ll_zhifubao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Order detail is started before onBackPressed closes this screen, so the user
                // lands on that order instead of the previous screen.
                if (!StringUtils.isEmpty(orderId)) {
                    Navigator.toOrderDetail((Context) this, orderId, "");
                }
                onBackPressed();
                break;

            case R.id.ll_zhifubao:
                // Taps that ClickGuard.isFastClick(1000) reports as too quick are ignored, so
                // repeated taps do not start several bill requests.
                if (!ClickGuard.isFastClick(1000)) {
                    requestAlipayInfo();
                }
                break;
            default:
                break;
        }
    }

    /**
     * 请求阿里支付信息
     */
    private void requestAlipayInfo() {
        // The encoded request goes to the signing endpoint, and the subscription is kept in the
        // base class's subscriptions. The reply arrives as an RxAlipayBean.
        subscriptions.add(ApiWrapper.getInstance().getSigningMessages(buildBillStr()).subscribe(new NetworkSubscriber() {
            @Override
            public void onSuccess(Object data) {
                handleBillResult((RxAlipayBean) data);
            }

            public void handleBillResult(final RxAlipayBean bean) {
                // A status of exactly "1" means a signed bill was returned. Any other status,
                // including null, shows the server's error message instead.
                if ("1".equals(bean.getStatus())) {
                    startAlipay(bean);
                } else {
                    showToast(bean.getErrormessage());
                }
            }
        }));
    }

    /**
     * 开始阿里支付
     *
     * @param bean 阿里订单
     */
    private void startAlipay(final RxAlipayBean bean) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread. The result is
        // handed back through messageHandler so that the toasts and navigation happen on the main
        // thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayMothodActivity.this);
                // The bill string from the server is URL-encoded and is decoded before it is given
                // to the SDK.
                final Map<String, String> result = alipay.payV2(UrlUtils.decode(bean.getPay().getBillstr()), true);
                Message msg = new Message();
                msg.what = PAY_RESULT_WHAT;
                msg.obj = result;
                messageHandler.sendMessage(msg);
            }
        };
        Thread thread = new Thread(payRunnable);
        thread.start();
    }


    /**
     * 构建sign_data 参数
     *
     * @return string
     */
    private String buildBillStr() {

        // Builds a request with type "pay" whose pay part holds the login token, this screen's
        // order id and the payment method "alipay".
        ApiBillStrBean apiBillStrBean = new ApiBillStrBean();
        apiBillStrBean.setType("pay");

        ApiBillStrBean.Pay pay = new ApiBillStrBean.Pay();
        pay.setToken(MyApplication.getToken());
        pay.setOrderid(orderId);
        pay.setPayment("alipay");

        apiBillStrBean.setPay(pay);

        String json = getGson().toJson(apiBillStrBean);
        // The Gson JSON is URL-encoded first and then passed through StringEncoder.encode. The
        // search fragments build their parameters in the same way.
        return StringEncoder.encode(UrlUtils.encode(json));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause, so each visit is counted once.
        MobclickAgent.onPageStart("Payment");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Payment");
        MobclickAgent.onPause(this);
    }

    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_RESULT_WHAT: {
                    // The message object is the result map that the pay thread put into msg.obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.parseResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    Log.i(TAG, "handleMessage: " + resultStatus);
                    // On success, finishing after opening the pay-success screen means back does
                    // not return to this payment screen. Any other status, including a null one,
                    // shows the failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(PayMothodActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        Navigator.toPaySuccess(PayMothodActivity.this);
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        Toast.makeText(PayMothodActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                case AUTH_RESULT_WHAT: {
                    // Builds an AuthResult from the message's result map. Both the status and the
                    // result code must match for the success toast; the auth code is shown in
                    // either case.
                    AuthResult authResult = new AuthResult((Map<String, String>) msg.obj, true);
                    String resultStatus = authResult.getResultStatus();

                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(authResult.getResultCode(), "200")) {
                        Toast.makeText(PayMothodActivity.this,
                                "授权成功\n" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // 其他状态值则为授权失败
                        Toast.makeText(PayMothodActivity.this,
                                "授权失败" + String.format("authCode:%s", authResult.getAuthCode()), Toast.LENGTH_SHORT).show();

                    }
                    break;
                }
            }
        }
    };


    /**
     * 手机的物理返回键
     *
     * @param keyCode keyCode
     * @param event   event
     * @return boolean
     */

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens order detail when an order id is known. It then calls super, so the
        // key is tracked and this screen is closed as usual.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!StringUtils.isEmpty(orderId)) {
                Navigator.toOrderDetail((Context) this, orderId, "");
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
