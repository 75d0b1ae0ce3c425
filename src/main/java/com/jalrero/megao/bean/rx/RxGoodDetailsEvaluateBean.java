/*
 * Holds a list of comments. Each has its author's name and picture, a time, chosen attributes,
 * text, a like count, the user's like state and a photo list. Only likes and is_likes have
 * setters, so a like toggle can update both on the same object.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

/**
 * Response data of the module API (members from their callers).
 */
public class RxGoodDetailsEvaluateBean {
    /**
     * The field, its getter and the nested type all keep the "ecaluate" spelling.
     */
    private List<EcaluateListBean> ecaluate_list;

    public List<EcaluateListBean> getEcaluate_list() {
        return ecaluate_list;
    }

    public static class EcaluateListBean {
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

        private String add_time;

        public String getAdd_time() {
            return add_time;
        }

        private String goods_attr;

        public String getGoods_attr() {
            return goods_attr;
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
         * setLikes and setIs_likes are independent, so a caller toggling a like must update both.
         * Nothing here keeps the count and the state in step.
         */
        public void setLikes(int likes) {
            this.likes = likes;
        }

        private int is_likes;

        public int getIs_likes() {
            return is_likes;
        }

        public void setIs_likes(int is_likes) {
            this.is_likes = is_likes;
        }

        private List<PhotoAlbumBean> photo_album;

        public List<PhotoAlbumBean> getPhoto_album() {
            return photo_album;
        }

        /**
         * Each photo is a one-field wrapper around an image string.
         */
        public static class PhotoAlbumBean {
            private String img;

            public String getImg() {
                return img;
            }
        }
    }
}
