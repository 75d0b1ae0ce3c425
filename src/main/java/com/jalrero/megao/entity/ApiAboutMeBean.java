/*
 * Wraps the about-us response; reading the intro takes getData() then getIntro(), and data is null
 * if it was absent.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 关于我们: the intro page (HTML).
 */
public class ApiAboutMeBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String intro;

        public String getIntro() {
            return intro;
        }
    }
}
