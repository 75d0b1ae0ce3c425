/*
 * Holds a page of withdrawals nested in two levels: data lists MonthCashBean groups and each group
 * lists its DateCashBean rows. A flat row count means summing the group sizes, e.g. months of 3
 * and 2 rows give 5.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * Response data of the module API (members from their callers): a page of withdrawals, grouped by month.
 */
public class RxTakeCashDataBean {
    private List<MonthCashBean> data;

    public List<MonthCashBean> getData() {
        return data;
    }

    /**
     * One withdrawal row within a month; the amount and time stay Strings as sent.
     */
    public static class DateCashBean {
        private String id;
        private String bank_logo;
        private String card_number;
        private String user_name;
        private String add_time;
        private String withdraw_cash;

        public String getId() {
            return id;
        }

        public String getBank_logo() {
            return bank_logo;
        }

        public String getCard_number() {
            return card_number;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getWithdraw_cash() {
            return withdraw_cash;
        }
    }

    /** time is the month, "yyyy-MM". */
    public static class MonthCashBean {
        private String time;
        /**
         * The rows of this month; null when the group came without a list.
         */
        private List<DateCashBean> list;

        public String getTime() {
            return time;
        }

        public List<DateCashBean> getList() {
            return list;
        }
    }
}
