/*
 * Binds each cart item into one row of item_cart_layout for a RecyclerView: cover, title, optional
 * promotion badges, spec text, formatted price, quantity and a checkbox whose selected state
 * mirrors the item. The checkbox and both quantity controls are registered as child-click views,
 * so taps reach the item-child listener set on this adapter, where the caller changes the data and
 * rebinds.
 */
package com.jalrero.megao.ui.cart.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.cart.ApiCartBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;

public class CartAdapter extends BaseQuickAdapter<ApiCartBean.CartItem, BaseViewHolder> {

    public CartAdapter() {
        // Passes null as the initial data, so rows appear only once data is supplied to the
        // adapter.
        super(R.layout.item_cart_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder tBaseViewHolder, ApiCartBean.CartItem t) {
        ImageView mIvCover = tBaseViewHolder.getView(R.id.iv_avater);
        ImageView mIvAct = tBaseViewHolder.getView(R.id.iv_activity);
        ImageView mIvNew = tBaseViewHolder.getView(R.id.iv_new);
        ImageLoader.create(mContext)
                .setUrl(t.getCover())
                .loadInto(mIvCover);

        if (t.getName() != null) {
            tBaseViewHolder.setText(R.id.tv_title, t.getName());
        }

        // Both badges set visibility in each branch because rows are recycled; a badge hidden for
        // one item would otherwise keep its last state for the next.
        if (!TextUtils.isEmpty(t.getActivity_logo())) {
            Glide.with(mContext).load(t.getActivity_logo()).into(mIvAct);
            mIvAct.setVisibility(View.VISIBLE);
        } else {
            mIvAct.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(t.getNew_goods_logo())) {
            Glide.with(mContext).load(t.getNew_goods_logo()).into(mIvNew);
            mIvNew.setVisibility(View.VISIBLE);
        } else {
            mIvNew.setVisibility(View.GONE);
        }

        if (t.getProperty() != null) {
            tBaseViewHolder.setText(R.id.tv_property, t.getProperty());
        } else {
            // An empty string clears spec text left from a recycled row when the item has no spec.
            tBaseViewHolder.setText(R.id.tv_property, "");
        }
        tBaseViewHolder.setText(R.id.tv_price, PriceFormatter.formatRmbPrice(mContext, t.getSale_price()));
        if (t.getNum() >= 0) {
            tBaseViewHolder.setText(R.id.tv_num, String.valueOf(t.getNum()));
        }

        tBaseViewHolder.getView(R.id.iv_checkbox).setSelected(t.isSelected());

        tBaseViewHolder
                .addOnClickListener(R.id.iv_checkbox)
                .addOnClickListener(R.id.tv_reduce_num)
                .addOnClickListener(R.id.tv_add_num);
    }
}
