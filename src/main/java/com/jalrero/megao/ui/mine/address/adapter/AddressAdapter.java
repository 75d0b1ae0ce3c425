/*
 * Binds each address entry to a list row. It registers the row's default, edit and delete views as
 * child click targets, so the host handles taps through the adapter's item-child click callback.
 * It then shows the consignee, with the phone when one is present, joins the non-empty region
 * parts into one address line, and marks the default icon.
 */
package com.jalrero.megao.ui.mine.address.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.area.ApiAddressBean;

public class AddressAdapter extends BaseQuickAdapter<ApiAddressBean, BaseViewHolder> {

    public AddressAdapter() {
        super(R.layout.item_address_item_layout, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiAddressBean item) {
        helper.addOnClickListener(R.id.iv_default,
                R.id.tv_default,
                R.id.tv_edit,
                R.id.tv_delect);

        // Passing true makes the bottom operation row visible; false would collapse it with GONE.
        helper.setGone(R.id.ll_btm_operate_container, true);

        String name = item.getConsignee();
        //姓名+手机号
        helper.setText(R.id.tv_name_phone, StringUtils.isEmpty(item.getPhone()) ? name : name + "    " + item.getPhone());

        // Parts are joined with no separator, and null or empty parts are skipped. For example,
        // province "A", an empty city, district "C" and address "D" give "ACD".
        StringBuilder oriAddress = new StringBuilder();
        if (!StringUtils.isEmpty(item.getProvince())) {
            oriAddress.append(item.getProvince());
        }
        if (!StringUtils.isEmpty(item.getCity())) {
            oriAddress.append(item.getCity());
        }
        if (!StringUtils.isEmpty(item.getDistrict())) {
            oriAddress.append(item.getDistrict());
        }
        if (!StringUtils.isEmpty(item.getTown())) {
            oriAddress.append(item.getTown());
        }
        if (!StringUtils.isEmpty(item.getAddress())) {
            oriAddress.append(item.getAddress());
        }
        helper.setText(R.id.tv_address, oriAddress.toString());

        ((ImageView) helper.getView(R.id.iv_default)).setSelected(item.getIs_default() == 1);
    }
}
