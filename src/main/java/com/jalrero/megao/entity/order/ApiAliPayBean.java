package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 支付宝支付: the order string for the Alipay SDK, encoded as the payment protocol sends it.
 */
public class ApiAliPayBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String sign;

        public String getSign() {
            return sign;
        }
    }
}
