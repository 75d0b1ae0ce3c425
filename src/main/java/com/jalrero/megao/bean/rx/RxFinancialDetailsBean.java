/*
 * Holds one record as seven read-only String fields. Amounts and the time are text, so any
 * arithmetic or date handling must parse them first.
 */
package com.jalrero.megao.bean.rx;

/**
 * Response data of the module API (members from their callers).
 */
public class RxFinancialDetailsBean {
    private String wx_avatar;
    /**
     * status is a String, so checks against it need string equality, not ==.
     */
    private String status;
    private String shop_name;
    private String amount;
    private String order_grant;
    /**
     * The field and getCommision both keep this spelling.
     */
    private String commision;
    private String add_time;

    public String getWx_avatar() {
        return wx_avatar;
    }

    public String getStatus() {
        return status;
    }

    public String getShop_name() {
        return shop_name;
    }

    public String getAmount() {
        return amount;
    }

    public String getOrder_grant() {
        return order_grant;
    }

    public String getCommision() {
        return commision;
    }

    public String getAdd_time() {
        return add_time;
    }
}
