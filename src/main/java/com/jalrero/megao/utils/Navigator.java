package com.jalrero.megao.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the module program's screens from anywhere in it.
 */
public class Navigator {

    /** The sign-in screen (module.login.LoginActivity). */
    public static void toLogin(Context context) {
        Intent intent = new Intent().setClassName(context, "com.jalrero.megao.module.login.LoginActivity");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
