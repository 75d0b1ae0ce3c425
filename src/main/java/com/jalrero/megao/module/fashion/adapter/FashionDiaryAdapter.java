/*
 * Renders diary rows: each RxDiaryBean fills an avatar, nickname, content text and an optional
 * picture in the row's BaseMegaoViewHolder, and whether that picture exists decides how many
 * content lines are allowed.
 */
package com.jalrero.megao.module.fashion.adapter;

import androidx.annotation.LayoutRes;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxDiaryBean;
import com.jalrero.megao.utils.ImageLoader2;
import com.jalrero.megao.utils.glide.GlideLoader;

/**
 * Binds each row, an RxDiaryBean, through a BaseMegaoViewHolder.
 */
public class FashionDiaryAdapter extends BaseQuickAdapter<RxDiaryBean, BaseMegaoViewHolder> {

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxDiaryBean item) {
        bindDiary(helper, item);
    }

    public FashionDiaryAdapter(@LayoutRes int layoutResId) {
        super(layoutResId);
    }

    /**
     * The avatar goes through ImageLoader2 into a SimpleDraweeView, while the diary picture goes
     * through GlideLoader into a plain ImageView.
     */
    protected void bindDiary(final BaseMegaoViewHolder helper, RxDiaryBean loadDiaryBean) {
        SimpleDraweeView mAvatar = helper.getView(R.id.sdv_head);
        ImageLoader2.getInstance().loadImage(mAvatar, loadDiaryBean.getUser_pic());
        helper.setTextSafe(R.id.tv_nick, loadDiaryBean.getUser_name());
        ImageView mIvAvatar = helper.getView(R.id.iv_avater);
        TextView mTvContent = helper.getView(R.id.tv_content);
        mTvContent.setText(loadDiaryBean.getContent());
        // Without a picture the text may run to 20 lines; with one it is cut to 2 lines and the
        // picture is loaded beside it.
        if (EmptyUtils.isEmpty(loadDiaryBean.getImg())) {
            helper.setGoneFlag(R.id.iv_avater, false);
            mTvContent.setMaxLines(20);
        } else {
            helper.setGoneFlag(R.id.iv_avater, true);
            GlideLoader.getInstance().loadImage(mIvAvatar, loadDiaryBean.getImg());
            mTvContent.setMaxLines(2);
        }
    }
}
