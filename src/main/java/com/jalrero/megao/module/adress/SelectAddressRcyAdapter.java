/*
 * Adapter for the region lists shared by the city and area pickers. Each row inflates the given
 * layout and shows only the entry's region name in tv_name. The activities attach their own click
 * handling.
 */
package com.jalrero.megao.module.adress;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxCityListBean;

import java.util.List;

public class SelectAddressRcyAdapter extends BaseQuickAdapter<RxCityListBean> {
    public SelectAddressRcyAdapter(int layoutResId, List<RxCityListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // Inflating against the parent with attachToRoot false keeps the row's XML layout params
        // and leaves attaching to the RecyclerView.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RxCityListBean rxCityListBean) {
        bindItem(baseViewHolder,rxCityListBean);
    }

    protected void bindItem(BaseViewHolder helper,RxCityListBean bean ){
        ((TextView)helper.getView(R.id.tv_name)).setText(bean.getRegion_name());
    }
}
