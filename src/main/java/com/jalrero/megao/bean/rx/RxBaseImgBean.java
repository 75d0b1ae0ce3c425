package com.jalrero.megao.bean.rx;

/**
 * A picture of a diary or an album.
 */
public class RxBaseImgBean {
    private String img;

    public String getImg() {
        return img;
    }
}
