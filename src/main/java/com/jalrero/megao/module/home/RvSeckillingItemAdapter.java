/*
 * Binds one flash-sale item inside the horizontal list built by RvSeckillingAdapter. It creates
 * its own BaseMegaoViewHolder instances, so the cast in convert holds. Each item's container is
 * sized from the screen width. It shows the image, the flash price, the name, the shop price
 * struck through, and a discount label.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeContentBean;

import java.util.List;

public class RvSeckillingItemAdapter extends BaseQuickAdapter {
    public RvSeckillingItemAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false so the parent's layout params apply and RecyclerView adds the view
        // itself.
        return mLayoutInflater.inflate(layoutResId,parent,false);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // Returning BaseMegaoViewHolder here is what makes the cast in convert valid.
        return new BaseMegaoViewHolder(view);
    }

    @Override
    protected void convert(BaseViewHolder holder, Object bean) {
        BaseMegaoViewHolder viewHolder = (BaseMegaoViewHolder) holder;
        bindSeckillItem(viewHolder, (RxHomeContentBean) bean);
    }


    protected void bindSeckillItem(BaseMegaoViewHolder viewHolder, RxHomeContentBean bean) {
        // each item takes 180/750 of the screen width
        RelativeLayout rl = viewHolder.getView(R.id.rl);
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        // Multiplying before dividing keeps integer math from truncating 180/750 to 0. With
        // screenWidth 1080 this gives 194400 / 750 = 259 pixels, with the fraction dropped.
        layoutParams.width = MyApplication.screenWidth*180/750+0;
        rl.setLayoutParams(layoutParams);

        viewHolder.loadImage(R.id.sdv_seckilling, bean.getImg(),180, 180);
        viewHolder.setPrice(R.id.tv_seckill_price, bean.getSeckill_price());
        viewHolder.setText(R.id.tv_goods_name, bean.getGoods_name());
        // Strike-through marks the shop price as the old price next to the flash price; the price
        // text is set right after.
        viewHolder.setStrikeThrough(R.id.tv_shop_price);
        viewHolder.setPrice(R.id.tv_shop_price, bean.getShop_price());
        // The label is hidden only when the discount is exactly the string "0"; null or any other
        // value keeps it visible. Its text is set either way, so "15" becomes "15 % OFF".
        viewHolder.setVisible(R.id.tv_discount, !"0".equals(bean.getDiscount()));
        viewHolder.setText(R.id.tv_discount, bean.getDiscount() + " % OFF");
    }

}
