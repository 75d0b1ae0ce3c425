/*
 * Shows order goods lines and serves as the nested goods list inside OrderListAdapter rows, where
 * it is created with show set to false. Each row shows cover, name, up to two SKU attributes, sale
 * price, quantity and a discount label. The divider is hidden under the last row.
 */
package com.jalrero.megao.ui.mine.order.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiOrderGoodsItem;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;

/**
 * 商品列表adapter
 */
public class OrderGoodsListAdapter extends BaseQuickAdapter<ApiOrderGoodsItem, BaseViewHolder> {
    /**
     * When true, the property line may wrap without a line limit; fixed at construction.
     */
    private boolean showAll = false;
    public OrderGoodsListAdapter(boolean show) {
        super(R.layout.item_order_goods_list_layout);
        showAll = show;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiOrderGoodsItem item) {
        // A null item binds nothing.
        if (item == null) {
            return;
        }
        ImageView imageView = helper.getView(R.id.iv_avater);
        ImageLoader.create(mContext).setUrl(item.getGoods_cover()).loadInto(imageView);
        helper.setText(R.id.tv_title, item.getGoods_name());

        // The first two sku_name_arr entries are joined by four spaces, so ["红","M","x"] shows "红
        // M". A null list clears the text.
        if (item.getSku_name_arr() != null) {
            String rightProperty = "";
            if (item.getSku_name_arr().size() > 0) {
                rightProperty = item.getSku_name_arr().get(0);
            }
            if (item.getSku_name_arr().size() > 1) {
                rightProperty = rightProperty +"    "+ item.getSku_name_arr().get(1);
            }
            TextView propertyView = helper.getView(R.id.tv_property);
            if(showAll) propertyView.setMaxLines(Integer.MAX_VALUE);
            propertyView.setText(rightProperty);
        } else {
            helper.setText(R.id.tv_property, "");
        }

        String price = PriceFormatter.formatRmbSmart(mContext, item.getSale_price());
        // The discount label is visible only when is_jalrero_fod == 1, but its text is always
        // set.
        helper.setVisible(R.id.tv_discount, item.getIs_jalrero_fod() == 1);
        helper.setText(R.id.tv_discount, item.getJalrero_fod_desc());
        helper.setText(R.id.tv_price, price);
        helper.setText(R.id.tv_num, mContext.getString(R.string.format_multiply_text, String.valueOf(item.getNum())));

        // The divider is hidden on the last data position and shown elsewhere. When items are
        // appended, the former last row shows its divider only after it is bound again.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setVisible(R.id.view_indicator, false);
        } else {
            helper.setVisible(R.id.view_indicator, true);
        }

    }
}
