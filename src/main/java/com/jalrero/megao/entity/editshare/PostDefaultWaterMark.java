package com.jalrero.megao.entity.editshare;

/**
 * The default watermark settings that the share editor posts.
 */
public class PostDefaultWaterMark {
    public String content;
}
