/*
 * Carries the sk, token, expires_time and int is_sign values of an init reply on top of
 * ApiBaseBean.
 */
package com.jalrero.megao.entity.init;

import com.jalrero.megao.base.bean.ApiBaseBean;

public class InitDataBean extends ApiBaseBean {

    public String sk;
    public String token;
    public String expires_time;
    public int is_sign;
}
