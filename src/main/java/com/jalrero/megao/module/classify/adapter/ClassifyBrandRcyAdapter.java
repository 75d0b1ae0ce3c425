/*
 * Shows brand keys as toggleable labels, with at most one selected at a time, and reports each
 * change to an optional OnBrandSelectListener. The selected flag lives on each
 * RxClassifyBean.KeyList in the adapter data. selectedPosition remembers the last item selected so
 * that item can be cleared when another is tapped.
 */
package com.jalrero.megao.module.classify.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxClassifyBean;

import java.util.List;

public class ClassifyBrandRcyAdapter extends BaseQuickAdapter {
    OnBrandSelectListener listener;
    /**
     * Layout position of the last item selected; -1 means nothing has been selected yet.
     */
    int selectedPosition = -1;

    public ClassifyBrandRcyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        bindItem(holder, (RxClassifyBean.KeyList) item);

    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId,parent,false);
    }

    protected void bindItem(final BaseViewHolder holder, final RxClassifyBean.KeyList keyList) {
        TextView tv_brand_name = (TextView) holder.getView(R.id.tv_brand_name);
        tv_brand_name.setText(keyList.getKey());
        // The view's selected state follows the bean flag on every bind, so a recycled view does
        // not keep the state of the row it showed before.
        if (keyList.isSelected()) {
            tv_brand_name.setSelected(true);
        } else {
            tv_brand_name.setSelected(false);
        }
        tv_brand_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bean is read by the holder's current layout position rather than through the
                // captured keyList. Tapping an item that is already selected clears it and reports
                // an empty brand string.
                if (((RxClassifyBean.KeyList) getData().get(holder.getLayoutPosition())).isSelected()) {
                    ((RxClassifyBean.KeyList) getData().get(holder.getLayoutPosition())).setSelected(false);
                    v.setSelected(false);
                    if (listener!=null){
                        listener.onBrandSelected("");
                    }
                } else {
                    // Example: with B selected at position 1, tapping C at position 2 clears B's
                    // flag and redraws row 1. selectedPosition then becomes 2 and the listener
                    // gets C's key. On the first selection selectedPosition is -1, so nothing is
                    // cleared.
                    if (holder.getLayoutPosition()!=selectedPosition&&selectedPosition!=-1){
                        ((RxClassifyBean.KeyList) getData().get(selectedPosition)).setSelected(false);
                        notifyItemChanged(selectedPosition);
                    }
                    selectedPosition = holder.getLayoutPosition();
                    ((RxClassifyBean.KeyList) getData().get(holder.getLayoutPosition())).setSelected(true);
                    v.setSelected(true);
                    if (listener!=null){
                        listener.onBrandSelected(keyList.getKey());
                    }
                }
            }
        });
    }

    public void setOnBrandSelectListener(OnBrandSelectListener listener) {
        this.listener = listener;
    }

    public interface OnBrandSelectListener {
        void onBrandSelected(String brand);
    }

}
