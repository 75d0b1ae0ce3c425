/*
 * Shows each sku property as a title plus a flow of tag views built in code, one per value, whose
 * selected, enabled and alpha states mirror the value's flags. A tap only reports the row and
 * value; the adapter itself changes no flags.
 */
package com.jalrero.megao.ui.home.shop.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsBean;
import com.nex3z.flowlayout.FlowLayout;

/**
 * 规格属性: one row per property, its values as tags. A selected value is marked, a disabled one
 * (no stock in that combination) is greyed out and ignores taps; a tap on an enabled value goes to
 * the listener with the row's position.
 */
public class GoodsPropertyAdapter extends BaseQuickAdapter<ApiGoodsDetailsBean.PropertyItem, BaseViewHolder> {

    private final OnPropertyValueSelectListener listener;

    public GoodsPropertyAdapter(OnPropertyValueSelectListener listener) {
        super(R.layout.item_goods_property, null);
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiGoodsDetailsBean.PropertyItem item) {
        helper.setText(R.id.tv_title, item.getSku_property_name());
        FlowLayout values = helper.getView(R.id.fl_label_container);
        // Rows are recycled, so the previous row's tags are removed before rebuilding; a property
        // with a null value list keeps just its title.
        values.removeAllViews();
        if (item.getSku_property_value() == null) {
            return;
        }
        for (ApiGoodsDetailsBean.PropertyValueItem value : item.getSku_property_value()) {
            TextView tv = new TextView(mContext);
            tv.setText(value.getSku_property_value_name());
            tv.setGravity(Gravity.CENTER);
            // Padding is in pixels, not dp.
            tv.setPadding(24, 10, 24, 10);
            tv.setBackgroundResource(R.drawable.uf_sel_value);
            tv.setSelected(value.isSelected());
            tv.setEnabled(value.isEnable());
            // Disabled tags are also dimmed to 40% opacity.
            tv.setAlpha(value.isEnable() ? 1f : 0.4f);
            tv.setOnClickListener(v -> {
                if (listener != null) {
                    // The row position is read at tap time, so it follows moves since binding; it
                    // can be RecyclerView.NO_POSITION if the row is no longer in the adapter.
                    listener.onPropertyValueSelected(helper.getAdapterPosition(), value);
                }
            });
            values.addView(tv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    public interface OnPropertyValueSelectListener {
        void onPropertyValueSelected(int propertyPosition, ApiGoodsDetailsBean.PropertyValueItem valueItem);
    }
}
