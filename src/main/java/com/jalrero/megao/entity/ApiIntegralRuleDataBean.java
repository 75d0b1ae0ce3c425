/*
 * Wraps the points rules; getData().getMessage() yields the text, and data is null when absent.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 积分规则 (HTML).
 */
public class ApiIntegralRuleDataBean extends ApiBeanAbstact {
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
