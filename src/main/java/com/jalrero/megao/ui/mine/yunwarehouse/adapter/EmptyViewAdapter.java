/*
 * Supplies a vlayout section that is either one blank colored spacer or nothing at all. The
 * constructor fixes the spacer height in dp. getItemCount returns 1 or 0 from the shown flag, and
 * setShown flips that flag and refreshes the section. Nothing is bound because the spacer has no
 * content.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;

public class EmptyViewAdapter extends DelegateAdapter.Adapter<EmptyViewAdapter.ViewHolder> {

    private boolean shown;
    /**
     * Height in dp; the constructor always overwrites this default of 10, and onCreateViewHolder
     * converts it to pixels.
     */
    private int itemHeight = 10;
    private int backgroundColor = Color.parseColor("#F4F4F4");
    private Context context;


    public EmptyViewAdapter(boolean shown, Context context, int height) {
        this.shown = shown;
        this.context = context;
        this.itemHeight = height;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @NonNull
    @Override
    public EmptyViewAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = new View(context);
        // Full parent width, with the dp height run through dp2px, so 10 dp becomes more pixels on
        // denser screens.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(itemHeight)));
        view.setBackgroundColor(backgroundColor);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EmptyViewAdapter.ViewHolder holder, int position) {

    }

    /**
     * notifyDataSetChanged makes the host add or drop the spacer once the count switches between 0
     * and 1.
     */
    public void setShown(boolean shown) {
        this.shown = shown;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The shown flag alone sets the count, so no list backs this adapter.
        return shown ? 1 : 0;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
