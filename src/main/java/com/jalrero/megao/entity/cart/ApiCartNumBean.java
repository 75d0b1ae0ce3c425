package com.jalrero.megao.entity.cart;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The server's answer in the api2 envelope; the screens that read it add its fields.
 */
public class ApiCartNumBean extends ApiBeanAbstact {

    private Data data;

    public Data getData() {
        return data;
    }

    /** How many goods the cart holds. */
    public static class Data {
        private int shopcart_count;

        public int getShopcart_count() {
            return shopcart_count;
        }
    }
}
