/*
 * Lists the cargo requests for one tab. The presenter loads pages of rows and hands them back
 * through showRequestCargoList for a first page and appendRequestCargoList for a later one. The
 * status comes from the fragment arguments and goes into every loadList call, together with the
 * keyword and the page counter. Refresh, search and the change event set the page back to 1, while
 * load-more advances it first. A keyword set by search stays in use for later refreshes and pages.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.center.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.fragment.MvpRefreshFragment;
import com.jalrero.megao.entity.goodscargo.ApiRequestCargoListBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.cargolist.presenter.CargoListPresenter;
import com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity.RequestCargoListView;
import com.jalrero.megao.util.PriceFormatter;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * One tab of the cargo request centre: the requests of one status (null for all), searchable on
 * the all tab; a tap opens the request's details.
 */
public class RequestCargoFragement extends MvpRefreshFragment<CargoListPresenter> implements RequestCargoListView {

    /**
     * Null marks the all tab; newInstance(STATUS_ALL) leaves status null, which is what search
     * checks.
     */
    public static final String STATUS_ALL = null;

    private String status;
    private String keyword;
    private BaseQuickAdapter<ApiRequestCargoListBean.Data, BaseViewHolder> adapter;

    public static Fragment newInstance(String status) {
        Fragment fragment = new RequestCargoFragement();
        Bundle bundle = new Bundle();
        bundle.putString("key_flag_status", status);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initParams() {
        super.initParams();
        if (getArguments() != null) {
            // Without the key, or without arguments at all, status stays null and the fragment
            // acts as the all tab.
            status = getArguments().getString("key_flag_status");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_comm_refreshlayout_paading_bo_recylerview_layout;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getContentViewId() {
        // The refresh layout also serves as the content view.
        return R.id.refreshlayout;
    }

    @Override
    public void initRecyclerView() {
        // The adapter starts with no rows; the presenter's callbacks fill it.
        adapter = new BaseQuickAdapter<ApiRequestCargoListBean.Data, BaseViewHolder>(R.layout.item_request_cargo_list, null) {
            @Override
            protected void convert(BaseViewHolder helper, ApiRequestCargoListBean.Data item) {
                ImageLoader.create(mContext).setUrl(item.cover).loadInto(helper.getView(R.id.iv_cover));
                // The count shows as "x" plus the number, so 3 gives "x3". A missing currency
                // prefix becomes an empty string rather than the word "null".
                helper.setText(R.id.tv_title, item.name)
                        .setText(R.id.tv_property, item.property)
                        .setText(R.id.tv_number, "x" + item.num)
                        .setText(R.id.tv_price, (item.currency_unit_pre == null ? "" : item.currency_unit_pre) + PriceFormatter.formatYuanPrice(item.price))
                        .setText(R.id.tv_status, statusText(item));
            }
        };
        // Opens the tapped row by its id, read from the adapter's current data.
        adapter.setOnItemClickListener((quickAdapter, view, position) ->
                RouteNavigator.getInstance().openAddcargoDetail(adapter.getData().get(position).id));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /** The tab titles' words: under review, waiting for payment, review closed, paid. */
    private static String statusText(ApiRequestCargoListBean.Data item) {
        // Review status is checked before payment, so an item with examine_status 1 shows as under
        // review whatever its pay_status. An item with examine_status 2 and pay_status 1 shows as
        // waiting for payment; with pay_status 0 it shows as paid.
        if (item.examine_status == 1) return "待审核";
        if (item.examine_status == 4) return "审核关闭";
        return item.pay_status == 1 ? "待付款" : "已付款";
    }

    /** Only the all tab searches; it reloads from the first page with the keyword. */
    public void search(String keyword) {
        if (status == null) {
            this.keyword = keyword;
            page = 1;
            // The all tab's status is null anyway, so passing null here matches what loadData
            // sends.
            presenter.loadList(page, null, keyword, true);
        }
    }

    @Override
    protected void loadData() {
        // The first load uses the current page and passes true as the last argument, as search
        // does; refresh and load-more pass false.
        presenter.loadList(page, status, keyword, true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        presenter.loadList(page, status, keyword, false);
    }

    @Override
    public void onLoadMore() {
        // The page moves on before the request, so page always holds the page last asked for.
        page++;
        presenter.loadList(page, status, keyword, false);
    }

    /** A request added, changed or paid: the list reloads from the first page, its later pages offered again. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRequestChanged(ParamHolders.ShowEvent event) {
        // Load-more is reset before the refresh, so a list that had reached its end can page
        // again.
        resetLoadMore();
        onRefresh();
    }

    @Override
    public void showRequestCargoList(List<ApiRequestCargoListBean.Data> data) {
        adapter.setNewData(data);
    }

    @Override
    public void appendRequestCargoList(List<ApiRequestCargoListBean.Data> data) {
        adapter.addData(data);
    }

    @Override
    protected CargoListPresenter createPresenter() {
        return new CargoListPresenter(this);
    }
}
