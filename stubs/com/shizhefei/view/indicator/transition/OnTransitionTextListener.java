// Stand-in for the Indicator library (com.shizhefei.view), which no registry serves. Written from the callers.
package com.shizhefei.view.indicator.transition;

import android.animation.ArgbEvaluator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/** Colours a tab's text between the unselected and the selected colour by how selected it is. */
public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    private int mSelectColor;
    private int mUnSelectColor;

    public OnTransitionTextListener() {
    }

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        mSelectColor = selectColor;
        mUnSelectColor = unSelectColor;
        return this;
    }

    /** The tab's text: the tab itself or the first text inside it. */
    public TextView getTextView(View tabItemView, int position) {
        if (tabItemView instanceof TextView) {
            return (TextView) tabItemView;
        }
        if (tabItemView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tabItemView;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = getTextView(group.getChildAt(i), position);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView textView = getTextView(view, position);
        if (textView != null) {
            textView.setTextColor((Integer) EVALUATOR.evaluate(selectPercent, mUnSelectColor, mSelectColor));
        }
    }
}
