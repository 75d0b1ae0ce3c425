/*
 * Each row holds a horizontal RecyclerView. rowType picks which inner adapter fills it with
 * controlData's items. Every inner adapter gets a click listener that looks up the tapped item in
 * that adapter's data and navigates to the item's url target. rowType and controlData are fixed at
 * construction, so all rows of one adapter use the same inner adapter type and the same items.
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
import com.jalrero.megao.bean.rx.RxHomeItemsBean;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.Navigator;

import java.util.List;

public class WholeRowRvMegaoAdapter extends BaseMegaoAdapter<String, BaseMegaoViewHolder> {

    /**
     * This supplies the items for every inner list. It must be non-null by the first bind.
     */
    private RxControlDataBean controlData;
    /**
     * rowType 4 selects the goods adapter, 9 selects the brand adapter, and any other value
     * selects the custom list adapter.
     */
    int rowType;

    public WholeRowRvMegaoAdapter(@LayoutRes int wholw_row_item, @Nullable List<String> data, RxControlDataBean controlData, int rowType) {
        super(wholw_row_item, data);
        this.controlData = controlData;
        this.rowType = rowType;
    }

    @Override
    protected void convert(BaseMegaoViewHolder helper, String item) {
        // The String item is passed on, but convertWholeRow never reads it.
        convertWholeRow(helper, item);
    }

    protected void convertWholeRow(BaseMegaoViewHolder holder, String bean) {
        RecyclerView rv = (RecyclerView) holder.getView(R.id.rv);

        // A new inner adapter and layout manager are created on each bind.
        switch (rowType) {
            case 4:
                rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // Only the goods adapter also receives controlData itself, in addition to its
                // items.
                final GoodWholeRowRvItemMegaoAdapter goodWholeRowRvItemMegaoAdapter = new GoodWholeRowRvItemMegaoAdapter(R.layout.item_item_good_whole_row, controlData.getItems(), controlData);
                // The local is final so the anonymous listener below can read the adapter's data.
                rv.setAdapter(goodWholeRowRvItemMegaoAdapter);

                goodWholeRowRvItemMegaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Uses the url's type and its id parsed by IdUtils. position is the index
                        // into the inner adapter's data.
                        Navigator.toAdTarget(mContext, goodWholeRowRvItemMegaoAdapter.getData().get(position).getUrl().getType(), IdUtils.parseId(goodWholeRowRvItemMegaoAdapter.getData().get(position).getUrl().getId()));
                    }
                });
                break;
            case 9:
                rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // The brand adapter uses the other_whole_row item layout, which it shares with the
                // default case.
                final BrandWholeRowRvItemMegaoAdapter brandWholeRowRvItemMegaoAdapter = new BrandWholeRowRvItemMegaoAdapter(R.layout.item_item_other_whole_row, controlData.getItems());
                rv.setAdapter(brandWholeRowRvItemMegaoAdapter);
                brandWholeRowRvItemMegaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Navigation works the same way as for goods: url type plus parsed url id
                        // of the tapped brand item.
                        Navigator.toAdTarget(mContext, brandWholeRowRvItemMegaoAdapter.getData().get(position).getUrl().getType(), IdUtils.parseId(brandWholeRowRvItemMegaoAdapter.getData().get(position).getUrl().getId()));
                    }
                });
                break;
            default:
                rv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                // Any rowType other than 4 or 9 ends up here.
                final CustomListWholeRowRvItemMegaoAdapter customListWholeRowRvItemMegaoAdapter = new CustomListWholeRowRvItemMegaoAdapter(R.layout.item_item_other_whole_row, controlData.getItems());
                rv.setAdapter(customListWholeRowRvItemMegaoAdapter);
                customListWholeRowRvItemMegaoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The tapped item is read from this inner adapter's data, and its url's
                        // type and parsed id decide the navigation target.
                        Navigator.toAdTarget(mContext, customListWholeRowRvItemMegaoAdapter.getData().get(position).getUrl().getType(), IdUtils.parseId(customListWholeRowRvItemMegaoAdapter.getData().get(position).getUrl().getId()));
                    }
                });
                break;
        }
    }
}
