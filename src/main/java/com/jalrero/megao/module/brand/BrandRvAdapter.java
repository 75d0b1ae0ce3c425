/*
 * Renders RxGoodBean items in a list row. convert hands each item to bindGoodItem, which loads the
 * picture, sets the name and price, hides the iv icon, and registers click ids for the adapter's
 * child-click handling. The row's ll area is shown or hidden from the item's isShowAnimation flag.
 */
package com.jalrero.megao.module.brand;

import androidx.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

/**
 * 品牌主页里，品牌商品Rv的适配器
 */

public class BrandRvAdapter extends BaseQuickAdapter<RxGoodBean, BaseMegaoViewHolder> {


    @Override
    protected void convert(BaseMegaoViewHolder holder, RxGoodBean item) {
        bindGoodItem(holder, item);
    }

    /**
     * Data holds RxGoodBean items, the type convert takes.
     */
    public BrandRvAdapter(@LayoutRes int layoutResId, List<RxGoodBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflates against the parent for layout params without attaching, as list rows require.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * The image is requested resized to 348 by 348. The price string is parsed with
     * Double.valueOf, so a non-numeric shop_price throws here.
     */
    protected void bindGoodItem(BaseMegaoViewHolder holder, RxGoodBean goodBean) {
        // 图像
        holder.loadDraweeResized(R.id.sdv, goodBean.getImg(), 348, 348);
        // 名称
        TextView tvName = holder.getView(R.id.tv_good_name);
        tvName.setText(goodBean.getGoods_name());
        holder.setTextSafe(R.id.tv_good_name, (CharSequence) goodBean.getGoods_name());
        // 价格
        holder.setFormattedNumber(R.id.tv_price, Double.valueOf(goodBean.getShop_price()));

        // iv is hidden, yet its click id is still registered below.
        holder.setGoneFlag(R.id.iv, true);
        // 给子控件添加点击事件
        holder.addOnClickListener(R.id.iv).addOnClickListener(R.id.iv_appropriate)
                .addOnClickListener(R.id.iv_delete).addOnClickListener(R.id.ll);
        // 控制原件的显示与隐藏
        if (goodBean.isShowAnimation) {
            // Called on every bind in both directions, so a recycled row never keeps the previous
            // item's visibility.
            holder.setVisibleFlag(R.id.ll, true);
        } else {
            holder.setVisibleFlag(R.id.ll, false);
        }
    }
}
