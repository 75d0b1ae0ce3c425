package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.entity.goods.ApiGoodsItemBean;

import java.util.List;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiGoodsListBean extends ApiBeanAbstact {

    private GoodsList list;

    public GoodsList getList() {
        return list;
    }

    /** One page of goods. */
    public static class GoodsList {
        private int current_page;
        private int last_page;
        private List<ApiGoodsItemBean> data;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<ApiGoodsItemBean> getData() {
            return data;
        }
    }
}
