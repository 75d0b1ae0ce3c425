/*
 * Shows a paged, pull-to-refresh list of records whose row adapters come ready-made from
 * WarehouseRecordPresenter. initView builds the top bar and the
 * VirtualLayoutManager/DelegateAdapter pair, then asks for the first page. The presenter calls
 * back through CreateWarehouseRecordView: showRecords replaces every section, appendRecords adds
 * sections for later pages, and showEmptyView shows the empty state. The page counter is inherited
 * from MvpRefreshActivity and is changed only by onRefresh and onLoadMore.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpRefreshActivity;
import com.jalrero.megao.entity.warehouse.ApiWarehouseRecordBean;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.yunwarehouse.presenter.WarehouseRecordPresenter;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

@Route(path = "/warehouse/record")
public class CreateWarehouseRecordActivity extends MvpRefreshActivity<WarehouseRecordPresenter> implements CreateWarehouseRecordView {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.topbar)
    MUITopBar topBar;
    @BindView(R.id.tv_submit)
    TextView submitTv;

    /**
     * Created in initView, so showRecords and appendRecords must not run before initView has
     * finished.
     */
    private DelegateAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_yun_warehouse_list_layout;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getRefreshViewId() {
        return R.id.refreshlayout;
    }

    @Override
    public void showRecords(List<DelegateAdapter.Adapter> adapters) {
        // Leaves the base class's empty or loading state before the new sections go into the list.
        showContent();
        adapter.setAdapters(adapters);
    }

    @Override
    public void onOrderGoodsClick(ApiWarehouseRecordBean.OrderGoods goods) {

    }

    @Override
    public void initView() {
        topBar.setTitle(StringUtils.localize("\u5efa\u4ed3\u8bb0\u5f55"));
        topBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // The layout is shared with MineYunWarehouseActivity, and this screen has no submit
        // action, so the button is removed.
        submitTv.setVisibility(View.GONE);
        VirtualLayoutManager manager = new VirtualLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new DelegateAdapter(manager);
        recyclerView.setAdapter(adapter);
        // Only the first load passes true; refresh and load-more both pass false for the same
        // flag.
        presenter.loadRecords(page, true);
    }

    @Override
    protected WarehouseRecordPresenter createPresenter() {
        return new WarehouseRecordPresenter(this);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showEmptyView() {
        showEmpty(
                R.mipmap.ic_warehouse_no_record,
                StringUtils.localize("\u6682\u65e0\u8bb0\u5f55"),
                false
        );
    }

    @Override
    public void appendRecords(List<DelegateAdapter.Adapter> adapters) {
        adapter.addAdapters(adapters);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next onLoadMore ask for page 2 again.
        page = 1;
        presenter.loadRecords(page, false);
    }

    @Override
    public void onLoadMore() {
        // The counter goes up before the request, so after page 2 has loaded the request is for
        // page 3.
        page++;
        presenter.loadRecords(page, false);
    }
}
