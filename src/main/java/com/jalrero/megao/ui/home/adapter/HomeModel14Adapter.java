/*
 * Each module row holds a horizontal RecyclerView. On every bind, the goods lists of all the row's
 * entries are flattened, in order, into one list, and a new GoodsAdapter is installed for it. Taps
 * map back into that flattened list, so the position given to the listener counts across entries,
 * not within one.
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
import com.jalrero.megao.util.PriceFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 模块14: the goods of all the module's entries in one horizontally scrolling row; a tap on a
 * goods cell is reported as a goods click.
 */
public class HomeModel14Adapter extends BaseQuickDelegateAdapter<ApiHomeDataBean.Details, HomeModel14Adapter.ViewHolder> {

    public HomeModel14Adapter(Context context, int viewType, List<ApiHomeDataBean.Details> datas) {
        super(context, new SingleLayoutHelper(), R.layout.item_home_horizontal_list, ViewHolder.class, viewType, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Example: entries with goods [a, b] and [c] yield [a, b, c]. An entry with a null
        // goods_list is skipped, and a null data list gives an empty row.
        List<ApiHomeDataBean.GoodsList> goods = new ArrayList<>();
        if (datas.get(position).data != null) {
            for (ApiHomeDataBean.DetailData detail : datas.get(position).data) {
                if (detail.goods_list != null) {
                    goods.addAll(detail.goods_list);
                }
            }
        }
        GoodsAdapter adapter = new GoodsAdapter(goods);
        // The click lambda captures the same goods list the adapter shows, so pos always indexes
        // the shown cell.
        adapter.setOnItemClickListener((a, view, pos) -> {
            // The listener is read at tap time, and a null listener makes taps do nothing.
            if (listener != null) {
                listener.onGoodsItemClick(view, pos, goods.get(pos));
            }
        });
        holder.list.setAdapter(adapter);
    }

    static class GoodsAdapter extends BaseQuickAdapter<ApiHomeDataBean.GoodsList, BaseViewHolder> {
        GoodsAdapter(List<ApiHomeDataBean.GoodsList> goods) {
            super(R.layout.item_home_multi_horizontal_goods, goods);
        }

        @Override
        protected void convert(BaseViewHolder helper, ApiHomeDataBean.GoodsList item) {
            // A null cover is turned into an empty URL.
            ImageLoader.create(mContext).setUrl(item.cover == null ? "" : item.cover).loadInto((ImageView) helper.getView(R.id.iv_avater));
            // setGone takes a visible flag. The sold-out label shows only when is_sell_out is 2,
            // and both badges always stay hidden in this row. The price shown is sale_price.
            helper.setText(R.id.tv_name, item.name)
                    .setText(R.id.tv_price, PriceFormatter.formatRmbSmart(mContext, item.sale_price))
                    .setGone(R.id.tv_sell_out, item.is_sell_out == 2)
                    .setGone(R.id.iv_new, false)
                    .setGone(R.id.iv_activity, false);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final RecyclerView list;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            list = itemView.findViewById(R.id.rcv_list);
            // The horizontal manager is set once per holder and kept across binds; only the
            // adapter is swapped.
            list.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }
    }
}
