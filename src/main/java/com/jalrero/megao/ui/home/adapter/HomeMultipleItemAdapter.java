/*
 * Maps each HomeMultipleItem type to a layout in the constructor, then branches on the type in
 * convert. The title row reads the title and subtitle, and picture floors load images from the
 * cell list by index. The banner and spacer rows set up their own views. All other types go to
 * bindList, which builds a nested adapter and layout manager for the floor. Cell data is read
 * through ApiIndexBean getters. A missing details object yields null cells, which loadCell and
 * bindList accept.
 */
package com.jalrero.megao.ui.home.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.HomeMultipleItem;
import com.jalrero.megao.entity.index.ApiIndexBean;
import com.jalrero.megao.image.ImageLoader;
import com.vit.vmui.util.ScreenUtil;

import java.util.List;

/**
 * 二级页面多布局: one row per HomeMultipleItem type. Picture floors show their cells' images,
 * goods, brand and category floors fill a nested list with the matching HomeMultiple* adapter.
 */
public class HomeMultipleItemAdapter extends BaseMultiItemQuickAdapter<HomeMultipleItem, BaseViewHolder> {

    public HomeMultipleItemAdapter() {
        // Starts without data, so rows arrive later through the base adapter's data setters.
        super(null);
        addItemType(HomeMultipleItem.TYPE_TITLE, R.layout.item_mhome_multi_title_layout);
        addItemType(HomeMultipleItem.TYPE_SINGLE_ONE_IMAGE, R.layout.item_mhome_multi_one_image_layout);
        addItemType(HomeMultipleItem.TYPE_ONE_LEFT_TWO_RIGHT_IMAGE, R.layout.item_home_left_one_right_two);
        addItemType(HomeMultipleItem.TYPE_TWO_LEFT_ONE_RIGHT_IMAGE, R.layout.item_home_left_two_right_one);
        addItemType(HomeMultipleItem.TYPE_BANNER, R.layout.item_home_banner);
        addItemType(HomeMultipleItem.TYPE_SPAN_EMPTY, R.layout.item_home_empty_view);
        // These seven types share one layout holding a single rcv_list, so they all reach the
        // default branch of convert.
        for (int type : new int[]{HomeMultipleItem.TYPE_MORE_IMAGE, HomeMultipleItem.TYPE_MORE_BRAND, HomeMultipleItem.TYPE_HORIZONTAL_GOODS,
                HomeMultipleItem.TYPE_ONE_TOP_THREE_BOTTOM_GOODS, HomeMultipleItem.TYPE_ONE_TOP_HORIZONTAL_BOTTOM_GOODS,
                HomeMultipleItem.TYPE_MORE_GOODS, HomeMultipleItem.TYPE_CLASSIFY_NAV}) {
            addItemType(type, R.layout.item_home_horizontal_list);
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeMultipleItem item) {
        // Title rows need only the title fields and return before details are read.
        if (item.getItemType() == HomeMultipleItem.TYPE_TITLE) {
            // setGone takes a visible flag, so the subtitle shows only when it is non-empty.
            helper.setText(R.id.tv_title, item.getTitle())
                    .setText(R.id.tv_sub_title, item.getSubtitle())
                    .setGone(R.id.tv_sub_title, !TextUtils.isEmpty(item.getSubtitle()));
            return;
        }
        ApiIndexBean.ApiIndex_Details details = item.getData();
        List<ApiIndexBean.ApiIndex_Cell_Data> cells = details == null ? null : details.getData();
        switch (item.getItemType()) {
            case HomeMultipleItem.TYPE_SINGLE_ONE_IMAGE:
                // Only the first cell's image is used.
                loadCell(helper.getView(R.id.iv_avater), cells, 0);
                break;
            case HomeMultipleItem.TYPE_ONE_LEFT_TWO_RIGHT_IMAGE:
            case HomeMultipleItem.TYPE_TWO_LEFT_ONE_RIGHT_IMAGE:
                // Both three-picture types bind the same way: cells 0, 1 and 2 go to iv_one,
                // iv_two and iv_three, and only the two layouts place them differently.
                loadCell(helper.getView(R.id.iv_one), cells, 0);
                loadCell(helper.getView(R.id.iv_two), cells, 1);
                loadCell(helper.getView(R.id.iv_three), cells, 2);
                break;
            case HomeMultipleItem.TYPE_BANNER:
                cn.bingoogolapple.bgabanner.BGABanner banner = helper.getView(R.id.banner);
                // Each page model is cast to ApiIndex_Cell_Data, which holds because the pages
                // come from the cells list.
                banner.setAdapter((bgaBanner, itemView, model, position) ->
                        ImageLoader.create(mContext).setUrl(((ApiIndexBean.ApiIndex_Cell_Data) model).getImage()).loadInto((ImageView) itemView));
                banner.setData(R.layout.item_home_model_image_full, cells, null);
                break;
            case HomeMultipleItem.TYPE_SPAN_EMPTY:
                // Mirrors EmptyViewAdapter: the height is in dp taken from attr, and the colour is
                // applied only when it parses. Without attr the view keeps its current height and
                // colour.
                if (details != null && details.getAttr() != null) {
                    ViewGroup.LayoutParams params = helper.itemView.getLayoutParams();
                    params.height = ScreenUtil.dp2px(mContext, details.getAttr().getHeight());
                    helper.itemView.setLayoutParams(params);
                    if (!TextUtils.isEmpty(details.getAttr().getBg_color())) {
                        try {
                            helper.itemView.setBackgroundColor(Color.parseColor(details.getAttr().getBg_color()));
                        } catch (IllegalArgumentException ignored) {
                            // An unreadable colour keeps the default background.
                        }
                    }
                }
                break;
            default:
                // Every remaining type goes here, including all seven list types registered in the
                // constructor's loop.
                bindList(helper.getView(R.id.rcv_list), item.getItemType(), cells);
                break;
        }
    }

    private void loadCell(View view, List<ApiIndexBean.ApiIndex_Cell_Data> cells, int index) {
        // A null list or an index past the end still hands the view to the loader, with an empty
        // URL. For example, two cells with index 2 load an empty URL into iv_three.
        if (cells != null && index < cells.size()) {
            ImageLoader.create(mContext).setUrl(cells.get(index).getImage()).loadInto((ImageView) view);
        } else {
            ImageLoader.create(mContext).setUrl("").loadInto((ImageView) view);
        }
    }

    /** Fills a floor's nested list: images, brands, categories or goods of its first cell. */
    private void bindList(RecyclerView list, int type, List<ApiIndexBean.ApiIndex_Cell_Data> cells) {
        // Brand, category and goods floors read only the first cell; the other cells are ignored
        // there.
        ApiIndexBean.ApiIndex_Cell_Data first = cells == null || cells.isEmpty() ? null : cells.get(0);
        // The raw type lets each branch pass its own list type to setNewData without a cast.
        BaseQuickAdapter adapter;
        // A horizontal list is the default; the brand branch and the default branch replace it
        // with grids of 4 and 2 columns.
        RecyclerView.LayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        switch (type) {
            case HomeMultipleItem.TYPE_MORE_IMAGE:
                adapter = new HomeMultipleMoreImageAdapter();
                // The picture floor is the only type that takes every cell, one per nested item.
                adapter.setNewData(cells);
                break;
            case HomeMultipleItem.TYPE_MORE_BRAND:
                adapter = new HomeMultipleMoreBrandAdapter();
                adapter.setNewData(first == null ? null : first.getBrand_list());
                manager = new GridLayoutManager(mContext, 4);
                break;
            case HomeMultipleItem.TYPE_CLASSIFY_NAV:
                adapter = new HomeMultipleCateAdapter();
                adapter.setNewData(first == null ? null : first.getCate_list());
                break;
            case HomeMultipleItem.TYPE_HORIZONTAL_GOODS:
            case HomeMultipleItem.TYPE_ONE_TOP_HORIZONTAL_BOTTOM_GOODS:
                adapter = new HomeMultipleHorizontalGoodsAdapter();
                adapter.setNewData(first == null ? null : first.getGoods_list());
                break;
            default:
                // Of the registered list types, TYPE_ONE_TOP_THREE_BOTTOM_GOODS and
                // TYPE_MORE_GOODS land here, and both show a two-column goods grid.
                adapter = new HomeMultipleMoreGoodsAdapter();
                adapter.setNewData(first == null ? null : first.getGoods_list());
                manager = new GridLayoutManager(mContext, 2);
                break;
        }
        // A new manager and adapter are set on every bind, replacing those left from the view's
        // previous row.
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
    }
}
