/*
 * Adapter that fills each goods row from an RxGoodBean. It loads the resized image, sets the name
 * and the "¥ "-prefixed price, sets a gone flag on R.id.iv, and registers four child ids for click
 * callbacks.
 */
package com.jalrero.megao.module.newordiscount;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

public class RvNewOrDisCountMegaoAdapter extends BaseMegaoAdapter<RxGoodBean, BaseMegaoViewHolder> {

    @SuppressWarnings("unchecked")
    @Override
    protected void convert(BaseMegaoViewHolder helper, RxGoodBean item) {
        // Every holder must be a BaseMegaoViewHolder and every item a RxGoodBean, or convert
        // throws ClassCastException.
        bindGoodItem(helper,item);
    }


    /**
     * The data list is raw-typed and passed to the base adapter as given.
     */
    public RvNewOrDisCountMegaoAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }




    /**
     * This is a protected hook, so a subclass can override the row binding.
     */
    protected void bindGoodItem(BaseMegaoViewHolder helper, RxGoodBean bean) {
        //图片
        helper.loadDraweeResized(R.id.sdv,bean.getImg(),348,348);

        //名称
        helper.setTextSafe(R.id.tv_good_name, bean.getGoods_name());

        //价格
        helper.setTextSafe(R.id.tv_price, "¥ " + bean.getShop_price());

        helper.setGoneFlag(R.id.iv, false);

        //添加群组子控件点击事件
        helper.addOnClickListener(R.id.ll).addOnClickListener(R.id.iv).addOnClickListener(R.id.iv_appropriate).addOnClickListener(R.id.iv_delete);


    }

}
