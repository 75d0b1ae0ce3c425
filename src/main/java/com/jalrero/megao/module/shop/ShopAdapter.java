/*
 * RecyclerView adapter for the cart rows. convert hands each item to convertItem, which fills the
 * name, attribute, quantity, price and image. It also sets the checkbox from the item's select
 * flag and registers child clicks for the checkbox and the minus and plus buttons. A checkbox
 * click writes the new state into the item and then reports the row position to the
 * OnItemCheckListener. That listener must be set before any click.
 */
package com.jalrero.megao.module.shop;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.PriceFormatter;
import com.jalrero.megao.bean.rx.RxShopBean;

import java.util.List;

public class ShopAdapter extends BaseQuickAdapter<RxShopBean.GoodsListBean, BaseViewHolder> {

    private OnItemCheckListener listener;

    @Override
    protected void convert(BaseViewHolder helper, RxShopBean.GoodsListBean item) {
        convertItem(helper, item);
    }

    private Activity context;

    public ShopAdapter(int layoutResId, List<RxShopBean.GoodsListBean> data, Activity context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * 加载 item 布局
     *
     * @param layoutResId ex：R.layout.item
     * @return view
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView rather than the inflater adds the row to the
        // parent, while the parent still supplies the layout params.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /*
    * RecyclerView 的 View 绑定
    * */
    protected void convertItem(BaseViewHolder helper, final RxShopBean.GoodsListBean item) {
        TextView tv_goods_name = helper.getView(R.id.tv_goods_name);
        tv_goods_name.setText(item.getName());

        TextView tv_size = helper.getView(R.id.tv_size);
        tv_size.setText(item.getAttr());

        TextView tv_num = helper.getView(R.id.tv_num);
        tv_num.setText(item.getNumber());

        TextView tv_price = helper.getView(R.id.tv_price);
        PriceFormatter.setPrice(tv_price, item.getPrice());

        SimpleDraweeView sdv_goods = helper.getView(R.id.sdv_goods);
        ImageLoader.getInstance().load(sdv_goods, item.getImg(), 400, 400);


        final CheckBox checkBox = (CheckBox) helper.getView(R.id.cb_shop);
        checkBox.setClickable(false);
        // The checked state is reset from item.isSelect on every bind, because a recycled row
        // would otherwise keep the previous item's state.
        checkBox.setChecked(item.isSelect);
        helper
                .addOnClickListener(R.id.cb_shop)
                .addOnClickListener(R.id.iv_minus)
                .addOnClickListener(R.id.iv_plus);

        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setSelect(checkBox.isChecked());
                // getLayoutPosition is read at click time, so the reported position follows the
                // row's current place rather than its place at bind time.
                listener.onItemCheckChanged(helper.getLayoutPosition(), checkBox.isChecked());
            }
        });
    }


    /**
     * 勾选状态监听
     */
    public interface OnItemCheckListener {
        void onItemCheckChanged(int position, boolean isChecked);
    }

    public void setOnItemCheckListener(OnItemCheckListener listener) {
        this.listener = listener;
    }
}
