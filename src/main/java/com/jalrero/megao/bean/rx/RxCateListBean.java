/*
 * Category picture entry; being Serializable, it can go through Java serialization, and it is also
 * the element type of the tag list in RxArticleBean.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * A category picture entry.
 */
public class RxCateListBean implements Serializable {
    private String cate_id;
    private String name;

    private String img;
    private String match_img;

    public String getImg() {
        return img;
    }

    public String getMatch_img() {
        return match_img;
    }

    public String getCate_id() {
        return cate_id;
    }

    public String getName() {
        return name;
    }
}
