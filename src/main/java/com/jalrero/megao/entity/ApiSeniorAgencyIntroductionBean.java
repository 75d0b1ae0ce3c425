/*
 * Holds the introduction's HTML under data.desc rather than content. Data stays null unless the
 * answer supplies it, so callers check getData first.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 高级代理介绍 (HTML).
 */
public class ApiSeniorAgencyIntroductionBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String desc;

        public String getDesc() {
            return desc;
        }
    }
}
