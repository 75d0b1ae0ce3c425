/*
 * Binds flow-style filter tags. Each row shows the tag text, and its isSelect flag chooses between
 * a selected and an unselected background drawable and text colour. The adapter only reads the
 * selection state; something outside it must change the items and refresh the list.
 */
package com.jalrero.megao.module.filtrate;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxFiltrateFlowBean;

import java.util.List;

/**
 * Description : 流式筛选标签
 */
public class RvFiltrateTagFlowMegaoAdapter extends BaseMegaoAdapter<RxFiltrateFlowBean, BaseMegaoViewHolder> {
    public RvFiltrateTagFlowMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<RxFiltrateFlowBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxFiltrateFlowBean item) {
        // 流式筛选标签
        bindTagFlow(helper, item);
    }

    /**
     * 流式筛选标签，选中时高亮
     */
    protected void bindTagFlow(final BaseMegaoViewHolder holder, RxFiltrateFlowBean item) {

        // 筛选项名称
        holder.setTextSafe(R.id.tv_toolbar_title, item.getStr());

        // Both branches set the background and the text colour, so a recycled tag never keeps the
        // highlight of the item it showed before.
        if (item.isSelect()) {
            ((LinearLayout) holder.getView(R.id.ll)).setBackgroundResource(R.drawable.text_stroke_4_f86161);
            holder.setTextColor(R.id.tv_toolbar_title, ContextCompat.getColor(mContext, R.color.color_f86161));
        } else {
            ((LinearLayout) holder.getView(R.id.ll)).setBackgroundResource(R.drawable.text_solide_4_f4f4f4f);
            holder.setTextColor(R.id.tv_toolbar_title, ContextCompat.getColor(mContext, R.color.color_585858));
        }
    }

}
