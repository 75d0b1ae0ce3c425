/*
 * Binds large category tags as tiles. Each tile shows the tag name, a container sized to a square
 * that scales with screen width, a fixed 0.4 alpha on that container, and a background image. The
 * size comes from MyApplication.screenWidth, so that value must already be set when rows bind.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxFiltrateTagBean;

import java.util.List;

/**
 * Description : 标签 商品大类
 */
public class RvFiltrateTagMegaoAdapter extends BaseMegaoAdapter<RxFiltrateTagBean, BaseMegaoViewHolder> {
    public RvFiltrateTagMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<RxFiltrateTagBean> data) {
        super(layoutResId, data);
    }

    /**
     * The holder must be a BaseMegaoViewHolder, or convert fails.
     */
    @Override
    protected void convert(final BaseMegaoViewHolder helper, RxFiltrateTagBean item) {
        bindTag(helper, item);
    }

    /**
     * 标签 商品大类
     */
    protected void bindTag(BaseMegaoViewHolder holder, RxFiltrateTagBean item) {

        // 筛选项名称
        holder.setTextSafe(R.id.tv, item.getName());
        // 容器，按屏宽 170/750 缩放成正方形
        RelativeLayout rl = (RelativeLayout) holder.getView(R.id.rl);
        // The existing layout params are changed in place, so the container must already have
        // params from inflation.
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        // The width is multiplied before it is divided, keeping integer precision: a 1080 px
        // screen gives 1080 * 170 / 750 = 244 px, because the 244.8 is truncated. Both sides use
        // the same value, so the tile is square.
        layoutParams.height = MyApplication.screenWidth * 170 / 750;
        layoutParams.width = MyApplication.screenWidth * 170 / 750;
        // The params are set again so the changed size is applied to the view.
        rl.setLayoutParams(layoutParams);
        // 背景遮罩
        holder.setAlpha(R.id.rl, 0.4f);
        // 背景
        holder.loadDraweeResized(R.id.sdv, item.getImg(), 170, 170);

    }
}
