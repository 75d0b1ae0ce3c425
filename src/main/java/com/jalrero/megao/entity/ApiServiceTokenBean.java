/*
 * Holds the customer-service chat token under data.token. Data stays null unless the answer
 * supplies it, so the chat page checks getData before reading it.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 客服会话 token for the chat page.
 */
public class ApiServiceTokenBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
