/*
 * Pairs a title with a subtitle, both set by the constructor but still publicly mutable.
 */
package com.jalrero.megao.entity.home;

public class HomeTitleBean {


    /**
     * 标题 副标题
     */
    public String title;
    public String subTitle;

    public HomeTitleBean(String title, String subTitle) {
        this.title = title;
        this.subTitle = subTitle;
    }
}
