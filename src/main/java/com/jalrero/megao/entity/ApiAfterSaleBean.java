package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 售后说明: a title and its text.
 */
public class ApiAfterSaleBean extends ApiBeanAbstact {
    public Data data;

    public static class Data {
        public String title;
        public String content;
    }
}
