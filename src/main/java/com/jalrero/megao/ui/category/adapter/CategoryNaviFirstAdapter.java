/*
 * Renders each first-level category as a titled section holding a three-column grid of its
 * children, and routes taps from any grid cell to one registered listener. convert binds the title
 * and a "check all" link, then gets a CategoryNaviSecondAdapter for the section's child list and
 * attaches it to the nested RecyclerView. onSecondItemClick turns a tap inside that grid into an
 * onCategoryClick call. setOnCategoryClickListener must run before rows are bound, because the
 * inner click hook is attached only to inner adapters built while a listener is set.
 */
package com.jalrero.megao.ui.category.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.category.ApiCategoryBean;
import com.jalrero.megao.image.RouteNavigator;

import java.util.HashMap;
import java.util.Map;

/**
 * 一级分类适配器，每项包含一个二级分类网格
 */

public class CategoryNaviFirstAdapter extends BaseQuickAdapter<ApiCategoryBean.CategoryItem, BaseViewHolder> {

    private OnCategoryClickListener categoryClickListener;
    /**
     * Inner adapters keyed by category id; when an id is found here, that adapter is reused
     * instead of a new one being built.
     */
    private Map<String, BaseQuickAdapter> adapterCache = new HashMap<>();

    public interface OnCategoryClickListener {
        void onCategoryClick(ApiCategoryBean.CategoryItem secondCategoryData);
    }

    public CategoryNaviFirstAdapter() {
        super(R.layout.item_category_nav_first_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiCategoryBean.CategoryItem item) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCheckAllCate = helper.getView(R.id.tv_check_all_cate);
        if (item.getName() != null && item.getName().length() > 0) {
            tvTitle.setText(item.getName());
        }

        // The link opens the goods filter screen for this whole first-level category, passing its
        // name and id.
        tvCheckAllCate.setOnClickListener(v -> {
            RouteNavigator.getInstance().openShopGoodsFilterByCate(item.getName(), null, item.getId(), null, true);
        });

        String cateId = item.getId();
        BaseQuickAdapter nsAdapter;
        if (adapterCache.containsKey(cateId)) {
            nsAdapter = (CategoryNaviSecondAdapter) adapterCache.get(cateId);
        } else {
            nsAdapter = new CategoryNaviSecondAdapter(item.getChildren());
            if (categoryClickListener != null) {
                nsAdapter.setOnItemClickListener((adapter, view, position) -> onSecondItemClick(adapter,view,position));
            }
        }
        RecyclerView rcyCategory = helper.getView(R.id.rcy_category);
        // A recycled row already has a layout manager, so the three-column grid is installed only
        // the first time its view is bound.
        if (rcyCategory.getLayoutManager() == null) {
            rcyCategory.setLayoutManager(new GridLayoutManager(mContext, 3));
        }
        rcyCategory.setAdapter(nsAdapter);

    }

    private void onSecondItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped child from the inner adapter's own data at the tapped position.
        ApiCategoryBean.CategoryItem secondCategoryData = (ApiCategoryBean.CategoryItem) adapter.getData().get(position);
        categoryClickListener.onCategoryClick(secondCategoryData);
    }

    public void setOnCategoryClickListener(OnCategoryClickListener mOnCategoryClickListener) {
        this.categoryClickListener = mOnCategoryClickListener;
    }
}
