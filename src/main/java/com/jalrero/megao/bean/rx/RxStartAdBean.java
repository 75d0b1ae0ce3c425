package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * The start-page ad: its id and update time (a change of either is a new ad), how many seconds it
 * shows and its pictures.
 */
public class RxStartAdBean {
    private String start_id;
    private String update_time;
    private int second;
    private List<RxStartImgBean> start_img;

    public String getStart_id() {
        return start_id;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public int getSecond() {
        return second;
    }

    public List<RxStartImgBean> getStart_img() {
        return start_img;
    }

    public static class RxStartImgBean {
        private String img;

        public String getImg() {
            return img;
        }
    }
}
