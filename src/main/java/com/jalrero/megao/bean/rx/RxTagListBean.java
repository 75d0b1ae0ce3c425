package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * A tag of a category entry.
 */
public class RxTagListBean implements Serializable {
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
