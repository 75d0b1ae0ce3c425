/*
 * Response data for a diary in a list: its id, the author's name and picture, the text and one img
 * string, all read-only.
 */
package com.jalrero.megao.bean.rx;

/**
 * A fashion diary: its author, text and first picture.
 */
public class RxDiaryBean {
    private String diary_id;
    private String user_name;
    private String user_pic;
    private String content;
    private String img;

    public String getDiary_id() {
        return diary_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public String getUser_pic() {
        return user_pic;
    }

    public String getContent() {
        return content;
    }

    public String getImg() {
        return img;
    }
}
