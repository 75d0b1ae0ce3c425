/*
 * Binds one payment-history row: the bank logo at 50×50, the payee's user name, the card number
 * and the bank name.
 */
package com.jalrero.megao.module.distribution.selectpayee;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHistoryPayeeBean;

import java.util.List;

public class SelectPayeeAdapter extends BaseMegaoAdapter {
    @Override
    protected void convert(BaseViewHolder holder, Object o) {
        // Items must be RxHistoryPayeeBean.ListBean, or this cast throws.
        bindItem((BaseMegaoViewHolder) holder, (RxHistoryPayeeBean.ListBean) o);
    }

    public SelectPayeeAdapter(int layoutResId, @Nullable List<RxHistoryPayeeBean.ListBean> data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseMegaoViewHolder holder, RxHistoryPayeeBean.ListBean bean) {
        holder.loadDraweeResized(R.id.sdv, bean.getLogo_url(), 50, 50);
        // setTextSafe returns the holder, so the three text fields are set in one chain.
        holder.setTextSafe(R.id.tv_name, (CharSequence) bean.getUser_name())
        .setTextSafe(R.id.tv_bank_code, (CharSequence) bean.getCard_number())
        .setTextSafe(R.id.tv_bank_name, (CharSequence) bean.getName());

    }
}
