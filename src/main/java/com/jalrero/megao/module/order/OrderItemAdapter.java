/*
 * Shows the goods of an order, one row per RxGoodBean, with thumbnail, name, attributes, price and
 * quantity. The Activity passed in is kept in a field.
 */
package com.jalrero.megao.module.order;

import android.app.Activity;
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

public class OrderItemAdapter extends BaseQuickAdapter<RxGoodBean, BaseViewHolder> {
    private Activity activity;

    public OrderItemAdapter(int layoutResId, List<RxGoodBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, RxGoodBean item) {
        bindGoodItem(helper, item);
    }

    protected void bindGoodItem(BaseViewHolder helper, RxGoodBean bean) {
        SimpleDraweeView sdv_goods = (SimpleDraweeView) helper.getView(R.id.sdv_goods);
        // The thumbnail is requested at 400 by 400.
        ImageLoader.getInstance().loadImage(sdv_goods, bean.getGoods_thumb()
                , 400, 400);
        TextView tv_goods_name = (TextView) helper.getView(R.id.tv_goods_name);
        tv_goods_name.setText(bean.getGoods_name());
        TextView tv_size = (TextView) helper.getView(R.id.tv_size);
        tv_size.setText(bean.getGoods_attr());
        TextView tv_price = (TextView) helper.getView(R.id.tv_price);
        // The price string is shown as received, with "¥ " in front and no formatting.
        tv_price.setText("¥ "+bean.getShop_price());
        TextView tv_num = (TextView) helper.getView(R.id.tv_num);
        // There is no space after the X here, for example "X2".
        tv_num.setText("X"+bean.getGoods_number());
    }
}
