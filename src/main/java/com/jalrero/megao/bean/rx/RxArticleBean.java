package com.jalrero.megao.bean.rx;

/**
 * An article of the fashion info list: id, title and cover picture with its size.
 */
public class RxArticleBean {
    private String art_id;
    private String art_name;
    private String img;
    private String width;
    private String height;

    public String getArt_id() {
        return art_id;
    }

    public String getArt_name() {
        return art_name;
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
}
