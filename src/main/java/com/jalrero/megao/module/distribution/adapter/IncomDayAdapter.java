/*
 * Binds one day's income row, which serves as the inner list of the weekly rows and has no expand
 * or collapse of its own. convert hands each item to bindDateIncome. bindDateIncome first resets
 * every optional view, then turns on the "today" tag. After that it shows either the no-income
 * text with an invite button, or the predicted amount plus the settled amount when there is one.
 * Amounts go through buildIncomeText so that only the number is coloured.
 */
package com.jalrero.megao.module.distribution.adapter;

import android.graphics.Color;
import androidx.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxIncomeDataBean;
import com.jalrero.megao.module.distribution.IncomeHomeActivity;

import java.util.List;

/**
 * @Package com.jalrero.megao.module.distribution.adapter
 * @description: 收益日期适配器----没有展开效果
 */
public class IncomDayAdapter extends BaseMegaoAdapter<RxIncomeDataBean.DateIncomeBean, BaseViewHolder> {

    /**
     * The row layout is fixed to item_income_date, and the list may be null as the annotation
     * allows.
     */
    public IncomDayAdapter(@Nullable List<RxIncomeDataBean.DateIncomeBean> data) {
        super(R.layout.item_income_date, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RxIncomeDataBean.DateIncomeBean item) {
        // The cast relies on the adapter producing BaseMegaoViewHolder instances, whose
        // setTextSafe and setGoneFlag the binding needs.
        bindDateIncome((BaseMegaoViewHolder) helper, item);
    }

    protected void bindDateIncome(final BaseMegaoViewHolder holder, final RxIncomeDataBean.DateIncomeBean bean) {
        holder.setTextSafe(R.id.tv_date, bean.getDate());
        holder.setTextSafe(R.id.tv_week, bean.getH_week());

        // 首先将所有的View都隐藏
        holder.setGoneFlag(R.id.tv_today, false);
        // Rows are recycled, so without this reset a view shown for an earlier item would stay
        // visible for this one.
        holder.setGoneFlag(R.id.tv_no_income, false);
        holder.setGoneFlag(R.id.tv_predict_title, false);
        holder.setGoneFlag(R.id.tv_predict, false);
        holder.setGoneFlag(R.id.tv_practical_title, false);
        holder.setGoneFlag(R.id.tv_practical, false);
        holder.setGoneFlag(R.id.tv_invite, false);

        // 判断哪天是今天
        if (bean.isToday()) {
            holder.setGoneFlag(R.id.tv_today, true);
        }

        // 判断有无收益
        if (EmptyUtils.isEmpty(bean.getPredict_money()) || "0".equals(bean.getPredict_money())) {
            // 没有收益
            holder.setGoneFlag(R.id.tv_no_income, true);
            // "No income" means the predicted value is empty or exactly "0". A value such as
            // "0.00" is not equal to "0" and takes the income branch instead.
            holder.setGoneFlag(R.id.tv_invite, true);

            // 邀请按钮
            holder.getView(R.id.tv_invite).setOnClickListener(new View.OnClickListener() {
                // The click casts mContext to IncomeHomeActivity, so a click assumes that activity
                // hosts the list; any other context would throw ClassCastException here.
                @Override
                public void onClick(View view) {
                    ((IncomeHomeActivity) mContext).lockPortrait();
                }
            });

        } else {
            // 有收益
            holder.setGoneFlag(R.id.tv_predict_title, true);
            holder.setGoneFlag(R.id.tv_predict, true);
            // 预计收益
            holder.setTextSafe(R.id.tv_predict, buildIncomeText(bean.getPredict_money()));

            // The settled amount uses the same empty-or-"0" test and is only checked inside the
            // income branch, so a day without predicted income never shows a settled amount.
            if (!EmptyUtils.isEmpty(bean.getPractical_money()) && !("0".equals(bean.getPractical_money()))) {
                // 如果有已经结算过的收益
                holder.setGoneFlag(R.id.tv_practical_title, true);
                holder.setGoneFlag(R.id.tv_practical, true);
                // 实际收益
                holder.setTextSafe(R.id.tv_practical, buildIncomeText(bean.getPractical_money()));
            }
        }

    }

    /**
     * Builds "收入" + amount + "元" and colours just the amount: the span starts after the
     * two-character prefix and ends at income.length()+2. For "12.5" the text is "收入12.5元" and
     * indices 2 to 6 cover exactly "12.5". Both callers check that the value is non-empty first.
     */
    private Spannable buildIncomeText(String income) {
        SpannableString sp = new SpannableString("收入" + income + "元");
        ForegroundColorSpan incomeSpan = new ForegroundColorSpan(Color.parseColor("#FC323A"));
        sp.setSpan(incomeSpan, 2, income.length()+2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        return sp;
    }
}
