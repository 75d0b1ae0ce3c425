/*
 * Renders one tracking event per row with its content and time; OrderExpressAdater creates this as
 * the inner adapter for each package's event list.
 */
package com.jalrero.megao.ui.mine.order.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.express.ApiExpressBean;

public class OrderExpressCellItemAdater extends BaseQuickAdapter<ApiExpressBean.ExpressItem, BaseViewHolder> {

    public OrderExpressCellItemAdater() {
        super(R.layout.item_express_cell, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiExpressBean.ExpressItem item) {
        // Null or empty values become empty strings, so a recycled row is always overwritten
        // rather than keeping an earlier event's text.
        String content = TextUtils.isEmpty(item.getExcontent()) ? "" : item.getExcontent(); // 物流信息
        String time = TextUtils.isEmpty(item.getExtime()) ? "" : item.getExtime(); // 物流时间

        helper.setText(R.id.tv_content, content);
        helper.setText(R.id.tv_time, time);

    }
}
