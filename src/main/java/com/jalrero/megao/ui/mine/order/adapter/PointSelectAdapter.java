/*
 * Lists self-pickup points with name, phone, business hours and address, plus a checkbox showing
 * each item's is_selected flag. Tapping a row reports its position to the adapter's own
 * OnItemClickListener, then marks that item selected and redraws the whole list. With no listener
 * set, the tap does nothing.
 */
package com.jalrero.megao.ui.mine.order.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiPointListBean;
import com.jalrero.megao.util.StringUtils;

/**
 * @Desc: 自提点选择
 */
public class PointSelectAdapter extends BaseQuickAdapter<ApiPointListBean.ApiPointListItem, BaseViewHolder> {


    public PointSelectAdapter() {
        super(R.layout.item_self_pickup_point, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiPointListBean.ApiPointListItem item) {
        // Name is set only when StringUtils.isEmpty is false for it; phone and hours are cleared when empty. The address
        // is always set.
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(item.name)) {
            helper.setText(R.id.item_name, item.name);
        }
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(item.phone)) {
            helper.setText(R.id.item_phone, StringUtils.localize("电话：" + item.phone));
        } else {
            helper.setText(R.id.item_phone, "");
        }
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(item.business_hours)) {
            helper.setText(R.id.item_time, StringUtils.localize("营业时间：" + item.business_hours));
        } else {
            helper.setText(R.id.item_time, "");
        }
        helper.setText(R.id.item_address, StringUtils.localize("地址：" + item.address));
        ImageView default_radio = helper.getView(R.id.iv_checkbox);
        default_radio.setSelected(false);
        // The checkbox follows only is_selected == 1. This adapter never clears the flag on other
        // items, so that must happen in the listener, which runs before this item is marked and
        // the list redrawn.
        default_radio.setSelected(item.is_selected == 1);

        // A new click listener replaces the previous one on each bind, so it holds the current
        // item. The position is read from the holder at click time.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("NotifyDataSetChanged")
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(helper.getAdapterPosition());
                    item.is_selected = 1;
                    PointSelectAdapter.this.notifyDataSetChanged();
                }
            }
        });

    }

    /**
     * Takes this class's own OnItemClickListener interface, which is a separate overload from the
     * base adapter's item-click listener.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    private OnItemClickListener itemClickListener;

    /**
     * Receives the adapter position of the tapped row.
     */
    public interface OnItemClickListener {
        void onItemClick(int pos);
    }
}
