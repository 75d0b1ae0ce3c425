/*
 * Holds an article_id string, one RxCommentBean in comment_info and a list of RxCommentBean in
 * comment_list, each reached through its own getter and setter.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxArticleCommentBean {

    private String article_id;
    private RxCommentBean comment_info;
    private List<RxCommentBean> comment_list;

    public String getArticle_id() {
        return article_id;
    }

    public void setArticle_id(String article_id) {
        this.article_id = article_id;
    }

    public RxCommentBean getComment_info() {
        return comment_info;
    }

    public void setComment_info(RxCommentBean comment_info) {
        this.comment_info = comment_info;
    }

    public List<RxCommentBean> getComment_list() {
        return comment_list;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this bean.
     */
    public void setComment_list(List<RxCommentBean> comment_list) {
        this.comment_list = comment_list;
    }
}
