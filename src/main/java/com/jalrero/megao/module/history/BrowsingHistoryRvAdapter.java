/*
 * Binds one browsing-history entry: thumbnail, name, sales count, brand and price. Taps on its
 * delete icon go to the activity's child-click handler.
 */
package com.jalrero.megao.module.history;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.utils.ImageLoader;

import java.util.List;

public class BrowsingHistoryRvAdapter extends BaseQuickAdapter {
    public BrowsingHistoryRvAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false, so RecyclerView adds the row itself while parent still supplies
        // the layout params.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        // Items must be RxGoodBean, and anything else throws ClassCastException.
        bindGoodItem(holder, (RxGoodBean) item);
    }

    protected void bindGoodItem(BaseViewHolder holder, RxGoodBean bean) {
        SimpleDraweeView sdv = holder.getView(R.id.sdv);

        // loadResized takes the size as strings, here 200 and 250.
        ImageLoader.getInstance().loadResized(sdv, bean.getGoods_thumb(), String.valueOf(200), String.valueOf(250));
        ((TextView) holder.getView(R.id.tv_goods_name)).setText(bean.getGoods_name());

        ((TextView) holder.getView(R.id.tv_size)).setText("已售 " + bean.getSales() + "件");
        ((TextView) holder.getView(R.id.siv_indicator)).setText(bean.getBrand_name());

        ((TextView) holder.getView(R.id.tv_price)).setText("¥ " + bean.getShop_price());


        // iv_delete must be registered here for BrowsingHistoryActivity's onItemChildClick to see
        // delete taps.
        holder.addOnClickListener(R.id.iv_delete);
    }
}
