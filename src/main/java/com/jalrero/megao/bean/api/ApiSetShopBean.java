/*
 * Request body that saves shop settings: an operation type and set_shop, which holds the token,
 * shop name, shop_market and phone number, each a string set through its setter.
 */
package com.jalrero.megao.bean.api;

/**
 * Request body of the module API (members from their callers).
 */
public class ApiSetShopBean {

    String type;
    SetShop set_shop;

    public void setType(String type) {
        this.type = type;
    }

    public void setSet_shop(SetShop set_shop) {
        this.set_shop = set_shop;
    }

    public static class SetShop {
        String token;
        String shop_name;
        /**
         * shop_market is passed on as the caller gives it; nothing here checks any value.
         */
        String shop_market;
        String shop_tel;

        public void setToken(String token) {
            this.token = token;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }

        public void setShop_market(String shop_market) {
            this.shop_market = shop_market;
        }

        public void setShop_tel(String shop_tel) {
            this.shop_tel = shop_tel;
        }
    }
}
