/*
 * List adapter that draws each price-adjust option as a bordered cell; the border colour and name
 * colour show whether the option is selected.
 */
package com.jalrero.megao.ui.home.shop.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.PriceAdjustItem;
import com.vit.vmui.layout.MUIFrameLayout;

public class AgencyPriceAdapter extends BaseQuickAdapter<PriceAdjustItem, BaseViewHolder> {
    public AgencyPriceAdapter() {
        super(R.layout.item_agency_price_adjust_select,null);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceAdjustItem item) {
        MUIFrameLayout flContentContainer=helper.getView(R.id.fl_content_container);
        TextView tvName=helper.getView(R.id.tv_name);
        // Both branches set both colours, so a recycled row never keeps the selected styling of
        // the item it showed before.
        if (item.isSelected()){
            flContentContainer.setBorderColor(ContextCompat.getColor(mContext,R.color.color_F9243C));
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_F9243C));
        }else{
            flContentContainer.setBorderColor(ContextCompat.getColor(mContext,R.color.color_DFDFDF));
            tvName.setTextColor(ContextCompat.getColor(mContext,R.color.color_333333));
        }
        helper.setText(R.id.tv_name,item.getText());
    }
}
