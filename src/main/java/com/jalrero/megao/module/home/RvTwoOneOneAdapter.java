/*
 * Lays out a four-image showcase where sdv3 and sdv4 are drawn twice as tall as sdv1 and sdv2.
 * This is the reverse of the one-one-two layout. One base width and height comes from the first
 * bean that has both values.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeShowcaseBean;

import java.util.List;

public class RvTwoOneOneAdapter extends BaseQuickAdapter<RxHomeShowcaseBean, BaseMegaoViewHolder> {
    public RvTwoOneOneAdapter(@LayoutRes int rv_one_one_one_item, @Nullable List data) {
        super(rv_one_one_one_item, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeShowcaseBean item) {
        convertTwoOneShowcase(helper, item);
    }

    protected void convertTwoOneShowcase(BaseMegaoViewHolder helper, RxHomeShowcaseBean bean) {
        // 图片宽
        int width = 0;
        // 图片高, 取第一个宽高都不为空的图片为标准
        int height = 0;
        // 1. 拿到 bean1 的宽/高
        if (!StringUtils.isEmpty(bean.getBean1().getWidth()) && !StringUtils.isEmpty(bean.getBean1().getHeight())) {
            // Integer.valueOf throws NumberFormatException when a size string is not numeric.
            width = Integer.valueOf(bean.getBean1().getWidth());
            // Heights from bean1 or bean2 are already the short-image height, so they are used
            // unchanged.
            height = Integer.valueOf(bean.getBean1().getHeight());
        } else if (!StringUtils.isEmpty(bean.getBean2().getWidth()) && !StringUtils.isEmpty(bean.getBean2().getHeight())) {
            width = Integer.valueOf(bean.getBean2().getWidth());
            height = Integer.valueOf(bean.getBean2().getHeight());
        } else if (!StringUtils.isEmpty(bean.getBean3().getWidth()) && !StringUtils.isEmpty(bean.getBean3().getHeight())) {
            width = Integer.valueOf(bean.getBean3().getWidth());
            // Heights from bean3 or bean4 are halved. For example, a height of "501" gives 250,
            // and sdv3 and sdv4 later get "500". If no bean qualifies, both values stay 0.
            height = Integer.valueOf(bean.getBean3().getHeight())/2;
        } else if (!StringUtils.isEmpty(bean.getBean4().getWidth()) && !StringUtils.isEmpty(bean.getBean4().getHeight())) {
            width = Integer.valueOf(bean.getBean4().getWidth());
            height = Integer.valueOf(bean.getBean4().getHeight())/2;
        }
        if (bean.getBean1() != null) {
            helper.loadDraweeWithParams(R.id.sdv1, bean.getBean1().getImg(), String.valueOf(width), String.valueOf(height));
        }
        if (bean.getBean2() != null) {
            helper.loadDraweeWithParams(R.id.sdv2, bean.getBean2().getImg(), String.valueOf(width), String.valueOf(height));
        }
        if (bean.getBean3() != null) {
            // The tall images get height*2, while sdv1 and sdv2 got height itself.
            helper.loadDraweeWithParams(R.id.sdv3, bean.getBean3().getImg(), String.valueOf(width), String.valueOf(height*2));
        }
        if (bean.getBean4() != null) {
            helper.loadDraweeWithParams(R.id.sdv4, bean.getBean4().getImg(), String.valueOf(width), String.valueOf(height*2));
        }
        // All four ids are registered for child clicks, including ids whose bean is absent. The
        // clicks reach the adapter's item child click listener.
        helper.addOnClickListener(R.id.sdv1)
                .addOnClickListener(R.id.sdv2)
                .addOnClickListener(R.id.sdv3)
                .addOnClickListener(R.id.sdv4);
    }
}
