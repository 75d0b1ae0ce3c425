/*
 * List adapter for the region picker: each row inflates the given layout without attaching it to
 * the parent and shows the item's region name in tv_name. Items are cast to RxCityListBean in
 * convert, so any other item type fails with a ClassCastException.
 */
package com.jalrero.megao.module.address;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxCityListBean;

import java.util.List;

/**
 * 功能: 选择地址recyclerview的adapter
 */
public class SelectAddressRcyAdapter extends BaseQuickAdapter {

    public SelectAddressRcyAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Passing false for attach lets the list attach the row itself while still using the
        // parent's layout parameters.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        convertCity(holder,(RxCityListBean) item);
    }

    protected void convertCity(BaseViewHolder holder,RxCityListBean rxCityListBean){
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        tvName.setText(rxCityListBean.getRegion_name());
    }
}
