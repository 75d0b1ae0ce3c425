/*
 * Binds one review row for GoodEvaluateListActivity: the avatar, name, time, spec, text and like
 * count, the like icon, and a nested photo grid. The ll_good_like area is registered as a child
 * click, so the activity's listener can toggle the like. The photos go to a fresh
 * GoodDetailsEvaluateImgMegaoAdapter on a three-column grid.
 */
package com.jalrero.megao.module.gooddetails.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodDetailsEvaluateBean;

import java.util.List;

/**
 * 描述: 商品详情评论
 */

public class GoodEvaluateMegaoAdapter extends BaseMegaoAdapter {
    public GoodEvaluateMegaoAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        convertEvaluate((BaseMegaoViewHolder) helper, (RxGoodDetailsEvaluateBean.EcaluateListBean) item);
    }

    protected void convertEvaluate(BaseMegaoViewHolder helper, RxGoodDetailsEvaluateBean.EcaluateListBean item) {
        helper.loadDraweeResized(R.id.sdv_head, item.getUser_pic(), 50, 50);
        // The spec line gets a prefix, so a goods_attr of "L" shows as "规格：L".
        helper.setTextSafe(R.id.tv_name, (CharSequence) item.getUser_name())
                .setTextSafe(R.id.tv_time, (CharSequence) item.getAdd_time())
                .setTextSafe(R.id.tv_size, (CharSequence) ("规格：" + item.getGoods_attr()))
                .setTextSafe(R.id.tv_evaluate, (CharSequence) item.getContent())
                .setTextSafe(R.id.tv_like, (CharSequence) String.valueOf(item.getLikes()))
                .addOnClickListener(R.id.ll_good_like);
        // Uses the same rule as the activity's toggle: 0 shows the normal icon and any other value
        // shows the pressed one.
        if (item.getIs_likes() == 0) //0:无赞
            helper.setImageResource(R.id.iv_like, R.mipmap.ic_like_normal);
        else
            helper
                    .setImageResource(R.id.iv_like, R.mipmap.ic_like_press);
        // Rows are recycled, so each bind installs a new layout manager and adapter for this
        // review's photos. With three columns, 5 photos fill two rows.
        RecyclerView rv = helper.getView(R.id.rv);
        GridLayoutManager glm = new GridLayoutManager(mContext, 3);
        rv.setLayoutManager(glm);
        GoodDetailsEvaluateImgMegaoAdapter adapter = new GoodDetailsEvaluateImgMegaoAdapter(R.layout.item_good_details_evaluate_img, item.getPhoto_album());
        rv.setAdapter(adapter);
    }
}
