package com.jalrero.megao.entity.order;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiRefundReasonBean extends ApiBeanAbstact {
    /** The reasons a user picks from. */
    public List<Reason> data;

    public static class Reason {
        public String id;
        public String name;
    }
}
