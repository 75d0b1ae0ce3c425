package com.jalrero.megao.entity.agent;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiAdjustPriceConfigBean extends ApiBeanAbstact {

    private Data data;

    public Data getData() {
        return data;
    }

    /** The price-adjustment choices: comma-separated rates and fixed amounts (fen). */
    public static class Data {
        private String scale;
        private String fixed;

        public String getScale() {
            return scale;
        }

        public String getFixed() {
            return fixed;
        }
    }
}
