/*
 * Supplies a single blank, full-width view for a vlayout DelegateAdapter, giving a coloured gap of
 * fixed height between other sections. The view is built in code in onCreateViewHolder with its
 * height converted from dp. onBindViewHolder then reapplies the height and the background colour
 * on each bind.
 */
package com.jalrero.megao.ui.mine.cargolist.requestorder.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 占位view
 */

public class EmptyViewAdapter extends DelegateAdapter.Adapter<EmptyViewAdapter.ViewHolder>{

    private Context context;
    /**
     * Default background when the two-argument constructor is used. It is parsed with
     * Color.parseColor at bind time, so any format that method accepts works.
     */
    private String color = "#F4F4F4"; // 颜色值
    /**
     * Height in dp, converted to pixels through DensityUtil.dp2px. At creation the value is used
     * as given, but at bind only a positive value is reapplied.
     */
    private int height = 0;               // 占位高度

    public EmptyViewAdapter(Context context, int height) {
        this.context = context;
        this.height = height;
    }

    /**
     * A null or empty color means no background is set at bind time.
     */
    public EmptyViewAdapter(Context context,String color, int height) {
        this.context = context;
        this.color = color;
        this.height = height;

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out one item, which matches getItemCount returning 1.
        return new SingleLayoutHelper();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(height)));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        if (height > 0) {
            holder.itemView.getLayoutParams().height = DensityUtil.dp2px(height);
        }
        if (!TextUtils.isEmpty(color)) {
            // Color.parseColor throws on an unparseable string. The exception is logged and the
            // view keeps whatever background it already had.
            try {
                holder.itemView.setBackgroundColor(Color.parseColor(color));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }


    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
