/*
 * Binds article rows with the article name, a resized image and a tag flow built from the
 * article's tag names. It also registers the row's overlay and action buttons as click targets.
 */
package com.jalrero.megao.module.match;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxArticleBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class RvMatchMegaoAdapter extends BaseMegaoAdapter<RxArticleBean,BaseMegaoViewHolder> {
    @Override
    protected void convert(BaseMegaoViewHolder helper, RxArticleBean goods) {
        bindItem(helper, goods);
    }

    public RvMatchMegaoAdapter(@LayoutRes int layoutResId, @Nullable List<RxArticleBean> data) {
        super(layoutResId, data);
    }

    protected void bindItem(BaseMegaoViewHolder helper, RxArticleBean goods) {
        // Collects tag names in order. getTag must not be null, since its size is read directly
        // here and again below.
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < goods.getTag()
                                 .size(); i++) {
            strings.add(goods
                            .getTag()
                            .get(i)
                            .getName());
        }
        helper.setVisibleFlag(R.id.tv_price, false);
        helper.setGoneFlag(R.id.iv,true);
        helper.setTextSafe(R.id.tv_good_name, goods.getArticle_name());
        helper.loadDraweeResized(R.id.sdv,goods.getImg(),348, 348);
        // The tag layout's flag depends on whether the article has any tags. When it does, a fresh
        // TagAdapter is set on each bind, replacing whatever tags a reused row showed before.
        if (goods
                .getTag()
                .size() == 0) {
            helper.setGoneFlag(R.id.fl, false);
        } else {
            helper.setGoneFlag(R.id.fl, true);
            TagFlowLayout tagLayout = helper.getView(R.id.fl);
            tagLayout.setAdapter(new TagAdapter<String>(strings) {
                @Override
                public View getView(FlowLayout flowLayout, int i, String tag) {
                    return createTagView(flowLayout, i, tag);
                }

                public View createTagView(FlowLayout flowLayout, int i, String tag) {
                    // Inflating with the tag layout as parent but without attaching gives the view
                    // matching layout params; the returned view is then handed to TagFlowLayout.
                    TextView textView = (TextView) LayoutInflater
                        .from(mContext)
                        .inflate(R.layout.good_tv, tagLayout, false);
                    textView.setText(tag);
                    return textView;
                }
            });
        }
        // Registers the four child ids so taps on them reach the item-child click listener set by
        // the adapter's owner.
        helper.addOnClickListener(R.id.ll)
              .addOnClickListener(R.id.iv)
              .addOnClickListener(R.id.iv_appropriate)
              .addOnClickListener(R.id.iv_delete);
    }
}
