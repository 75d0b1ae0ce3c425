/*
 * Holds one article's read-only fields and its related goods as RxGoodBean objects. The counts are
 * mixed: comment_count is an int, while hits and likes are strings, so code that adds to likes
 * must parse it first.
 */
package com.jalrero.megao.bean.rx;

/**
 * An article of the institute: its text (HTML), picture, counts, the user's like and collect state and its goods.
 */
public class RxJalreRoInstituteDetailsBean {
    private String art_id;
    private String art_name;
    private String img;
    private String content;
    private String hits;
    private int comment_count;
    private String likes;
    /**
     * is_like and is_collect are ints with no setters, so a like or collect change cannot be
     * stored on this object.
     */
    private int is_like;
    private int is_collect;
    /**
     * The full java.util.List name is written because the file has no import.
     */
    private java.util.List<RxGoodBean> goods_list;

    public String getArt_id() {
        return art_id;
    }

    public String getArt_name() {
        return art_name;
    }

    public String getImg() {
        return img;
    }

    public String getContent() {
        return content;
    }

    public String getHits() {
        return hits;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getLikes() {
        return likes;
    }

    public int getIs_like() {
        return is_like;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public java.util.List<RxGoodBean> getGoods_list() {
        return goods_list;
    }
}
