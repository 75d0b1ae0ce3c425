/*
 * Hosts a flash-sale block as a row holding a horizontal list. The row's own data items are
 * strings that are never read. For each bound row, a new RvSeckillingItemAdapter is built over the
 * content of the RxPageListBean given at construction. Taps on its items open the item's link
 * through Navigator.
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

public class RvSeckillingAdapter extends BaseAdapter {

    /**
     * Shared source of items for every inner list this adapter builds.
     */
    RxPageListBean pageList;

    public RvSeckillingAdapter(@LayoutRes int layoutResId, @Nullable List<String> data, RxPageListBean pageList) {
        super(layoutResId, data);
        this.pageList = pageList;
    }

    @Override
    protected void convert(final BaseViewHolder holder, Object bean) {
        setupSeckillList(holder, (String) bean);
    }

    protected void setupSeckillList(final BaseViewHolder holder, String bean) {
        // A fresh item adapter and layout manager are created on each bind, so a recycled row gets
        // a new inner list rather than reusing the old one.
        RecyclerView rvSeckilling = holder.getView(R.id.rv_seckilling);
        RvSeckillingItemAdapter adapter = new RvSeckillingItemAdapter(R.layout.rv_seckilling_item_item, pageList.getContent());
        rvSeckilling.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvSeckilling.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onSeckillItemClick);
    }

    void onSeckillItemClick(BaseQuickAdapter adapter, View view, int position) {
        RxHomeContentBean bean = (RxHomeContentBean) adapter.getData().get(position);
        // mContext must be an Activity or this cast throws, and the id is read from the bean's url
        // object, so getUrl must be non-null.
        Navigator.open((Activity) mContext, bean.getUrl().getType(), UrlUtils.parseId(bean.getUrl().getId()), "");
    }

}
