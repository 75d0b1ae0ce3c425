/*
 * Lists the change records for one flag id passed in the intent under "key_flag_id" and opens an
 * order's details when a row's order is tapped. initView asks the presenter for the first page.
 * The presenter answers through showRecords for a fresh list, appendRecords for a further page, or
 * showEmpty when there is nothing to list. The shared page field goes back to 1 on refresh and
 * only moves forward in appendRecords.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.ui;

import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpRefreshActivity;
import com.jalrero.megao.entity.warehouse.ApiHasMatchedRecordBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.yunwarehouse.detail.adapter.HasMatchedRecordAdapter;
import com.jalrero.megao.ui.mine.yunwarehouse.detail.presenter.MatchedRecordPresenter;
import com.jalrero.megao.ui.mine.order.OrderDetailsActivity;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

/**
 * description:已配记录
 */
@Route(path = "/matched/record")
public class HasMatchedRecordActivity extends MvpRefreshActivity<MatchedRecordPresenter> implements HasMatchedRecordView {

    @BindView(R.id.topbar)
    MUITopBar topBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Built with no data in initView; showRecords replaces its rows and appendRecords adds to
     * them.
     */
    private HasMatchedRecordAdapter adapter;
    /**
     * Stays null if the activity has no intent; it is passed unchanged to every presenter load.
     */
    private String flagId;

    @Override
    public void initParams() {
        super.initParams();
        // Reads the flag id after the base initialisation, so it is set before initView issues the
        // first load.
        if (getIntent() != null) {
            flagId = getIntent().getStringExtra("key_flag_id");
        }
    }


    @Override
    public void initView() {
        topBar.setTitle(StringUtils.localize("可配数量变动记录"));
        topBar.addBackButton().setOnClickListener(view -> onBackPressed());

        adapter = new HasMatchedRecordAdapter(null, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new HasMatchedRecordAdapter.DistributeOrderClickListener() {
            @Override
            public void onOrderClick(String orderId) {
                // Only a non-empty id other than the literal "0" opens details; rows without such
                // an id do nothing on tap.
                if (!TextUtils.isEmpty(orderId) && !TextUtils.equals("0", orderId)) {
                    //跳转到订单详情

                    RouteNavigator.getInstance().openShopOrderDetails(orderId, OrderDetailsActivity.TYPE_WAREHOUSE);
                }
            }
        });
        // The first load uses the base class's current page and passes true, while refresh and
        // load-more pass false.
        presenter.loadMatchedRecords(flagId, page, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_has_matched_layout;
    }

    @Override
    public int getContentContainerId() {
        return R.id.refreshlayout;
    }

    @Override
    public MatchedRecordPresenter createPresenter() {
        return new MatchedRecordPresenter(this);
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }


    @Override
    public void refreshData() {
        // Resetting to 1 makes the next loadMore ask for page 2.
        page = 1;
        presenter.loadMatchedRecords(flagId, page, false);

    }

    @Override
    public void loadMore() {
        // The next page is asked for, and page advances only when its records arrive
        // (appendRecords), so a failed request leaves it and the next call asks for that page again.
        presenter.loadMatchedRecords(flagId, page + 1, false);
    }

    @Override
    public void showRecords(List<ApiHasMatchedRecordBean.Data> data) {
        // Swaps the empty or loading view for the list before the rows are replaced.
        showContent();
        adapter.setData(data);
    }

    @Override
    public void appendRecords(List<ApiHasMatchedRecordBean.Data> data) {
        // page counts the pages already shown; after page 2 arrives it becomes 2, so the next
        // loadMore asks for 3.
        page++;
        adapter.addData(data);
    }

    @Override
    public void showEmpty() {
        // Leaves the page counter unchanged, so a later refresh still starts again from page 1.
        showEmptyView(R.mipmap.ic_request_cargo_empty, StringUtils.localize("暂无记录"), false);
    }

}
