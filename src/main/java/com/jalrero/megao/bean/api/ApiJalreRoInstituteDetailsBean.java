/*
 * Detail-page request data that extends BaseApiBean, with one ArticleInfo object that pairs the
 * token with an art_id.
 */
package com.jalrero.megao.bean.api;

import com.jalrero.megao.base.BaseApiBean;

/**
 * 类描述：美商学院详情页面请求参数实体
 */
public class ApiJalreRoInstituteDetailsBean extends BaseApiBean {

    ArticleInfo article_info;

    public ArticleInfo getArticle_info() {
        return article_info;
    }

    public void setArticle_info(ArticleInfo article_info) {
        this.article_info = article_info;
    }

    /**
     * Both values are kept as unparsed strings, so an art_id such as "15" is stored as text;
     * either value is null when unset.
     */
    public static class ArticleInfo {

        String token;
        String art_id;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public String getArt_id() {
            return art_id;
        }

        public void setArt_id(String art_id) {
            this.art_id = art_id;
        }
    }
}
