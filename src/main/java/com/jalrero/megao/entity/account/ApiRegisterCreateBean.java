package com.jalrero.megao.entity.account;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiRegisterCreateBean extends ApiBeanAbstact {

    private Data data;

    public Data getData() {
        return data;
    }

    /** The nickname the server made for a WeChat sign-up. */
    public static class Data {
        private String nickname;

        public String getNickname() {
            return nickname;
        }
    }
}
