/*
 * Hosts a two-item carousel block as a row holding a horizontal list. The row's string data is
 * never read. Each bind builds a new RvTwoCarouselItemAdapter over the page's content, passing the
 * page's cate value as the type that decides whether goods text is shown. Item taps open the
 * item's url through Navigator.
 */
package com.jalrero.megao.module.home;

import android.app.Activity;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.util.Navigator;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.base.BaseAdapter;
import com.jalrero.megao.bean.rx.RxHomeContentBean;
import com.jalrero.megao.bean.rx.RxPageListBean;

import java.util.List;

public class RvTwoCarouselAdapter extends BaseAdapter {

    /**
     * Page data shared by every inner list this adapter builds: content supplies the items and
     * cate supplies the display type.
     */
    private RxPageListBean pageList;

    public RvTwoCarouselAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, RxPageListBean pageList) {
        super(layoutResId, data);
        this.pageList = pageList;
    }

    @Override
    protected void convert(BaseViewHolder holder, Object bean) {
        setupCarouselList(holder, (String) bean);
    }

    protected void setupCarouselList(BaseViewHolder holder, String bean) {
        RecyclerView recyclerView = holder.getView(R.id.rv_two_carousel);
        // Horizontal with reverseLayout false, so items run from the start edge.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        RvTwoCarouselItemAdapter itemAdapter = new RvTwoCarouselItemAdapter(R.layout.item_item_two_carousel, pageList.getContent(), pageList.getCate());
        recyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClickListener(this::onCarouselItemClick);
    }

    void onCarouselItemClick(BaseQuickAdapter adapter, View view, int position) {
        RxHomeContentBean bean = (RxHomeContentBean) adapter.getData().get(position);
        // mContext must be an Activity or this cast throws, and the bean's url must be non-null
        // since both type and id come from it.
        Navigator.open((Activity) mContext, bean.getUrl().getType(), UrlUtils.parseId(bean.getUrl().getId()), "");
    }
}
