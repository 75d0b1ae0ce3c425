/*
 * Wraps the user's diary list with an AlertData block, which holds the alert text and the id and
 * name of the goods it concerns. No field has a setter.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * The user's own diaries, with the user's name and picture and an optional alert about a goods.
 */
public class RxMineDiaryBean {
    private String user_name;
    private String user_pic;
    private List<RxDiaryInfoBean> diary_list;
    /**
     * alert_data stays null when nothing sets it, so check it before reading its fields.
     */
    private AlertData alert_data;

    public String getUser_name() {
        return user_name;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public List<RxDiaryInfoBean> getDiary_list() {
        return diary_list;
    }

    public AlertData getAlert_data() {
        return alert_data;
    }

    public static class AlertData {
        private String content;
        private String goods_id;
        private String goods_name;

        public String getContent() {
            return content;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public String getGoods_name() {
            return goods_name;
        }
    }
}
