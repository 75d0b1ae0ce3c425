/*
 * Holds a three-level tree of income data: the top object has overall predicted and actual amounts
 * and a list of weeks, each week has its own amounts and a list of days, and each day has its
 * amounts and a flag for the current day. Every value except that flag is a string, so amounts
 * must be parsed before any arithmetic or comparison. The classes only store and return what they
 * are given; none of them computes totals or checks that a week's amounts match the sum of its
 * days.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxIncomeDataBean {

    /**
     * The time fields are plain strings with no format enforced here, so whatever text was stored
     * comes back unchanged.
     */
    private String binded_time;
    private String year_time;
    private String month_time;
    private String predict_money;
    private String practical_money;
    /**
     * Stays null until setWeek_list is called, so code that walks the weeks should check for null
     * rather than expect an empty list.
     */
    private List<WeekIncomeBean> week_list;

    public String getBinded_time() {
        return binded_time;
    }

    public void setBinded_time(String binded_time) {
        this.binded_time = binded_time;
    }

    public String getYear_time() {
        return year_time;
    }

    public void setYear_time(String year_time) {
        this.year_time = year_time;
    }

    public String getMonth_time() {
        return month_time;
    }

    public void setMonth_time(String month_time) {
        this.month_time = month_time;
    }

    public String getPredict_money() {
        return predict_money;
    }

    public void setPredict_money(String predict_money) {
        this.predict_money = predict_money;
    }

    public String getPractical_money() {
        return practical_money;
    }

    public void setPractical_money(String practical_money) {
        this.practical_money = practical_money;
    }

    public List<WeekIncomeBean> getWeek_list() {
        return week_list;
    }

    public void setWeek_list(List<WeekIncomeBean> week_list) {
        this.week_list = week_list;
    }

    /**
     * One entry of week_list; its predict_money and practical_money are stored apart from the
     * parent's totals and are never derived from them.
     */
    public static class WeekIncomeBean {

        private String n_week;
        private String w_start;
        private String w_end;
        private String predict_money;
        private String practical_money;
        private List<DateIncomeBean> day_list;

        public String getN_week() {
            return n_week;
        }

        public void setN_week(String n_week) {
            this.n_week = n_week;
        }

        public String getW_start() {
            return w_start;
        }

        public void setW_start(String w_start) {
            this.w_start = w_start;
        }

        public String getW_end() {
            return w_end;
        }

        public void setW_end(String w_end) {
            this.w_end = w_end;
        }

        public String getPredict_money() {
            return predict_money;
        }

        public void setPredict_money(String predict_money) {
            this.predict_money = predict_money;
        }

        public String getPractical_money() {
            return practical_money;
        }

        public void setPractical_money(String practical_money) {
            this.practical_money = practical_money;
        }

        public List<DateIncomeBean> getDay_list() {
            return day_list;
        }

        public void setDay_list(List<DateIncomeBean> day_list) {
            this.day_list = day_list;
        }

    }

    /**
     * One entry of a week's day_list; the only non-string member is the today flag, which starts
     * false on each new instance.
     */
    public static class DateIncomeBean {

        private String date_time;
        private String date;
        private String h_week;
        private String predict_money;
        private String practical_money;
        // 是否是今天
        private boolean isToday=false;

        public String getDate_time() {
            return date_time;
        }

        public void setDate_time(String date_time) {
            this.date_time = date_time;
        }

        public String getDate() {
            return date;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public String getH_week() {
            return h_week;
        }

        public void setH_week(String h_week) {
            this.h_week = h_week;
        }

        public String getPredict_money() {
            return predict_money;
        }

        public void setPredict_money(String predict_money) {
            this.predict_money = predict_money;
        }

        public String getPractical_money() {
            return practical_money;
        }

        public void setPractical_money(String practical_money) {
            this.practical_money = practical_money;
        }

        /**
         * Together with setToday this forms a boolean property named today; nothing here derives
         * it from date or date_time, so it stays false until a caller sets it.
         */
        public boolean isToday() {
            return isToday;
        }

        public void setToday(boolean today) {
            isToday = today;
        }
    }
}
