package com.jalrero.megao.entity.withdraw;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The server's answer in the api2 envelope, with the fields its screens read.
 */
public class ApiWithDrawAcountStatusBean extends ApiBeanAbstact {

    public Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        public String status;

        public String getStatus() {
            return status;
        }
    }
}
