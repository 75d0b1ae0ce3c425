/*
 * Binds one product row in a RecyclerView list: convert casts the item and holder, and
 * bindGoodItem fills in the price, name and image, builds a flow of tag labels and registers four
 * child views for click callbacks. On each bind the tag names are copied into the adapter-wide
 * tagList, and that same list is handed to the TagFlowLayout's adapter.
 */
package com.jalrero.megao.module.match;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxCateListBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：商品列表Adapter
 */
public class RvSingleMegaoAdapter extends BaseMegaoAdapter {
    /**
     * Shared by all rows: it is cleared and refilled from the current item's tags each time
     * bindGoodItem runs.
     */
    private List<String> tagList = new ArrayList<>();

    public RvSingleMegaoAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every data item must be an RxGoodBean and every holder a BaseMegaoViewHolder, or these
        // casts throw ClassCastException.
        RxGoodBean goodItem = (RxGoodBean) item;
        BaseMegaoViewHolder holder = (BaseMegaoViewHolder) helper;
        bindGoodItem(holder, goodItem);
    }
    /**
     * 绑定商品数据到item布局上
     */
    protected void bindGoodItem(BaseMegaoViewHolder holder, RxGoodBean goodBean) {
        tagList.clear();
        String imgUrl = goodBean.getImg();
        for (int i = 0; i < goodBean.getTag().size(); i++) {
            tagList.add(goodBean.getTag().get(i).getName());
        }
        // 显示价格
        holder.setGoneFlag(R.id.tv_price, true);
        holder.setGoneFlag(R.id.iv, true);
        holder.setTextSafe(R.id.tv_price, (CharSequence) goodBean.getShop_price());
        holder.setTextSafe(R.id.tv_good_name, (CharSequence) goodBean.getGoods_name());
        holder.loadDraweeResized(R.id.sdv, imgUrl, 348, 348);
        // 设置标签

        if (goodBean.getTag().size() == 0) {
            holder.setGoneFlag(R.id.fl, false);
        } else {
            holder.setGoneFlag(R.id.fl, true);
            TagFlowLayout tagFlowLayout = holder.getView(R.id.fl);
            tagFlowLayout.setAdapter(new TagAdapter<String>(tagList) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    return createTagView(parent, position, s);
                }

                public View createTagView(FlowLayout parent, int position, String s) {
                    // Inflated with attachToRoot false, so the parent only supplies layout params
                    // and the TagFlowLayout adds the returned view itself.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.good_tv, tagFlowLayout, false);
                    tv.setText(s);
                    return tv;
                }
            });
        }

        // Clicks on these four child views go to the adapter's item-child click callback, separate
        // from the whole-row item click.
        holder
                .addOnClickListener(R.id.ll)
                .addOnClickListener(R.id.iv)
                .addOnClickListener(R.id.iv_appropriate)
                .addOnClickListener(R.id.iv_delete);
    }

}
