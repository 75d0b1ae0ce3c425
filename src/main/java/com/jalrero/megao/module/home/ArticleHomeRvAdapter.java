/*
 * Binds article rows for a home-page list: convert hands each item to bindArticle. The layoutType
 * fixed at construction picks one of two view groups in the item layout. Value 25 fills the "one"
 * views. Any other value fills the "two" views and also tints the title by the item's click state.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxPageArticleBean;

import java.util.List;

/**
 * 首页
 * 文章
 */
public class ArticleHomeRvAdapter extends BaseQuickAdapter<RxPageArticleBean, BaseMegaoViewHolder> {

    /**
     * Layout style chosen by the caller; only 25 is tested, so every other value takes the second
     * branch.
     */
    int layoutType;

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxPageArticleBean item) {
        bindArticle(helper, item);
    }

    public ArticleHomeRvAdapter(int layoutResId, @Nullable List<RxPageArticleBean> data, @Nullable int layoutType) {
        super(layoutResId, data);
        this.layoutType = layoutType;
    }

    protected void bindArticle(BaseMegaoViewHolder helper, RxPageArticleBean item) {
        // 25: 单张大图样式
        if(layoutType == 25) {
            // Passes false for the second group and true for the first, so each row sets only one
            // group's views. The comment count gets "评" appended, e.g. 12 becomes "12评".
            helper.setGoneFlag(R.id.rl_article_two, false)
                    .setGoneFlag(R.id.ll_article_one, true)
                    .setTextSafe(R.id.tv_time_one, item.getAdd_time())
                    .setTextSafe(R.id.tv_comment_one, item.getComment() + "评")
                    .setTextSafe(R.id.tv_title_one, item.getTitle())
                    .setTextColor(R.id.tv_title_one, ContextCompat.getColor(mContext, R.color.color_333333));
            // Uses 690 by 500 as the last two arguments, against 280 by 186 in the other branch.
            helper.loadDraweeResizedWithParams(R.id.sdv_one, item.getImg(), item.getWidth(), item.getHeight(), 690, 500);
        } else {
            helper.setGoneFlag(R.id.rl_article_two, true)
                    .setGoneFlag(R.id.ll_article_one, false)
                    .setTextSafe(R.id.tv_time_two, item.getAdd_time())
                    .setTextSafe(R.id.tv_comment_two, item.getComment() + "评")
                    .setTextSafe(R.id.tv_title_two, item.getTitle())
                    .loadDraweeResizedWithParams(R.id.sdv_two, item.getImg(), item.getWidth(), item.getHeight(), 280, 186);

            // Clicked articles get the 999999 title color and others get 333333. Both cases set a
            // color because views are reused across rows, and a reused view would otherwise keep
            // the previous row's color.
            if(item.isClick()) {
                helper.setTextColor(R.id.tv_title_two, ContextCompat.getColor(mContext, R.color.color_999999));
            } else {
                helper.setTextColor(R.id.tv_title_two, ContextCompat.getColor(mContext, R.color.color_333333));
            }
        }

    }
}
