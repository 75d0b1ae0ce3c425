package com.jalrero.megao.utils;

/**
 * The EventBus events the module program's screens post to each other.
 */
public class EventMessages {

    /** The number of goods in the cart, for the bottom bar's badge. */
    public static class CartNumEvent {
        private final String num;

        public CartNumEvent(String num) {
            this.num = num;
        }

        public String getNum() {
            return num;
        }
    }
}
