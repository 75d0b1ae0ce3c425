/*
 * Binds RxVarietyList entries as text tabs, with convert passing each one to bindTab so a subclass
 * can override the binding. The selected entry is drawn larger and in a darker color than the
 * others.
 */
package com.jalrero.megao.module.classify.adapter;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxVarietyList;

import java.util.List;

public class CategoryTabMegaoAdapter extends BaseMegaoAdapter<RxVarietyList, BaseMegaoViewHolder> {

    public CategoryTabMegaoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxVarietyList item) {
        bindTab(helper, item);
    }

    protected void bindTab(BaseMegaoViewHolder holder, RxVarietyList item) {
        holder.setTextSafe(R.id.tv, item.getName());
        // Both branches set the color and the size because a recycled view keeps the style of its
        // previous item; a view reused from a selected tab would otherwise stay at 17 sp.
        if (item.isSelect()) {
            holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.color_333333));
            ((TextView) holder.getView(R.id.tv)).setTextSize(17);
        } else {
            holder.setTextColor(R.id.tv, ContextCompat.getColor(mContext, R.color.color_666666));
            ((TextView) holder.getView(R.id.tv)).setTextSize(15);
        }

    }
}
