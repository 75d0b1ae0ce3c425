/*
 * Carries the WeChat payment request under data.sign. It is a WxSignItem holding the app and
 * partner ids, prepay id, package, nonce, timestamp and signature, all as strings and read through
 * getters.
 */
package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 微信支付: the PayReq fields, each encoded as the payment protocol sends it.
 */
public class ApiWxPayBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * The object named sign here holds every request field, and the signature itself is the
         * sign inside WxSignItem.
         */
        private WxSignItem sign;

        public WxSignItem getSign() {
            return sign;
        }
    }

    public static class WxSignItem {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * Because package is a Java keyword, the field is named _package and the annotation maps
         * it to the answer's "package" key.
         */
        @com.google.gson.annotations.SerializedName("package")
        private String _package;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String get_package() {
            return _package;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
