/*
 * Holds help-pay order data: pay_over_time, pfa_url, pfa_qrcode_base64, a String amount and a
 * Goods list. Goods and ApiData are non-static inner classes, so creating either needs an
 * enclosing ApiHelpPayOrderInfoBean instance.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;
import java.util.Map;

public class ApiHelpPayOrderInfoBean extends ApiBeanAbstact{
    public ApiHelpPayOrderInfoBean.ApiData data;

    public class Goods {

        public String name;
        public String img;
        public Map<String, String> sku;
        public int num;
        public String amount;
    }

    public class ApiData {

        public int pay_over_time;
        public String pfa_url;
        public   String pfa_qrcode_base64;
        public String amount;
        public List<Goods> goods;
    }
}
