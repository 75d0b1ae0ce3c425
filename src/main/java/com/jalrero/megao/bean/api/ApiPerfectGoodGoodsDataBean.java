/*
 * Request data for best_goods: a type string plus a BestGoods object whose only field is the
 * token.
 */
package com.jalrero.megao.bean.api;

/**
 * @Description: 美品好货
 */

public class ApiPerfectGoodGoodsDataBean {

    String type;
    BestGoods best_goods;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public BestGoods getBest_goods() {
        return best_goods;
    }

    public void setBest_goods(BestGoods best_goods) {
        this.best_goods = best_goods;
    }

    /**
     * Token holder whose accessors assign and return the field without any checks.
     */
    public static class BestGoods {

        String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
