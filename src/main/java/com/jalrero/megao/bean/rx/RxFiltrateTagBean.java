package com.jalrero.megao.bean.rx;

import java.io.Serializable;

/**
 * A tag shown above a filtered goods list.
 */
public class RxFiltrateTagBean implements Serializable {
    private String name;
    private String img;

    public String getName() {
        return name;
    }

    public String getImg() {
        return img;
    }
}
