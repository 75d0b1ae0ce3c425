// Stand-in for com.vit.arch's countdown helper (library not served), written from its callers:
// counts down the given seconds on the main thread, telling its listener at the start, at each
// step (with the seconds left) and at the end.
package com.vit.arch.helper.timer;

public class CountDownHelper {

    public interface OnCountDownListener {
        void onCountdownStart();

        void onCountdownTick(long time);

        void onCountdownFinish();
    }

    private final CountdownTimer timer;

    public CountDownHelper(int seconds, int intervalSeconds, final OnCountDownListener listener) {
        timer = new CountdownTimer(seconds, intervalSeconds, new CountdownTimer.CountdownCallback() {
            @Override
            public void onStart() {
                listener.onCountdownStart();
            }

            @Override
            public void onTick(long countdown) {
                listener.onCountdownTick(countdown);
            }

            @Override
            public void onFinish() {
                listener.onCountdownFinish();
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
