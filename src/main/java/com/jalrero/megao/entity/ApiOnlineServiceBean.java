/*
 * Wraps the chat page address, read through getData().getUrl(); data is null when not sent.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 在线客服: the chat page URL.
 */
public class ApiOnlineServiceBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String url;

        public String getUrl() {
            return url;
        }
    }
}
