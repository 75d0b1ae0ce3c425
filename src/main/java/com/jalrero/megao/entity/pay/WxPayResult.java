package com.jalrero.megao.entity.pay;

/**
 * WeChat Pay's answer (BaseResp.errCode): 0 paid, -1 error, -2 cancelled.
 */
public class WxPayResult {
    private final int result;

    public WxPayResult(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
