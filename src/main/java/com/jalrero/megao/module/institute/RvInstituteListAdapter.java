/*
 * Shows one article per row. convert casts the holder to BaseMegaoViewHolder and passes it to
 * bindArticle, which sets the title and loads the article picture. The picture is loaded with its
 * own width and height together with the fixed values 750 and 400.
 */
package com.jalrero.megao.module.institute;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxArticleBean;

import java.util.List;

public class RvInstituteListAdapter extends BaseAdapter<RxArticleBean> {

    public RvInstituteListAdapter(@LayoutRes int layoutResId, @Nullable List<RxArticleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RxArticleBean bean) {
        bindArticle((BaseMegaoViewHolder) holder, bean);
    }

    protected void bindArticle(BaseMegaoViewHolder helper, RxArticleBean articleBean) {
        // 标题文字
        helper.setText(R.id.tv_title, articleBean.getArt_name());
        // An alpha of 0.5 dims the whole title view, text included, to half opacity.
        helper.setAlpha(R.id.tv_title, 0.5f);
        // 图片
        helper.loadScaledImage(R.id.sdv, articleBean.getImg(), articleBean.getWidth(), articleBean.getHeight(), 750, 400);
    }
}
