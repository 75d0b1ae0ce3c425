/*
 * Response data for one comment that nests its replies as RxCommentBean entries in comment_list,
 * so a comment and its replies share one class. The counts and flags are ints with setters for
 * changes made in place.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * Response data of the module API (members from their callers).
 */
public class RxCommentBean {
    private String comment_id;

    public String getComment_id() {
        return comment_id;
    }

    private String user_pic;

    public String getUser_pic() {
        return user_pic;
    }

    private String user_name;

    public String getUser_name() {
        return user_name;
    }

    /**
     * replier_name has a setter, so it can be filled or changed after parsing.
     */
    private String replier_name;

    public String getReplier_name() {
        return replier_name;
    }

    public void setReplier_name(String replier_name) {
        this.replier_name = replier_name;
    }

    private String add_time;

    public String getAdd_time() {
        return add_time;
    }

    private String content;

    public String getContent() {
        return content;
    }

    private int likes;

    public int getLikes() {
        return likes;
    }

    /**
     * likes, is_like, reply and is_more are ints, so a missing key reads as 0.
     */
    public void setLikes(int likes) {
        this.likes = likes;
    }

    private int is_like;

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    private int reply;

    public int getReply() {
        return reply;
    }

    public void setReply(int reply) {
        this.reply = reply;
    }

    private int is_more;

    public int getIs_more() {
        return is_more;
    }

    public void setIs_more(int is_more) {
        this.is_more = is_more;
    }

    /**
     * comment_list is null when absent; setComment_list replaces the stored reference rather than
     * merging the lists.
     */
    private List<RxCommentBean> comment_list;

    public List<RxCommentBean> getComment_list() {
        return comment_list;
    }

    public void setComment_list(List<RxCommentBean> comment_list) {
        this.comment_list = comment_list;
    }
}
