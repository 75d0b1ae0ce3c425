/*
 * Turns a spacer module into a SingleLayoutHelper row per entry. Each row's height and colour are
 * read from the entry's attr at bind time. Because the view's own layout params are edited, a
 * reused view carries over its last height.
 */
package com.jalrero.megao.ui.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateadapter.BaseQuickDelegateAdapter;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.vit.vmui.util.ScreenUtil;

import java.util.List;

/**
 * 空白间隔: a blank band of the module's attr height (dp) in its attr background colour.
 */
public class EmptyViewAdapter extends BaseQuickDelegateAdapter<ApiHomeDataBean.Details, EmptyViewAdapter.ViewHolder> {

    public EmptyViewAdapter(Context context, int viewType, List<ApiHomeDataBean.Details> datas) {
        super(context, new SingleLayoutHelper(), R.layout.item_home_empty_view, ViewHolder.class, viewType, datas);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ApiHomeDataBean.Attr attr = datas.get(position).attr;
        // Without attr the view is left as it is, which for a reused view means the height and
        // colour from its previous bind.
        if (attr == null) {
            return;
        }
        // The params object is edited in place and set back so that the view lays itself out
        // again. The height is in dp: for example, attr.height 10 on a screen of density 3 becomes
        // 30 px.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        params.height = ScreenUtil.dp2px(context, attr.height);
        holder.itemView.setLayoutParams(params);
        // A null or empty bg_color skips parsing. Color.parseColor accepts forms such as #RRGGBB
        // and #AARRGGBB.
        if (!TextUtils.isEmpty(attr.bg_color)) {
            try {
                holder.itemView.setBackgroundColor(Color.parseColor(attr.bg_color));
            } catch (IllegalArgumentException ignored) {
                // An unreadable colour keeps the default background.
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
