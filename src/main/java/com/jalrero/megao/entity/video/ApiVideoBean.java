/*
 * Wraps a nested Data whose aliyunvod holds VideoId and PlayAuth strings. This version has no
 * cover and is not Parcelable.
 */
package com.jalrero.megao.entity.video;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

public class ApiVideoBean extends ApiBeanAbstact {

    public Data data;

    public static class Data {
        public AliyunVod aliyunvod;

    }

    public static class AliyunVod {
        public String VideoId;
        public String PlayAuth;
    }
}
