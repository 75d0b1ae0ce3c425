package com.jalrero.megao.bean.rx;

/**
 * Response data of the module API (members from their callers).
 */
public class RxTakeCashDataBean {

    public static class DateCashBean {
    }

    public static class MonthCashBean {
    }
}
