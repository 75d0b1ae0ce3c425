/*
 * Names a category and holds its list of RxTagListBean entries; the list is stored and returned by
 * reference and is null until set.
 */
package com.jalrero.megao.bean.rx;

import java.util.List;

public class RxTagCateBean {

    private String name;
    private List<RxTagListBean> tag_list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RxTagListBean> getTag_list() {
        return tag_list;
    }

    public void setTag_list(List<RxTagListBean> tag_list) {
        this.tag_list = tag_list;
    }

}
