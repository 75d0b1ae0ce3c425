/*
 * Adapter for a single filter option. It shows the option's name and copies the item's selected
 * flag onto the TextView's selected state, which the layout's styling can react to.
 */
package com.jalrero.megao.ui.home.shop.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.goods.GoodsFilterItem;

public class GoodsFilterItemAdapter extends BaseQuickAdapter<GoodsFilterItem, BaseViewHolder> {

    public GoodsFilterItemAdapter() {
        super(R.layout.item_goods_filter_item, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsFilterItem item) {
        TextView tv_name = helper.getView(R.id.tv_name);
        tv_name.setText(item.getName());
        tv_name.setSelected(item.isSelected());
    }


}
