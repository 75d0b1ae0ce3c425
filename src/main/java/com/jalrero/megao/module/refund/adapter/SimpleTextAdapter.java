/*
 * Binds each item into the row's tv text view; convert casts the item to String, so the adapter's
 * data may only hold strings.
 */
package com.jalrero.megao.module.refund.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;

public class SimpleTextAdapter extends BaseQuickAdapter {

    public SimpleTextAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindText(BaseViewHolder holder, String itemData) {
        holder.setText(R.id.tv, itemData);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindText(helper, (String) item);
    }
}
