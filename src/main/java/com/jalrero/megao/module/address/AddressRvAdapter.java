/*
 * Fills each address row with name, phone and address and a default-status icon. It also registers
 * four child views as clickable, so that AddressActivity's onItemChildClick receives the taps for
 * setting the default, editing and deleting.
 */
package com.jalrero.megao.module.address;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxAddressListBean;

import java.util.List;

public class AddressRvAdapter extends BaseQuickAdapter<RxAddressListBean.AddressList, BaseViewHolder> {

    public AddressRvAdapter(int layoutResId, List<RxAddressListBean.AddressList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RxAddressListBean.AddressList item) {
        convertAddress(helper, item);
    }

    protected void convertAddress(BaseViewHolder helper, RxAddressListBean.AddressList item){
        helper.setText(R.id.tv_name,item.getUser_name());
        helper.setText(R.id.tv_tel,item.getMobile());
        helper.setText(R.id.tv_address,item.getAddress());
        //是否是默认地址
        if (item.getIs_default()==0){
            helper.setImageResource(R.id.iv_def,R.mipmap.icon_fashion_normal);
        }else {
            helper.setImageResource(R.id.iv_def,R.mipmap.icon_fashion_press);
        }
        // Without these registrations, the child-click handler in AddressActivity would never be
        // called for these views.
        helper.addOnClickListener(R.id.iv_def);
        helper.addOnClickListener(R.id.tv_def);
        helper.addOnClickListener(R.id.tv_edit);
        helper.addOnClickListener(R.id.tv_delete);
    }
}
