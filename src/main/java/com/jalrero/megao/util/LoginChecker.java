/*
 * Throttles actions: returns true only when at least a second has passed since the previous call,
 * and every call, even a rejected one, restarts that second.
 */
package com.jalrero.megao.util;

public class LoginChecker {
    private static final int CLICK_INTERVAL_MS = 1000; // 间隔时间，单位为毫秒

    private static long lastActionTime = 0;

    public static boolean isIntervalElapsed() {
        long currentTime = System.currentTimeMillis();
        boolean isIntervalElapsed = (currentTime - lastActionTime) >= CLICK_INTERVAL_MS;
        lastActionTime = currentTime;
        return isIntervalElapsed;
    }
}
