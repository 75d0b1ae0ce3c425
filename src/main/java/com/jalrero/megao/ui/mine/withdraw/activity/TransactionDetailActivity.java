/*
 * Lists balance log entries page by page under the route "/agent/balanceslog". The activity asks
 * TransactionDetailPresenter for a page number and receives the items through showTransactions.
 * That method replaces the list when the inherited page field is 1 and appends otherwise.
 * Pull-to-refresh resets page to 1, and load-more increments it before requesting.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpRefreshActivity;
import com.jalrero.megao.entity.withdraw.ApiTranscationDetailBean;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.withDraw.adapter.BalanceLogAdapter;
import com.jalrero.megao.ui.mine.withdraw.presenter.TransactionDetailPresenter;
import com.vit.arch.helper.VerticalSpacesItemDecoration;
import com.vit.vmui.util.ScreenUtil;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

/**
 * FileDescription: 交易明细
 */
@Route(path = "/agent/balanceslog")
public class TransactionDetailActivity extends MvpRefreshActivity<TransactionDetailPresenter> implements TransactionDetailView {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Created in initView, so showTransactions must not be reached before initView runs.
     */
    private BalanceLogAdapter balanceLogAdapter;

    @Override
    public void initView() {
        mTopBar.setTitle(StringUtils.localize("交易明细"));
        mTopBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        balanceLogAdapter = new BalanceLogAdapter();
        mRecyclerView.setAdapter(balanceLogAdapter);

        // Adds 15dp, converted to pixels for the screen, as vertical spacing between entries.
        mRecyclerView.addItemDecoration(new VerticalSpacesItemDecoration(ScreenUtil.dp2px(this, 15)));
        // The first load passes true, while refresh and load-more pass false.
        presenter.loadBalancesLog(page,true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_comm_topber_refreshlayout_recylerview_layout;
    }

    @Override
    public TransactionDetailPresenter createPresenter() {
        return new TransactionDetailPresenter(this);
    }

    @Override
    public int getContentContainerId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public void onRefresh() {
        // page is reset before the request so the response replaces the list rather than appending
        // to it.
        this.page = 1;
        presenter.loadBalancesLog(1, false);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request; from page 1, the first load-more asks for page 2.
        this.page++;
        presenter.loadBalancesLog(this.page, false);
    }



    @Override
    public void showTransactions(List<ApiTranscationDetailBean.Item> list) {
        // Uses the value of page when the response arrives, not the page that was requested.
        if (page == 1) balanceLogAdapter.setNewData(list);
        else balanceLogAdapter.addData(list);
    }
}
