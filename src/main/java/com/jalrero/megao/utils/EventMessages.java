package com.jalrero.megao.utils;

import com.jalrero.megao.bean.api.ApiFiltrateCompleteData;
import com.jalrero.megao.bean.rx.RxFiltrateListBean;
import com.jalrero.megao.bean.rx.RxSortData;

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

    /** Asks for the unread message count again. */
    public static class MessageRefreshEvent {
    }

    /** A word typed into the search result screen; each result tab searches it. */
    public static class KeywordEvent {
        private final String keyword;

        public KeywordEvent(String keyword) {
            this.keyword = keyword;
        }

        public String getKeyword() {
            return keyword;
        }
    }

    /** A sort chosen for one search result tab (its position) and its direction. */
    public static class SortEvent2 {
        private final RxSortData sortBean;

        public SortEvent2(RxSortData sortBean) {
            this.sortBean = sortBean;
        }

        public RxSortData getSortBean() {
            return sortBean;
        }
    }

    /** The brand page's sort direction ("0" or "1") for its goods tabs. */
    public static class SortChangeEvent {
        private final String sortOrd;

        public SortChangeEvent(String sortOrd) {
            this.sortOrd = sortOrd;
        }

        public String getSortOrd() {
            return sortOrd;
        }
    }

    /** The new or discount goods screen's sort direction ("0" or "1") for its lists. */
    public static class SortEvent {
        private final String data;

        public SortEvent(String data) {
            this.data = data;
        }

        public String getData() {
            return data;
        }
    }

    /** The filter panel's groups, loaded by the brand page for its panel. */
    public static class FiltrateListEvent {
        private final RxFiltrateListBean data;

        public FiltrateListEvent(RxFiltrateListBean data) {
            this.data = data;
        }

        public RxFiltrateListBean getData() {
            return data;
        }
    }

    /** The filter panel's groups, loaded by the new or discount goods screen for its panel. */
    public static class FiltrateDataEvent {
        private final RxFiltrateListBean data;

        public FiltrateDataEvent(RxFiltrateListBean data) {
            this.data = data;
        }

        public RxFiltrateListBean getData() {
            return data;
        }
    }

    /** The filter panel's groups, loaded by the filter screen for its panel. */
    public static class FiltrateDataEvent2 {
        private final RxFiltrateListBean data;

        public FiltrateDataEvent2(RxFiltrateListBean data) {
            this.data = data;
        }

        public RxFiltrateListBean getData() {
            return data;
        }
    }

    /** The brand page panel's chosen category and price range. */
    public static class FiltrateCompleteEvent {
        private final ApiFiltrateCompleteData data;

        public FiltrateCompleteEvent(ApiFiltrateCompleteData data) {
            this.data = data;
        }

        public ApiFiltrateCompleteData getData() {
            return data;
        }
    }

    /** The filter screen panel's chosen category and price range. */
    public static class FiltrateCompleteEvent2 {
        private final ApiFiltrateCompleteData completeData;

        public FiltrateCompleteEvent2(ApiFiltrateCompleteData completeData) {
            this.completeData = completeData;
        }

        public ApiFiltrateCompleteData getCompleteData() {
            return completeData;
        }
    }

    /** The new or discount goods panel's choice; its screen closes the panel and the lists reload. */
    public static class DrawerCloseEvent {
        private final ApiFiltrateCompleteData data;

        public DrawerCloseEvent(ApiFiltrateCompleteData data) {
            this.data = data;
        }

        public ApiFiltrateCompleteData getData() {
            return data;
        }
    }
}
