/*
 * Category request data that extends BaseApiBean and adds one nested TagLibrary object, whose only
 * content is a token string.
 */
package com.jalrero.megao.bean.api;

import com.jalrero.megao.base.BaseApiBean;

/**
 * 类描述：分类返回数据实体类
 */
public class ApiCategoryBean extends BaseApiBean {

    TagLibrary tag_library;

    public TagLibrary getTag_library() {
        return tag_library;
    }

    public void setTag_library(TagLibrary tag_library) {
        this.tag_library = tag_library;
    }

    /**
     * Token holder for the tag library; the token is null when unset.
     */
    public static class TagLibrary {

        String token;

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }
}
