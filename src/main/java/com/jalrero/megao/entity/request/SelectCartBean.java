/*
 * Builds a cart-selection request: addItem appends Item entries to cart and creates the list on
 * first use. Each Item pairs an optional fra_id with a list of cart ids, and both toString methods
 * print the cart contents.
 */
package com.jalrero.megao.entity.request;

import java.util.ArrayList;
import java.util.List;

public class SelectCartBean {

    /**
     * The two fields below are set directly by callers, and toString leaves them out.
     */
    public String address_id;
    public String device;
    public List<Item> cart;

    /**
     * cart stays null until the first call, so a bean with no items added has cart == null rather
     * than an empty list.
     */
    public void addItem(Item item) {
        if (cart == null) {
            cart = new ArrayList<>();
        }
        cart.add(item);
    }

    public static class Item {
        public String fra_id;
        public List<String> cart_id;

        /**
         * Leaves fra_id null, which Item.toString prints as "fra_id=null".
         */
        public Item(List<String> cart_id) {
            this.cart_id = cart_id;
        }

        public Item(String fra_id, List<String> cart_id) {
            this.fra_id = fra_id;
            this.cart_id = cart_id;
        }

        @Override
        public String toString() {
            return "{" +
                    "fra_id=" + fra_id +
                    ", cart_id=" + cart_id +
                    '}';
        }
    }

    @Override
    public String toString() {
        // For example, one Item("7", ["1"]) gives cart=[{fra_id=7, cart_id=[1]}]}.
        return "cart=" + cart + "}";
    }
}
