/*
 * Binds one matched article per row for the match result list. The library calls convert for each
 * item, which casts it and hands off to bindArticle. bindArticle fills in the name and image and
 * hides the price. It then either hides the tag flow layout or gives it a fresh tag adapter built
 * from the article's tag names. Last, it registers four child views for click dispatch.
 */
package com.jalrero.megao.module.match;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxArticleBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 匹配筛选后的itemAdapter
 */

public class RvMatchAdapter extends BaseAdapter {

    public RvMatchAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Both casts assume the holder is a BaseMegaoViewHolder and that the list holds only
        // RxArticleBean items; anything else throws ClassCastException.
        bindArticle((BaseMegaoViewHolder) helper ,(RxArticleBean) item);
    }

    /**
     * 绑定匹配商品
     */
    protected void bindArticle(BaseMegaoViewHolder holder , RxArticleBean data){
        // The list is built fresh on each bind, so the tag adapter below owns its own list and
        // later binds cannot change it.
        List<String> tagNames = new ArrayList<>(); //数据源
        for (int i = 0; i < data.getTag().size(); i++) {
            tagNames.add(data.getTag().get(i).getName());
        }
        // INVISIBLE rather than GONE hides the price but keeps its space in the row layout.
        holder.getView(R.id.tv_price).setVisibility(View.INVISIBLE);
        holder.setVisible(R.id.iv,true);
        holder.setText(R.id.tv_good_name,data.getArt_name());
        holder.setImage(R.id.sdv,data.getImg(),348,348);
        // Visibility is set in both branches because the row view is recycled and may still carry
        // the previous article's state; with zero tags the loop above adds nothing and the layout
        // is hidden.
        if (data.getTag().size() == 0){
            holder.setVisible(R.id.fl,false);
        }else {
            holder.setVisible(R.id.fl,true);
            TagFlowLayout tagLayout = holder.getView(R.id.fl);
            tagLayout.setAdapter(new TagAdapter<String>(tagNames) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    return createTagView(parent, position ,s);
                }

                public View createTagView(FlowLayout parent ,int position ,String s) {
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(
                            R.layout.good_tv, tagLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }
        holder.addOnClickListener(R.id.ll)
                .addOnClickListener(R.id.iv)
                .addOnClickListener(R.id.iv_appropriate)
                .addOnClickListener(R.id.iv_delete);
    }
}
