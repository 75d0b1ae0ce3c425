/*
 * Shows paged search results for a keyword in a two-column grid, with the order code "1" sent to
 * the server. The keyword comes from the "hotword" intent extra and is replaced by each non-empty
 * SearchKeywordEvent. Each new keyword resets pageIndex to 1 and raises searchGeneration. Every
 * request captures the generation current when it is sent and ignores its reply if the keyword has
 * changed since, so a late reply cannot mix old results into the new list. Load-more advances
 * pageIndex, a failed later page rolls it back, and showResults replaces or appends the list. Item
 * taps open the item's URL, and child taps toggle the favourite state after a login check.
 */
package com.jalrero.megao.module.search;

import android.app.Activity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.SpaceItemDecoration;
import com.jalrero.megao.utils.StringEncoder;
import com.jalrero.megao.utils.UrlUtils;
import com.jalrero.megao.base.BaseFragment;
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

public class NewSearchFragment extends BaseFragment {


    @BindView(R.id.rv)
    RecyclerView rv;
    private String keyword;
    /**
     * The 1-based page most recently requested; it is reset by onEvent and rolled back by onFail.
     */
    private int pageIndex = 1;
    /**
     * Increased for each new keyword, so replies to requests for an older keyword are dropped.
     */
    private int searchGeneration;
    private SearchResultRcyAdapter resultAdapter;


    @Override
    public int getLayoutId() {
        initBeforeLayout();
        return R.layout.frag_recommend;
    }


    @Override
    public void initData() {
        // Each '+' in the extra becomes a space before the first search.
        keyword = getActivity().getIntent().getStringExtra("hotword").replace("+", " ");
        initViews();
        // The adapter must exist before the first load, because the callbacks write into
        // resultAdapter.
        setupRecyclerView();
        loadSearchResults(keyword, pageIndex);
    }


