/*
 * Holds the cart response as a list of GoodsListBean rows. Each row pairs server values (ids,
 * quantity, prices, names) with a client-side tick flag. The list screens change a row in place
 * through setNumber and setSelect, while everything else is read-only.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * Response data of the module API (members from their callers).
 */
public class RxShopBean {
    private List<GoodsListBean> goods_list;

    public List<GoodsListBean> getGoods_list() {
        return goods_list;
    }

    /**
     * One cart row; ids are ints while prices are Strings. The public isSelect field and its
     * accessors read and write the same value, so either route changes what the other sees.
     */
    public static class GoodsListBean {
        /** Whether the row is ticked in the cart; kept on the client only. */
        public boolean isSelect;
        private int cart_id;
        private int goods_id;
        private int prod_id;
        private int number;
        private int is_svip;
        private String goods_name;
        private String goods_attr;
        private String img;
        /**
         * shop_price and subtract_price stay Strings, so a total over several rows must parse each
         * one, and a null price will make that parsing fail.
         */
        private String shop_price;
        private String subtract_price;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public int getCart_id() {
            return cart_id;
        }

        public int getGoods_id() {
            return goods_id;
        }

        public int getProd_id() {
            return prod_id;
        }

        public int getNumber() {
            return number;
        }

        /**
         * Changes only this object's quantity; nothing in this class sends the new number
         * anywhere.
         */
        public void setNumber(int number) {
            this.number = number;
        }

        public int getIs_svip() {
            return is_svip;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_attr() {
            return goods_attr;
        }

        public String getImg() {
            return img;
        }

        public String getShop_price() {
            return shop_price;
        }

        public String getSubtract_price() {
            return subtract_price;
        }
    }
}
