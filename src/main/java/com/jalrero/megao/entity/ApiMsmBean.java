package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiMsmBean extends ApiBeanAbstact {

    private Data data;

    public Data getData() {
        return data;
    }

    /** Whether the phone already has an account (1). */
    public static class Data {
        private int is_user;

        public int getIs_user() {
            return is_user;
        }
    }
}
