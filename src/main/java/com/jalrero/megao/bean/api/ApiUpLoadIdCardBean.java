/*
 * Request body that sends an ID card number for an order: type names the operation, and order_save
 * holds idcard_no, order_id and token. Unlike the other request beans it also has getters, so
 * callers can read back what they set.
 */
package com.jalrero.megao.bean.api;

/**
 * Request body of the module API (members from their callers).
 */
public class ApiUpLoadIdCardBean {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Stays null until setOrder_save is called.
     */
    private Ordersave order_save;

    public Ordersave getOrder_save() {
        return order_save;
    }

    public void setOrder_save(Ordersave order_save) {
        this.order_save = order_save;
    }

    public static class Ordersave {
        private String idcard_no;

        public String getIdcard_no() {
            return idcard_no;
        }

        public void setIdcard_no(String idcard_no) {
            this.idcard_no = idcard_no;
        }

        private String order_id;

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        /**
         * The token sits inside order_save, not at the top level next to type.
         */
        private String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
