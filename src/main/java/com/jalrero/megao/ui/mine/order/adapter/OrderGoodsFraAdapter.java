/*
 * Binds a list of order goods in item_order_goods_list_layout. type chooses the attribute source
 * and the price field, and detail decides whether the property text may wrap without limit. The
 * divider under each row is hidden only at the last data position, so its state depends on the
 * list size at bind time.
 */
package com.jalrero.megao.ui.mine.order.adapter;

import android.util.Log;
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
public class OrderGoodsFraAdapter extends BaseQuickAdapter<ApiOrderGoodsItem, BaseViewHolder> {
    /**
     * 1 or 2 means ERP color/size with unit_price. 0 means sku_name_arr with sale_price. Any other
     * value shows sku_name_arr with an empty price.
     */
    private int type;
    private boolean detail;

    public OrderGoodsFraAdapter(List<ApiOrderGoodsItem> data, int type,boolean detail) {
        super(R.layout.item_order_goods_list_layout, data);
        this.type = type;
        this.detail = detail;
    }


    @Override
    protected void convert(BaseViewHolder helper, ApiOrderGoodsItem item) {
        if (item != null) {
            ImageView imageView = helper.getView(R.id.iv_avater);
            ImageLoader.create(mContext).setUrl(item.getGoods_cover()).loadInto(imageView);
            helper.setText(R.id.tv_title, item.getGoods_name());

            StringBuilder property = new StringBuilder();
            if (type == 1 || type == 2) {
                // Produces, for example, "颜色：红  尺寸：M" from erp_color "红" and erp_size "M".
                property.append("颜色：").append(item.getErp_color()).append("  尺寸：").append(item.getErp_size());
                TextView propertyView = helper.getView(R.id.tv_property);
                propertyView.setText(property.toString());
                // With detail set the property line may wrap to any number of lines; otherwise the
                // layout's own limit applies.
                if (detail) propertyView.setMaxLines(Integer.MAX_VALUE);
            } else {
                if (item.getSku_name_arr() != null) {
                    String rightProperty = "";
                    // The first two sku_name_arr entries are joined by four spaces and any further
                    // entries are ignored. A null list clears the text, so a recycled row does not
                    // keep old attributes.
                    if (item.getSku_name_arr().size() > 0) {
                        rightProperty = item.getSku_name_arr().get(0);
                    }
                    if (item.getSku_name_arr().size() > 1) {
                        rightProperty = rightProperty +"    "+item.getSku_name_arr().get(1);
                    }
                    TextView propertyView = helper.getView(R.id.tv_property);
                    Log.e("111", "isDetail --- >> : " + detail );
                    if (detail) propertyView.setMaxLines(Integer.MAX_VALUE);
                    propertyView.setText(rightProperty);
                } else {
                    helper.setText(R.id.tv_property, "");
                }
            }
            String price = "";
            // unit_price is used for types 1 and 2 and sale_price for type 0; any other type
            // leaves the price text empty.
            if (type == 1 || type == 2) {
                price = PriceFormatter.formatRmbSmart(mContext, item.getUnit_price());
            } else if (type == 0) {
                price = PriceFormatter.formatRmbSmart(mContext, item.getSale_price());
            }
            helper.setText(R.id.tv_price, price);
            helper.setText(R.id.tv_num, mContext.getString(R.string.format_multiply_text, String.valueOf(item.getNum())));
        }
        // Runs even when the item is null, so the divider is hidden on the last row and shown on
        // every other row.
        if (getData().size() - 1 == helper.getAdapterPosition()) {
            helper.setVisible(R.id.view_indicator, false);
        } else {
            helper.setVisible(R.id.view_indicator, true);
        }

    }
}
