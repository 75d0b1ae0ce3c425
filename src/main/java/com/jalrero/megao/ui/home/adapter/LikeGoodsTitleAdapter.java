/*
 * A vlayout delegate adapter that shows a fixed number of copies of a static title layout, each
 * reporting the view type passed in so the DelegateAdapter can tell these rows from other
 * sections'.
 */
package com.jalrero.megao.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrero.megao.R;

/**
 * The "猜你喜欢" heading above the liked-goods grid: count rows of the title.
 */
public class LikeGoodsTitleAdapter extends DelegateAdapter.Adapter<LikeGoodsTitleAdapter.ViewHolder> {

    private final Context context;
    private final int count;
    private final int viewType;

    public LikeGoodsTitleAdapter(Context context, int count, int viewType) {
        this.context = context;
        this.count = count;
        this.viewType = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position returns the same constructor-given type; onCreateViewHolder ignores the
        // type it receives and always inflates the title layout.
        return viewType;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_home_like_goods_title, parent, false));
    }

    /**
     * No per-row data exists, so binding leaves the inflated layout as it is.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // Fixed at construction; a count of 0 hides the heading.
        return count;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
