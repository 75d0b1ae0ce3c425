package com.jalrero.megao.entity;

import com.jalrero.megao.entity.abstact.ApiBeanAbstact;

/**
 * The init response: the session's token and the secret key that signs its requests.
 */
public class ApiInitBean extends ApiBeanAbstact {

    private String sk;
    private String token;

    public String getSk() {
        return sk;
    }

    public void setSk(String sk) {
        this.sk = sk;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
