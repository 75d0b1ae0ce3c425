/*
 * Holds an expand flag and a list of goods strings for a sent parcel row; a new instance starts
 * with two entries in its list.
 */
package com.jalrero.megao.bean.rx;

import java.util.ArrayList;
import java.util.List;

public class RxDivideOrderSendBean {
    //是否展开
    int isExpanding;
    List<String> list_goods = new ArrayList<>();

    /**
     * Seeds list_goods with "0" and "1", so a freshly built bean reports a size of 2 until
     * setList_goods replaces the list.
     */
    public RxDivideOrderSendBean() {
        list_goods.add("0");
        list_goods.add("1");
    }

    public int getIsExpanding() {
        return isExpanding;
    }

    public void setIsExpanding(int isExpanding) {
        this.isExpanding = isExpanding;
    }

    public List<String> getList_goods() {
        return list_goods;
    }

    public void setList_goods(List<String> list_goods) {
        this.list_goods = list_goods;
    }
}
