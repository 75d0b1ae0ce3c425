/*
 * Lists the user's sales records page by page. initData requests page 1 and sets up the
 * RecyclerView with SalesSastisticsRvAdapter; reaching the list end increments page and requests
 * the next one. Each request asks for 15 items under market_list; a reply replaces the list for
 * page 1 and is appended otherwise, and a reply with fewer than 15 items stops further loading. If
 * a page after the first fails, the counter steps back so the next load-more asks for the same
 * page again.
 */
package com.jalrero.megao.module.saledistribution;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.api.ApiSalesStatisticsBean;
import com.jalrero.megao.bean.rx.RxSalesStatisticsBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.StringEncoder;

import java.util.List;

public class SalesStatisticsFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    private SalesSastisticsRvAdapter statisticsAdapter;
    /**
     * Number of the most recently requested page, 1-based.
     */
    private int page = 1;

    @Override
    public int getLayoutId() {
        return R.layout.frag_distribution_center;
    }

    @Override
    public void initData() {
        requestStatistics(page);

        initRecycler();
    }

    private void initRecycler() {
        statisticsAdapter = new SalesSastisticsRvAdapter(R.layout.rv_sales_statistics_item,null);
        rv.setAdapter(statisticsAdapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
        statisticsAdapter.openLoadAnimation();

        statisticsAdapter.setLoadMoreView(getLoadMoreView());
        statisticsAdapter.setEnableLoadMore(true);

        statisticsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // After page 1 has loaded, the first load-more requests page 2.
                page++;
                requestStatistics(page);
            }
        });
    }

    /**
     * 请求销售统计
     */
    private void requestStatistics(final int page) {
        // The parameter page is final and shadows the field, so the callbacks see the page this
        // request was for even if the field has moved on.
        ApiWrapper.getInstance()
                .getSalesStatisticsData(buildStatisticsRequest(String.valueOf(page)))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object data) {
                        // Unchecked cast; relies on getSalesStatisticsData emitting a list of
                        // RxSalesStatisticsBean.
                        List<RxSalesStatisticsBean> list = (List<RxSalesStatisticsBean>) data;
                        handleList(list);
                    }

                    public void handleList(List<RxSalesStatisticsBean> list) {
                        showStatistics(list,page);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // A failed page 1 leaves the counter at 1; a failed page 3 sets the field
                        // back to 2, loadMoreFail shows the retry state, and the next load-more
                        // asks for page 3 again.
                        if (page > 1) {
                            SalesStatisticsFragment.this.page = page - 1;
                            statisticsAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void showStatistics(List<RxSalesStatisticsBean> list, int page) {
        // A null list changes neither the data nor the load-more state.
        if (list == null) {
            return;
        }
        if (page == 1) {
            statisticsAdapter.setNewData(list);
        }else {
            statisticsAdapter.addData(list);
        }
        // 15 is the page size sent in maxperpage: 15 items means more may follow, while 7 ends
        // loading. A last page of exactly 15 costs one extra request that returns fewer.
        if (list.size() < 15) {
            statisticsAdapter.loadMoreEnd();
        }else {
            statisticsAdapter.loadMoreComplete();
        }
    }

    private String buildStatisticsRequest(String page) {
        ApiSalesStatisticsBean bean = new ApiSalesStatisticsBean();
        bean.setType("market_list");
        ApiSalesStatisticsBean.MarketList marketList = new ApiSalesStatisticsBean.MarketList();
        // Page size; must stay equal to the threshold in showStatistics.
        marketList.setMaxperpage("15");
        // The page number travels as a string, e.g. "2".
        marketList.setPages(page);
        marketList.setToken(MyApplication.getAuthHeader());
        bean.setMarket_list(marketList);
        Log.i(tag, "getUrlCode");
        return StringEncoder.encode(IdUtils.encrypt(getGson().toJson(bean)));
    }
}
