/*
 * Keeps the current user's profile in one static field that the whole process shares: login
 * replaces it and logout sets it to null.
 */
package com.jalrero.megao.entity;

/**
 * Description 用户信息工具类... 登录注册成功后 存储,退出后清空
 */
public class LoggedInUser {

    /**
     * Public and non-final, so it can also be assigned directly; readers must handle null before
     * login and after logout.
     */
    public  static ApiUserInfoBean userInfoBean;

    /**
     * 注册或登录成功后，设置用户信息
     * @param userInfoBean
     */
    public static void logIn_setUserInfo(ApiUserInfoBean userInfoBean){
        LoggedInUser.userInfoBean = userInfoBean;
    }

    /**
     * 退出登录，清空用户信息
     */
    public static void logOut_clearUserInfo(){
        LoggedInUser.userInfoBean=null;
    }

}
