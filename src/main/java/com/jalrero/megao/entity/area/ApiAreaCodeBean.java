package com.jalrero.megao.entity.area;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import java.util.List;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiAreaCodeBean extends ApiBeanAbstact {

    private List<Data> data;

    public List<Data> getData() {
        return data;
    }

    /** One country's dialling code. */
    public static class Data {
        private String id;
        private String mobile_prefix;
        private String country;

        public String getId() {
            return id;
        }

        public String getMobile_prefix() {
            return mobile_prefix;
        }

        public String getCountry() {
            return country;
        }
    }
}
