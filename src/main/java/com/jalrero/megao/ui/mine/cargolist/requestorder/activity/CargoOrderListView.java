package com.jalrero.megao.ui.mine.cargolist.requestorder.activity;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.jalrero.megao.mvp.view.BaseView;

import java.util.List;

/** The request order list as its presenter drives it: each order comes as a run of row adapters. */
public interface CargoOrderListView extends BaseView {

    /** Replaces the list with the first page's rows. */
    void updateAdapters(List<DelegateAdapter.Adapter> adapters);

    /** Adds a later page's rows after the ones shown. */
    void setAdapters(List<DelegateAdapter.Adapter> adapters);

    /** A later page failed to load: its page is given back, so the next load-more asks for it again. */
    void onLoadMoreFailed();

    /** A tap on an order's goods. */
    void onRequestCargo(String orderId);

    /** A tap on an order's footer action. */
    void onOrderAction(String orderId);
}
