/*
 * Binds one commission record per row: convert casts each item to RxFinancialDetailsBean, and
 * bindFinancialItem fills the avatar, name, order total, commission and time.
 */
package com.jalrero.megao.module.saledistribution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxFinancialDetailsBean;
import com.jalrero.megao.utils.ImageLoader;

import java.util.List;

/**
 * 财务明细Adapter
 */
public class FinancialDetailsRvAdapter extends BaseQuickAdapter {
    public FinancialDetailsRvAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView attaches the row itself while the parent
        // still supplies the layout params.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Status values "0", "1" and "2" each choose a different prefix before the shop name; any
     * other status writes nothing to tv_name, so the view keeps its earlier text. The commission
     * gets a "+ ¥ " prefix only when order_grant is "0"; otherwise the raw commission string is
     * shown.
     */
    protected void bindFinancialItem(BaseViewHolder holder, RxFinancialDetailsBean itemData) {
        //头像
        SimpleDraweeView sdv = holder.getView(R.id.sdv);
        // The avatar is requested at 400 by 400 through the shared ImageLoader.
        ImageLoader.getInstance().displayImage(sdv, itemData.getWx_avatar(), 400, 400);
        //用户名
        if ("0".equals(itemData.getStatus())) {
            ((TextView) holder.getView(R.id.tv_name)).setText("我：" + itemData.getShop_name());
        } else if ("1".equals(itemData.getStatus())) {
            ((TextView) holder.getView(R.id.tv_name)).setText("我的店长：" + itemData.getShop_name());
        } else if ("2".equals(itemData.getStatus())) {
            ((TextView) holder.getView(R.id.tv_name)).setText("我的推广：" + itemData.getShop_name());
        }
        //订单总金额
        ((TextView) holder.getView(R.id.tv_total_money)).setText("订单总金额：¥ " + itemData.getAmount());
        //提成金额
        if ("0".equals(itemData.getOrder_grant())) {
            ((TextView) holder.getView(R.id.tv_money)).setText("+ ¥ " + itemData.getCommision());
        } else {
            ((TextView) holder.getView(R.id.tv_money)).setText(itemData.getCommision());
        }
        //时间
        ((TextView) holder.getView(R.id.tv_time)).setText(itemData.getAdd_time());
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFinancialItem(helper, (RxFinancialDetailsBean) item);
    }
}
