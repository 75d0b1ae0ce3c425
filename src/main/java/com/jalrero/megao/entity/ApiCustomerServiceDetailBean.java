/*
 * Wraps the customer-service detail; getData() gives the QR code URL and the message, and data is
 * null if the response omitted it.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 客服详情: the service QR code and the message page (HTML).
 */
public class ApiCustomerServiceDetailBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String qrcode_url;
        /**
         * message is returned as sent, with no parsing.
         */
        private String message;

        public String getQrcode_url() {
            return qrcode_url;
        }

        public String getMessage() {
            return message;
        }
    }
}
