package com.jalrero.megao.module.pay;

import android.app.Activity;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.jalrero.megao.bean.rx.RxAlipayBean;
import com.jalrero.megao.module.pay.util.PayResult;
import com.jalrero.megao.utils.Navigator;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

/**
 * Hands a signed order to Alipay or WeChat for the payment screen, and answers Alipay's result.
 */
public class PayHelper {

    private final Activity activity;
    private final String orderId;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public PayHelper(Activity activity, String orderId) {
        this.activity = activity;
        this.orderId = orderId;
    }

    /**
     * payV2 blocks until the user leaves Alipay, so it runs on its own thread; the result is
     * handled on the main thread. Only "9000" counts as paid.
     */
    public void payWithAlipay(RxAlipayBean bean) {
        final String billStr = Uri.decode(bean.getPay().getBillstr());
        new Thread(() -> {
            final Map<String, String> result = new PayTask(activity).payV2(billStr, true);
            mainHandler.post(() -> handleAlipayResult(result));
        }).start();
    }

    private void handleAlipayResult(Map<String, String> result) {
        PayResult payResult = new PayResult(result);
        payResult.parseResult();
        if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
            Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show();
            Navigator.toOrderDetail(activity, orderId, true, false);
            activity.finish();
        } else {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Sends the signed order to WeChat; the outcome is looked up when the screen resumes.
     */
    public void payWithWechat(RxAlipayBean bean) {
        RxAlipayBean.Pay pay = bean.getPay();
        IWXAPI wxApi = WXAPIFactory.createWXAPI(activity, pay.getAppid());
        wxApi.registerApp(pay.getAppid());
        PayReq req = new PayReq();
        req.appId = pay.getAppid();
        req.partnerId = pay.getPartnerid();
        req.prepayId = pay.getPrepayid();
        req.packageValue = pay.getPackageValue();
        req.nonceStr = pay.getNoncestr();
        req.timeStamp = pay.getTimestamp();
        req.sign = pay.getSign();
        if (!wxApi.sendReq(req)) {
            Toast.makeText(activity, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }
}
