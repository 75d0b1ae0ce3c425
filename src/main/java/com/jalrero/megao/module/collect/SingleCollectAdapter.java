/*
 * Binds each RxGoodBean in a collected-goods list to one row: taps on the like icon and the fl
 * container are registered as child clicks for the hosting screen, the sdv image is loaded through
 * ImageLoader, and name, sales, brand and price go into the row's text views.
 */
package com.jalrero.megao.module.collect;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

public class SingleCollectAdapter extends BaseQuickAdapter {

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item is cast to RxGoodBean, so the list must hold only that type or binding throws
        // ClassCastException.
        bindGoodItem(helper, (RxGoodBean) item);
    }

    public SingleCollectAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        View view = mLayoutInflater.inflate(layoutResId, parent, false);
        return view;
    }

    protected void bindGoodItem(BaseViewHolder helper, RxGoodBean bean) {
        // Registering these ids sends taps on them to the item child click listener instead of the
        // row click.
        helper.addOnClickListener(R.id.iv_like);
        helper.addOnClickListener(R.id.fl);
        ImageLoader.getInstance().loadImage((SimpleDraweeView) helper.getView(R.id.sdv), bean.getGoods_thumb(), String.valueOf(200), String.valueOf(250));
        ((TextView) helper.getView(R.id.tv_goods_name)).setText(bean.getGoods_name());
        ((TextView) helper.getView(R.id.tv_size)).setText("已售 " + bean.getSales());
        ((TextView) helper.getView(R.id.tv_brand_name)).setText(bean.getBrand_name());
        ((TextView) helper.getView(R.id.tv_price)).setText("¥ " + bean.getShop_price());
    }
}
