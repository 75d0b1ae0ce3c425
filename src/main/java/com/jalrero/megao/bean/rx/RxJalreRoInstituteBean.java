/*
 * Pairs one RxUrlBean with a list of RxArticleBean, storing both references as given; each reads
 * null until its setter is called.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxJalreRoInstituteBean {

    private RxUrlBean h5_url;
    private List<RxArticleBean> article_list;

    public RxUrlBean getH5_url() {
        return h5_url;
    }

    public void setH5_url(RxUrlBean h5_url) {
        this.h5_url = h5_url;
    }

    public List<RxArticleBean> getArticle_list() {
        return article_list;
    }

    public void setArticle_list(List<RxArticleBean> article_list) {
        this.article_list = article_list;
    }
}
