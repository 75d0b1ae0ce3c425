/*
 * Renders the goods of an order detail screen: each row shows the good's thumbnail, name,
 * attributes, quantity and price, plus a refund label whose text and visibility follow the good's
 * back_status. Taps on that label are reported through the adapter's item-child click listener.
 */
package com.jalrero.megao.module.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.util.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

public class StateOrderDetailAdapter extends BaseQuickAdapter<RxGoodBean, BaseViewHolder> {

    String orderId;

    public StateOrderDetailAdapter(int layoutResId, List<RxGoodBean> data, String orderId) {
        super(layoutResId, data);
        this.orderId = orderId;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RxGoodBean rxGoodBean) {
        bindOrderItem(baseViewHolder, rxGoodBean);
    }

    protected void bindOrderItem(final BaseViewHolder baseViewHolder, final RxGoodBean item) {
        ImageLoader.getInstance().loadImage((SimpleDraweeView) baseViewHolder.getView(R.id.sdv_goods), item.getGoods_thumb(), 400, 400);
        ((TextView) baseViewHolder.getView(R.id.tv_goods_name)).setText(item.getGoods_name());
        ((TextView) baseViewHolder.getView(R.id.tv_size)).setText(item.getGoods_attr());
        ((TextView) baseViewHolder.getView(R.id.tv_num)).setText("X " + item.getGoods_number());
        PriceFormatter.setPrice(((TextView) baseViewHolder.getView(R.id.tv_price)), item.getShop_price());
        // The click target is registered for every row, but a row whose label is GONE cannot be
        // tapped.
        baseViewHolder.addOnClickListener(R.id.tv_reimburse);

        // Each branch sets visibility because rows are recycled: status 1 shows the refund label,
        // 2 shows refund in progress, and any other value hides a label left over from a previous
        // item.
        if(item.getBack_status() == 1){
            ((TextView) baseViewHolder.getView(R.id.tv_reimburse)).setText("退款");
            ((TextView) baseViewHolder.getView(R.id.tv_reimburse)).setVisibility(View.VISIBLE);
        }else if(item.getBack_status() == 2){
            ((TextView) baseViewHolder.getView(R.id.tv_reimburse)).setText("退款中");
            ((TextView) baseViewHolder.getView(R.id.tv_reimburse)).setVisibility(View.VISIBLE);
        }else{
            ((TextView) baseViewHolder.getView(R.id.tv_reimburse)).setVisibility(View.GONE);
        }
    }
}
