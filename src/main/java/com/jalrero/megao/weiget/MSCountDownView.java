/*
 * A countdown view that owns one child, inflated from splash_view_count_down, and shows the
 * remaining seconds in its tv_down text. Every addView and addViewInLayout overload passes through
 * checkChild, so any other child, whether declared in XML or added later, throws InflateException.
 * setDownSeconds starts a CountDownTimer that updates the text each second. When the timer
 * finishes it shows 0 and calls the CountDownFinishListener if one is set, while cancelCountDown
 * stops the timer without that callback.
 */
package com.jalrero.megao.weiget;

import android.content.Context;
import android.os.CountDownTimer;
import androidx.annotation.Nullable;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jalrero.megao.R;

public class MSCountDownView extends FrameLayout {

    private String TAG = MSCountDownView.class.getSimpleName();

    private View countDownView;
    private TextView countText;
    private CountDownTimer timer;
    private Context context;

    public MSCountDownView(Context context) {
        this(context, null);
    }

    public MSCountDownView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MSCountDownView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs only when the view comes from XML; setDownSeconds looks the text up itself when
        // this has not happened.
        countText = (TextView) findViewById(R.id.tv_down);
    }

    private void initView() {
        // Inflated unattached and then added, so countDownView is already assigned when checkChild
        // compares against it.
        countDownView = LayoutInflater.from(context).inflate(R.layout.splash_view_count_down, this, false);
        addView(countDownView);
    }

    @Override
    public void addView(View child) {
        checkChild(child);
        super.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        checkChild(child);
        super.addView(child, index);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        checkChild(child);
        super.addView(child, index, params);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        checkChild(child);
        super.addView(child, params);
    }

    @Override
    public void addView(View child, int width, int height) {
        checkChild(child);
        super.addView(child, width, height);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params) {
        checkChild(child);
        return super.addViewInLayout(child, index, params);
    }

    @Override
    protected boolean addViewInLayout(View child, int index, ViewGroup.LayoutParams params, boolean preventRequestLayout) {
        checkChild(child);
        return super.addViewInLayout(child, index, params, preventRequestLayout);
    }

    /**
     * Identity check: only the exact view inflated in initView is accepted.
     */
    private void checkChild(View child) {
        if(child != countDownView) {
            throw new InflateException(MSCountDownView.class.getSimpleName() + " cannot add any child");
        }
    }

    public void setDownSeconds(int seconds) {
        if(countDownView == null) {
            return;
        }
        if(countText == null) {
            countText = (TextView) countDownView.findViewById(R.id.tv_down);
        }
        // Any previous timer is cancelled so that two timers never write to the same text.
        if(timer != null) {
            timer.cancel();
        }
        // The extra 200 ms keeps the first tick above the whole second. Example: 3 seconds gives
        // 3200 ms; ticks near 3200, 2200 and 1200 ms show 3, 2 and 1 after integer division, and
        // onFinish shows 0.
        timer = new CountDownTimer(seconds * 1000 + 200, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                int seconds = (int) (millisUntilFinished / 1000);
                countText.setText(String.valueOf(seconds));
            }

            @Override
            public void onFinish() {
                countText.setText("0");
                if(finishListener != null) {
                    finishListener.onCountDownFinish();
                }
            }
        };
        timer.start();
    }

    /**
     * Cancelling skips onFinish, so the finish listener is not called; if no countdown was started
     * this does nothing.
     */
    public void cancelCountDown() {
        if(timer != null) {
            timer.cancel();
        }
    }

    private CountDownFinishListener finishListener;

    public interface CountDownFinishListener {
        void onCountDownFinish();
    }

    public void setOnCountDownFinishListener(CountDownFinishListener listener) {
        this.finishListener = listener;
    }
}
