// Stand-in for com.vit.arch's countdown helper of the countdown package (library not served),
// written from its callers: counts down the given seconds on the main thread, telling its listener
// at the start, at each step (with the seconds left) and at the end.
package com.vit.arch.helper.countdown;

import com.vit.arch.helper.timer.CountdownTimer;

public class CountDownHelper {

    public interface OnCountDownListener {
        void onCountDownStart();

        void onCountDownTick(long sec);

        void onCountDownFinish();
    }

    private final CountdownTimer timer;

    public CountDownHelper(int seconds, int intervalSeconds, final OnCountDownListener listener) {
        timer = new CountdownTimer(seconds, intervalSeconds, new CountdownTimer.CountdownCallback() {
            @Override
            public void onStart() {
                listener.onCountDownStart();
            }

            @Override
            public void onTick(long countdown) {
                listener.onCountDownTick(countdown);
            }

            @Override
            public void onFinish() {
                listener.onCountDownFinish();
            }
        });
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }
}
