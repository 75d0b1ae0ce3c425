package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The answer to dropping this device's push binding: how many devices the account had bound
 * before.
 */
public class ApiJpusCleanBindingBean extends ApiBeanAbstact {

    public Data data;

    public static class Data {
        public int before_prune_binding_device_num;
    }
}
