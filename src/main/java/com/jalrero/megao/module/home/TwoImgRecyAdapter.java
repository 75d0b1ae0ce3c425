/*
 * Renders one tile of a two-image home block. The type given at construction decides for all rows:
 * any value other than "goods", null included, hides the text panel. For "goods" the panel shows
 * brand, name and a price formatted by PriceFormatter. The image is loaded at 375 by 375 in both
 * branches, so only the panel differs.
 */
package com.jalrero.megao.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeContentBean;

import java.util.List;

public class TwoImgRecyAdapter extends BaseAdapter {

    /**
     * Compared null-safely with "goods" through StringUtils.equals on each bind.
     */
    private String type;

    public TwoImgRecyAdapter(int layoutResId, List<RxHomeContentBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object bean) {
        BaseMegaoViewHolder viewHolder = (BaseMegaoViewHolder) holder;
        bindTwoImg(viewHolder, (RxHomeContentBean) bean);
    }

    protected void bindTwoImg(BaseMegaoViewHolder viewHolder, RxHomeContentBean bean){
        if (!StringUtils.equals("goods", type)) {
            ((LinearLayout) viewHolder.getView(R.id.ll)).setVisibility(View.GONE);
            viewHolder.loadImage(R.id.sdv_two, bean.getImg(),375,375);
        } else {
            viewHolder.loadImage(R.id.sdv_two, bean.getImg(),375,375);
            ((LinearLayout) viewHolder.getView(R.id.ll)).setVisibility(View.VISIBLE);
            ((TextView) viewHolder.getView(R.id.tv_brand)).setText(bean.getBrand_name());
            ((TextView) viewHolder.getView(R.id.tv_goods_name)).setText(bean.getGoods_name());
            // As in FourImgRecyAdapter, the price goes through PriceFormatter straight onto the
            // TextView instead of the holder's setPrice.
            PriceFormatter.setPrice((TextView) viewHolder.getView(R.id.tv_price), bean.getShop_price());
        }
    }
}
