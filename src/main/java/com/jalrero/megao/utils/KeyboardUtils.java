package com.jalrero.megao.utils;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Hides the soft keyboard, for instance when a touch lands outside the text field being edited.
 */
public class KeyboardUtils {

    /** Whether the touch is outside the text field v that has the focus. */
    public static boolean shouldHideKeyboard(View v, MotionEvent event) {
        if (!(v instanceof EditText)) {
            return false;
        }
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        int left = location[0], top = location[1];
        return event.getX() < left || event.getX() > left + v.getWidth()
                || event.getY() < top || event.getY() > top + v.getHeight();
    }

    public static void hideKeyboard(IBinder token, Context context) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public static void hideSoftInput(Activity activity) {
        View focus = activity.getCurrentFocus();
        hideKeyboard(focus == null ? null : focus.getWindowToken(), activity);
    }
}
