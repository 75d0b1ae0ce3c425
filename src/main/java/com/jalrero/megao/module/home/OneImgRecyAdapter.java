/*
 * Renders one tile of a single-image home block. The type string set at construction picks the
 * layout for all rows: any value but "goods", null included, hides the text panel, while "goods"
 * also fills in brand, name and price. In both cases the image is loaded from the bean's own width
 * and height together with the fixed 750 by 400 pair.
 */
package com.jalrero.megao.module.home;

import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeContentBean;

import java.util.List;

public class OneImgRecyAdapter extends BaseAdapter {

    /**
     * Fixed per adapter and compared null-safely with "goods" on each bind.
     */
    String type;

    public OneImgRecyAdapter(int layoutResId, List<RxHomeContentBean> data, String type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object bean) {
        BaseMegaoViewHolder viewHolder = (BaseMegaoViewHolder) holder;
        bindOneImg(viewHolder, (RxHomeContentBean) bean);
    }

    protected void bindOneImg(BaseMegaoViewHolder viewHolder, RxHomeContentBean bean) {
        if (!StringUtils.equals("goods", type)) {
            ((LinearLayout) viewHolder.getView(R.id.ll)).setVisibility(View.GONE);
            // This image call matches the one in the goods branch; only the panel's visibility and
            // text differ between the branches.
            viewHolder.loadImage(R.id.sdv_one_img,bean.getImg(),bean.getWidth(), bean.getHeight(), 750, 400);
        } else {
            ((LinearLayout) viewHolder.getView(R.id.ll)).setVisibility(View.VISIBLE);
            viewHolder.loadImage(R.id.sdv_one_img, bean.getImg(), bean.getWidth(), bean.getHeight(), 750, 400);
            ((LinearLayout) viewHolder.getView(R.id.ll)).setVisibility(View.VISIBLE);
            viewHolder.setText(R.id.tv_brand, bean.getBrand_name());
            viewHolder.setText(R.id.tv_goods_name, bean.getGoods_name());
            viewHolder.setPrice(R.id.tv_price, bean.getShop_price());
        }
    }
}
