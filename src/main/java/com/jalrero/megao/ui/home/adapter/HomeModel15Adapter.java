/*
 * Each module row holds a horizontal RecyclerView of item_home_model_image cells. Every bind wraps
 * the row's own data list in a new ImageAdapter and installs it. The listener receives the
 * position within that list and the entry at that position.
 */
package com.jalrero.megao.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.image.ImageLoader;

import java.util.List;

/**
 * 模块15: the module's entries as images in one horizontally scrolling row; a tap is reported as
 * an item click with the tapped entry.
 */
public class HomeModel15Adapter extends BaseQuickDelegateAdapter<ApiHomeDataBean.Details, HomeModel15Adapter.ViewHolder> {

    public HomeModel15Adapter(Context context, int viewType, List<ApiHomeDataBean.Details> datas) {
        super(context, new SingleLayoutHelper(), R.layout.item_home_horizontal_list, ViewHolder.class, viewType, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The data list is not copied, so the adapter and the click lookup share one list object
        // and pos stays in step with images.get(pos).
        List<ApiHomeDataBean.DetailData> images = datas.get(position).data;
        ImageAdapter adapter = new ImageAdapter(images);
        adapter.setOnItemClickListener((a, view, pos) -> {
            if (listener != null) {
                // HomeModel14Adapter reports onGoodsItemClick with a goods entry, whereas this
                // reports onItemClick with the image entry itself.
                listener.onItemClick(view, pos, images.get(pos));
            }
        });
        holder.list.setAdapter(adapter);
    }

    static class ImageAdapter extends BaseQuickAdapter<ApiHomeDataBean.DetailData, BaseViewHolder> {
        ImageAdapter(List<ApiHomeDataBean.DetailData> images) {
            super(R.layout.item_home_model_image, images);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApiHomeDataBean.DetailData item) {
            // A null image is turned into an empty URL. Only the image is bound; no text is shown.
            ImageLoader.create(mContext).setUrl(item.image == null ? "" : item.image).loadInto((ImageView) helper.getView(R.id.iv_avater));
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerView list;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.rcv_list);
            // The horizontal manager is set once per holder, and each bind replaces only the
            // adapter.
            list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
