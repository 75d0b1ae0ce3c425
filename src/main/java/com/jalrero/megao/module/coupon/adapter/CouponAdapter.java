/*
 * Binds a coupon list that mixes title rows and coupon rows, sending each RxCouponBean to a bind
 * method by its view type. Coupon rows show the amount, a rule text built from the coupon type,
 * and a start-to-end period. They then switch the background, the status text and the operate
 * button between a valid look and an expired-or-used look. Clicks on the operate button are
 * registered so the host can handle them.
 */
package com.jalrero.megao.module.coupon.adapter;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxCouponBean;

import java.util.List;

/**
 * 优惠券列表 adapter
 */
public class CouponAdapter extends BaseMultiItemQuickAdapter<RxCouponBean, BaseMegaoViewHolder> {


    /**
     * Coupon rows use view type 0 and title rows use 1, and the constructor pairs each type with
     * its layout.
     */
    public final static int TYPE_COUPON = 0;
    public final static int TYPE_TITLE = TYPE_COUPON + 1;

    public CouponAdapter(@Nullable List<RxCouponBean> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.item_coupon_title);
        addItemType(TYPE_COUPON, R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxCouponBean item) {
        // Dispatch follows the holder's view type, not a field of the item, so any other type
        // falls to default and is bound by nothing.
        switch (helper.getItemViewType()) {
            case TYPE_COUPON:
                bindCoupon(helper, item);

                break;
            case TYPE_TITLE:
                bindTitle(helper,item);
                break;
            default:
                break;
        }
    }

    private void bindTitle(BaseMegaoViewHolder helper, RxCouponBean item) {
        // With a null or empty title, the title text view is not written at all.
        if (!EmptyUtils.isEmpty(item.getTitle()))
            helper.setTextSafe(R.id.tv_toolbar_title,item.getTitle());
    }

    private void bindCoupon(BaseMegaoViewHolder helper, RxCouponBean item) {
        helper.addOnClickListener(R.id.btn_operate);
        helper.setTextSafe(R.id.tv_discount, item.getDiscount_price());
        //满减 还是 任意金额
        if (item.getCoupon_type() == 0) {
            // Type 0 is a discount with no spend threshold and type 1 has one. Any other type
            // value writes no rule text.
            helper.setTextSafe(R.id.tv_des, "消费任意金额减" + item.getDiscount_price());
        } else if (item.getCoupon_type() == 1) {
            helper.setTextSafe(R.id.tv_des, "消费满" + item.getLimiting_price() + "减" + item.getDiscount_price());
        }
        //开始结束时间
        helper.setTextSafe(R.id.tv_time, item.getStart_time() + "至" + item.getEnd_time());
        //0:未失效, 1:已失效
        if (item.getInvalid_state() == 0) {
            // Invalid state 0 is the valid case: it gets the normal background, passes true for
            // the operate button with the use-now label, and passes false for the state label.
            helper.getView(R.id.ll_coupon_container)
                    .setBackgroundResource(R.drawable.bg_coupon);

            helper.setGoneFlag(R.id.btn_operate,true);
            helper.setTextSafe(R.id.btn_operate,"立即使用");

            helper.setGoneFlag(R.id.tv_state,false);

        } else {
            //已失效
            helper.setGoneFlag(R.id.tv_state,true);
            // 使用状态 1：已使用；0：未使用
            if ((item.getUse_status()==0)){
                // Expired but unused: the state label reads expired and the operate button gets
                // false, with no button label written.
                helper.setTextSafe(R.id.tv_state,"已过期");
                helper.setGoneFlag(R.id.btn_operate,false);
            }else {
                // Used: the same button id is relabelled to view the order, so one click id serves
                // both valid and used coupons.
                helper.setTextSafe(R.id.tv_state,"已使用");
                helper.setGoneFlag(R.id.btn_operate,true);
                helper.setTextSafe(R.id.btn_operate,"查看订单");
            }
            // Both invalid cases share the grey background.
            helper.getView(R.id.ll_coupon_container)
                    .setBackgroundResource(R.drawable.bg_solide_circle_5_b9b9b9);
        }
    }
    
}
