/*
 * Payload with a type string and a nested SetShopPage whose sole field is a token; reaching the
 * token goes through getSet_shop_page(), which returns null until setSet_shop_page is called.
 */
package com.jalrero.megao.bean.api;

public class ApiSaleExplainBean {

    String type;
    SetShopPage set_shop_page;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SetShopPage getSet_shop_page() {
        return set_shop_page;
    }

    public void setSet_shop_page(SetShopPage set_shop_page) {
        this.set_shop_page = set_shop_page;
    }

    public static class SetShopPage {
        String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
