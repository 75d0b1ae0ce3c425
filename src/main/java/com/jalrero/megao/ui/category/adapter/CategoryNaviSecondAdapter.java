/*
 * Binds one second-level category cell with the item's logo image and name;
 * CategoryNaviFirstAdapter builds it with each first-level category's children as its list.
 */
package com.jalrero.megao.ui.category.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.category.ApiCategoryBean;
import com.jalrero.megao.image.ImageLoader;

import java.util.List;

/**
 * 二级分类适配器
 */

public class CategoryNaviSecondAdapter extends BaseQuickAdapter<ApiCategoryBean.CategoryItem, BaseViewHolder> {


    public CategoryNaviSecondAdapter(List<ApiCategoryBean.CategoryItem> data) {
        // Every cell uses the simple image-and-text layout, and convert fills its iv_avater and
        // tv_title views.
        super(R.layout.item_simple_image_textview_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiCategoryBean.CategoryItem item) {

        ImageView ivAvater = helper.getView(R.id.iv_avater);
        ImageLoader.create(mContext).setUrl(item.getLogo()).loadInto(ivAvater);

        TextView tvTitle = helper.getView(R.id.tv_title);
        // Only a non-empty name is written; otherwise the row's text is cleared.
        if (item.getName() != null && item.getName().length() > 0) {
            tvTitle.setText(item.getName());
        } else {
            tvTitle.setText("");
        }
    }
}
