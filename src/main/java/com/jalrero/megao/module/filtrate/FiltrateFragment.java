/*
 * Shows one tab's goods as a two-column grid that loads more items as the user scrolls. initData
 * reads the tab id from the arguments set by newInstance, sets up the adapter with a load-more
 * listener and requests page 1. Each load-more request increments the page field and requests
 * again. Responses pass to renderGoods, which replaces the list for page 1 and appends for later
 * pages, then ends or completes the load-more state based on how many items came back.
 */
package com.jalrero.megao.module.filtrate;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxFiltrateBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;

import java.util.List;

public class FiltrateFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    private static FiltrateFragment instance;
    private RvFiltrateGoodsMegaoAdapter adapter;
    private String tabId = "0";
    /**
     * The next page to request. It starts at 1 and only grows, through the load-more listener.
     */
    private int page=1;

    @Override
    public int getLayoutId() {
        return R.layout.frag_filtrate;
    }

    @Override
    public void initData() {
        // Requires creation through newInstance; without arguments, getArguments() returns null
        // and this line throws.
        tabId = getArguments().getString("tab_id");
        initRecyclerView();
        loadGoods(page);
    }

    private void initRecyclerView(){
        adapter = new RvFiltrateGoodsMegaoAdapter(R.layout.item_goods_list,null);
        rv.setLayoutManager(new GridLayoutManager(context, 2));
        rv.setAdapter(adapter);
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadGoods(page);
            }
        },rv);
    }

    private void loadGoods(final int page){
        // Only the tab id and the page vary between calls; the other arguments are fixed.
        ApiWrapper.getInstance().getFiltrateData(
                "Goods.categoryGoodsList",
                "0",
                "",
                tabId,
                "0",
                "",
                page
        ).compose(bindToLifecycle()).subscribe(new NetworkSubscriber(context){
            @Override
            public void onSuccess(Object response) {
                // The callback uses loadGoods' page parameter, not the field, so each response is
                // rendered for the page it was requested for.
                renderFiltrate((RxFiltrateBean) response);
            }

            public void renderFiltrate(RxFiltrateBean result){
                renderGoods(result.getGoods_list(),page);
            }
        });
    }

    private void renderGoods(List<RxGoodBean> goods, int page){
        // A null list returns early and leaves the load-more state unchanged.
        if(goods == null) return;
        if (page == 1) {
            adapter.setNewData(goods);
        }else {
            adapter.addData(goods);
        }
        // A page with fewer than 15 items is treated as the last one. For example, 12 items ends
        // loading more, while exactly 15 allows another request.
        if(goods.size() < 15)
            adapter.loadMoreEnd();
        else
            adapter.loadMoreComplete();
    }

    public static FiltrateFragment newInstance(String id){
        FiltrateFragment fragment = new FiltrateFragment();
        Bundle bundle = new Bundle();
        bundle.putString("tab_id",id);
        fragment.setArguments(bundle);
        return fragment;
    }
}
