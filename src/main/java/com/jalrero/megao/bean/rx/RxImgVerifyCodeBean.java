/*
 * Carries a picture captcha as text: the encoded image and the string sent with the user's answer.
 */
package com.jalrero.megao.bean.rx;

public class RxImgVerifyCodeBean {
    /**
     * The image must be Base64-decoded into bytes before it can be shown as a bitmap.
     */
    private String verify_code_img;//base64编码 后的图片验证码
    private String str;//长度为4的随机字符串，用来验证用户输入的验证码是否正确，不需要展示在界面上。

    public String getVerify_code_img() {
        return verify_code_img;
    }

    public void setVerify_code_img(String verify_code_img) {
        this.verify_code_img = verify_code_img;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }
}
