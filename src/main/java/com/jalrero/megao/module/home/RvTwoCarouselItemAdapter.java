/*
 * Binds one carousel item. The image is always loaded at 200 by 200. The type given at
 * construction, which RvTwoCarouselAdapter takes from the page's cate value, decides for every
 * item whether the brand, name and price panel is shown. Only "goods" shows it; null or any other
 * value hides it.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeContentBean;

import java.util.List;

public class RvTwoCarouselItemAdapter extends BaseAdapter {

    /**
     * Fixed for the adapter's lifetime, so all items share one layout.
     */
    private String type;

    public RvTwoCarouselItemAdapter(@LayoutRes int layoutResId, @Nullable List<RxHomeContentBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object bean) {
        BaseMegaoViewHolder viewHolder = (BaseMegaoViewHolder) holder;
        bindCarouselItem(viewHolder, (RxHomeContentBean) bean);
    }

    protected void bindCarouselItem(BaseMegaoViewHolder viewHolder,RxHomeContentBean bean){
        viewHolder.loadImage(R.id.sdv, bean.getImg(), 200, 200);
        if (StringUtils.equals("goods", type)) {
            ((LinearLayout) viewHolder.getView(R.id.ll)).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_brand, bean.getBrand_name());
            viewHolder.setText(R.id.tv_goods_name, bean.getGoods_name());
            viewHolder.setPrice(R.id.tv_price, bean.getShop_price());
        } else {
            ((LinearLayout) viewHolder.getView(R.id.ll)).setVisibility(View.GONE);
        }
    }
}
