/*
 * Renders one tile of a three-image home block. The type fixed at construction hides the brand,
 * name and price panel for every value but "goods", null included. Both branches load the image at
 * the same size: 250 minus 12dp converted to pixels.
 */
package com.jalrero.megao.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeContentBean;

import java.util.List;

public class ThreeImgRecyAdapter extends BaseAdapter {

    String type;

    public ThreeImgRecyAdapter(int layoutResId, List<RxHomeContentBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object bean) {
        BaseMegaoViewHolder viewHolder = (BaseMegaoViewHolder) holder;
        bindThreeImg(viewHolder, (RxHomeContentBean) bean);
    }

    protected void bindThreeImg(BaseMegaoViewHolder viewHolder, RxHomeContentBean bean) {
        if (!StringUtils.equals("goods", type)) {
            // At density 3.0, dp2px(12) is 36, so the image is requested at 214 by 214; the
            // subtraction grows on denser screens.
            viewHolder.loadImage(R.id.sdv_three_img,bean.getImg(),250-ConvertUtils.dp2px(12),250-ConvertUtils.dp2px(12));
            ((LinearLayout) viewHolder.getView(R.id.ll)).setVisibility(View.GONE);
        } else {
            viewHolder.loadImage(R.id.sdv_three_img,bean.getImg(),250-ConvertUtils.dp2px(12),250-ConvertUtils.dp2px(12));
            ((LinearLayout) viewHolder.getView(R.id.ll)).setVisibility(View.VISIBLE);
            ((TextView)viewHolder.getView(R.id.tv_brand)).setText(bean.getBrand_name());
            ((TextView)viewHolder.getView(R.id.tv_goods_name)).setText(bean.getGoods_name());
            viewHolder.setPrice(R.id.tv_price, bean.getShop_price());
        }
    }
}
