/*
 * Holds a public list of category items, each only an id and a name; the list stays null until
 * something assigns it.
 */
package com.jalrero.megao.entity.goods;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 拍摄相册分类的实体
 **/

public class ApiAlbumCateBean extends ApiBeanAbstact {

    public List<ApiAlbumCateItem> list;

    public static class ApiAlbumCateItem{

        public String id;
        public String name;
    }
}
