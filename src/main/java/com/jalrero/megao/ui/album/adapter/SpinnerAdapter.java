/*
 * Holds the four fixed album sort options and draws selected ones in bold. Selection lives in each
 * item's selected flag, used for drawing, and in selectedIndex, kept for the host. clearSelection
 * resets both; any other selection change must update both and refresh.
 */
package com.jalrero.megao.ui.album.adapter;

import android.graphics.Typeface;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;

import java.util.ArrayList;

/**
 * 相册列表排序
 */

public class SpinnerAdapter extends BaseQuickAdapter<SpinnerAdapter.SpinnerItem, BaseViewHolder> {
    /**
     * 当前选中的Item index
     */
    public int selectedIndex = 0;

    public static class SpinnerItem {
        public boolean selected;
        public String name;

        public SpinnerItem(boolean isSelect, String name) {
            this.selected = isSelect;
            this.name = name;
        }
    }

    public SpinnerAdapter() {
        super(R.layout.item_album_spinner, new ArrayList<>());

        // This order fixes indexes 0 to 3, which selectedIndex refers to.
        addData(new SpinnerItem(true, "推荐"));
        addData(new SpinnerItem(false, "上新"));
        addData(new SpinnerItem(false, "价格降序"));
        addData(new SpinnerItem(false, "价格升序"));
    }

    @Override
    protected void convert(BaseViewHolder helper, SpinnerItem item) {
        helper.setText(R.id.tv_spinner, item.name);
        helper.setTypeface(R.id.tv_spinner, Typeface.defaultFromStyle(item.selected ? Typeface.BOLD : Typeface.NORMAL));
    }

    public void clearSelection() {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).selected = false;
        }
        selectedIndex = -1;
        // Full refresh so every row redraws in normal weight.
        notifyDataSetChanged();
    }
}
