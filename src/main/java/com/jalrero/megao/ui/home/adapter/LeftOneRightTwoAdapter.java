/*
 * Binds a row of three image slots to one Details entry's data list, where slot i shows data entry
 * i, so the layout alone decides the arrangement. The protected constructor lets a subclass supply
 * another layout with the same three ids. A slot without an entry is emptied and loses its tap
 * handler.
 */
package com.jalrero.megao.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.image.ImageLoader;

import java.util.List;

/**
 * 左一图右二图: entry 0 fills the left half, entries 1 and 2 are stacked on the right. Missing entries leave their
 * image empty; a tap reports the tapped entry.
 */
public class LeftOneRightTwoAdapter extends BaseQuickDelegateAdapter<ApiHomeDataBean.Details, LeftOneRightTwoAdapter.ViewHolder> {

    public LeftOneRightTwoAdapter(Context context, int viewType, List<ApiHomeDataBean.Details> datas) {
        this(context, R.layout.item_home_left_one_right_two, viewType, datas);
    }

    /** The same three images in another arrangement: a layout with iv_one, iv_two and iv_three. */
    protected LeftOneRightTwoAdapter(Context context, int layoutId, int viewType, List<ApiHomeDataBean.Details> datas) {
        super(context, new SingleLayoutHelper(), layoutId, ViewHolder.class, viewType, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // images may be null or shorter than three; a list of two fills iv_one and iv_two, and
        // iv_three is emptied with no click handler, which also drops a handler left from a
        // recycled row.
        List<ApiHomeDataBean.DetailData> images = datas.get(position).data;
        for (int i = 0; i < holder.images.length; i++) {
            if (images == null || i >= images.size()) {
                ImageLoader.create(context).setUrl("").loadInto(holder.images[i]);
                holder.images[i].setOnClickListener(null);
                continue;
            }
            ApiHomeDataBean.DetailData item = images.get(i);
            // The slot index, not the adapter position, is what a tap reports, so the listener
            // gets 0, 1 or 2 with the tapped entry.
            final int index = i;
            ImageLoader.create(context).setUrl(item.image == null ? "" : item.image).loadInto(holder.images[i]);
            holder.images[i].setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, index, item);
                }
            });
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView[] images;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // The array order iv_one, iv_two, iv_three is the entry order onBindViewHolder uses.
            images = new ImageView[]{itemView.findViewById(R.id.iv_one), itemView.findViewById(R.id.iv_two), itemView.findViewById(R.id.iv_three)};
        }
    }
}
