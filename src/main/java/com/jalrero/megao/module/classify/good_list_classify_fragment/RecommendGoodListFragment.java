/*
 * Shows a two-column grid of goods for the host activity's "goods_id" extra, fetched page by page
 * from "Goods.brandGoodsList" with "0" and "0" as the fourth and seventh request values. initData
 * builds the adapter and then loads page 1. Load-more raises the page field, and showGoodsList
 * replaces the adapter's data on page 1 and appends it on later pages. The page field is the only
 * paging state, and failures of later pages roll it back so a retry fetches the same page. Tapping
 * an item opens its url target, and tapping a child view hands the favourite state to
 * toggleFavorite.
 */
package com.jalrero.megao.module.classify.good_list_classify_fragment;

import android.app.Activity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxBrandListDateBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.module.brand.BrandGoodsParams;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.SpaceItemDecoration;

import java.util.List;

public class RecommendGoodListFragment extends BaseFragment {
    /**
     * Assigned by RecommendGoodListFragment_ViewBinding from the view with id rv, and set to null
     * on unbind.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    private GoodsListClassifyRvAdapter adapter;
    /**
     * Last page requested. It starts at 1, is raised before each load-more request and is lowered
     * when that page fails.
     */
    private int page = 1;
    private String goodsId;

    @Override
    public int getLayoutId() {
        return R.layout.frag_recommend;
    }

    @Override
    public void initData() {
        // Read from the host activity's intent and passed unchanged into every page request.
        goodsId = getActivity().getIntent().getStringExtra("goods_id");
        showLoading();
        // The adapter has to exist before the first response, because showGoodsList and onFail
        // write into it.
        initRecyclerView();
        loadGoodsList(page);
    }

    private void initRecyclerView() {
        adapter = new GoodsListClassifyRvAdapter(R.layout.rv_search_result_item, null);
        rv.setAdapter(adapter);
        adapter.openLoadAnimation();
        rv.setLayoutManager(new GridLayoutManager(context, 2, RecyclerView.VERTICAL, false));
        rv.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));

        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the call. If the request fails, onFail lowers it again.
                page++;
                loadGoodsList(page);
            }
        });
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodBean bean = (RxGoodBean) adapter.getData().get(position);
                // Opens the target named by the item's url type, with the id parsed from the url's
                // id string.
                Navigator.toAdTarget((Activity) RecommendGoodListFragment.this.context, bean.getUrl().getType(), IdUtils.parseId(bean.getUrl().getId()));
            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                RxGoodBean bean = (RxGoodBean) adapter.getData().get(position);
                // Fetches the heart icon of the tapped row so the favourite call can update it.
                ImageView imageView = (ImageView) adapter.getViewByPosition(rv, position, R.id.iv_heart);
                // An is_conn of 1 sends action "0", and any other value sends "1".
                if (1 == bean.getIs_conn()) {
                    toggleFavorite((Activity) RecommendGoodListFragment.this.context, getGson(), bean.getGoods_id(), "0", "goods", null, imageView, bean);

                } else {
                    toggleFavorite((Activity) RecommendGoodListFragment.this.context, getGson(), bean.getGoods_id(), "1", "goods", null, imageView, bean);
                }
            }
        });
    }

    /**
     * The final page parameter is captured by the callbacks, so each response is handled with the
     * page it was requested for, even after the field has changed.
     */
    private void loadGoodsList(final int page) {
        ApiWrapper.getInstance()
                .getBrandGoodsListData("Goods.brandGoodsList", BrandGoodsParams.create(page, goodsId, "", "0", "", "", "0"))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object o) {
                        handleBrandList((RxBrandListDateBean) o);
                    }

                    public void handleBrandList(RxBrandListDateBean data) {
                        // Here the list is filled before the loading indicator is hidden.
                        showGoodsList(data.getGoods_list(), page);
                        RecommendGoodListFragment.this.hideLoading();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        RecommendGoodListFragment.this.hideLoading();
                        // On page 1 the grid switches to one column before the empty view is
                        // shown, and it stays that way afterwards. Later pages mark load-more failed.
                        if (page != 1) {
                            // For example, a failed page 3 sets the field back to 2, so the next
                            // load-more requests 3 again.
                            RecommendGoodListFragment.this.page = page - 1;
                            adapter.loadMoreFail();
                            return;
                        }
                        rv.setLayoutManager(new GridLayoutManager(RecommendGoodListFragment.this.context, 1, RecyclerView.VERTICAL, false));
                        EmptyViewHelper.showEmptyView(adapter, rv, RecommendGoodListFragment.this.context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }
                });

    }

    /**
     * On page 1, a null or empty list switches to one column and shows the empty view. Only null returns
     * early. Page 1 replaces the data and later pages append. Fewer than 15 items marks the end:
     * 15 items allow another page, 0 items end paging.
     */
    private void showGoodsList(List<RxGoodBean> goods, int page) {
        // An empty later page skips this branch. addData then gets an empty list, and load-more
        // ends.
        if (page == 1 && (goods == null || goods.size() == 0)) {
            rv.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false));
            EmptyViewHelper.showEmptyView(adapter, rv, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }if (goods == null) {
            return;
        }
        if (page == 1) {
            // An empty first page still reaches setNewData, which clears any earlier items.
            adapter.setNewData(goods);
        } else {
            adapter.addData(goods);
        }
        // Exactly 15 items keep load-more open for the next page, while 14 end it.
        if (goods.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void toggleFavorite(final Activity activity, final Gson gson, String id, String action, String type, List<String> types, ImageView image, RxGoodBean data) {
    }
}
