/*
 * Binds category entries into item_home_multi_category cells laid out by the caller's
 * LayoutHelper. It loads each logo and name and forwards taps to the base class's listener. The
 * isNav flag, fixed at construction, decides how an entry without an id is reported.
 */
package com.jalrero.megao.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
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
 * 分类按钮: icon and name per category. On the home navigation row (isNav) the appended "全部" entry, which has no id, opens the whole category list.
 */
public class CateListAdapter extends BaseQuickDelegateAdapter<ApiHomeDataBean.CateAndBrandList, CateListAdapter.ViewHolder> {

    /**
     * When false, every tap passes false as the fourth argument, whatever the id is.
     */
    private final boolean isNav;

    public CateListAdapter(Context context, LayoutHelper helper, int viewType, List<ApiHomeDataBean.CateAndBrandList> datas, boolean isNav) {
        super(context, helper, R.layout.item_home_multi_category, ViewHolder.class, viewType, datas);
        this.isNav = isNav;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ApiHomeDataBean.CateAndBrandList item = datas.get(position);
        ImageLoader.create(context).setUrl(item.logo == null ? "" : item.logo).loadInto(holder.logoIv);
        holder.nameTv.setText(item.name);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                // Example: with isNav true, an entry with a null or empty id gives true, and an
                // entry with any other id gives false. With isNav false both give false. The last
                // argument is always false here, whereas BrandListAdapter passes true.
                listener.onCateBrandItemClick(v, position, item, isNav && TextUtils.isEmpty(item.id), false);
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
