package com.jalrero.megao.entity.agent;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The server's answer in the api2 envelope, with the fields its screens read.
 */
public class ApiDividendTimeBean extends ApiBeanAbstact {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String start_time;
        public String end_time;

        public String getStart_time() {
            return start_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }
}
