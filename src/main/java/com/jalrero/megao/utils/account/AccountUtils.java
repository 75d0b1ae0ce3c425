package com.jalrero.megao.utils.account;

import android.content.Context;

import com.google.gson.Gson;
import com.jalrero.megao.bean.rx.RxUserBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.utils.cache.PreferenceUtils;

/**
 * The signed-in account of the module program, kept in the app's preferences: the user as JSON
 * under "user", and "token", "user_uid", "user_tel" that MyApplication and the screens read.
 */
public class AccountUtils {

    public static void saveUserInfo(Context context, RxUserBean user) {
        PreferenceUtils.putString(context, "user", new Gson().toJson(user));
        PreferenceUtils.putString(context, "token", user.getToken() == null ? "" : user.getToken());
        PreferenceUtils.putString(context, "user_uid", String.valueOf(user.getUid()));
        PreferenceUtils.putString(context, "user_tel", user.getUser_tel() == null ? "" : user.getUser_tel());
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static RxUserBean getUserInfo(Context context) {
        String json = PreferenceUtils.getString(context, "user", "");
        return json.length() == 0 ? null : new Gson().fromJson(json, RxUserBean.class);
    }

    /** Signs the user out: forgets the stored user, token, id and phone number. */
    public static void clearAccount(Context context) {
        for (String key : new String[]{"user", "token", "user_uid", "user_tel"}) {
            PreferenceUtils.putString(context, key, "");
        }
    }

    /** The account's phone number changed: the stored one is read again from the user's data (kept as it was if that fails). */
    public static void update(Context context) {
        Context app = context.getApplicationContext();
        ApiWrapper.getInstance().getMineData("User.userList").subscribe(
                user -> PreferenceUtils.putString(app, "user_tel", user.getUser_tel() == null ? "" : user.getUser_tel()), error -> { });
    }
}
