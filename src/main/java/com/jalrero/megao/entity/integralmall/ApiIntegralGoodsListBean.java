/*
 * Describes the points-mall goods response as two independent parts: a credits summary under data
 * and a paged goods list under list. Callers reach the goods through getList().getList(), since
 * the outer list field is the page wrapper and its own list field holds the items. Neither part is
 * filled or checked here, so either may be null.
 */
package com.jalrero.megao.entity.integralmall;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;
import com.jalrero.megao.entity.goods.ApiGoodsItemBean;

import java.util.List;

/**
 * 积分商城-商品列表-bean
 */
public class ApiIntegralGoodsListBean extends ApiBeanAbstact {

    /**
     * credits-积分使用情况
     */
    private Data data;

    /**
     * list-积分商品列表
     */
    private ApiGoodsListItem list;

    public Data getData() {
        return data;
    }

    public ApiGoodsListItem getList() {
        return list;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setList(ApiGoodsListItem list) {
        this.list = list;
    }

    /**
     * Wrapper whose only content is the credits summary; getCredits() returns null until it is
     * set.
     */
    public static class Data {
        /**
         * credits
         * already_use_credits-已经使用的积分
         * wait_use_credits-待使用积分
         * already_use_orders-兑换订单数
         */
        private CreditBean credits;

        /**
         * The three counters have getters but no setters, so code outside this file can read them
         * but not assign them, and they stay 0 until filled.
         */
        public static class CreditBean {
            private int already_use_credits;
            private int wait_use_credits;
            private int already_use_orders;

            public int getAlready_use_credits() {
                return already_use_credits;
            }

            public int getWait_use_credits() {
                return wait_use_credits;
            }

            public int getAlready_use_orders() {
                return already_use_orders;
            }
        }

        public CreditBean getCredits() {
            return credits;
        }

        public void setCredits(CreditBean credits) {
            this.credits = credits;
        }
    }

    /**
     * One page of goods: current_page and last_page are plain ints with no range check, and list
     * is returned as stored, so an empty or null list reaches callers unchanged.
     */
    public static class ApiGoodsListItem {

        private int current_page;
        private int last_page;
        private List<ApiGoodsItemBean> list;

        public int getCurrent_page() {
            return current_page;
        }

        public int getLast_page() {
            return last_page;
        }

        public List<ApiGoodsItemBean> getList() {
            return list;
        }

        public void setCurrent_page(int current_page) {
            this.current_page = current_page;
        }

        public void setLast_page(int last_page) {
            this.last_page = last_page;
        }

        public void setList(List<ApiGoodsItemBean> list) {
            this.list = list;
        }
    }
}
