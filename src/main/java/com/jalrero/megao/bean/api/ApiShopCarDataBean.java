/*
 * Cart count request data: a type string and a CarNumber object, stored under cart_number, that
 * holds only the token.
 */
package com.jalrero.megao.bean.api;

public class ApiShopCarDataBean {

    String type;
    CarNumber cart_number;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public CarNumber getCart_number() {
        return cart_number;
    }

    public void setCart_number(CarNumber cart_number) {
        this.cart_number = cart_number;
    }

    /**
     * Token holder with plain accessors; the token is null until set.
     */
    public static class CarNumber {

        String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
