/*
 * Binds one condition row: its name, current value over target value, and a progress bar. When
 * is_price is nonzero, both numbers are shown as formatted yuan amounts; when it is 0, they are
 * shown as plain integers.
 */
package com.jalrero.megao.ui.mine.user;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiLevelBean;
import com.jalrero.megao.util.PriceFormatter;

import java.util.ArrayList;

public class ConditionChildAdapter extends BaseQuickAdapter<ApiLevelBean.NextLevel, BaseViewHolder> {

    public ConditionChildAdapter() {
        super(R.layout.item_level_condition_child, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiLevelBean.NextLevel item) {
        helper.setText(R.id.tv_tab, item.name);

        if (item.is_price == 0) {
            helper.setText(R.id.tv_max,"/" +  item.next_value);
            helper.setText(R.id.tv_progress, "" +  item.value);
        } else {
            helper.setText(R.id.tv_max, "/" + PriceFormatter.formatYuanSmart(item.next_value));
            helper.setText(R.id.tv_progress, PriceFormatter.formatYuanSmart(item.value));
        }

        // The bar's range is 0 to next_value, so a value of 30 with a next_value of 100 fills 30
        // percent.
        ProgressBar progressBar = helper.getView(R.id.progress_bar);
        progressBar.setMax(item.next_value);
        progressBar.setProgress(item.value);
    }
}
