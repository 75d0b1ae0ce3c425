/*
 * Renders goods lines of closed or refunded orders in item_order_goods_list_layout. The type given
 * at construction decides which attribute fields and which amount are shown. Types 1 and 2 read
 * color and size fields directly, while every other type uses the first two entries of
 * sku_name_arr. The property line is allowed to wrap to any number of lines.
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

import java.util.List;

/**
 * 商品列表adapter
 */
public class OrderGoodsClosedListAdapter extends BaseQuickAdapter<ApiOrderGoodsItem, BaseViewHolder> {
    private int type = 0;

    public OrderGoodsClosedListAdapter(int type) {

        super(R.layout.item_order_goods_list_layout);
        this.type = type;
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiOrderGoodsItem item) {
        ImageView imageView = helper.getView(R.id.iv_avater);
        ImageLoader.create(mContext).setUrl(item.getGoods_cover()).loadInto(imageView);
        helper.setText(R.id.tv_title, item.getGoods_name());
        String leftProperty = "";
        String rightProperty = "";
        String price = "";

        // Type 2 uses sku_color/sku_size and shows the bare amount. Type 1 uses erp_color/erp_size
        // and prefixes the amount with "共退款 ". Both fall back from unit_price to refund_amount
        // only when unit_price is exactly 0.0. For example, unit_price 0.0 with refund_amount 59.9
        // shows 59.9 formatted.
        if (type == 1 || type == 2) {
            if (type == 2) {
                leftProperty = "颜色：" + item.getSku_color();
                rightProperty = "尺寸：" + item.getSku_size();
                price = PriceFormatter.formatRmbSmart(mContext, (item.getUnit_price() == 0.0 ? item.getRefund_amount() : item.getUnit_price()));
            } else {
                leftProperty = "颜色：" + item.getErp_color();
                rightProperty = "尺寸：" + item.getErp_size();
                price = "共退款 " + PriceFormatter.formatRmbSmart(mContext, (item.getUnit_price() == 0.0 ? item.getRefund_amount() : item.getUnit_price()));
            }
        } else {
            // For other types, up to two entries of sku_name_arr fill the left and right
            // attributes; a null or short list leaves the missing sides empty. The amount shown is
            // always refund_amount.
            List<String> attributes = item.getSku_name_arr();
            if (attributes != null) {
                if (attributes.size() > 0) {
                    leftProperty = attributes.get(0);
                }
                if (attributes.size() > 1) {
                    rightProperty = attributes.get(1);
                }
            }
            price = "共退款 " + PriceFormatter.formatRmbSmart(mContext, item.getRefund_amount());
        }

        TextView propertyView = helper.getView(R.id.tv_property);
        propertyView.setMaxLines(Integer.MAX_VALUE);
        // Left and right are joined by four spaces even when one side is empty.
        propertyView.setText(leftProperty + "    " + rightProperty);

        helper.setText(R.id.tv_price, price);
        helper.setText(R.id.tv_num, mContext.getString(R.string.format_multiply_text, String.valueOf(item.getNum())));
    }
}