    private void setupRecyclerView() {
        resultAdapter = new SearchResultRcyAdapter(R.layout.rv_search_result_item, null);
        rv.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
        rv.setAdapter(resultAdapter);
        rv.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));
        resultAdapter.setLoadMoreView(createLoadMoreView());
        resultAdapter.setEnableLoadMore(true);
        resultAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before the request; a failure moves it back.
                pageIndex++;
                loadSearchResults(keyword, pageIndex);
            }
        });

        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxSearchResultDataBean rxHomeBean = (RxSearchResultDataBean) adapter.getData().get(position);
                Navigator.openUrl((Activity) context, rxHomeBean.getUrl().getType(), UrlUtils.decode(rxHomeBean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final RxSearchResultDataBean goodsBean = (RxSearchResultDataBean) adapter.getData().get(position);
                ImageView iv_heart = (ImageView) adapter.getViewByPosition(rv, position, R.id.iv_heart);
                if (MyApplication.isLogin()) {
                    // When is_conn is 1 the request sends "0", and otherwise it sends "1". A
                    // success then sets is_conn and the heart icon to match the flag.
                    if (1 == goodsBean.getIs_conn()) {
                        collectGoods((Activity) context, getGson(), goodsBean.getGoods_id(), "0", "goods", null, iv_heart, goodsBean);
                    } else {
                        collectGoods((Activity) context, getGson(), goodsBean.getGoods_id(), "1", "goods", null, iv_heart, goodsBean);
                    }
                } else {
                    // Not logged in: no request is made and the login screen opens.
                    Navigator.toLogin((Activity) context, "");
                }
            }
        });

    }

    /**
     * The response body is ignored; the new state comes from collectFlag alone. With no onFail
     * override, a failure leaves the bean and icon unchanged.
     */
    private void collectGoods(Activity activity, Gson gson, String itemId, final String collectFlag, String itemType, List<String> labels, final ImageView iv_heart, final RxSearchResultDataBean goodsBean) {
        subscriptions.add(ApiWrapper.getInstance().getString(CollectApi.buildCollectParams(activity, gson, itemId, collectFlag, itemType, labels))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object data) {
                        handleCollectResult((String) data);

                    }

                    public void handleCollectResult(String data) {
                        if ("1".equals(collectFlag)) {
                            goodsBean.setIs_conn(1);
                            iv_heart.setImageResource(R.mipmap.icon_heart_press);
                            showToast(R.string.collect_sucess);
                        } else {
                            goodsBean.setIs_conn(0);
                            iv_heart.setImageResource(R.mipmap.icon_heart_normal);
                            showToast(R.string.cancle_collect);
                        }
                    }
                }));
    }

    /**
     * 请求搜索keyword得到的结果
     *
     * @param keyword 搜索的字符串
     */
    private void loadSearchResults(String keyword, final int page) {
        // Empty brand id, page size "16", the requested page and order code "1".
        String searchParamsCode = buildSearchParams("", "16", String.valueOf(page), keyword, "1");
        // Example: a page-2 request for keyword "a" captures generation 0. If the user then
        // searches "b", onEvent makes it 1, and the late "a" reply sees 0 != 1 and returns without
        // touching the adapter or pageIndex.
        final int generation = searchGeneration;
        subscriptions.add(ApiWrapper.getInstance().getSearchResultData(searchParamsCode).subscribe(new NetworkSubscriber() {
            @Override
            public void onSuccess(Object data) {
                handleResults((RxSearchResultBean) data);
            }

            public void handleResults(RxSearchResultBean rxSearchResultBean) {
                // The loading indicator is hidden before the generation check, so it clears even
                // for a reply that is dropped.
                hideLoading();
                if (generation != searchGeneration) {
                    return;
                }
                List<RxSearchResultDataBean> list = rxSearchResultBean.getGoods_list();
                showResults(list, page);
            }

            @Override
            public void onFail(RetrofitUtil.APIException e) {
                super.onFail(e);
                hideLoading();
                if (generation != searchGeneration) {
                    return;
                }
                // A failed later page marks load more as failed so it can be retried; page 1 shows
                // the empty view.
                if (page > 1) {
                    // Example: if page 3 fails, pageIndex goes back to 2 and the next load-more
                    // asks for page 3 again.
                    pageIndex = page - 1;
                    resultAdapter.loadMoreFail();
                    return;
                }
                EmptyViewHelper.showEmpty(resultAdapter, rv, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
            }
        }));
    }

    /**
     * 展示搜索结果
     *
     * @param list 要展示的搜索结果
     */
    private void showResults(List<RxSearchResultDataBean> list, int page) {
        // An empty first page shows the empty view, and the non-null empty list still clears old
        // results through setNewData. A null list on a later page does nothing here.
        if ((list == null || 0 == list.size()) && 1 == page) {
            EmptyViewHelper.showEmpty(resultAdapter, rv, context, getResources().getString(R.string.null_shop),
                    R.mipmap.null_content);
        }
        if (list != null) {
            if (page == 1) {
                resultAdapter.setNewData(list);
            } else {
                resultAdapter.addData(list);
            }
            // Fewer than 15 items ends paging; for example, 10 items end it, while 16 items allow
            // another load-more.
            if (list.size() < 15) {
                resultAdapter.loadMoreEnd();
            } else {
                resultAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * The keyword is the only entry of the selection list. The JSON is URL-encoded and then
     * StringEncoder-encoded, and the encoded value is both logged and returned.
     */
    private String buildSearchParams(String brandId, String maxperpage, String pageIndex, String keyword, String orderBy) {
        ApiSearchBean apiSearchBean = new ApiSearchBean();
        apiSearchBean.setType("searchlist");
        ApiSearchListBean apiSearchListBean = new ApiSearchListBean();
        apiSearchListBean.setBrand_id(brandId);
        apiSearchListBean.setMaxperpage(maxperpage);
        apiSearchListBean.setPages(pageIndex);
        List<String> selelist = new ArrayList<>();
        selelist.add(keyword);
        apiSearchListBean.setSelelist(selelist);
        apiSearchListBean.setOrder_by(orderBy);
        apiSearchBean.setSearchlist(apiSearchListBean);
        String json = getGson().toJson(apiSearchBean);
        Log.i(TAG, "getUrlCode: " + keyword);
        Log.i(TAG, "getUrlCode: " + StringEncoder.encode(UrlUtils.encode(json)));
        return StringEncoder.encode(UrlUtils.encode(json));
    }

    /**
     * 热词搜索
     *
     * @param event event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.SearchKeywordEvent event) {
        if (!StringUtils.isEmpty(event.getKeyword())) {
            pageIndex = 1;
            // The generation is raised before the new request so that the request captures the new
            // value, and every reply still pending for the old keyword is dropped.
            searchGeneration++;
            keyword = event.getKeyword();
            loadSearchResults(keyword, pageIndex);
        }
    }

}
