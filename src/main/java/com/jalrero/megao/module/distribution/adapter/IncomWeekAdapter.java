/*
 * Binds weekly income rows that expand into a nested list of day rows, with at most one week open
 * at a time. Each bind shows the settled amount when there is one, or the predicted amount
 * otherwise. It also attaches a new IncomDayAdapter for the week's day_list and sets the nested
 * list's visibility from expandedPosition. Tapping a week header either hides its own list
 * directly, or records its position and rebinds every row so the previously open week closes.
 */
package com.jalrero.megao.module.distribution.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxIncomeDataBean;

import java.util.List;

/**
 * @Package com.jalrero.megao.module.distribution.adapter
 * @description: 收益周适配器----会展开
 */
public class IncomWeekAdapter extends BaseMegaoAdapter<RxIncomeDataBean.WeekIncomeBean, BaseViewHolder> {
    /**
     * Adapter position of the open week, or -1 when none is open; as an int field it starts at 0,
     * so the first week is open when the list first appears.
     */
    private int expandedPosition;

    public IncomWeekAdapter(@Nullable List<RxIncomeDataBean.WeekIncomeBean> data) {
        super(R.layout.item_income_week, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RxIncomeDataBean.WeekIncomeBean item) {
        bindWeekIncome((BaseMegaoViewHolder) helper, item);
    }

    protected void bindWeekIncome(final BaseMegaoViewHolder holder, final RxIncomeDataBean.WeekIncomeBean bean) {
        holder.setTextSafe(R.id.tv_week, bean.getN_week()+"周");
        holder.setTextSafe(R.id.tv_date, new StringBuffer().append(bean.getW_start()).append("~").append(bean.getW_end()).toString());

        // Same test as the day rows: an empty or exactly "0" settled amount falls back to the
        // predicted amount.
        if (!EmptyUtils.isEmpty(bean.getPractical_money()) && !("0".equals(bean.getPractical_money()))) {
            // 实际收益
            holder.setTextSafe(R.id.tv_des, "实际收入");
            holder.setTextSafe(R.id.tv_income, "+"+bean.getPractical_money());
        } else {
            // 预计收益
            holder.setTextSafe(R.id.tv_des, "预计收入");
            holder.setTextSafe(R.id.tv_income, "+"+bean.getPredict_money());
        }

        final RecyclerView recyclerView = holder.getView(R.id.rcy);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // A new day adapter is made on every bind, so the inner list always matches the week now
        // bound to this recycled row.
        IncomDayAdapter adapter = new IncomDayAdapter(bean.getDay_list());
        recyclerView.setAdapter(adapter);

        holder.getView(R.id.rl_week)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Collapsing only hides this list and does not rebind. Expanding rebinds
                        // everything, so the check at the end of this method hides whichever week
                        // was open before.
                        if (recyclerView.getVisibility() == View.VISIBLE) {
                            expandedPosition = -1;
                            recyclerView.setVisibility(View.GONE);
                        } else {
                            expandedPosition = holder.getAdapterPosition();
                            notifyDataSetChanged();
                        }

                    }
                });
        // Runs on every bind, including the rebind from notifyDataSetChanged, so visibility
        // follows expandedPosition rather than whatever state the recycled view had.
        if (holder.getAdapterPosition() == expandedPosition) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }
}
