/*
 * Lets the user choose Alipay or WeChat as the payment method for an order and start the payment.
 * The order id and the amount come from the launching intent. The pay button requests signing data
 * for the chosen method from the server through ApiWrapper, and dispatchPay passes the returned
 * RxAlipayBean to PayHelper. For WeChat, the wechatPayStarted and paused flags work together
 * across onPause and onResume, so that coming back to this screen opens the order detail once. The
 * toolbar back icon and the back key also lead to the order detail when an order id is present.
 */
package com.jalrero.megao.module.pay;

import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxAlipayBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.Navigator;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

public class PayMethodActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.iv_alipay_select)
    ImageView ivAlipaySelect;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;
    @BindView(R.id.iv_WeChat_select)
    ImageView ivWeChatSelect;
    @BindView(R.id.rl_WeChat)
    RelativeLayout rlWeChat;
    @BindView(R.id.tv_money)
    TextView tvMoney;

    /**
     * The click handlers never leave both of these true; when both are false, no method is chosen
     * and pressing pay only shows a toast.
     */
    private boolean wechatSelected;
    private boolean alipaySelected;
    private PayHelper payHelper;
    private IWXAPI wxApi;
    private String orderId;
    // set in onPause, checked and cleared in onResume
    private boolean paused = false;
    // set when the WeChat payment is launched, cleared once the order page is opened
    private boolean wechatPayStarted = false;

    @Override
    public void initViews() {
        tvTitle.setText("支付中心");
        orderId = getIntent().getStringExtra("order_id");
        Log.i(tag, "initView: " + orderId);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        tvMoney.setText("¥ " + getIntent().getStringExtra("money"));
        // Built after orderId is read, because the helper is given that id.
        payHelper = new PayHelper(this, orderId);
    }

    /**
     * payWay is "alipay" or "wxpay"; it is sent to the server and then used again to choose the
     * payment path on the device.
     */
    private void pay(String payWay) {
        ApiWrapper.getInstance().getSigningMessages(payWay, orderId)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object o) {
                        updateView((RxAlipayBean) o);
                    }

                    public void updateView(RxAlipayBean bean) {
                        dispatchPay(bean, payWay);
                    }
                });
    }

    /**
     * Only wxpay sets wechatPayStarted, so only a WeChat payment triggers the jump to the order
     * detail on return; any other payWay does nothing.
     */
    private void dispatchPay(RxAlipayBean bean, String payWay) {
        switch (payWay) {
            case "alipay":
                payHelper.payWithAlipay(bean);
                break;
            case "wxpay":
                wechatPayStarted = true;
                payHelper.payWithWechat(bean);
                break;
            default:
                break;
        }
    }

    /**
     * Sets both selection flags and both check icons in one place, so the flags and what the user
     * sees stay in step.
     */
    private void updateSelection(boolean wechat, boolean alipay, ImageView wechatView, int wechatRes, ImageView alipayView, int alipayRes) {
        this.wechatSelected = wechat;
        this.alipaySelected = alipay;
        wechatView.setImageResource(wechatRes);
        alipayView.setImageResource(alipayRes);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_mothod;
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_alipay, R.id.iv_WeChat_select, R.id.rl_WeChat, R.id.tv_pay,R.id.iv_alipay_select})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // An empty or missing order id skips the order page, but the screen is finished
                // either way.
                if (!StringUtils.isEmpty(orderId)) {
                    Navigator.toOrderDetail(this, orderId, true, false);
                }
                finish();
                break;
            case R.id.iv_alipay_select:
            case R.id.rl_alipay:    //选择支付宝
                // Tapping Alipay selects it and clears WeChat; tapping it again while it is
                // selected clears both.
                if (!alipaySelected) {
                    updateSelection(false, true, ivWeChatSelect, R.mipmap.ic_pay_normal, ivAlipaySelect, R.mipmap.ic_pay_select);
                }else {
                    updateSelection(false,false,ivWeChatSelect,R.mipmap.ic_pay_normal,ivAlipaySelect,R.mipmap.ic_pay_normal);
                }
                break;
            case R.id.iv_WeChat_select:
            case R.id.rl_WeChat:
                if (!wechatSelected) {
                    updateSelection(true, false, ivWeChatSelect, R.mipmap.ic_pay_select, ivAlipaySelect, R.mipmap.ic_pay_normal);
                }else {
                    updateSelection(false,false,ivWeChatSelect,R.mipmap.ic_pay_normal,ivAlipaySelect,R.mipmap.ic_pay_normal);
                }
                break;
            case R.id.tv_pay://发起支付
                // Alipay is checked first, though the selection handlers never leave both flags
                // set.
                if (alipaySelected) {
                    pay("alipay");
                } else if (wechatSelected) {
                    pay("wxpay");
                } else {
                    showToast("请选择支付方式");
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("Payment");
        MobclickAgent.onResume(this);

        // Only the first resume after leaving for the WeChat payment opens the order page.
        // The paused flag is reset either way.
        if (paused && wechatPayStarted) {
            wechatPayStarted = false;
            Navigator.toOrderDetail(this, orderId, true, false);
        }
        paused = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Payment");
        MobclickAgent.onPause(this);
        paused = true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回

            // Unlike the toolbar icon, the back key finishes the screen only when an order id is
            // present, and super.onKeyDown is skipped for it in both cases.
            if (!StringUtils.isEmpty(orderId)) {
                Navigator.toOrderDetail(this, orderId, true, false);
                this.finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
