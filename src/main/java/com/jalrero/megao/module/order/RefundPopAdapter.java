/*
 * Shows each string in the list as a row title, with getItemView inflating the row and convert
 * handing every bound item to bindItem.
 */
package com.jalrero.megao.module.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;

import java.util.List;

public class RefundPopAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public RefundPopAdapter(int item, List<String> data) {
        super(item, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        bindItem(baseViewHolder,s);
    }

    protected void bindItem(final BaseViewHolder baseViewHolder, final String s) {

      ((TextView)baseViewHolder.getView(R.id.tv_title)).setText(s);

        // The checkbox click is not handled here; it is reported through the adapter's item-child
        // click listener to whoever registers one.
        baseViewHolder.addOnClickListener(R.id.cb);
    }
}
