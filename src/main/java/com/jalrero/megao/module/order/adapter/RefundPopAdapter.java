/*
 * Lists refund reason strings in a picker. Each row shows the reason text and reports taps on its
 * cb view as child clicks.
 */
package com.jalrero.megao.module.order.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;

import java.util.List;

/**
 * description: 选择退货原因
 */

public class RefundPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public RefundPopAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflates with the parent for layout params but without attaching, because the list adds
        // the row itself.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindRefundReason(helper, item);
    }

    protected void bindRefundReason(BaseViewHolder helper, String data) {
        ((TextView)helper.getView(R.id.tv_toolbar_title)).setText(data);
        // Only cb is registered for child clicks; the text view is not.
        helper.addOnClickListener(R.id.cb);
    }
}
