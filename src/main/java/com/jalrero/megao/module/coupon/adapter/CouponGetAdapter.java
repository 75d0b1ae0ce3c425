/*
 * Binds the coupon-collecting list, choosing between title rows and coupon rows by view type.
 * Coupon rows build their amount and threshold texts from the coupon type. They then restyle the
 * operate view, left panel, divider and text colours according to whether the coupon has already
 * been collected. Last, they pick either a relative or a fixed validity text. The operate view is
 * registered for clicks so the host can act on it.
 */
package com.jalrero.megao.module.coupon.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxCouponBean;

import java.util.List;

/**
 * 优惠券列表 adapter
 */
public class CouponGetAdapter extends BaseMultiItemQuickAdapter<RxCouponBean, BaseMegaoViewHolder> {


    public final static int TYPE_COUPON = 0;
    public final static int TYPE_TITLE = TYPE_COUPON + 1;

    public CouponGetAdapter(@Nullable List<RxCouponBean> data) {
        super(data);
        addItemType(TYPE_TITLE, R.layout.item_coupon_title);
        // Coupon rows here use their own collecting layout, while title rows share the title
        // layout of the plain coupon list.
        addItemType(TYPE_COUPON, R.layout.item_coupon_get);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxCouponBean item) {
        // Any view type other than the two keys is left unbound.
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
        if (!EmptyUtils.isEmpty(item.getTitle()))
        helper.setTextSafe(R.id.tv_toolbar_title,item.getTitle());
    }


    private void bindCoupon(BaseMegaoViewHolder helper, RxCouponBean item) {

        // Adds the yen sign. The flag set here on the operate view is the default that the
        // uncollected branch keeps.
        helper.setTextSafe(R.id.tv_discount, "￥"+item.getDiscount_price());
        helper.setGoneFlag(R.id.tv_operate,true);

        //满减 还是 任意金额
        if (item.getCoupon_type() == 0) {
            // Type 0 shows no-threshold text. Type 1 puts the threshold in both texts: a limit of
            // 100 and a discount of 10 give a spend-100-save-10 description and a use-from-100
            // label.
            helper.setTextSafe(R.id.tv_des, "消费任意金额减" + item.getDiscount_price());
            helper.setTextSafe(R.id.tv_limited, "无金额门槛");
        } else if (item.getCoupon_type() == 1) {
            helper.setTextSafe(R.id.tv_des, "消费满" + item.getLimiting_price() + "减" + item.getDiscount_price());
            helper.setTextSafe(R.id.tv_limited, "满" + item.getLimiting_price() + "使用");
        }

        // Collected coupons: the operate flag depends on whether the coupon applies to the current
        // goods, and the amount texts turn red on a plain left panel with the divider flagged on.
        if (item.isGet()){//已领取
            //当前商品是否可用
            if (item.isCanUserByCurGoods()){
                helper.setGoneFlag(R.id.tv_operate,false);
            }else {
                helper.setGoneFlag(R.id.tv_operate,true);
            }
            // The add-more label is written whichever flag was chosen above.
            helper.setTextSafe(R.id.tv_operate,"去凑单");
            helper.setBackgroundRes(R.id.ll_left,  0);
            helper.setVisibleFlag(R.id.v_line,true);
            helper.setTextColor(R.id.tv_discount,ContextCompat.getColor(mContext,R.color.color_fc323a));
            helper.setTextColor(R.id.tv_limited,ContextCompat.getColor(mContext,R.color.color_fc323a));


        }else {//未领取
            // Uncollected: a collect label, a coloured left background, a divider flag of false
            // and white amount texts. The operate flag stays true from the top of the method.
            helper.setTextSafe(R.id.tv_operate,"领取");
            helper.setBackgroundRes(R.id.ll_left, R.drawable.bg_coupon_left);
            helper.setVisibleFlag(R.id.v_line,false);
            helper.setTextColor(R.id.tv_discount,ContextCompat.getColor(mContext,R.color.color_ffffff));
            helper.setTextColor(R.id.tv_limited,ContextCompat.getColor(mContext,R.color.color_ffffff));

        }

        //开始结束时间
        if (item.getEffective_time_type()==1){
            // Effective time type 1 means validity counted in days from collection, so 7 gives a
            // valid-for-7-days text. Any other value shows the fixed start-to-end range.
            helper.setTextSafe(R.id.tv_time, "自领取之日起" + item.getReceive_d_time() + "天有效");
        }else {
            helper.setTextSafe(R.id.tv_time, item.getStart_time() + "至" + item.getEnd_time());
        }

        // Registers the operate view as a child click target for the host.
        helper.addOnClickListener(R.id.tv_operate);
    }
}
