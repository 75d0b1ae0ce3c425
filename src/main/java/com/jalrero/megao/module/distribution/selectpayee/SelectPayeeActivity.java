/*
 * Lets the user pick a payee from their payment history and returns it to the caller. initViews
 * shows a loading dialog, builds the list and requests page 1. Each load-more request increments
 * pageIndex and fetches that page. showPayees either replaces or appends rows and tells the
 * adapter whether more pages remain. A tapped row is packed into the result Intent, and the
 * activity finishes.
 */
package com.jalrero.megao.module.distribution.selectpayee;

import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import io.reactivex.functions.Consumer;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxHistoryPayeeBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EmptyViewHelper;

/**
 * 选择收款账户
 *
 */
public class SelectPayeeActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    private SelectPayeeAdapter adapter;
    /**
     * pageIndex is 1-based and shared by the request, error and success paths. It goes up before
     * each load-more request and back down if that request fails.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_payee;
    }

    @Override
    public void initViews() {
        tvToolbarTitle.setText(R.string.select_payee);
        showLoadingDialog();

        setupList();
        loadPage(pageIndex);
    }

    private void setupList() {
        // The adapter starts with no rows; data arrives only through showPayees.
        adapter = new SelectPayeeAdapter(R.layout.item_select_payee, null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);


        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // The adapter calls this when the list is scrolled near its end.
        adapter.setOnLoadMoreListener(() -> {
            pageIndex++;
            loadPage(pageIndex);
        }, rv);

        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent();
            // Each extra is read from the tapped row's ListBean. bank_code carries the express
            // card number, not the card number shown in the row.
            intent.putExtra("bank_name", ((RxHistoryPayeeBean.ListBean) adapter.getData().get(position)).getName());
            intent.putExtra("user_name", ((RxHistoryPayeeBean.ListBean) adapter.getData().get(position)).getUser_name());
            intent.putExtra("bank_id", ((RxHistoryPayeeBean.ListBean) adapter.getData().get(position)).getBank_id());
            intent.putExtra("bank_img", ((RxHistoryPayeeBean.ListBean) adapter.getData().get(position)).getLogo_url());
            intent.putExtra("bank_code", ((RxHistoryPayeeBean.ListBean) adapter.getData().get(position)).getExpress_card_number());

            // The result code is 1, not RESULT_OK (-1), so callers must check for 1.
            setResult(1,intent);
            finish();
        });
    }

    private void loadPage(int page) {
        ApiWrapper.getInstance()
                .getHistoryPayeeListData(page)
                .compose(bindToLifecycle())
                .doFinally(() -> dismissLoadingDialog())
                .doOnError((Consumer<Throwable>) e -> {
                    // A failed later page is rolled back so the next load-more asks for it again.
                    // For example, if page 3 fails, pageIndex goes back to 2, and the retry
                    // requests 3.
                    if (pageIndex > 1) {
                        pageIndex--;
                        adapter.loadMoreFail();
                        return;
                    }
                    // On the first page, any Throwable shows the same no-record empty view as an empty page.
                    EmptyViewHelper.showEmptyView(adapter, rv, SelectPayeeActivity.this, getString(R.string.no_cash_record), R.mipmap.ic_empty_takecash_record);
                })
                .subscribe(new NetworkSubscriber<RxHistoryPayeeBean>(this) {
                    @Override
                    public void onSuccess(RxHistoryPayeeBean bean) {
                        showPayees(bean);
                    }
                });
    }

    /**
     * Whether rows are replaced or appended depends on the shared pageIndex, not on the page that
     * was requested.
     */
    private void showPayees(RxHistoryPayeeBean bean) {
        // A null or empty list shows the empty view on the first page and ends load-more on later pages.
        if (EmptyUtils.isEmpty(bean.getRxHistoryPayees())) {
            if (pageIndex > 1) {
                adapter.loadMoreEnd();
            } else {
                EmptyViewHelper.showEmptyView(adapter, rv, SelectPayeeActivity.this, getString(R.string.no_cash_record), R.mipmap.ic_empty_takecash_record);
            }
        } else {
            if (pageIndex == 1) {
                // setNewData replaces all rows; addData appends after the existing ones.
                adapter.setNewData(bean.getRxHistoryPayees());
            } else {
                adapter.addData(bean.getRxHistoryPayees());
            }

            // fewer than a full page of 15 means there is nothing more to load
            if (bean.getRxHistoryPayees().size() < 15) {
                // For example, 15 rows calls loadMoreComplete and allows another request, while 7
                // rows calls loadMoreEnd and stops further loading.
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    @OnClick(R.id.iv_toolbar_left)
    public void onViewClicked() {
        // The toolbar back icon behaves like the system back key.
        onBackPressed();
    }
}
