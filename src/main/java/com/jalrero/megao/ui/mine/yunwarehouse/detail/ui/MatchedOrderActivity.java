/*
 * Lets the user pick quantities of the goods tied to the flag ids passed in the intent, then sends
 * the picks on to warehouse order settlement. The presenter loads rows through loadMatchedOrders
 * and reports back through showRecords, appendRecords or showEmpty. The minus and plus callbacks
 * change each row's selectNum in place and redraw only that row. The submit button collects the
 * rows with a positive selectNum into a JSON request. A CloseEvent on the event bus finishes the
 * screen.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.detail.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.google.gson.Gson;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpRefreshActivity;
import com.jalrero.megao.entity.request.RqWarehouseConfirmBean;
import com.jalrero.megao.entity.warehouse.ApiMatchedOrderBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.yunwarehouse.detail.adapter.MatchedOrderAdapter;
import com.jalrero.megao.ui.mine.yunwarehouse.detail.presenter.MatchedOrderPresenter;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:分配订单
 */
@Route(path = "/matched/order")
public class MatchedOrderActivity extends MvpRefreshActivity<MatchedOrderPresenter> implements MatchedOrderView {

    @BindView(R.id.topbar)
    MUITopBar topBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.tv_submit)
    TextView submitTv;
    private MatchedOrderAdapter adapter;
    /**
     * Replaced by the intent's list in initParams; the list is passed unchanged to every load.
     */
    private ArrayList<String> flagIds = new ArrayList<>();

    @Override
    public void initParams() {
        super.initParams();
        if (getIntent() != null) {
            flagIds = getIntent().getStringArrayListExtra("key_flag_id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_yun_warehouse_list_layout;
    }

    @Override
    protected MatchedOrderPresenter createPresenter() {
        return new MatchedOrderPresenter(this);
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
    public boolean useRefreshLayout() {
        // Keeps the refresh container, but initView turns pulling and load-more off, so the list
        // comes from the load issued at the end of initView.
        return true;
    }

    @Override
    public void refreshData() {
        page = 1;
        // Asks for page 1 directly, after resetting the counter to match.
        presenter.loadMatchedOrders(flagIds, 1, false);
    }

    @Override
    public void loadMore() {
        // The counter goes up before the request, so it always holds the page last asked for;
        // appendRecords therefore leaves it alone.
        presenter.loadMatchedOrders(flagIds, ++page, false);
    }

    @Override
    public void initView() {
        topBar.setTitle(StringUtils.localize("分配订单-选择商品"));
        topBar.addBackButton().setOnClickListener(view -> onBackPressed());
        submitTv.setText(StringUtils.localize("下一步"));

        adapter = new MatchedOrderAdapter(null, this);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setOnItemViewClickListener(new MatchedOrderAdapter.MatchedOrderClickListener() {
            @Override
            public void onSubClick(int position, ApiMatchedOrderBean.Data data) {
                // The minus button never goes below 1: at 1, 1 - 1 = 0 is raised back to 1. Only
                // rows left at their loaded value can stay at 0.
                int selectNum = data.selectNum - 1;
                if (selectNum < 1) {
                    selectNum = 1;
                }
                data.selectNum = selectNum;
                // Only the touched row is rebound, because the new count lives in the row's data
                // object itself.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onAddClick(int position, ApiMatchedOrderBean.Data data) {
                // The plus button stops at the row's matching_num: with matching_num 3, 3 + 1 = 4
                // is cut back to 3. If matching_num is 0, the count becomes 0.
                int selectNum = data.selectNum + 1;
                if (selectNum > data.matching_num) {
                    selectNum = data.matching_num;
                }
                data.selectNum = selectNum;
                adapter.notifyItemChanged(position);
            }
        });
        setRefreshEnable(false);
        setLoadMoreEnable(false);
        // The first load passes true, while refresh and load-more pass false.
        presenter.loadMatchedOrders(flagIds, page, true);
    }

    @OnClick({R.id.tv_submit})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                submitSelection();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDataChange(ParamHolders.CloseEvent event) {
        // Closing here lets a flow started from this screen close it once that flow has finished.
        finish();
    }

    /**
     * 提交选择
     */
    private void submitSelection() {
        // Reads the counts that the quantity buttons changed in place on these same row objects.
        List<ApiMatchedOrderBean.Data> data = adapter.getData();
        if (data != null) {
            RqWarehouseConfirmBean bean = new RqWarehouseConfirmBean();
            List<RqWarehouseConfirmBean.GoodsId> goods = new ArrayList<>();
            int size = data.size();
            for (int i = 0; i < size; i++) {
                ApiMatchedOrderBean.Data checkData = data.get(i);
                // Rows with a count of 0 are left out; for counts [2, 0, 1], two entries are sent,
                // with 2 and 1.
                if (checkData.selectNum > 0) {
                    goods.add(new RqWarehouseConfirmBean.GoodsId(checkData.id, checkData.selectNum));
                }
            }
            if (goods.size() > 0) {
                bean.goods_id = goods;
                // The request goes to the settlement screen as a JSON string rather than as an
                // object.
                String json = new Gson().toJson(bean, RqWarehouseConfirmBean.class);
                RouteNavigator.getInstance().openOrderSettlementWarehouse(json, true);
                // Returns before the toast; the toast shows when there is no data or no row has a
                // positive count.
                return;
            }
        }
        showToast(StringUtils.localize("未选择商品数量"));

    }

    @Override
    public void showRecords(List<ApiMatchedOrderBean.Data> data) {
        showContent();
        adapter.setData(data);
    }

    @Override
    public void appendRecords(List<ApiMatchedOrderBean.Data> data) {
        // Adds a page without touching the counter, which loadMore has already advanced.
        adapter.addData(data);
    }

    @Override
    public void showEmpty() {
        showEmptyView(R.mipmap.ic_request_cargo_empty, StringUtils.localize("无商品"), false);
    }
}
