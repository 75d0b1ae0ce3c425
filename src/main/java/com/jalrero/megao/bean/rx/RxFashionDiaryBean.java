/*
 * Holds a fashion diary page: a list of featured entries, a list of check-in entries, and an alert
 * shown when check-ins have lapsed. AlertData carries the alert text and the goods it refers to,
 * and the outer bean returns lists and the alert object by reference.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * 时尚日记
 */
public class RxFashionDiaryBean {
    /**
     * Kept as a String, not a boolean, so callers compare its text rather than testing it
     * directly.
     */
    private String is_alert;//是否存在超过3天没有打卡
    private List<RxDiaryBean> choiceness_list;  //精选list
    private List<RxDiaryBean> diary_list;  //打卡日记list
    /**
     * May be null when no alert is sent; check it before reading content.
     */
    private AlertData alert_data;  //alert_data

    public String getIs_alert() {
        return is_alert;
    }

    public void setIs_alert(String is_alert) {
        this.is_alert = is_alert;
    }

    public List<RxDiaryBean> getChoiceness_list() {
        return choiceness_list;
    }

    public void setChoiceness_list(List<RxDiaryBean> choiceness_list) {
        this.choiceness_list = choiceness_list;
    }

    public List<RxDiaryBean> getDiary_list() {
        return diary_list;
    }

    public void setDiary_list(List<RxDiaryBean> diary_list) {
        this.diary_list = diary_list;
    }

    public AlertData getAlert_data() {
        return alert_data;
    }

    public void setAlert_data(AlertData alert_data) {
        this.alert_data = alert_data;
    }

    /**
     * Static nested class, so it parses as its own JSON object inside the outer bean.
     */
    public static class AlertData {
        private String content;//提醒文案
        /**
         * Log ID passed back along with the alert; null until set.
         */
        private String log_id;
        private String goods_id;  //商品id
        private String goods_name;  //商品名称

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getLog_id() {
            return log_id;
        }

        public void setLog_id(String log_id) {
            this.log_id = log_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }
    }
}
