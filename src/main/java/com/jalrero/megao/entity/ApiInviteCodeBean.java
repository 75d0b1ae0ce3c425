/*
 * Wraps the invite QR code URL, read through getData().getQrcode_url(); data is null if the
 * response had none.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 邀请码: the invite QR code.
 */
public class ApiInviteCodeBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String qrcode_url;

        public String getQrcode_url() {
            return qrcode_url;
        }
    }
}
