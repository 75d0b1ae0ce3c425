package com.jalrero.megao.utils;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the module program's screens from anywhere in it.
 */
public class Navigator {

    /** The sign-in screen. */
    public static void toLogin(Context context) {
        open(context, "module.login.LoginActivity");
    }

    /** The signed-in user's own fashion diaries. */
    public static void openMyDiary(Context context) {
        open(context, "module.fashion.MineFashionDiaryActivity");
    }

    /** Writing a new fashion diary. */
    public static void openPublish(Context context) {
        open(context, "module.fashion.AddFashionDiaryActivity");
    }

    /** Starts the screen of the app's class com.jalrero.megao.<screen>. */
    private static void open(Context context, String screen) {
        Intent intent = new Intent().setClassName(context, "com.jalrero.megao." + screen);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
