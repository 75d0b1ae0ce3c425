package com.jalrero.megao.entity.editshare;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

import java.util.List;

/**
 * 分享编辑: a goods' share text (list.share_content) and share pictures (list.share_img, in the
 * server's order).
 */
public class ApiEditShareBean extends ApiBeanAbstact {
    public ListData list;

    public static class ListData {
        public String share_content;
        public List<GoodsImg> share_img;
    }

    public static class GoodsImg {
        public String path;
    }
}
