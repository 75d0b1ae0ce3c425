/*
 * Holds the invitation-code response. The outer bean carries one Data object through getData and
 * setData. Data holds the code, its link, share links, a share QR image, the user's avatar, name
 * and id as strings, plus is_area_admin as an int flag. No method derives or checks anything; each
 * accessor only reads or writes its own field.
 */
package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * 获取邀请码
 */
public class ApiStoreCodeBean extends ApiBeanAbstact {

    /**
     * Stays null until setData is called, so callers must check it before reading any nested
     * field.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Static nested, so a Data can be created and filled without an enclosing ApiStoreCodeBean
     * instance.
     */
    public static class Data {

        /**
         * is_area_admin:0 // 是否区域推广员 0：不是 1：是
         */

        private String invitation_code_url;
        /**
         * The code text itself; invitation_code_url above is a separate string and is not built
         * from this value here.
         */
        private String invitation_code;
        private String headimg;
        private String username;
        private String id;
        private String share_qrcode;
        private String share_url;
        private String invitation_share_url;
        /**
         * An unset value keeps the int default 0, which cannot be told apart from an explicit 0.
         */
        private int is_area_admin;

        public String getHeadimg() {
            return headimg;
        }

        public String getId() {
            return id;
        }

        public String getInvitation_code() {
            return invitation_code;
        }

        public String getInvitation_code_url() {
            return invitation_code_url;
        }

        public String getInvitation_share_url() {
            return invitation_share_url;
        }


        public int getIs_area_admin() {
            return is_area_admin;
        }

        public String getShare_qrcode() {
            return share_qrcode;
        }

        public String getShare_url() {
            return share_url;
        }

        public String getUsername() {
            return username;
        }

        public void setHeadimg(String headimg) {
            this.headimg = headimg;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setInvitation_code(String invitation_code) {
            this.invitation_code = invitation_code;
        }

        public void setInvitation_code_url(String invitation_code_url) {
            this.invitation_code_url = invitation_code_url;
        }

        public void setInvitation_share_url(String invitation_share_url) {
            this.invitation_share_url = invitation_share_url;
        }

        public void setIs_area_admin(int is_area_admin) {
            this.is_area_admin = is_area_admin;
        }

        public void setShare_qrcode(String share_qrcode) {
            this.share_qrcode = share_qrcode;
        }

        public void setShare_url(String share_url) {
            this.share_url = share_url;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
