/*
 * Response data of a payment request: status and errormessage describe the outcome, and pay holds
 * the signed order, filled by Gson from the response keys.
 */
package com.jalrero.megao.bean.rx;

import com.google.gson.annotations.SerializedName;

/**
 * Response data of the module API (members from their callers).
 */
public class RxAlipayBean {

    private String status;
    private String errormessage;
    /**
     * Null when the response has no pay key, so callers must check getPay() before reading its
     * fields.
     */
    private Pay pay;

    public String getStatus() {
        return status;
    }

    public String getErrormessage() {
        return errormessage;
    }

    public Pay getPay() {
        return pay;
    }

    /** The signed order: billstr for Alipay, the PayReq fields for WeChat. */
    public static class Pay {
        private String billstr;
        private String appid;
        private String partnerid;
        private String prepayid;
        @SerializedName("package")
        private String packageValue;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getBillstr() {
            return billstr;
        }

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageValue() {
            return packageValue;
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
