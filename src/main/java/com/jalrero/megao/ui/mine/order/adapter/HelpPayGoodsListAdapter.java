/*
 * Binds each goods entry of a help-pay order to one item_help_pay_goods row, showing the cover
 * image, a flattened SKU line, price, quantity and name. The adapter starts with an empty
 * ArrayList, so rows appear only after data is supplied through the base adapter's data methods.
 */
package com.jalrero.megao.ui.mine.order.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiHelpPayOrderInfoBean;
import com.jalrero.megao.image.ImageLoader;

import java.util.ArrayList;
import java.util.Map;

public class HelpPayGoodsListAdapter extends BaseQuickAdapter<ApiHelpPayOrderInfoBean.Goods, BaseViewHolder> {

    public HelpPayGoodsListAdapter() {
        super(R.layout.item_help_pay_goods, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiHelpPayOrderInfoBean.Goods item) {
        ImageLoader.create(mContext).setUrl(item.img).loadInto(helper.getView(R.id.iv_goods));
        String sku = "";
        // Builds the SKU text by appending each key:value pair followed by three spaces, in the
        // map's iteration order. For example, {color=red, size=M} yields "color:red   size:M   "
        // with a trailing gap. An empty map leaves the text empty.
        for (Map.Entry<String, String> entry : item.sku.entrySet()) {
            sku = new StringBuffer(sku).append(entry.getKey()).append(":").append(entry.getValue()).append("   ").toString();
        }
        helper.setText(R.id.tv_goods_sku, sku);
        // Price and quantity are formatted with %s, so the fields' string form appears unchanged
        // after the currency sign and after "x".
        helper.setText(R.id.tv_goods_price, String.format("\uffe5%s", item.amount));
        helper.setText(R.id.tv_goods_num, String.format("x%s", item.num));
        helper.setText(R.id.tv_goods_title, item.name);
    }
}
