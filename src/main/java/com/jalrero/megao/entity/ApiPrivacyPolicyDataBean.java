/*
 * Holds the privacy policy HTML under data.content. With no setters, data stays null unless the
 * answer supplies it, so callers check getData first.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 隐私政策 (HTML).
 */
public class ApiPrivacyPolicyDataBean extends ApiBeanAbstact {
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
