/*
 * Wraps a single list of RxArticleBean under article_list; the list is null until setArticle_list
 * runs.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxArticleDataBean {

    private List<RxArticleBean> article_list;

    public List<RxArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<RxArticleBean> article_list) {
        this.article_list = article_list;
    }
}
