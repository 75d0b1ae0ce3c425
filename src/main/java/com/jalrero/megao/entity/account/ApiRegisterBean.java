package com.jalrero.megao.entity.account;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiRegisterBean extends ApiBeanAbstact {

    private Data data;

    public Data getData() {
        return data;
    }

    /** Whether the phone is bound to another WeChat account (1). */
    public static class Data {
        private int is_bind;

        public int getIs_bind() {
            return is_bind;
        }
    }
}
