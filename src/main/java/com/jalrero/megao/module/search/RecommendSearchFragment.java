/*
 * Shows paged search results for one keyword in a two-column grid using order value "0". A tap on
 * a row opens that item, and the heart toggles whether a logged-in user has collected it. The
 * starting keyword comes from the activity's "hotword" extra, load-more advances pageNum, and a
 * SearchKeywordEvent restarts at page 1. A generation counter is raised on each new keyword and
 * captured by every request, so replies to requests sent before the latest keyword change are
 * dropped. This keeps an old load-more page from being appended to new results. Replies that are
 * kept pass through showResults, which replaces the list on page 1 and appends otherwise.
 */
package com.jalrero.megao.module.search;

import android.app.Activity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.util.EmptyViewHelper;
import com.jalrero.megao.util.EventMessages;
import com.jalrero.megao.util.Navigator;
import com.jalrero.megao.util.SpaceItemDecoration;
import com.jalrero.megao.util.StringEncoder;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.bean.CollectApi;
import com.jalrero.megao.bean.api.ApiSearchBean;
import com.jalrero.megao.bean.api.ApiSearchListBean;
import com.jalrero.megao.bean.rx.RxSearchResultBean;
import com.jalrero.megao.bean.rx.RxSearchResultDataBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RecommendSearchFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Page most recently requested, starting at 1; advanced by load-more, decremented when a later
     * page fails, and reset by a new keyword.
     */
    private int pageNum = 1;
    private SearchResultRcyAdapter adapter;
    private String keyword;
    /**
     * Counts keyword changes; a reply is applied only while this still equals the value captured
     * when its request was sent.
     */
    private int searchGeneration;

    @Override
    public int getLayoutId() {
        // The fragment joins the event bus as soon as its layout id is requested, so keyword
        // events can reach onEvent.
        registerEventBus();
        return R.layout.frag_recommend;
    }

    @Override
    public void initData() {
        // The "hotword" extra is required, because replace on a null extra throws. Each "+" turns
        // into a space before searching.
        keyword = getActivity().getIntent().getStringExtra("hotword").replace("+", " ");
        showLoading();
        initRecyclerView();
        loadSearchResults(keyword, pageNum);
    }


    private void initRecyclerView() {
        // No data yet; the adapter gets its first list from showResults.
        adapter = new SearchResultRcyAdapter(R.layout.rv_search_result_item, null);
        rv.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        rv.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));
        rv.setAdapter(adapter);

        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request, so loadSearchResults receives the next page number.
                pageNum++;
                loadSearchResults(keyword, pageNum);
            }
        });
        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxSearchResultDataBean rxSearchResultDataBean = (RxSearchResultDataBean) adapter.getData().get(position);
                Navigator.openPage((Activity) context, rxSearchResultDataBean.getUrl().getType(),
                        UrlUtils.formatId(rxSearchResultDataBean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                // Position indexes the adapter's current data, which is the list last set or
                // extended by showResults.
                final RxSearchResultDataBean bean = (RxSearchResultDataBean) adapter.getData().get(position);
                // The row's heart icon is captured for the collect callback, which swaps its
                // image.
                final ImageView heartView = (ImageView) adapter.getViewByPosition(rv, position, R.id.iv_heart);
                if (MyApplication.isLoggedIn()) {
                    // An is_conn of 1 sends flag "0" to remove the item; any other value sends "1"
                    // to add it.
                    if (1 == bean.getIs_conn()) {
                        toggleCollect((Activity) context, getGson(), bean.getGoods_id(), "0", "goods", null, heartView, bean);
                    } else {
                        toggleCollect((Activity) context, getGson(), bean.getGoods_id(), "1", "goods", null, heartView, bean);
                    }
                } else {
                    // Without login nothing is sent, and the user is routed to login.
                    Navigator.toLogin((Activity) context, null);

                }

            }
        });

    }

    /**
     * Sends the add or remove request for one goods id. On success the bean's is_conn and the
     * heart image follow the flag that was sent, not the reply text. The bean update makes the
     * next tap send the opposite flag.
     */
    private void toggleCollect(Activity mActivity, Gson mGson, final String goodsId, final String flag, String type, List<String> conn, final ImageView heartView, final RxSearchResultDataBean bean) {
        this.subscriptions.add(ApiWrapper.getInstance().getString(CollectApi.buildCollectRequest(mActivity, mGson, goodsId, flag, type, conn)).subscribe(new NetworkSubscriber() {


            @Override
            public void onSuccess(Object o) {
                onCollectResult((String) o);
            }

            public void onCollectResult(String result) {
                // Only flag "1" is treated as adding; any other flag is treated as a removal.
                if ("1".equals(flag)) {
                    bean.setIs_conn(1);
                    heartView.setImageResource(R.mipmap.icon_heart_press);
                    showToast(R.string.collect_sucess);

                } else {
                    bean.setIs_conn(0);
                    heartView.setImageResource(R.mipmap.icon_heart_normal);
                    showToast(R.string.cancle_collect);
                }

            }
        }));
    }

    private void loadSearchResults(String keyword, final int page) {
        // Snapshot for this request. For example, a page-2 request sent at generation 0 whose
        // reply arrives after a new keyword raised the counter to 1 is dropped, and the new
        // keyword's list stays untouched.
        final int generation = searchGeneration;
        // Requests up to 16 items of the given page with no brand filter.
        this.subscriptions.add(ApiWrapper.getInstance().getSearchResultData(buildSearchUrl("", "16", String.valueOf(page), keyword, "0")).subscribe(new NetworkSubscriber() {
            @Override
            public void onSuccess(Object o) {
                // A stale reply also skips hideLoading and showResults, so only the newest request
                // updates the loading state and the list.
                if (generation != searchGeneration) {
                    return;
                }
                onSearchResult((RxSearchResultBean) o);
            }

            public void onSearchResult(RxSearchResultBean bean) {
                hideLoading();
                showResults(bean.getGoods_list(), page);

            }

            @Override
            public void onFail(RetrofitUtil.APIException e) {
                // The base failure handling runs even for a stale reply; only the fragment's own
                // updates are skipped.
                super.onFail(e);
                if (generation != searchGeneration) {
                    return;
                }
                hideLoading();
                if (page > 1) {
                    // A failed later page rolls the counter back so a retry asks for it again.
                    pageNum--;
                    adapter.loadMoreFail();
                    return;
                }
                // A failure on the first page shows the same empty view as an empty first page.
                EmptyViewHelper.showEmptyView(adapter, rv, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
            }
        }));
    }

    private void showResults(List<RxSearchResultDataBean> dataBeans, int page) {
        // A null or empty first page shows the empty view; an empty later page falls through to
        // end load-more.
        if ((dataBeans == null || dataBeans.size() == 0) && page == 1) {
            EmptyViewHelper.showEmptyView(adapter, rv, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);

        }
        // A null list leaves the adapter data as it is; on a later page it ends load-more.
        if (dataBeans != null) {
            if (page == 1) {
                // Page 1 replaces everything, clearing the results of a previous keyword; later
                // pages append.
                adapter.setNewData(dataBeans);
            } else {
                adapter.addData(dataBeans);
            }
            // A page shorter than 15 is taken as the last one. For example, 9 items end load-more,
            // while 15 or 16 keep it on.
            if (dataBeans.size() < 15) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }


        } else if (page > 1) {
            adapter.loadMoreEnd();
        }
    }

    /**
     * Builds the encoded search query. A searchlist-type bean holds the brand id, page size, page
     * number, a one-element keyword list and the order value; it is serialised with Gson, then run
     * through UrlUtils.encodeParams and StringEncoder.encode.
     */
    private String buildSearchUrl(String brandId, String maxPage, String pages, String selelist, String orderby) {
        ApiSearchBean apiSearchBean = new ApiSearchBean();
        apiSearchBean.setType("searchlist");
        ApiSearchListBean listBean = new ApiSearchListBean();
        listBean.setBrand_id(brandId);
        listBean.setMaxperpage(maxPage);
        listBean.setPages(pages);
        List<String> selelists = new ArrayList<>();
        // The full keyword, spaces included, is the list's only entry.
        selelists.add(selelist);
        listBean.setSelelist(selelists);
        listBean.setOrder_by(orderby);
        apiSearchBean.setSearchlist(listBean);
        String json = getGson().toJson(apiSearchBean);
        Log.i(TAG, "getUrlCode: " + selelist);
        Log.i(TAG, "getUrlCode: " + StringEncoder.encode(UrlUtils.encodeParams(json)));
        return StringEncoder.encode(UrlUtils.encodeParams(json));


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.SearchKeywordEvent event) {
        // Delivered on the main thread. An empty or null keyword changes nothing.
        if (!StringUtils.isEmpty(event.getKeyword())) {
            pageNum = 1;
            // Raising the generation before the new request makes every request still in flight
            // stale, including load-more pages for the old keyword.
            searchGeneration++;
            keyword = event.getKeyword();
            loadSearchResults(keyword, pageNum);
        }
    }
}
