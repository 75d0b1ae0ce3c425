/*
 * Binds the category navigation title list, drawing each row as selected or unselected from the
 * item's isSelected flag. The adapter only reads that flag and never changes it, so whoever
 * changes the selection must update the items and refresh the list for the highlight to move.
 */
package com.jalrero.megao.ui.category.adapter;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.category.ApiCategoryBean;

/**
 * 分类导航标题适配器，选中项高亮显示
 */

public class CategoryNaviTitleAdapter extends BaseQuickAdapter<ApiCategoryBean.CategoryItem, BaseViewHolder> {

    public CategoryNaviTitleAdapter() {
        super(R.layout.item_category_navi_title_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiCategoryBean.CategoryItem item) {
        // Only a non-empty name is written; otherwise the row's text is cleared.
        TextView tvTitle = helper.getView(R.id.tv_title);
        if (item.getName() != null && item.getName().length() > 0) {
            tvTitle.setText(item.getName());
        } else {
            tvTitle.setText("");
        }
        // Both branches set the indicator, text colour and background, so a recycled row never
        // keeps the previous row's look; selected means a visible indicator, red text and a white
        // container.
        if (item.isSelected()) {
            helper.setVisible(R.id.v_indicator, true);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_F9243C));
            helper.getView(R.id.ll_category_title_container).setBackgroundColor(ContextCompat.getColor(mContext, R.color.config_color_white));
        } else {
            helper.setVisible(R.id.v_indicator, false);
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
            helper.getView(R.id.ll_category_title_container).setBackgroundColor(ContextCompat.getColor(mContext, R.color.megou_config_window_background_color));
        }

    }
}
