/*
 * Response data for one diary's detail view. Among the fields read from the response, only likes,
 * comment and is_like have setters, so a like or a new comment can be shown by changing the object
 * in place.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * A fashion diary with its pictures, counts and link (type 0 goods, 1 brand, 2 article, 3 diary; join_id the linked one); day, yearMonth and time are set by the screen from add_time.
 */
public class RxDiaryInfoBean {
    private String diary_id;
    private String user_name;
    private String user_pic;
    private String content;
    /**
     * hits is a string, while likes and comment are ints; a missing int key reads as 0.
     */
    private String hits;
    private int likes;
    private int comment;
    private int is_like;
    /**
     * photo_album is null when absent, and each of its entries holds only an img string.
     */
    private List<RxBaseImgBean> photo_album;
    /**
     * join_id is an int, while goods_id is a separate string; nothing here keeps them in step with
     * each other or with type.
     */
    private int join_id;
    private int type;
    private String goods_id;
    /**
     * is_user, approval_status and comment_state are ints that this class only passes through.
     */
    private int is_user;
    private int approval_status;
    private int comment_state;
    /**
     * add_time is kept unparsed; this class does no date work itself.
     */
    private String add_time;
    private String brand_name;
    /**
     * day, yearMonth and time are set only through their setters and stay null until then, unless
     * the response carries keys of the same names.
     */
    private String day;
    private String yearMonth;
    private String time;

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

    public String getHits() {
        return hits;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public List<RxBaseImgBean> getPhoto_album() {
        return photo_album;
    }

    public int getJoin_id() {
        return join_id;
    }

    public int getType() {
        return type;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public int getIs_user() {
        return is_user;
    }

    public int getApproval_status() {
        return approval_status;
    }

    public int getComment_state() {
        return comment_state;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getAdd_time() {
        return add_time;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getYearMonth() {
        return yearMonth;
    }

    public void setYearMonth(String yearMonth) {
        this.yearMonth = yearMonth;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
