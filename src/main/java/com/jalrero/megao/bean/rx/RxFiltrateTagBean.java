package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * A tag shown above a filtered goods list.
 */
public class RxFiltrateTagBean implements Serializable {
    private String name;
    private String img;
    private String cate_id;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }

    public String getCate_id() {
        return cate_id;
    }
}
