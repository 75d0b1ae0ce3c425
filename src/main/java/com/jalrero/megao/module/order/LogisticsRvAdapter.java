/*
 * Lists shipments, one row per waybill, and each row contains its own vertical list of tracking
 * events. bindLogisticsItem writes the waybill number into a fixed provider sentence. It then
 * gives the nested RecyclerView a new LinearLayoutManager and a new LogisticsTimeAdapter over that
 * waybill's events.
 */
package com.jalrero.megao.module.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxLogisticsDataBean;

import java.util.List;

public class LogisticsRvAdapter extends BaseQuickAdapter<RxLogisticsDataBean.MkexpressListBean, BaseViewHolder> {
    public LogisticsRvAdapter(int layoutResId, List<RxLogisticsDataBean.MkexpressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, RxLogisticsDataBean.MkexpressListBean item) {
        bindLogisticsItem(helper, item);
    }

    protected void bindLogisticsItem(BaseViewHolder helper, RxLogisticsDataBean.MkexpressListBean bean) {
        List<RxLogisticsDataBean.MkexpressListBean.MkexpressBean> mkexpress = bean.getMkexpress();
        TextView tv_title = (TextView) helper.getView(R.id.tv_title);
        tv_title.setText("运单号"+bean.getMk_no()+"，本数据由美快国际物流提供");
        RecyclerView rv_item = (RecyclerView) helper.getView(R.id.rv_item);
        // A new layout manager and adapter are created on every bind, so a recycled row never
        // keeps the previous waybill's events.
        rv_item.setLayoutManager(new LinearLayoutManager(mContext));
        LogisticsTimeAdapter adapter = new LogisticsTimeAdapter(R.layout.rv_logistics_time_item,mkexpress);
        rv_item.setAdapter(adapter);
    }
}
