/*
 * Binds each invalid cart item into one row: cover, name, property and a reason line. setEditMode
 * stores the flag and redraws every row so that the checkbox visibility follows it, and checkbox
 * taps reach the owner through the adapter's child-click listener.
 */
package com.jalrero.megao.ui.cart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.cart.ShopCartDataBean;
import com.jalrero.megao.image.ImageLoader;

/**
 * The normal cart's invalid goods. The checkbox shows only in edit mode, where invalid rows can
 * be selected for deletion; the price line shows why the row is invalid.
 */
public class GoodsInvaliedAdapter extends BaseQuickAdapter<ShopCartDataBean.ShopCartItem, BaseViewHolder> {

    private boolean editMode;

    public GoodsInvaliedAdapter() {
        // A null list starts the adapter empty.
        super(R.layout.item_goods_invalied_layout, null);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopCartDataBean.ShopCartItem item) {
        ImageView cover = helper.getView(R.id.iv_avater);
        ImageLoader.create(mContext).setUrl(item.cover).loadInto(cover);
        helper.setText(R.id.tv_title, item.name)
                .setText(R.id.tv_property, item.property)
                .setText(R.id.tv_price, TextUtils.isEmpty(item.invalid_reason) ? "已失效" : item.invalid_reason);
        View checkbox = helper.getView(R.id.iv_invalied_checkbox);
        // INVISIBLE rather than GONE keeps the checkbox's space, so the rows don't shift when edit
        // mode changes.
        checkbox.setVisibility(editMode ? View.VISIBLE : View.INVISIBLE);
        checkbox.setSelected(item.selected);
        // The owner's child-click listener receives taps on the checkbox by this id.
        helper.addOnClickListener(R.id.iv_invalied_checkbox);
    }
}
