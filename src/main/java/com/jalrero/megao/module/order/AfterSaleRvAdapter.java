/*
 * Renders each after-sale record. bindItem fills a nested RecyclerView with the record's goods
 * through AfterSafeRvItemAdapter. It then sets the time, goods count, order total, refund amount
 * and a status label taken from back_status.
 */
package com.jalrero.megao.module.order;

import android.app.Activity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxAfterSaleDataBean;

import java.util.List;

public class AfterSaleRvAdapter extends BaseQuickAdapter {

    private Activity activity;

    public AfterSaleRvAdapter(int layoutResId, List<RxAfterSaleDataBean> data, Activity activity) {
        super(layoutResId, data);
        this.activity = activity;
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Object o) {
        bindItem(baseViewHolder, (RxAfterSaleDataBean) o);
    }

    protected void bindItem(BaseViewHolder holder, RxAfterSaleDataBean bean) {
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rcy_after_item);
        // A new layout manager and nested adapter are built on every bind, so a recycled row shows
        // this record's goods. A null goods list hides the nested list.
        if (bean.getGoods_list() != null) {
            rv.setVisibility(View.VISIBLE);
            rv.setLayoutManager(new LinearLayoutManager(activity));
            AfterSafeRvItemAdapter adapter = new AfterSafeRvItemAdapter(R.layout.rv_order_item_goods, bean.getGoods_list(), activity);
            rv.setAdapter(adapter);
        } else {
            rv.setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.tv_time)).setText(bean.getAdd_time());
        ((TextView) holder.getView(R.id.tv_tool_num)).setText("共" + bean.getGoods_number() + "件商品  交易金额: ");
        ((TextView) holder.getView(R.id.tv_total_price)).setText(String.valueOf("¥ " + bean.getTotal_amount()));
        ((TextView) holder.getView(R.id.tv_freight)).setText(" 退款金额：¥ " + bean.getAmount_payable());

        TextView view = (TextView) holder.getView(R.id.tv_state);
        // back_status 1 to 4 map to refunding, refunded, rejected on review and cancelled. Any
        // other value leaves whatever label the recycled row last showed.
        switch (bean.getBack_status()) {
            case 1:
                view.setText("退款中");
                break;
            case 2:
                view.setText("退款成功");
                break;
            case 3:
                view.setText("审核未通过");
                break;
            case 4:
                view.setText("已取消");
                break;
        }
    }
}
