package com.jalrero.megao.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Gives a list the view it shows while it has no rows: a picture and a line of text.
 */
public class EmptyViewHelper {

    /** The plain empty view: no content yet. */
    public static void showEmptyView(BaseQuickAdapter adapter, RecyclerView recyclerView, Context context) {
        showEmptyView(adapter, recyclerView, context, "暂无内容", com.jalrero.megao.R.mipmap.null_content);
    }

    public static void showEmptyView(BaseQuickAdapter adapter, RecyclerView recyclerView, Context context, String text, int imageRes) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, recyclerView.getHeight() > 0
                ? recyclerView.getHeight() : ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView image = new ImageView(context);
        image.setImageResource(imageRes);
        TextView label = new TextView(context);
        label.setText(text);
        label.setGravity(Gravity.CENTER);
        view.addView(image);
        view.addView(label);
        adapter.setEmptyView(view);
    }

    /** An empty favourites list; tapping it leads on (to the categories, the articles). */
    public static void showEmptyView(BaseQuickAdapter adapter, RecyclerView recyclerView, Context context, android.view.View.OnClickListener onClick) {
        showEmptyView(adapter, recyclerView, context, context.getString(com.jalrero.megao.R.string.null_collect), com.jalrero.megao.R.mipmap.null_single);
        adapter.getEmptyView().setOnClickListener(onClick);
    }
}
