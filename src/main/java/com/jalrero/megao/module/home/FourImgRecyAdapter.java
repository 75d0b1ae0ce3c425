/*
 * Renders one tile of a four-image home block. The type string fixed at construction picks the
 * layout for every row. For any value but "goods", null included, the text panel is hidden and the
 * image is loaded at the bean's own width and height. For "goods" the panel shows brand, name and
 * a PriceFormatter price beside an image of fixed size.
 */
package com.jalrero.megao.module.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.util.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeContentBean;

import java.util.List;

public class FourImgRecyAdapter extends BaseAdapter {

    /**
     * Block type chosen by the caller, compared null-safely with "goods" on each bind, so all rows
     * of one adapter share one layout.
     */
    String type;

    public FourImgRecyAdapter(int layoutResId, List<RxHomeContentBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object bean) {
        BaseMegaoViewHolder viewHolder = (BaseMegaoViewHolder) holder;
        bindFourImg(viewHolder, (RxHomeContentBean) bean);
    }

    protected void bindFourImg(BaseMegaoViewHolder viewHolder, RxHomeContentBean bean) {
        if (!StringUtils.equals("goods", type)) {
            ((LinearLayout) viewHolder.getView(R.id.ll)).setVisibility(View.GONE);
            ImageLoader.getInstance().display((SimpleDraweeView) viewHolder.getView(R.id.sdv), bean.getImg(), bean.getWidth(), bean.getHeight());
        }else{
            ((LinearLayout) viewHolder.getView(R.id.ll)).setVisibility(View.VISIBLE);
            // The requested size is 188 minus 10dp in pixels: at density 2.0, dp2px(10) is 20, so
            // the image is loaded at 168 by 168.
            viewHolder.loadImage(R.id.sdv, bean.getImg(), 188- ConvertUtils.dp2px(10), 188- ConvertUtils.dp2px(10));
            ((TextView)viewHolder.getView(R.id.tv_brand)).setText(bean.getBrand_name());
            ((TextView)viewHolder.getView(R.id.tv_goods_name)).setText(bean.getGoods_name());
            // The price is written through PriceFormatter straight onto the TextView, not through
            // the holder's setPrice.
            PriceFormatter.setPrice((TextView)viewHolder.getView(R.id.tv_price), bean.getShop_price());
        }
    }
}
