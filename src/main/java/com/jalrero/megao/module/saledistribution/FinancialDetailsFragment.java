/*
 * Shows a paged list of commission records. initData requests page 1 and sets up the RecyclerView,
 * and each load-more scroll increments page and requests the next page. Every request serializes a
 * commission-list bean to JSON, passes it through IdUtils.encrypt and StringEncoder.encode, and
 * sends the result through ApiWrapper. Results go to showList, which replaces the data for page 1
 * and appends for later pages. The page field is shared by the load-more listener and the failure
 * callback, which rolls it back so that the same page is retried.
 */
package com.jalrero.megao.module.saledistribution;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.api.ApiCommisionListBean;
import com.jalrero.megao.bean.rx.RxFinancialDetailsBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.StringEncoder;

import java.util.List;

/**
 * 受邀分销--财务明细
 */
public class FinancialDetailsFragment extends BaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    private FinancialDetailsRvAdapter adapter;
    /**
     * Last page number requested; starts at 1, is raised by the load-more listener and is rolled
     * back when a load-more fails.
     */
    int page = 1;

    @Override
    public void initData() {
        requestPage(page);
        initRecyclerView();
    }

    private void initRecyclerView() {
        // Created with null data; setNewData fills it when page 1 arrives. The network callbacks
        // use this adapter field, so they depend on it being assigned here.
        adapter = new FinancialDetailsRvAdapter(R.layout.rv_financial_details_item, null);
        adapter.openLoadAnimation();
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
        adapter.openLoadAnimation();
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page++;
                requestPage(page);
            }
        });
    }

    private void requestPage(final int pageNumber) {
        // compose(bindToLifecycle()) ties the subscription to the fragment's lifecycle; pageNumber
        // is captured so the callbacks know which page answered, even if page has changed in the
        // meantime.
        ApiWrapper.getInstance().getFinancialDetailsData(buildRequestUrl(String.valueOf(pageNumber))).compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<List<RxFinancialDetailsBean>>(context) {
                    @Override
                    public void onSuccess(List<RxFinancialDetailsBean> list) {
                        handleList(list);
                    }

                    public void handleList(List<RxFinancialDetailsBean> list) {
                        showList(list, pageNumber);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // Only load-more failures are rolled back. If page 3 fails, page becomes
                        // 2, loadMoreFail shows the retry state, and the next load-more increments
                        // page back to 3. A failed page 1 leaves page at 1.
                        if (pageNumber > 1) {
                            page = pageNumber - 1;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void showList(List<RxFinancialDetailsBean> list, int pageNumber) {
        // A null list changes nothing, neither the data nor the load-more state.
        if (list == null) {

            return;
        }
        if (pageNumber == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        // 15 matches maxperpage in buildRequestUrl. A full page of 15 means more may follow, so
        // loadMoreComplete is called; with pages of 15 and then 7 items, loading ends after the
        // second page.
        if (list.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private String buildRequestUrl(String pages) {
        ApiCommisionListBean bean = new ApiCommisionListBean();
        bean.setType("commision_list");
        ApiCommisionListBean.CommisionList commisionList = new ApiCommisionListBean.CommisionList();
        commisionList.setToken(MyApplication.getAuthHeader());
        // Page size sent to the server; it must stay equal to the 15 checked in showList, or the
        // end of the list is detected wrongly.
        commisionList.setMaxperpage("15");
        commisionList.setPages(pages);
        bean.setCommision_list(commisionList);
        return StringEncoder.encode(IdUtils.encrypt(getGson().toJson(bean)));
    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_financial_details;
    }
}
