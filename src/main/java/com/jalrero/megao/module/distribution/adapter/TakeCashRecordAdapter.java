/*
 * Lists withdrawal records as a mix of header rows and record rows, chosen by each
 * CashRecordItem's item type. Type 0 uses the item_take_cash_week layout and shows only a month
 * label. Type 1 uses item_take_cash_date and shows the bank logo, card number and holder name,
 * time and amount from the item's DateCashBean. Every field is either set or cleared on each bind,
 * so recycled rows never keep stale text or images.
 */
package com.jalrero.megao.module.distribution.adapter;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.item.CashRecordItem;
import com.jalrero.megao.bean.rx.RxTakeCashDataBean;

import java.util.List;

/**
 * @Package com.jalrero.megao.module.distribution.adapter
 */
public class TakeCashRecordAdapter extends BaseMultiItemQuickAdapter<CashRecordItem, BaseMegaoViewHolder> {
    public TakeCashRecordAdapter(List<CashRecordItem> data) {
        super(data);
        // The type ids 0 and 1 registered here are the same ones bindItem switches on, so the two
        // places must change together.
        addItemType(0, R.layout.item_take_cash_week);
        addItemType(1, R.layout.item_take_cash_date);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, CashRecordItem item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseMegaoViewHolder holder, CashRecordItem item) {
        // Any view type other than 0 or 1 is left unbound.
        switch (holder.getItemViewType()) {
            case 0:
                bindMonthItem(holder, item);
                break;
            case 1:
                bindDateItem(holder, item);
                break;
            default:
                break;
        }
    }

    private void bindMonthItem(BaseMegaoViewHolder holder, CashRecordItem item) {
        holder.setTextSafe(R.id.tv_month, item.getMonth());
    }

    private void bindDateItem(BaseMegaoViewHolder holder, CashRecordItem item) {
        RxTakeCashDataBean.DateCashBean bean = item.getDateCash();
        // Without date cash data the row is cleared.
        if (EmptyUtils.isEmpty(bean)) {
            holder.setImageDrawable(R.id.iv_bank_logo, null);
            holder.setTextSafe(R.id.tv_bank_card, "");
            holder.setTextSafe(R.id.tv_time, "");
            holder.setTextSafe(R.id.tv_income, "");
            return;
        }

        // The card line is built piece by piece. Number N and name M give "银行卡 N M", a name alone
        // gives a line starting with a space, and neither gives an empty line.
        StringBuffer sb = new StringBuffer();

        // 银行图标
        if (!EmptyUtils.isEmpty(bean.getBank_logo())) {
            // A missing logo clears the image, so a recycled row does not show the previous
            // record's bank logo.
            holder.loadImage(R.id.iv_bank_logo, bean.getBank_logo());
        } else {
            holder.setImageDrawable(R.id.iv_bank_logo, null);
        }
        // 银行卡号
        if (!EmptyUtils.isEmpty(bean.getCard_number())) {
            sb.append("银行卡 " + bean.getCard_number());
        }
        // 开户姓名
        if (!EmptyUtils.isEmpty(bean.getUser_name())) {
            sb.append(" " + bean.getUser_name());
        }
        holder.setTextSafe(R.id.tv_bank_card, sb.toString());

        // 提现时间
        if (!EmptyUtils.isEmpty(bean.getAdd_time())) {
            holder.setTextSafe(R.id.tv_time, bean.getAdd_time());
        } else {
            holder.setTextSafe(R.id.tv_time, "");
        }

        // 提现金额
        if (!EmptyUtils.isEmpty(bean.getWithdraw_cash())) {
            holder.setTextSafe(R.id.tv_income, bean.getWithdraw_cash());
        } else {
            holder.setTextSafe(R.id.tv_income, "");
        }

    }

}
