/*
 * Holds an article entry's read-only title, picture with its size, time, comment text and click
 * flag.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * An article entry of a home article section.
 */
public class RxPageArticleBean implements Serializable {
    private String title;
    private String img;
    /**
     * width and height are text, so parse them before sizing the picture.
     */
    private String width;
    private String height;
    private String add_time;
    private String comment;
    /**
     * click has no setter, so its state cannot change on this object.
     */
    private boolean click;

    public String getTitle() {
        return title;
    }

    public String getImg() {
        return img;
    }

    public String getWidth() {
        return width;
    }

    public String getHeight() {
        return height;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getComment() {
        return comment;
    }

    public boolean isClick() {
        return click;
    }
}
