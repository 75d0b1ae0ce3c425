package com.jalrero.megao.utils;

/**
 * Tells a second tap that comes too soon after the first one, so that it can be ignored.
 */
public class FastClickUtils {

    private static long lastClickTime;

    /** Whether this tap comes less than 800 ms after the last one. */
    public static boolean isFastClick() {
        return isFastClick(800);
    }

    /** Whether this tap comes less than the given milliseconds after the last one. */
    public static synchronized boolean isFastClick(long millis) {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < millis;
        if (!fast) {
            lastClickTime = now;
        }
        return fast;
    }
}
