/*
 * Holds the name and content of an agreement page, both as plain Strings.
 */
package com.jalrero.megao.bean.rx;

/**
 * 协议h5文件
 */
public class RxHtmlBean {
    private String art_name;
    /**
     * HTML body for the page, passed as a String to the view that renders it.
     */
    private String content;

    public String getArt_name() {
        return art_name;
    }

    public void setArt_name(String art_name) {
        this.art_name = art_name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
