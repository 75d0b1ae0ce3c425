/*
 * Shows category names as filter rows: convert casts each item to RxCateListBean, and bindTag logs
 * the name and writes it to the title view.
 */
package com.jalrero.megao.module.match;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxCateListBean;

import java.util.List;

/**
 * 匹配筛选时候的itemAdapter
 */

public class RvMatchTagAdapter extends BaseAdapter {

    public RvMatchTagAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindTag((BaseMegaoViewHolder) helper ,(RxCateListBean) item);
    }

    /**
     * Logs every bind at info level, so each row bound or rebound during scrolling adds one log
     * line before the title is set.
     */
    protected void bindTag(BaseMegaoViewHolder holder , RxCateListBean data){
        Log.i(TAG, "convert: " + data.getName());
        holder.setText(R.id.tv_title ,data.getName());
    }
}
