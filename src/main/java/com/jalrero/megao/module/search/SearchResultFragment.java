/*
 * Shows paged goods search results in a two-column grid and keeps them in step with EventBus
 * events. initData reads the keyword from the host activity's intent, and the tab index, coupon id
 * and coupon text from the fragment arguments. It then builds the grid and requests page 1.
 * Scrolling to the end raises pageNumber and requests the next page. Keyword and sort events reset
 * pageNumber to 1 and reload, so showResults replaces the list on page 1 and appends on later
 * pages. Collect taps and like-state events flip an item's is_collect flag, which the adapter
 * draws as the heart icon.
 */
package com.jalrero.megao.module.search;

import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxLikeStateBean;
import com.jalrero.megao.bean.rx.RxSearchResultBean;
import com.jalrero.megao.bean.rx.RxSearchResultDataBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.SpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchResultFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;
    public SearchResultRcyAdapter adapter;
    /**
     * Page most recently requested. It starts at 1, is reset to 1 by keyword and sort events, is
     * raised by load-more and is lowered again in onFail when a later page fails.
     */
    public int pageNumber = 1;
    public String keyword;
    /**
     * Sort value sent with every request until a SortEvent2 for this tab replaces it.
     */
    public String sortType = "0";
    /**
     * Tab index from the arguments. It is sent as a search parameter and compared against a sort
     * event's position, so each fragment reacts only to its own tab's sort.
     */
    private String index = "";
    /**
     * Overwritten in initData by the "coupon_id" argument. A non-empty value makes showResults add
     * the coupon header.
     */
    private String couponId = "1";

    /**
     * Text of the coupon header added in showResults.
     */
    private String couponDes;

    /**
     * Writes the index into the caller's bundle and uses that same bundle as the arguments, so any
     * coupon_id and coupon_des the caller put there reach initData.
     */
    public static SearchResultFragment newInstance(Bundle bundle, String index){
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        bundle.putString("index",index);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    /**
     * The arguments carry only the index, so coupon_id and coupon_des are absent when initData
     * reads them.
     */
    public static SearchResultFragment newInstanceForIndex(String index){
        new SearchResultFragment();
        SearchResultFragment searchResultFragment = new SearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putString("index",index);
        searchResultFragment.setArguments(bundle);
        return searchResultFragment;
    }

    @Override
    public int getLayoutId() {
        initView();
        return R.layout.frag_recommend;
    }

    @Override
    public void initData() {
        // Every '+' in the hotword extra becomes a space; for example "red+dress" is searched as
        // "red dress".
        keyword = getActivity().getIntent().getStringExtra("hotword").replace("+", " ");
        index = getArguments().getString("index");
        couponId = getArguments().getString("coupon_id");
        couponDes = getArguments().getString("coupon_des");

        // 注册eventbus  用于广播
        registerEventBus();
        // The adapter must exist before the first load, because showResults and onFail write into
        // it.
        setupRecyclerView();
        loadSearchResults(index, keyword, pageNumber, sortType);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.KeywordEvent keywordEvent) {
        if (!StringUtils.isEmpty(keywordEvent.getKeyword())) {
            pageNumber = 1;
            keyword = keywordEvent.getKeyword();
            loadSearchResults(index, keyword, pageNumber, sortType);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.SortEvent2 sortEvent) {
        Log.d(tag, "index is " + index + "  position is " + sortEvent.getSortBean().getSortPosition());
        // Sort events go to every registered fragment. Any fragment whose index does not match the
        // event's position (compared as strings) ignores it.
        if (!String.valueOf(sortEvent.getSortBean().getSortPosition()).equals(index)) {
            return;
        }
        if (EmptyUtils.isNotEmpty(sortEvent.getSortBean().getSortPosition())) {
            pageNumber = 1;
            sortType = sortEvent.getSortBean().getSort();
            // Passes the event's position, which equals index after the check above, and restarts
            // from page 1.
            loadSearchResults(String.valueOf(sortEvent.getSortBean().getSortPosition()), keyword, pageNumber, sortType);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.LikeStateEvent likeState) {
        if (adapter == null || EmptyUtils.isEmpty(likeState.getState())) {
            return;
        }
        RxLikeStateBean bean = likeState.getState();
        // The event's position is used directly as an index into the adapter's data list.
        RxSearchResultDataBean resultDataBean = adapter.getData().get(bean.getPosition());
        if (bean.isCollect()) {
            resultDataBean.setIs_collect(1);
        } else {
            resultDataBean.setIs_collect(0);
        }
        adapter.notifyDataSetChanged();
    }


    public void setupRecyclerView() {
        // The adapter starts with no data; the first successful load fills it through setNewData.
        adapter = new SearchResultRcyAdapter(R.layout.rv_search_result_item, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false);
        rv.setLayoutManager(gridLayoutManager);
        rv.setAdapter(adapter);

        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(20, 20, 20, 20);
        rv.addItemDecoration(itemDecoration);

        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // The load-more callback raises pageNumber before requesting, so the request asks for the
        // next page. On failure, onFail lowers pageNumber again so a retry asks for the same page.
        adapter.setOnLoadMoreListener(() -> {
            pageNumber++;
            loadSearchResults(index, keyword, pageNumber, sortType);
        }, rv);


        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxSearchResultDataBean item = (RxSearchResultDataBean) adapter.getData().get(position);
                Navigator.toGoodsDetails(context, item.getGoods_id(), String.valueOf(position), false);
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The data index excludes header views but getViewByPosition needs the adapter
                // position. With one coupon header, data position 0 is adapter position 1.
                int resultPosition = position + adapter.getHeaderLayoutCount();
                RxSearchResultDataBean item = (RxSearchResultDataBean) adapter.getData().get(position);
                ImageView heartView = (ImageView) adapter.getViewByPosition(rv, resultPosition, R.id.iv_heart);
                // Sends "0" to un-collect an item that is collected (is_collect 1) and "1" to
                // collect any other item.
                if (1 == item.getIs_collect()) {
                    collectGoods(item.getGoods_id(), "0", heartView, item);
                } else {
                    collectGoods(item.getGoods_id(), "1", heartView, item);
                }
            }
        });
    }

    /**
     * 收藏或取消收藏商品
     */
    private void collectGoods(String targetId, String cancel, ImageView heartView, RxSearchResultDataBean item) {
        List<String> idList = new ArrayList<>();
        idList.add(targetId);
        // Sends a one-element id list of type "goods". The item and icon change only in onSuccess,
        // so a failed call leaves them as they were.
        ApiWrapper.getInstance().getBrandArticleGoodsCollectOrCancel("goods", idList, cancel)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(context) {
                    @Override
                    public void onSuccess(Object o) {
                        if ("1".equals(cancel)) {
                            item.setIs_collect(1);
                            heartView.setImageResource(R.mipmap.icon_heart_press);
                            showToast(R.string.collect_sucess);
                        } else {
                            item.setIs_collect(0);
                            heartView.setImageResource(R.mipmap.icon_heart_normal);
                            showToast(R.string.cancle_collect);
                        }
                    }
                });
    }

    /**
     * The pageNumber parameter is captured by the subscriber, so each response is placed by the
     * page it asked for, even if the field has moved on since.
     */
    public void loadSearchResults(String index, String keyword, int pageNumber, String sort) {
        ApiWrapper.getInstance().getSearchResultData("Goods.searchGoodsList", SearchParams.create(pageNumber, keyword, couponId, index, sort))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((RxSearchResultBean) o);
                    }

                    /**
                     * 处理搜索结果
                     */
                    public void handleResult(RxSearchResultBean o) {
                        hideLoading();
                        // Uses the requested page, not the field: page 1 replaces the list and any
                        // other page appends to it.
                        showResults(o.getGoods_list(), pageNumber);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        hideLoading();
                        // The empty view is shown on every failure, whatever the page.
                        EmptyViewHelper.showEmptyView(adapter, rv, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                        if (pageNumber > 1) {
                            // Rolls back only if no newer request has moved the field since this
                            // one. For example, the field is 3, the page-3 request fails, and the
                            // field becomes 2, so the next load-more asks for page 3 again.
                            if (SearchResultFragment.this.pageNumber == pageNumber) {
                                SearchResultFragment.this.pageNumber = pageNumber - 1;
                            }
                            adapter.loadMoreFail();
                        }
                    }
                });
    }


    public void showResults(List<RxSearchResultDataBean> list, int pageNumber) {
        // Only an empty first page shows the empty view; an empty later page just falls through to
        // loadMoreEnd.
        if ((list == null || list.size() == 0) && pageNumber == 1) {
            EmptyViewHelper.showEmptyView(adapter, rv, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }

        if (list == null) {
            return;
        }

        // The header count check adds the coupon header at most once, on the first non-null
        // result, and only when couponId is non-empty.
        if (adapter.getHeaderLayoutCount() == 0 && !EmptyUtils.isEmpty(couponId)) {
            TextView tv = new TextView(context);
            tv.setText(couponDes);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_fc323a));
            adapter.addHeaderView(tv);
        }
        if (pageNumber == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        // A page with fewer than 15 items ends paging. A full page re-arms load-more for the next
        // page.
        if (list.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
