/*
 * Casts each raw item to RxHomeContentBean and hands it to convertRecy. Row views are inflated
 * against the parent without being attached.
 */
package com.jalrero.megao.module.home;

import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.bean.rx.RxHomeContentBean;

import java.util.List;

public class TwoOneAdRecyAdapter extends BaseQuickAdapter{
    public TwoOneAdRecyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item that is not an RxHomeContentBean throws ClassCastException here.
        convertRecy(helper, (RxHomeContentBean) item);
    }

    /**
     * inflate the item view with rv's contentView
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot false lets the parent supply the LayoutParams. The RecyclerView attaches
        // the row itself.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    protected void convertRecy(BaseViewHolder holder, final RxHomeContentBean bean) {

    }
}
