/*
 * Wraps one notice string in Data, a non-static inner class, so each Data needs an enclosing bean.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * <b>首页获取仓库下单须知</b>
 */
public class ApiWareHouseNoticeDataBean extends ApiBeanAbstact {

    public Data data;

    public class Data {
        public String notice;
    }
}
