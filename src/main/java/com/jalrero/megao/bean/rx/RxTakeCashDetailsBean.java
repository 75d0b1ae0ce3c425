/*
 * Carries one withdrawal as received: bank, card, holder, amount, time, order number and a status
 * message, all read-only Strings.
 */
package com.jalrero.megao.bean.rx;

/**
 * Response data of the module API (members from their callers): one withdrawal.
 */
public class RxTakeCashDetailsBean {
    private String bank_name;
    /**
     * The amount stays a String; parse it before doing any arithmetic.
     */
    private String withdraw_cash;
    /**
     * The status comes as a message rather than a code, so it can be shown as it is, with no
     * mapping.
     */
    private String statusmsg;
    private String user_name;
    private String card_number;
    private String add_time;
    private String order_no;
    private String bank_logo;

    public String getBank_name() {
        return bank_name;
    }

    public String getWithdraw_cash() {
        return withdraw_cash;
    }

    public String getStatusmsg() {
        return statusmsg;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getCard_number() {
        return card_number;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getOrder_no() {
        return order_no;
    }

    public String getBank_logo() {
        return bank_logo;
    }
}
