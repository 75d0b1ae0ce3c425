/*
 * Holds two strings, invitation_code and qr_code_img, both null until set; nothing here builds or
 * checks either value.
 */
package com.jalrero.megao.bean.rx;

public class RxMineQrCodeBean {

    private String invitation_code;
    private String qr_code_img;

    public String getInvitation_code() {
        return invitation_code;
    }

    public void setInvitation_code(String invitation_code) {
        this.invitation_code = invitation_code;
    }

    public String getQr_code_img() {
        return qr_code_img;
    }

    public void setQr_code_img(String qr_code_img) {
        this.qr_code_img = qr_code_img;
    }
}
