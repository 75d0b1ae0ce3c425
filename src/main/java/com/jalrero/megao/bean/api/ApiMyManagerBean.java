/*
 * Request body pairing an operation type with friend_list, which carries the token, a level and
 * paging strings; there are no getters, so the content is read only when the object is serialized.
 */
package com.jalrero.megao.bean.api;

/**
 * Request body of the module API (members from their callers).
 */
public class ApiMyManagerBean {

    String type;
    FriendList friend_list;

    public void setType(String type) {
        this.type = type;
    }

    public void setFriend_list(FriendList friend_list) {
        this.friend_list = friend_list;
    }

    public static class FriendList {
        String token;
        /**
         * level is a string like the paging fields and is passed on exactly as the caller sets it.
         */
        String level;
        String maxperpage;
        String pages;

        public void setToken(String token) {
            this.token = token;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setMaxperpage(String maxperpage) {
            this.maxperpage = maxperpage;
        }

        public void setPages(String pages) {
            this.pages = pages;
        }
    }
}
