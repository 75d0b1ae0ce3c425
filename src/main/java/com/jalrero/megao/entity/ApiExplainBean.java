package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 说明文字 of the customer list.
 */
public class ApiExplainBean extends ApiBeanAbstact {
    public Data data;

    public static class Data {
        public String explain;
    }
}
