/*
 * Binds cart items into rows of item_cart_closed_layout showing cover, title, spec and price, with
 * no quantity controls. Whether each row's checkbox shows is decided by one adapter-wide flag, and
 * only the checkbox is registered for child clicks.
 */
package com.jalrero.megao.ui.cart.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.cart.ApiCartBean;
import com.jalrero.megao.util.PriceFormatter;

public class CartClosedAdapter extends BaseQuickAdapter<ApiCartBean.CartItem, BaseViewHolder> {
    /**
     * Read during every bind; false by default, so checkboxes start hidden.
     */
    private boolean showCheckBox = false;

    public CartClosedAdapter() {
        super(R.layout.item_cart_closed_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder tBaseViewHolder, ApiCartBean.CartItem t) {
        ImageView mIvCover = tBaseViewHolder.getView(R.id.iv_avater);

        Glide.with(mContext).load(t.getCover()).into(mIvCover);

        if (t.getName() != null) {
            tBaseViewHolder.setText(R.id.tv_title, t.getName());
        }

        if (t.getProperty() != null) {
            tBaseViewHolder.setText(R.id.tv_property, t.getProperty());
        }

        tBaseViewHolder.setText(R.id.tv_price, PriceFormatter.formatRmbPrice(mContext, t.getSale_price()));

        tBaseViewHolder.getView(R.id.iv_checkbox).setVisibility(showCheckBox ? View.VISIBLE : View.GONE);

        tBaseViewHolder
                .addOnClickListener(R.id.iv_checkbox);
    }

    public void setShowCheckBox(boolean showCheckBox) {
        this.showCheckBox = showCheckBox;
        // Rebinds every row so the new checkbox visibility applies to rows already on screen, not
        // only to rows bound later.
        notifyDataSetChanged();
    }
}
