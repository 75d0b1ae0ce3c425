/*
 * Renders one row per RxSalesStatisticsBean: avatar, a labelled shop name, order total, commission
 * and time. convert casts each item and hands it to bindItem, and getItemView inflates the row
 * layout given at construction.
 */
package com.jalrero.megao.module.saledistribution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxSalesStatisticsBean;
import com.jalrero.megao.utils.ImageLoader;

import java.util.List;

public class SalesSastisticsRvAdapter extends BaseQuickAdapter {

    public SalesSastisticsRvAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        RxSalesStatisticsBean bean = (RxSalesStatisticsBean) item;
        bindItem(helper, bean);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        return mLayoutInflater.inflate(layoutResId,parent,false);
    }

    /**
     * The avatar is requested at 400 by 400 for every row.
     */
    protected void bindItem(BaseViewHolder holder, RxSalesStatisticsBean bean) {
        ImageLoader.getInstance().display((SimpleDraweeView) holder.getView(R.id.sdv),bean.getWx_avatar(),400,400);
        // Status "0", "1" or "2" chooses one of three label prefixes before the shop name; any
        // other status leaves tv_name untouched, so a recycled row keeps its earlier text.
        if ("0".equals(bean.getStatus())) {
            holder.<TextView>getView(R.id.tv_name).setText("我：" + bean.getShop_name());
        }else if ("1".equals(bean.getStatus())) {
            holder.<TextView>getView(R.id.tv_name).setText("我的店长：" + bean.getShop_name());
        }else if ("2".equals(bean.getStatus())) {
            holder.<TextView>getView(R.id.tv_name).setText("我的推广：" + bean.getShop_name());
        }

        holder.<TextView>getView(R.id.tv_total_money).setText("订单总金额：¥ " + bean.getAmount());

        // order_grant "0" prefixes the commission with "+ ", e.g. "5.00" shows "+ ¥ 5.00"; any
        // other value, null included, shows "¥ 5.00".
        if ("0".equals(bean.getOrder_grant())) {
            holder.<TextView>getView(R.id.tv_money).setText("+ ¥ " + bean.getCommision());
        }else {
            holder.<TextView>getView(R.id.tv_money).setText("¥ " + bean.getCommision());
        }

        holder.<TextView>getView(R.id.tv_time).setText(bean.getAdd_time());
    }

}
