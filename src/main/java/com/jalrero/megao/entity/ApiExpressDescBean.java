/*
 * Wraps the shipping-fee text; read it through getData().getExpress_desc(), and check that data is
 * not null first.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 运费说明 (HTML).
 */
public class ApiExpressDescBean extends ApiBeanAbstact {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String express_desc;

        public String getExpress_desc() {
            return express_desc;
        }
    }
}
