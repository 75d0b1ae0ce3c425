/*
 * Shows one tab of a paged order list, for either the normal or the warehouse source, inside a
 * refreshable RecyclerView. newInstance stores a status flag and a warehouse flag in the
 * arguments, and initParams reads them back and derives sourceType. Each load calls
 * CargoOrderListPresenter.loadOrders with the inherited page counter, the status and the keyword.
 * The resulting section adapters arrive through updateAdapters, which replaces all sections, or
 * setAdapters, which appends. Order and request actions open screens through RouteNavigator with
 * sourceType.
 */
package com.jalrero.megao.ui.mine.cargolist.requestorder.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.jalrero.megao.R;
import com.jalrero.megao.base.fragment.MvpRefreshFragment;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.cargolist.requestorder.presenter.CargoOrderListPresenter;
import com.jalrero.megao.ui.mine.cargolist.requestorder.activity.CargoOrderListView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class RequestCargoOrderFragemnt extends MvpRefreshFragment<CargoOrderListPresenter> implements CargoOrderListView {

    /**
     * null means no status filter, and search only runs on a tab created with a null flag.
     */
    public static final String STATUS_ALL = null;
    public static final String FLAG_PENDING = "1";
    public static final String FLAG_CONFIRMED = "2";
    public static final String FLAG_SHIPPED = "4";
    public static final String FLAG_NONE = null;

    // 类型
    public static final String TYPE_NORMAL = "1";
    public static final String TYPE_URGENT = "2";
    public static final String TYPE_SPECIAL = "3";
    public static final String TYPE_CANCELLED = "5";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Status flag from the arguments. It is null on the unfiltered tab and is passed to loadOrders
     * as is.
     */
    private String status;
    /**
     * 2 for warehouse and 1 otherwise. It is set in initParams and passed to both RouteNavigator
     * calls.
     */
    private int sourceType;
    public String keyword;
    private DelegateAdapter adapter;
    private boolean isWarehouse = false;

    @Override
    public void setAdapters(List<DelegateAdapter.Adapter> adapters) {
        // Appends to the existing sections, so initRecyclerView must already have created adapter.
        adapter.addAdapters(adapters);
    }

    public static Fragment newInstance(String flag, boolean isWarehouse) {
        Fragment fragment = new RequestCargoOrderFragemnt();
        Bundle bundle = new Bundle();
        bundle.putString("key_flag_status", flag);
        // These keys must match the ones read in initParams.
        bundle.putBoolean("key_flag_boolean", isWarehouse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_comm_refreshlayout_paading_bo_recylerview_layout;
    }

    @Override
    public int getContentViewId() {
        return R.id.refreshlayout;
    }

    @Override
    public void initRecyclerView() {

        VirtualLayoutManager virtualLayoutManager = new VirtualLayoutManager(getContext());
        recyclerView.setLayoutManager(virtualLayoutManager);
        adapter = new DelegateAdapter(virtualLayoutManager);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // Only the item at adapter position 0 gets a 10 dp top offset. This leaves a gap
                // above the list without spacing the other rows.
                if (position == 0) {
                    outRect.top = DensityUtil.dp2px(10.0F);
                }
            }
        });
        recyclerView.setAdapter(adapter);

    }


    @Override
    public void initParams() {
        super.initParams();
        Bundle bundle = getArguments();
        if (bundle != null) {
            status = bundle.getString("key_flag_status");
            isWarehouse = bundle.getBoolean("key_flag_boolean", false);
            // With no arguments, sourceType stays 0, status stays null and isWarehouse stays
            // false.
            sourceType = isWarehouse ? 2 : 1;
        }

    }

    /**
     * 搜索
     */
    public void search(String keyword) {
        // Only the tab with no status filter searches: it resets to page 1 and loads with a null
        // status. Any other tab clears its keyword instead and loads nothing.
        if (status == null) {
            this.keyword = keyword;
            page = 1;
            presenter.loadOrders(page, null, keyword, true, isWarehouse);
        } else {
            this.keyword = "";
        }
    }
    @Override
    protected void loadData() {
        // The fourth argument is true here and in search, but false on refresh and load more.
        presenter.loadOrders(page, status, keyword, true, isWarehouse);


    }

    @Override
    public void updateAdapters(List<DelegateAdapter.Adapter> adapters) {
        finishLoading();
        // Replaces all sections, then notifies the whole list so that positions and the first-item
        // offset are recomputed.
        adapter.setAdapters(adapters);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onOrderAction(String id) {
        //订单操作
        RouteNavigator.getInstance().openShopOrderExpress(id, sourceType);

    }

    @Override
    public void onRequestCargo(String id) {
        //问货单操作
        RouteNavigator.getInstance().openShopOrderDetails(id,sourceType);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1 with the current status and keyword.
        page = 1;
        presenter.loadOrders(page, status, keyword, false, isWarehouse);
    }

    @Override
    public void onLoadMore() {
        // page goes up before the request, for example from 3 to 4. A failure brings it back to 3,
        // so the next attempt asks for 4 again.
        page++;
        presenter.loadOrders(page, status, keyword, false, isWarehouse);
    }

    @Override
    public void onLoadMoreFailed() {
        // Gives back the page onLoadMore took, so the failed page is not skipped.
        page--;
        // false marks this load-more as unsuccessful.
        finishLoadMore(false);
    }

    @Override
    protected CargoOrderListPresenter createPresenter() {
        return new CargoOrderListPresenter(this);
    }
}
