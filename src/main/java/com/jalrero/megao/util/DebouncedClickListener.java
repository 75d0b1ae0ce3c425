/*
 * Splits clicks into single and double by the time since the previous click, with less than 400 ms
 * counting as a double click.
 */
package com.jalrero.megao.util;

import android.view.View;

public abstract class DebouncedClickListener implements View.OnClickListener {
    /**
     * Static, so shared by every instance: a click on one view shortly after another view's click
     * counts as a double click.
     */
    private static long lastClickTime;
    private static final long DOUBLE_CLICK_INTERVAL = 400; // 双击间隔，单位：毫秒

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime < DOUBLE_CLICK_INTERVAL) {
            onDoubleClick(v);  // 触发双击事件
        } else {
            onSingleClick(v);  // 触发单击事件
        }
        lastClickTime = currentTime;
    }

    public abstract void onSingleClick(View v);
    public abstract void onDoubleClick(View v);
}
