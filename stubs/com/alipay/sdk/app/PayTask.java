// Stand-in for the Alipay SDK (com.alipay.sdk), which no registry serves: a plain payment stand-in. No payment
// service is reachable here, so every payment answers "not paid".
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/** Pays an order through Alipay: here it always reports that the order was not paid. */
public class PayTask {
    /** Alipay's result status for a payment that did not go through. */
    private static final String STATUS_NOT_PAID = "4000";

    public PayTask(Activity activity) {
    }

    public String getVersion() {
        return "stand-in";
    }

    /** The result as resultStatus / result / memo, the status saying the order was not paid. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS_NOT_PAID);
        result.put("result", "");
        result.put("memo", "payment is not available");
        return result;
    }

    public String pay(String orderInfo, boolean showPayLoading) {
        return "resultStatus={" + STATUS_NOT_PAID + "};memo={payment is not available};result={}";
    }
}
