/*
 * Keeps the method names as constants so every call site uses one spelling. Each value is a server
 * class and an action joined by a dot, and the constants sharing a class prefix are grouped
 * together.
 */
package com.jalrero.megao.net;

/**
 * Names ("Class.action") of the module API methods that ApiWrapper sends in the method header.
 */
public class ApiConstants {

    public static final String BANK_LIST = "Bank.bankList";
    public static final String BANK_VERSION = "Bank.bankVersion";
    /**
     * The TakeCash group shares one server class; a new action for it belongs here with the same
     * prefix.
     */
    public static final String TAKE_CASH = "TakeCash.takeCashData";
    public static final String TAKE_CASH_DETAILS = "TakeCash.takeCashInfo";
    public static final String TAKE_CASH_LIST = "TakeCash.takeCashList";
    public static final String TAKE_CASH_SUBMIT = "TakeCash.takeCashSubmit";
    public static final String HISTORY_PAYEE_LIST = "TakeCash.historyPayeeList";
    public static final String MONTH_INCOME = "TakeCash.monthIncome";
    public static final String MINE_QR_CODE = "User.qrCode";
    public static final String FORGIVE_PASSWORD = "Useredit.forgetPassword";
    public static final String NO_PASSWORD_LOGIN = "Login.noPasswordLogin";
    public static final String TELL_PHONE_VERIFY_CODE = "Sms.sendCode";
    public static final String VERIFY_CODE_IS_CORRECT = "Sms.checkCode";
    /**
     * The ThirdParty entries all call the same server class and differ only in the action after
     * the dot.
     */
    public static final String THIRD_PARTY_SHELL = "ThirdParty.login";
    public static final String THIRD_PARTY_BINDING = "ThirdParty.binding";
    public static final String THIRD_PARTY_BINDING_TELL_PHONE = "ThirdParty.bindingMobile";
    public static final String THIRD_PARTY_PHONE_BINDING_AGAIN = "ThirdParty.bindingAgain";
    public static final String THIRD_PARTY_UNBIND = "ThirdParty.unbind";
    // binding a third-party account to the signed-in account, and binding it again from another account
    public static final String THIRD_PARTY_BIND = "ThirdParty.bindingAccount";
    public static final String THIRD_PARTY_REBIND = "ThirdParty.bindingAccountAgain";
}
