/*
 * Lays out a showcase of up to four images from an RxHomeShowcaseBean. sdv1 and sdv2 are drawn
 * twice as tall as sdv3 and sdv4. All four share one base width and height, taken from the first
 * bean that has both values.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxHomeShowcaseBean;

import java.util.List;

public class RvOneOneTwoAdapter extends BaseQuickAdapter<RxHomeShowcaseBean, BaseMegaoViewHolder> {
    public RvOneOneTwoAdapter(@LayoutRes int rv_one_one_two_item, @Nullable List data) {
        super(rv_one_one_two_item, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeShowcaseBean item) {
        convertShowcase(helper, item);
    }

    /**
     * inflate the item view with rv's contentView
     */
    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot false lets the parent supply the LayoutParams. The RecyclerView attaches
        // the row later.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    protected void convertShowcase(BaseMegaoViewHolder helper, RxHomeShowcaseBean bean) {
        // 图片宽
        int width = 0;
        // 图片高, 取第一个宽高都不为空的图片为标准
        int height = 0;
        // 1. 拿到 bean1 的宽/高
        if (!StringUtils.isEmpty(bean.getBean1().getWidth()) && !StringUtils.isEmpty(bean.getBean1().getHeight())) {
            // Integer.valueOf throws NumberFormatException if a size string is not numeric. The
            // isEmpty check only rules out null and empty strings.
            width = Integer.valueOf(bean.getBean1().getWidth());
            // When the base comes from bean1 or bean2, height is halved to get the short-image
            // height. For example, width "300" and height "401" give height 200, due to integer
            // division.
            height = Integer.valueOf(bean.getBean1().getHeight())/2;
        } else if (bean.getBean2() != null && !StringUtils.isEmpty(bean.getBean2().getWidth()) && !StringUtils.isEmpty(bean.getBean2().getHeight())) {
            width = Integer.valueOf(bean.getBean2().getWidth());
            height = Integer.valueOf(bean.getBean2().getHeight())/2;
        } else if (bean.getBean3() != null && !StringUtils.isEmpty(bean.getBean3().getWidth()) && !StringUtils.isEmpty(bean.getBean3().getHeight())) {
            width = Integer.valueOf(bean.getBean3().getWidth());
            // When the base comes from bean3 or bean4, the height is already the short-image
            // height, so it is kept as is. If no bean has both values, width and height stay 0.
            height = Integer.valueOf(bean.getBean3().getHeight());
        } else if (bean.getBean4() != null && !StringUtils.isEmpty(bean.getBean4().getWidth()) && !StringUtils.isEmpty(bean.getBean4().getHeight())) {
            width = Integer.valueOf(bean.getBean4().getWidth());
            height = Integer.valueOf(bean.getBean4().getHeight());
        }
        if (bean.getBean1() != null) {
            // The tall images get height*2. In the 300x401 example, sdv1 and sdv2 receive "300"
            // and "400", while sdv3 and sdv4 receive "300" and "200".
            helper.loadDraweeWithParams(R.id.sdv1, bean.getBean1().getImg(), String.valueOf(width), String.valueOf(height*2));
        }
        if (bean.getBean2() != null) {
            helper.loadDraweeWithParams(R.id.sdv2, bean.getBean2().getImg(), String.valueOf(width), String.valueOf(height*2));
        }
        if (bean.getBean3() != null) {
            helper.loadDraweeWithParams(R.id.sdv3, bean.getBean3().getImg(), String.valueOf(width), String.valueOf(height));
        }
        if (bean.getBean4() != null) {
            helper.loadDraweeWithParams(R.id.sdv4, bean.getBean4().getImg(), String.valueOf(width), String.valueOf(height));
        }
        // All four ids are registered as child click targets, whether or not their bean is
        // present. BaseQuickAdapter routes these clicks to its item child click listener.
        helper.addOnClickListener(R.id.sdv1)
                .addOnClickListener(R.id.sdv2)
                .addOnClickListener(R.id.sdv3)
                .addOnClickListener(R.id.sdv4);
    }
}
