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

    // ---- goods, cart, orders, refunds, comments ----

    /** The cart changed on the server: badges reload the count. */
    public static class CartRefreshEvent {
    }

    /** Goods were added to the cart. */
    public static class CartChangedEvent {
    }

    /** The cart list should reload. */
    public static class CartUpdateEvent {
    }

    /** An order was created or changed: order lists reload. */
    public static class OrderListRefreshEvent {
    }

    /** The shown order changed: its details reload. */
    public static class OrderRefreshEvent {
    }

    /** A refund request changed: refund screens reload. */
    public static class RefreshEvent {
    }

    /** The order being confirmed lost its address. */
    public static class AddressClearedEvent {
    }

    /** A goods was collected or uncollected elsewhere. */
    public static class GoodsLikeEvent {
        private final String goodsId;

        public GoodsLikeEvent(String goodsId) {
            this.goodsId = goodsId;
        }

        public String getGoodsId() {
            return goodsId;
        }
    }

    /** The collected state of a goods shown at a list position changed. */
    public static class LikeStateEvent {
        private final com.jalrero.megao.bean.rx.RxLikeStateBean state;

        public LikeStateEvent(com.jalrero.megao.bean.rx.RxLikeStateBean state) {
            this.state = state;
        }

        public com.jalrero.megao.bean.rx.RxLikeStateBean getState() {
            return state;
        }
    }

    /** A comment was added. */
    public static class CommentAddedEvent {
    }

    /** A comment's likes or replies changed, on the replies screen of commentId. */
    public static class CommentUpdateEvent {
        private final com.jalrero.megao.bean.rx.RxCommentBean comment;
        private final String commentId;

        public CommentUpdateEvent(com.jalrero.megao.bean.rx.RxCommentBean comment, String commentId) {
            this.comment = comment;
            this.commentId = commentId;
        }

        public com.jalrero.megao.bean.rx.RxCommentBean getComment() {
            return comment;
        }

        public String getCommentId() {
            return commentId;
        }
    }

    /** Asks the fashion diaries to reload. */
    public static class DiaryRefreshEvent {
    }
}
