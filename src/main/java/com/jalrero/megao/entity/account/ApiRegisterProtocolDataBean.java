/*
 * Holds the registration protocol HTML under data.content. Data stays null unless the answer
 * supplies it, so callers check getData before getContent.
 */
package com.jalrero.megao.entity.account;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 注册协议 (HTML).
 */
public class ApiRegisterProtocolDataBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String content;

        public String getContent() {
            return content;
        }
    }
}
