/*
 * Request bean extending BaseApiBean that nests one ArticleList holding maxperpage, token, pages
 * and type, all as strings, so any numeric value must be turned into text before it is set.
 */
package com.jalrero.megao.bean.api;

import com.jalrero.megao.base.BaseApiBean;

public class ApiJalreRoInstituteBean extends BaseApiBean {

    ArticleList article_list;

    public ArticleList getArticle_list() {
        return article_list;
    }

    public void setArticle_list(ArticleList article_list) {
        this.article_list = article_list;
    }
    /**
     * No constructor or defaults, so each nested field is null until its setter runs, and
     * article_list itself is null until setArticle_list is called.
     */
    public static class ArticleList{
        String maxperpage;
        String token;
        String pages;
        String type;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getPages() {
            return pages;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }

        public String getMaxperpage() {
            return maxperpage;
        }

        public void setMaxperpage(String maxperpage) {
            this.maxperpage = maxperpage;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
