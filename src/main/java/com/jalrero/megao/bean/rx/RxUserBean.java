/*
 * Holds a user's identity and session data: the constructor fills uid, names, background picture,
 * phone and token, while role_type, party_id and the two binding flags are set only through their
 * setters. There is no no-argument constructor, so every instance must be created with those six
 * values. toString prints only some of the fields.
 */
package com.jalrero.megao.bean.rx;

public class RxUserBean {

    private int uid;
    private String user_name;
    private String back_pic;
    private String nick_name;
    private String user_tel;
    private String token;
    /**
     * The constructor does not set this, so it reads 0, and the three String fields below read
     * null, until their setters run.
     */
    private int role_type;
    private String party_id;
    /**
     * Kept as a String, so flag checks need string comparison.
     */
    private String is_unbind;
    private String is_binding_mobile;

    public String getIs_binding_mobile() {
        return is_binding_mobile;
    }

    public void setIs_binding_mobile(String is_binding_mobile) {
        this.is_binding_mobile = is_binding_mobile;
    }

    public String getIs_unbind() {
        return is_unbind;
    }

    public void setIs_unbind(String is_unbind) {
        this.is_unbind = is_unbind;
    }

    public String getParty_id() {
        return party_id;
    }

    public void setParty_id(String party_id) {
        this.party_id = party_id;
    }

    public int getRole_type() {
        return role_type;
    }

    public void setRole_type(int role_type) {
        this.role_type = role_type;
    }

    public RxUserBean(int uid, String user_name, String back_pic, String nick_name, String user_tel, String token) {
        this.uid = uid;
        this.user_name = user_name;
        this.back_pic = back_pic;
        this.nick_name = nick_name;
        this.user_tel = user_tel;
        this.token = token;
    }

    public int getUid() {
        return uid;
    }

    /**
     * Prints uid, user_name, back_pic, nick_name and token, and leaves out user_tel, role_type,
     * party_id, is_unbind and is_binding_mobile, so a new field must be added here to appear in
     * the output.
     */
    @Override
    public String toString() {
        return "RxUserBean{" +
                "uid=" + uid +
                ", user_name='" + user_name + '\'' +
                ", back_pic='" + back_pic + '\'' +
                ", nick_name='" + nick_name + '\'' +
                ", token='" + token + '\'' +
                '}';
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public String getBack_pic() {
        return back_pic;
    }

    public void setBack_pic(String back_pic) {
        this.back_pic = back_pic;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getUser_tel() {
        return user_tel;
    }

    public void setUser_tel(String user_tel) {
        this.user_tel = user_tel;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
