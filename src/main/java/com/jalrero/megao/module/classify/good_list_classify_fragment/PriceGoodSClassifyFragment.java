/*
 * Shows a two-column grid of goods for the host activity's "goods_id" extra, fetched page by page
 * from "Goods.brandGoodsList" with "3" and "1" as the fourth and seventh request values. initData
 * builds the adapter and then loads page 1. Load-more raises the page field, and showGoodsList
 * then replaces or extends the adapter's data. A failed or empty first page switches the grid to
 * one column and shows the empty view. A failed later page only rolls the page field back and
 * flags load-more as failed.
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

public class PriceGoodSClassifyFragment extends BaseFragment {
    /**
     * Assigned by PriceGoodSClassifyFragment_ViewBinding from the view with id rv, and set to null
     * on unbind.
     */
    @BindView(R.id.rv)
    RecyclerView rv;
    private GoodsListClassifyRvAdapter adapter;
    /**
     * Last page requested. It is raised before each load-more request and lowered again when that
     * page fails.
     */
    private int page = 1;
    private String goodsId;

    @Override
    public int getLayoutId() {
        return R.layout.frag_price;
    }

    @Override
    public void initData() {
        // Read once from the host activity's intent and reused for every page request.
        goodsId = getActivity().getIntent().getStringExtra("goods_id");
        showLoading();
        // The adapter has to exist before the first response arrives, because the callbacks write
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
                Navigator.toAdTarget((Activity) PriceGoodSClassifyFragment.this.context, bean.getUrl().getType(), IdUtils.parseId(bean.getUrl().getId()));
            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, int position) {
                RxGoodBean bean = (RxGoodBean) adapter.getData().get(position);
                // Fetches the heart icon of the tapped row so the favourite call can update it.
                ImageView imageView = (ImageView) adapter.getViewByPosition(rv, position, R.id.iv_heart);
                // An is_conn of 1 sends action "0", and any other value sends "1".
                if (1 == bean.getIs_conn()) {
                    toggleFavorite((Activity) PriceGoodSClassifyFragment.this.context, getGson(), bean.getGoods_id(), "0", "goods", null, imageView, bean);

                } else {
                    toggleFavorite((Activity) PriceGoodSClassifyFragment.this.context, getGson(), bean.getGoods_id(), "1", "goods", null, imageView, bean);
                }
            }
        });
    }

    /**
     * The final page parameter is captured by the callbacks, so each response is placed according
     * to its own requested page.
     */
    private void loadGoodsList(final int page) {
        ApiWrapper.getInstance()
                .getBrandGoodsListData("Goods.brandGoodsList", BrandGoodsParams.create(page, goodsId, "", "3", "", "", "1"))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object o) {
                        handleBrandList((RxBrandListDateBean) o);
                    }

                    public void handleBrandList(RxBrandListDateBean data) {
                        PriceGoodSClassifyFragment.this.hideLoading();
                        showGoodsList(data.getGoods_list(), page);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        PriceGoodSClassifyFragment.this.hideLoading();
                        super.onFail(e);
                        // On a later page the method returns here, so the items already shown stay
                        // in place. For example, a failed page 2 sets the field back to 1, and the
                        // next load-more asks for 2 again.
                        if (page > 1) {
                            PriceGoodSClassifyFragment.this.page = page - 1;
                            adapter.loadMoreFail();
                            return;
                        }
                        // Only initRecyclerView sets two columns, so after a first-page failure
                        // the grid stays at one column even if later data arrives.
                        rv.setLayoutManager(new GridLayoutManager(PriceGoodSClassifyFragment.this.context, 1, RecyclerView.VERTICAL, false));
                        EmptyViewHelper.showEmptyView(adapter, rv, PriceGoodSClassifyFragment.this.context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }
                });

    }

    /**
     * A null or empty first page switches to one column and shows the empty view. Only null returns
     * early. Page 1 replaces the data and later pages append. Fewer than 15 items ends load-more:
     * 15 items allow another page, 3 end it.
     */
    private void showGoodsList(List<RxGoodBean> goods, int page) {
        // An empty later page skips this branch. It appends nothing and then ends load-more.
        if ((goods == null || goods.size() == 0) && page == 1) {
            rv.setLayoutManager(new GridLayoutManager(context, 1, RecyclerView.VERTICAL, false));
            EmptyViewHelper.showEmptyView(adapter, rv, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }if (goods == null) {
            return;
        }
        // An empty first page still reaches setNewData, which clears any earlier items.
        if (page == 1) {
            adapter.setNewData(goods);
        } else {
            adapter.addData(goods);
        }
        if (goods.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void toggleFavorite(final Activity activity, final Gson gson, String id, String action, String type, List<String> types, ImageView image, RxGoodBean data) {
    }
}
