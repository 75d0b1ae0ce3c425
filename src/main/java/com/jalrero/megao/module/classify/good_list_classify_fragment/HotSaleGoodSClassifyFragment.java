/*
 * Shows one tab of the classify goods list as a two-column paged grid. initData reads goods_id
 * from the activity's Intent, sets up the list and fetches page 1. Each load-more request
 * increments page and fetches the next page. Responses go through showGoods, which replaces the
 * data on page 1, appends it on later pages, and ends paging after a short page. A failure rolls
 * page back, or on the first page shows an empty view.
 */
package com.jalrero.megao.module.classify.good_list_classify_fragment;

import android.app.Activity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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

public class HotSaleGoodSClassifyFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    private GoodsListClassifyRvAdapter adapter;
    /**
     * Next page to request, starting at 1. It is incremented before a load-more fetch and
     * decremented when that fetch fails.
     */
    private int page = 1;
    private String goodsId;

    @Override
    public int getLayoutId() {
        return R.layout.frag_hot_sale;
    }

    @Override
    public void initData() {
        goodsId = getActivity().getIntent().getStringExtra("goods_id");
        // The loading indicator is shown before the first request and hidden in both showResult
        // and onFail.
        showLoading();
        setupRecyclerView();
        loadGoods(page);
    }

    private void setupRecyclerView() {
        adapter = new GoodsListClassifyRvAdapter(R.layout.rv_search_result_item,null);
        rv.setAdapter(adapter);
        adapter.openLoadAnimation();
        rv.setLayoutManager(new GridLayoutManager(context,2,LinearLayoutManager.VERTICAL,false));
        // The grid starts with two columns. Both empty-view paths replace it with a one-column
        // manager, and nothing in this class sets two columns again.
        rv.addItemDecoration(new SpaceItemDecoration(20,20,20,20));
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                loadGoods(page);
            }
        });
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodBean rxGoodBean = (RxGoodBean) adapter.getData().get(position);
                // A row tap opens the target given by the good's url type and its parsed id.
                Navigator.toAdTarget((Activity) context,rxGoodBean.getUrl().getType(),IdUtils.parseId(rxGoodBean.getUrl().getId()));
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodBean rxGoodBeans = (RxGoodBean) adapter.getData().get(position);
                ImageView IsSelect = (ImageView) adapter.getViewByPosition(rv, position, R.id.iv_heart);
                // The requested state is the opposite of the current one: an is_conn of 1 sends
                // "0", and any other value sends "1".
                if (1 == rxGoodBeans.getIs_conn()) {
                    toggleCollect((Activity) context, getGson(), rxGoodBeans.getGoods_id(), "0", "goods", null, IsSelect,rxGoodBeans);

                } else {
                    toggleCollect((Activity) context, getGson(), rxGoodBeans.getGoods_id(), "1", "goods", null, IsSelect,rxGoodBeans);

                }
            }
        });
    }
    private void loadGoods(final int page){
        // Only the page number and goodsId change between requests; the other arguments are fixed.
        ApiWrapper.getInstance().getBrandGoodsListData(
                "Goods.brandGoodsList",
                BrandGoodsParams.create(
                        page,
                        goodsId,
                        "",
                        "2",
                        "",
                        "",
                        "1"
                )
        ).compose(bindToLifecycle()).subscribe(new NetworkSubscriber(context){
            @Override
            public void onSuccess(Object o) {
                RxBrandListDateBean rxListDate = (RxBrandListDateBean) o;
                showResult(rxListDate);
            }

            public void showResult(RxBrandListDateBean rxBrandListDateBean) {
                hideLoading();
                // The page used here is the method parameter captured when the request was made,
                // not the field, so each response is placed according to the page it asked for.
                showGoods(rxBrandListDateBean.getGoods_list(),page);
            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                hideLoading();
                // Example: if page 3 fails, the field goes back to 2, so the next load-more asks
                // for page 3 again, and the footer shows the load-more failure.
                if (page > 1) {
                    HotSaleGoodSClassifyFragment.this.page--;
                    adapter.loadMoreFail();
                    return;
                }
                // A failed first page switches to one column so the empty view spans the full
                // width.
                rv.setLayoutManager(new GridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false));

                EmptyViewHelper.showEmptyView(adapter, rv,context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
            }
        });
    }

    private void showGoods(List<RxGoodBean> goods_list, int page) {

        // An empty first page shows the empty view but does not return. On page 1 it still replaces the
        // old data, and load-more is then ended.
        if (page == 1 && goods_list != null && goods_list.size()==0){
            rv.setLayoutManager(new GridLayoutManager(context, 1, LinearLayoutManager.VERTICAL, false));

            EmptyViewHelper.showEmptyView(adapter, rv,context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }

        // A null list stops here, after the empty-page check, and leaves the adapter data and its
        // load-more state unchanged.
        if (goods_list == null){
            return;
        }
        if (page == 1){
            adapter.setNewData(goods_list);
        }else {
            adapter.addData(goods_list);
        }

        // 15 is treated as the full page size, and any page with fewer items ends paging. A page
        // of 15 keeps load-more on, while a page of 14 or an empty page ends it.
        if (goods_list.size()<15){
            adapter.loadMoreEnd();
        }else {
            adapter.loadMoreComplete();
        }
    }

    private void toggleCollect(Activity activity, Gson gson, String goods_id, String is_conn, String conn_type, List<String> canUserNumber, final ImageView isSelect, RxGoodBean beans) {
        // No-op.
    }
}
