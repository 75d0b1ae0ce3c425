/*
 * Lists payer records with name, ID card number and a default marker. The label and icon of the
 * default, edit and delete actions are registered as child clicks, so the host handles them by
 * view id.
 */
package com.jalrero.megao.ui.mine.order.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.order.ApiPayerListBean;

import java.util.ArrayList;

public class PayerManagerListAdapter extends BaseQuickAdapter<ApiPayerListBean.ApiPayerListItem, BaseViewHolder> {

    public PayerManagerListAdapter() {
        super(R.layout.item_payer_manager, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiPayerListBean.ApiPayerListItem item) {
        // The name is inserted into the payer_name string resource through String.format.
        helper.setText(R.id.tv_payer_name, String.format(mContext.getResources().getString(R.string.payer_name), item.name));
        helper.setText(R.id.tv_id_card, item.idcard_no);
        ImageView default_radio = helper.getView(R.id.iv_default);
        // The icon is selected only when is_default equals 1. Any other value unselects it, which
        // also resets recycled views.
        default_radio.setSelected(item.is_default == 1);
        // Both the label and the icon of each action are registered, so tapping either reaches the
        // same child-click listener with its own view id.
        helper.addOnClickListener(R.id.tv_default);
        helper.addOnClickListener(R.id.iv_default);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.iv_edit);
        helper.addOnClickListener(R.id.tv_delect);
        helper.addOnClickListener(R.id.iv_delete);

    }
}
