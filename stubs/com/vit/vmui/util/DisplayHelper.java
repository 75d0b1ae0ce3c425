// Stand-in for com.vit.vmui's display helper (library not served), written from its callers.
package com.vit.vmui.util;

import android.content.Context;

public class DisplayHelper {

    public static int dpToPx(Context context, int dp) {
        return ScreenUtil.dp2px(context, dp);
    }
}
