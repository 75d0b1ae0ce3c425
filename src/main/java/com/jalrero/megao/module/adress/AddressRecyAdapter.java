/*
 * Renders each address row with name, phone and address text, plus an icon. Only the row at layout
 * position 0 gets the pressed image; every other row gets the normal one. The icon is registered
 * as a child-click target, so taps on it reach the onItemChildClick of the listener that
 * AddressActivity attaches.
 */
package com.jalrero.megao.module.adress;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxAddressListBean;

import java.util.List;

public class AddressRecyAdapter extends BaseQuickAdapter<RxAddressListBean> {


    public AddressRecyAdapter(int layoutResId, List<RxAddressListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {


        // attachToRoot is false because the RecyclerView attaches item views itself. Passing the
        // parent still applies the layout root's layout params.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RxAddressListBean rxAddressListBean) {
        bindItem(baseViewHolder, rxAddressListBean);
    }

    protected void bindItem(BaseViewHolder helper,RxAddressListBean item ){

        int position=helper.getLayoutPosition();
        Log.i(TAG, "convert: "+position);
        ((TextView) helper.getView(R.id.tv_name)).setText(item.getUser_name());
        ((TextView)helper.getView(R.id.tv_tel)).setText(item.getMobile());
        ((TextView)helper.getView(R.id.tv_address)).setText(item.getAddress());
        // The choice depends only on position and never on the bean's fields, so whichever address
        // the server lists first gets the pressed icon.
        if(helper.getLayoutPosition()==0){
            ((ImageView)helper.getView(R.id.iv)).setImageResource(R.mipmap.icon_address_press);
        }else{
            ((ImageView)helper.getView(R.id.iv)).setImageResource(R.mipmap.icon_address_normal);
        }
        helper.addOnClickListener(R.id.iv);
    }


}
