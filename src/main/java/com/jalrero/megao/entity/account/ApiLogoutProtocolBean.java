/*
 * Holds the account-cancellation protocol HTML under data.message rather than content. Data stays
 * null unless the answer supplies it, so callers check it first.
 */
package com.jalrero.megao.entity.account;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 注销协议 (HTML).
 */
public class ApiLogoutProtocolBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
