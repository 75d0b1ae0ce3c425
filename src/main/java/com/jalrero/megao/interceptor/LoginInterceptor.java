/*
 * Blocks ARouter navigation to a fixed set of paths while the user is not logged in, opening the
 * account login screen instead. init fills a static path table and process reads it on each
 * navigation, so init has to run before any process call.
 */
package com.jalrero.megao.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.image.RouteNavigator;

import java.util.HashMap;
import java.util.Map;

/**
 * 登录状态拦截器
 * <p>
 * 未登录时访问需要登录的路由，跳转到登录页
 */
@Interceptor(name = "login status interceptor", priority = 2)
public class LoginInterceptor implements IInterceptor {

    private static Map<String, Integer> loginRequiredPaths;
    private static String tag = "a";

    @Override
    public void init(Context context) {
        // Only the presence of a key is checked; the value 1 stored with each path is never read.
        loginRequiredPaths = new HashMap<>(16);
        loginRequiredPaths.put("/shop/user/userinfo", 1);
        loginRequiredPaths.put("/shop/address/list", 1);
        loginRequiredPaths.put("/shop/address/edit", 1);
        loginRequiredPaths.put("/shop/message/message", 1);

        loginRequiredPaths.put("/request/cargo", 1);
        loginRequiredPaths.put("/create/warehouse", 1);

        loginRequiredPaths.put("/shop/order/settlement", 1);
        loginRequiredPaths.put("/shop/order/pay", 1);
        loginRequiredPaths.put("/shop/order/list", 1);
        loginRequiredPaths.put("/shop/refund/list", 1);
        loginRequiredPaths.put("/shop/user/collected", 1);
        loginRequiredPaths.put("/shop/shopcart/shopcart", 1);
        loginRequiredPaths.put("/agent/earning", 1);

    }

    @Override
    public void process(Postcard postcard, InterceptorCallback callback) {
        String path = postcard.getPath();
        // Paths compare exactly, so a path missing from the table, or one differing in case or by
        // a trailing slash, passes even when logged out.
        if (MegouApplication.isLoggedIn() || !loginRequiredPaths.containsKey(path)) {
            callback.onContinue(postcard);
        } else {
            RouteNavigator.getInstance().openAccountLogin();
            // Interrupting after opening login stops the original navigation, so the target page
            // is not shown; the exception carries the blocked path.
            callback.onInterrupt(new RuntimeException("Login required: " + path));
        }
    }
}
