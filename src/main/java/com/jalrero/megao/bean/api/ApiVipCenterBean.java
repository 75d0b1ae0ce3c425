/*
 * Payload pairing a type string with a nested SaleInfo that holds one token string.
 */
package com.jalrero.megao.bean.api;

public class ApiVipCenterBean {
    String type;
    SaleInfo sales_info;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public SaleInfo getSales_info() {
        return sales_info;
    }

    public void setSales_info(SaleInfo sales_info) {
        this.sales_info = sales_info;
    }

    /**
     * Stored in the field sales_info, whose name differs from the class name; it is null until
     * setSales_info runs.
     */
    public static class SaleInfo {
        String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
