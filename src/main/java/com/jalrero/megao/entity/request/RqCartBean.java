package com.jalrero.megao.entity.request;

import java.util.List;

/**
 * The cart lines a cart request names, sent as JSON: {"cart_ids": [{"id": ..., "num": ...}]}.
 * num is left out (null) when only the line matters, e.g. for deleting.
 */
public class RqCartBean {

    private List<Item> cart_ids;

    public void setCart_ids(List<Item> cart_ids) {
        this.cart_ids = cart_ids;
    }

    public static class Item {
        private final String id;
        private final String num;

        public Item(String id) {
            this(id, null);
        }

        public Item(String id, String num) {
            this.id = id;
            this.num = num;
        }
    }
}
