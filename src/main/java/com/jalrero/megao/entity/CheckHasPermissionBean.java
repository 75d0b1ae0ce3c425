package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class CheckHasPermissionBean extends ApiBeanAbstact {

    private Data data;

    public Data getData() {
        return data;
    }

    /** Whether the user may open the goods (1), and why not. */
    public static class Data {
        private int has_permission;
        private String message;

        public int getHas_permission() {
            return has_permission;
        }

        public String getMessage() {
            return message;
        }
    }
}
