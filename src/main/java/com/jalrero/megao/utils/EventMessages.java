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

    /** Back to the main screen after an account change (0) or an order (1); the mine tab reloads. */
    public static class ReturnHomeEvent {
        private final int type;

        public ReturnHomeEvent(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** The number of unread messages, for the message icons' badges. */
    public static class BadgeCountEvent {
        private final int count;

        public BadgeCountEvent(int count) {
            this.count = count;
        }

        public int getCount() {
            return count;
        }
    }
}
