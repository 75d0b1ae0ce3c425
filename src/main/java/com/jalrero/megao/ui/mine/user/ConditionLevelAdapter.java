/*
 * Lists condition groups. Each group gets a 1-based label and a nested list whose rows are drawn
 * by ConditionChildAdapter.
 */
package com.jalrero.megao.ui.mine.user;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiLevelBean;

import java.util.ArrayList;
import java.util.List;

public class ConditionLevelAdapter extends BaseQuickAdapter<List<ApiLevelBean.NextLevel>, BaseViewHolder> {

    public ConditionLevelAdapter() {
        super(R.layout.item_level_condition, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, List<ApiLevelBean.NextLevel> item) {
        // The label counts from 1, so the first row reads 条件1.
        helper.setText(R.id.tv_condition, "条件" + (helper.getLayoutPosition() + 1));

        // Each bind creates a new child adapter, so a recycled row never shows the previous
        // group's items.
        BaseQuickAdapter<ApiLevelBean.NextLevel, BaseViewHolder> adapter = new ConditionChildAdapter();
        ((RecyclerView) helper.getView(R.id.recyclervie)).setAdapter(adapter);
        adapter.addData(item);
    }
}
