/*
 * Each row here holds a horizontal RecyclerView of flash-sale goods. Every binding builds a fresh
 * RvSeckillItemAdapter over controlData's items.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxControlDataBean;

import java.util.List;

public class RvSeckillMegaoAdapter extends BaseMegaoAdapter<String, BaseMegaoViewHolder> {

    /**
     * This is shared by every row. It must be non-null before any row is bound.
     */
    RxControlDataBean controlData;

    public RvSeckillMegaoAdapter(@LayoutRes int rv_seckill_item, @Nullable List<String> data, RxControlDataBean controlData) {
        super(rv_seckill_item, data);
        this.controlData = controlData;
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, String item) {
        // The String item is passed along, but convertSeckillList never reads it.
        convertSeckillList(helper, item);
    }

    protected void convertSeckillList(BaseMegaoViewHolder holder, String bean) {
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv_seckilling);
        // The inner list always comes from controlData, so every outer row shows the same goods. A
        // new adapter is created on each bind, replacing the previous one.
        RvSeckillItemAdapter adapter = new RvSeckillItemAdapter(R.layout.rv_seckilling_item_item, controlData.getItems());
        // The layout manager is horizontal and not reversed, so goods scroll sideways in their
        // given order.
        rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            }
        });
    }
}
