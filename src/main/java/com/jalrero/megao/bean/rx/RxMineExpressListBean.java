/*
 * Serializable wrapper around one list of RxExpressBean; Java serialization of an instance also
 * needs the list and its elements to be serializable.
 */
package com.jalrero.megao.bean.rx;

import java.io.Serializable;
import java.util.List;

/**
 * 我的地址列表
 */

public class RxMineExpressListBean implements Serializable{

    List<RxExpressBean> expressList;

    public List<RxExpressBean> getExpressList() {
        return expressList;
    }

    public void setExpressList(List<RxExpressBean> expressList) {
        this.expressList = expressList;
    }
}
