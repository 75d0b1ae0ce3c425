/*
 * Shows a two-column grid of goods for the host activity's "goods_id" extra, fetched page by page
 * from "Goods.brandGoodsList". initData builds the adapter first and then requests page 1. Each
 * load-more request raises the page field and fetches the next page, and showGoodsList either
 * replaces the adapter's data with that page or appends it. The page field is the only paging
 * state, and onFail lowers it again so a retry asks for the same page. Tapping an item opens its
 * url target, and tapping a child view hands the item's favourite state to toggleFavorite.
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

public class NewGoodSClassifyFragment extends BaseFragment {
    /**
     * Assigned by NewGoodSClassifyFragment_ViewBinding from the view with id rv, and set back to
     * null on unbind.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    private GoodsListClassifyRvAdapter adapter;
    /**
     * Last page requested. It starts at 1, is raised before each load-more request and is lowered
     * again when that page fails.
     */
    private int page = 1;
    private String goodsId;

    @Override
    public int getLayoutId() {
        return R.layout.frag_new;
    }

    @Override
    public void initData() {
        // Read from the host activity's intent and passed unchanged into every page request, so
        // all pages use the same id.
        goodsId = getActivity().getIntent().getStringExtra("goods_id");
        showLoading();
        // The adapter has to exist before the first request, because the response callbacks write
        // into it.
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
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the call, so page 1 is followed by a request for page 2.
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
                Navigator.toAdTarget((Activity) NewGoodSClassifyFragment.this.context, bean.getUrl().getType(), IdUtils.parseId(bean.getUrl().getId()));
            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                RxGoodBean bean = (RxGoodBean) adapter.getData().get(position);
                // Fetches the heart icon of the tapped row so the favourite call can update that
                // row.
                ImageView imageView = (ImageView) adapter.getViewByPosition(rv, position, R.id.iv_heart);
                // An is_conn of 1 sends action "0", and any other value sends "1".
                if (1 == bean.getIs_conn()) {
                    toggleFavorite((Activity) NewGoodSClassifyFragment.this.context, getGson(), bean.getGoods_id(), "0", "goods", null, imageView, bean);

                } else {
                    toggleFavorite((Activity) NewGoodSClassifyFragment.this.context, getGson(), bean.getGoods_id(), "1", "goods", null, imageView, bean);
                }
            }
        });
    }

    /**
     * The page parameter is final and captured by the callbacks, so each response is handled with
     * the page it was requested for, even after the field has moved on.
     */
    private void loadGoodsList(final int page) {
        ApiWrapper.getInstance()
                .getBrandGoodsListData("Goods.brandGoodsList", BrandGoodsParams.create(page, goodsId, "", "1", "", "", "0"))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object o) {
                        handleBrandList((RxBrandListDateBean) o);
                    }

                    public void handleBrandList(RxBrandListDateBean data) {
                        NewGoodSClassifyFragment.this.hideLoading();
                        showGoodsList(data.getGoods_list(), page);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        NewGoodSClassifyFragment.this.hideLoading();
                        // When a later page fails, the field goes back one so the next load-more
                        // asks for the same page. For example, a failed page 3 sets the field to
                        // 2, and the retry requests 3. The empty view below is shown on every
                        // failure, whatever the page.
                        if (page > 1) {
                            NewGoodSClassifyFragment.this.page = page - 1;
                            adapter.loadMoreFail();
                        }
                        EmptyViewHelper.showEmptyView(adapter, rv, NewGoodSClassifyFragment.this.context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }
                });

    }

    private void showGoodsList(List<RxGoodBean> goods, int page) {
        // Here the empty view appears for an empty list on any page. Only null stops the method,
        // so an empty page 1 still clears the adapter through setNewData and ends load-more.
        if (goods == null || goods.size() == 0) {
            EmptyViewHelper.showEmptyView(adapter, rv, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }if (goods == null) {
            return;
        }
        if (page == 1) {
            adapter.setNewData(goods);
        } else {
            adapter.addData(goods);
        }
        // A full page is 15 items: exactly 15 keeps load-more open, while 14 or 0 end it.
        if (goods.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void toggleFavorite(final Activity activity, final Gson gson, String id, String action, String type, List<String> types, ImageView image, RxGoodBean data) {
    }
}
