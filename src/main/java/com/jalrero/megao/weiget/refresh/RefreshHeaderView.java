/*
 * Supplies a TextView as the header of a horizontal refresh layout and changes its text through
 * the pull. It shows the pull hint at onStart, the release hint once pulled far enough, and the
 * loading text while refreshing. getView must run before these callbacks, since they write to the
 * view it creates.
 */
package com.jalrero.megao.weiget.refresh;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.freeze.horizontalrefreshlayout.lib.RefreshHeader;
import com.jalrero.megao.R;

/**
 * The edge header of a sideways pull-to-refresh: tells how far to pull, when to let go, and that
 * it is refreshing.
 */
public class RefreshHeaderView implements RefreshHeader {

    private final Context context;
    private TextView text;

    public RefreshHeaderView(Context context) {
        this.context = context;
    }

    @Override
    public View getView(ViewGroup container) {
        text = new TextView(context);
        text.setGravity(Gravity.CENTER);
        // A width of one em wraps the text to about one character per line, so it reads top to
        // bottom in the narrow header.
        text.setEms(1);
        text.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return text;
    }

    @Override
    public void onStart(int dragPosition, View refreshHead) {
        text.setText(R.string.refresh_pull);
    }

    @Override
    public void onDragging(float distance, float percent, View refreshHead) {
    }

    @Override
    public void onReadyToRelease(View refreshHead) {
        text.setText(R.string.refresh_release);
    }

    @Override
    public void onRefreshing(View refreshHead) {
        text.setText(R.string.loading);
    }
}
