package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * What a shared goods link carries for the sharer: their shop code, invitation code and shop name.
 */
public class ApiAgentShareBean extends ApiBeanAbstact {

    public Data data;

    public static class Data {
        public String share_shopcode;
        public String share_uidcode;
        public String shop_name;
    }
}
