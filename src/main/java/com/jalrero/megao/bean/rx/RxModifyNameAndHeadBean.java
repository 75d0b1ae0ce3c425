/*
 * Carries one string value, returned unchanged and null until set.
 */
package com.jalrero.megao.bean.rx;

/**
 * 修改头像或昵称成功回调信息
 */

public class RxModifyNameAndHeadBean {
    String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
