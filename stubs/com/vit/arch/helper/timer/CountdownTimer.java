// Stand-in for com.vit.arch's countdown timer (library not served), written from its callers:
// counts down the given seconds on the main thread, telling its callback at the start, at each
// step (with the seconds left) and at the end.
package com.vit.arch.helper.timer;

import android.os.CountDownTimer;

public class CountdownTimer {

    public interface CountdownCallback {
        void onStart();

        void onTick(long countdown);

        void onFinish();
    }

    private final CountDownTimer timer;
    private final CountdownCallback callback;

    public CountdownTimer(int seconds, int intervalSeconds, final CountdownCallback callback) {
        this.callback = callback;
        timer = new CountDownTimer(seconds * 1000L, intervalSeconds * 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                callback.onTick((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                callback.onFinish();
            }
        };
    }

    public void start() {
        callback.onStart();
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
