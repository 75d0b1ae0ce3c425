/*
 * Banner entry: the inherited jump fields plus a type, a cover image, and image sizes as both ints
 * and floats.
 */
package com.jalrero.megao.entity.home;

public class BannerItem extends BaseJumpDataBean {

    public int type;
    public String cover;

    public int img_width;
    public int img_height;
    public float imgWidth;
    public float imgHeight;
    public  boolean formHomeConversion;

}
