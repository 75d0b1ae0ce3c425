/*
 * Binds brand entries into item_home_multi_more_brand cells laid out by the caller's LayoutHelper.
 * It loads each logo and forwards taps to the base class's listener. The showName value, fixed at
 * construction, applies to every cell alike.
 */
package com.jalrero.megao.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.image.ImageLoader;

import java.util.List;

/**
 * 品牌按钮: logo per brand, with its name when showName is 1.
 */
public class BrandListAdapter extends BaseQuickDelegateAdapter<ApiHomeDataBean.CateAndBrandList, BrandListAdapter.ViewHolder> {

    /**
     * Only the value 1 shows names; 0 or any other value hides them.
     */
    private final int showName;

    public BrandListAdapter(Context context, LayoutHelper helper, int viewType, List<ApiHomeDataBean.CateAndBrandList> datas, int showName) {
        super(context, helper, R.layout.item_home_multi_more_brand, ViewHolder.class, viewType, datas);
        this.showName = showName;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ApiHomeDataBean.CateAndBrandList item = datas.get(position);
        // A null logo is turned into an empty URL, so setUrl never receives null.
        ImageLoader.create(context).setUrl(item.logo == null ? "" : item.logo).loadInto(holder.logoIv);
        holder.nameTv.setText(item.name);
        holder.nameTv.setVisibility(showName == 1 ? View.VISIBLE : View.GONE);
        // The listener is read at tap time, while position and item are captured at bind time. The
        // last two arguments are fixed at false and true here. CateListAdapter passes a computed
        // value and false in those places instead.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCateBrandItemClick(v, position, item, false, true);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView logoIv;
        final TextView nameTv;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            logoIv = itemView.findViewById(R.id.iv_avater);
            nameTv = itemView.findViewById(R.id.tv_name);
        }
    }
}
