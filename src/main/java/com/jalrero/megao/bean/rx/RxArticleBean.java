package com.jalrero.megao.bean.rx;

/**
 * An article of the fashion info list: id, title and cover picture with its size.
 */
public class RxArticleBean {
    private String article_id;    // a match (scene) article: id, name, tags, collected
    private String article_name;
    private java.util.List<RxCateListBean> tag;
    private int is_conn;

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

    public String getArticle_id() {
        return article_id;
    }

    public String getArticle_name() {
        return article_name;
    }

    public java.util.List<RxCateListBean> getTag() {
        return tag;
    }

    public int getIs_conn() {
        return is_conn;
    }

    public void setIs_conn(int is_conn) {
        this.is_conn = is_conn;
    }
}
