/*
 * Binds each shopping-cart goods row: convert casts the holder and item and hands them to
 * bindGoods, which fills name, attributes, quantity, prices, image and checkbox state from a
 * RxShopBean.GoodsListBean. A checkbox toggle is written back into the bean and then reported
 * through OnItemCheckedListener with the row's layout position, so setCheckListener has to be
 * called before any row is clicked.
 */
package com.jalrero.megao.module.shop;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxShopBean;
import com.jalrero.megao.utils.PriceCalculator;
import com.jalrero.megao.utils.PriceFormatter;

import java.util.List;

public class ShopMegaoAdapter extends BaseMegaoAdapter {

    public ShopMegaoAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    protected void bindGoods(BaseMegaoViewHolder holder, RxShopBean.GoodsListBean bean) {
        holder.setTextSafe(R.id.tv_goods_name, bean.getGoods_name())
                .setTextSafe(R.id.tv_size, bean.getGoods_attr())
                .setTextSafe(R.id.tv_num, String.valueOf(bean.getNumber()))
                .setGoneFlag(R.id.iv_svip, MyApplication.isMerchant() && 1 == bean.getIs_svip())
                .addOnClickListener(R.id.cb_shop)
                .addOnClickListener(R.id.tv_minus)
                .addOnClickListener(R.id.tv_plus);

        // The discount is the per-unit subtract price times the quantity, converted with
        // Double.valueOf; for 2.5 and 3 the value formatted is 7.5, shown with the have_discount
        // label.
        PriceFormatter.setPriceText(holder.getView(R.id.tv_discount_price), PriceCalculator.formatPrice(Double.valueOf(bean.getSubtract_price()) * bean.getNumber()), mContext.getString(R.string.have_discount));
        holder.loadDraweeResized(R.id.iv, bean.getImg(), 180, 180);
        holder.setFormattedNumber(R.id.tv_price, Double.valueOf(bean.getShop_price()));

        CheckBox cb = holder.getView(R.id.cb_shop);
        cb.setClickable(false);
        // The checked state comes from the bean rather than the recycled view, so a reused row
        // shows its own item's selection.
        cb.setChecked(bean.isSelect);
        cb.setOnClickListener(v -> {
            CheckBox cb1 = (CheckBox) v;
            // The bean is updated before the callback, so the listener already sees the new
            // selection in the data.
            bean.setSelect(cb1.isChecked());
            //回调接口更新全选
            checkListener.onItemChecked(holder.getLayoutPosition(), cb1.isChecked());
        });
    }

    @Override
    protected void convert(BaseViewHolder holder, Object item) {
        final BaseMegaoViewHolder helper = (BaseMegaoViewHolder) holder;
        // Both casts throw ClassCastException if the adapter ever holds another holder or item
        // type.
        bindGoods(helper, (RxShopBean.GoodsListBean) item);
    }

    private OnItemCheckedListener checkListener;

    public void setCheckListener(OnItemCheckedListener listener) {
        this.checkListener = listener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int position, boolean isChecked);
    }

}
