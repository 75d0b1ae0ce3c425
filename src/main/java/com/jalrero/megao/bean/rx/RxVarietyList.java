/*
 * Models one category-page tab and the categories under it. The constructor sets the id, name and
 * selected state but leaves find_list null, so a tab built locally has no categories until one
 * comes from the response. select is the only mutable field: a tab switch clears the old tab's
 * flag and sets the new one's.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;
import java.util.List;

/**
 * A variety of the category page (a tab), with the categories it finds (find_list).
 */
public class RxVarietyList implements Serializable {
    private int cate_id;
    private String name;
    /**
     * Client-side highlight state; setSelect changes only this tab.
     */
    private boolean select;
    private List<FindListBean> find_list;

    /**
     * find_list is not a constructor argument, so getFind_list() returns null for a tab made this
     * way.
     */
    public RxVarietyList(int cate_id, String name, boolean select) {
        this.cate_id = cate_id;
        this.name = name;
        this.select = select;
    }

    public int getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public List<FindListBean> getFind_list() {
        return find_list;
    }

    /**
     * A category of a variety, with its picture and the picture's size.
     */
    public static class FindListBean implements Serializable {
        /**
         * All five fields are final in practice: set only by the constructor or by parsing, with
         * no setters.
         */
        private int cate_id;
        private String name;
        private String category_pic;
        /**
         * width and height are Strings, so an aspect ratio must parse both, and an empty or null
         * value will fail that parsing.
         */
        private String width;
        private String height;

        public FindListBean(int cate_id, String name, String category_pic, String width, String height) {
            this.cate_id = cate_id;
            this.name = name;
            this.category_pic = category_pic;
            this.width = width;
            this.height = height;
        }

        public int getCate_id() {
            return cate_id;
        }

        public String getName() {
            return name;
        }

        public String getCategory_pic() {
            return category_pic;
        }

        public String getWidth() {
            return width;
        }

        public String getHeight() {
            return height;
        }
    }
}
