/*
 * Carries one string result in a package-private field with plain get/set.
 */
package com.jalrero.megao.bean.rx;

//修改后返回的图片地址或修改的用户名
public class RxModifyNameAHeadBean {

    String value;

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
