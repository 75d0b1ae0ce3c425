/*
 * Binds goods rows for single-item search results: convert casts each item to RxGoodsListBean, and
 * bindGoods shows the row's name, price, image and tags. Tag names are collected into one shared
 * list field, which is cleared on each bind. A snapshot of that list feeds a new tag adapter for
 * the row's flow layout, and rows with no tags hide that layout instead. Four child views are
 * registered for click dispatch at the end.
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
import com.jalrero.megao.bean.rx.RxGoodsListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 单品搜索的Adapter
 */
public class RvSingleAdapter extends BaseAdapter{
    /**
     * One list for the whole adapter. It is cleared and refilled on every bind, and a copy is passed
     * to each new TagAdapter.
     */
    private List<String> tagNames = new ArrayList<>(); //数据源


    public RvSingleAdapter(@LayoutRes int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindGoods((BaseMegaoViewHolder) helper ,(RxGoodsListBean) item);
    }

    /**
     * 绑定单品数据
     *
     * @param holder ：baseViewHolder
     * @param data   ：数据源
     */
    protected void bindGoods(BaseMegaoViewHolder holder, RxGoodsListBean data) {
        // Clearing first is required because the field outlives each bind; without it, names from
        // earlier rows would pile up in the next row's tags.
        tagNames.clear();
        for (int i = 0; i < data.getTag().size(); i++) {
            tagNames.add(data.getTag().get(i).getName());
        }
        // The price is made visible on every bind and then filled with shop_price, so a recycled
        // row never keeps a hidden price.
        holder.setVisible(R.id.tv_price, true);
        holder.setVisible(R.id.iv, true);
        holder.setText(R.id.tv_price, data.getShop_price());
        holder.setText(R.id.tv_good_name, data.getGoods_name());
        holder.setImage(R.id.sdv, data.getImg(), 348, 348);
        if (data.getTag().size() == 0) {
            holder.setVisible(R.id.fl, false);
        } else {
            holder.setVisible(R.id.fl, true);
            TagFlowLayout tagLayout = holder.getView(R.id.fl);
            // The copy matters: passing tagNames itself would let the next bind's clear and refill
            // change the tags of rows already drawn. For example, if row A has tags [x, y] and row
            // B is then bound with [z], A's adapter would end up holding [z].
            tagLayout.setAdapter(new TagAdapter<String>(new ArrayList<>(tagNames)) {

                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    return createTagView(parent, position, s);
                }

                public View createTagView(FlowLayout parent, int position, String s) {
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
