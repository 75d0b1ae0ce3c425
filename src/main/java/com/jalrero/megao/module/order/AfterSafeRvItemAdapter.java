/*
 * Renders one goods line inside an after-sale record's nested list. convert casts each item to
 * RxGoodBean, and bindItem writes its thumbnail, name, attributes, price and quantity into the
 * row.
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
import com.jalrero.megao.util.ImageLoader;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

public class AfterSafeRvItemAdapter extends BaseQuickAdapter {

    private Activity activity;

    public AfterSafeRvItemAdapter(int layoutResId, List<RxGoodBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    /**
     * Inflates with attachToRoot false, so the row takes its layout params from parent while the
     * RecyclerView attaches it.
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (RxGoodBean) o);
    }

    protected void bindItem(BaseViewHolder holder, RxGoodBean bean) {
        // The 150 by 150 size goes to loadImage as strings, matching the parameters this loader
        // takes.
        ImageLoader.getInstance().loadImage((SimpleDraweeView) holder.getView(R.id.sdv_goods), bean.getGoods_thumb(), String.valueOf(150), String.valueOf(150));

        ((TextView) holder.getView(R.id.tv_goods_name)).setText(bean.getGoods_name());
        ((TextView) holder.getView(R.id.tv_size)).setText(bean.getGoods_attr());
        ((TextView) holder.getView(R.id.tv_price)).setText("¥ " + bean.getShop_price());
        ((TextView) holder.getView(R.id.tv_num)).setText("X" + bean.getGoods_number());

    }
}
