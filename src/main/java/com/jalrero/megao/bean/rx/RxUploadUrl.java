/*
 * Stores one string result, which getVaule and setVaule read and write.
 */
package com.jalrero.megao.bean.rx;

//上传成功后返回的图片路径
public class RxUploadUrl {

    String value;

    public String getVaule() {
        return value;
    }

    public void setVaule(String value) {
        this.value = value;
    }
}
