/*
 * Shows the tracking data for one order. initParams reads the order id and source type from the
 * intent, and initViews builds the list and its tap handling. loadData picks one of three express
 * endpoints by type, then fills the list or shows an empty or error state.
 */
package com.jalrero.megao.ui.mine.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.express.ApiExpressBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.order.adapter.OrderExpressAdater;
import com.jalrero.megao.util.ClipboardUtils;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import io.reactivex.Observable;

/**
 * 查看物流: the parcels of an order and their tracking steps. key_flag_integer_type names the
 * order's source: 0 shop order, 1 request order, 2 allocation order.
 */
@Route(path = RouteNavigator.SHOP_ORDER_EXPRESS)
public class OrderExpressActivity extends VBaseA {
    private String orderId;
    private int type;
    /**
     * Owns the parcel list. Each item's expand flag lives in the data and is flipped in place by
     * the switch handler.
     */
    private OrderExpressAdater adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_express;
    }

    @Override
    protected boolean useButterKnife() {
        return false;
    }

    @Override
    public int getStatusLayoutId() {
        return R.id.recyclerview;
    }

    @Override
    public void initParams() {
        // A missing type extra falls back to 0, which selects the shop-order endpoint in loadData.
        orderId = getIntent().getStringExtra("key_flag_id");
        type = getIntent().getIntExtra("key_flag_integer_type", 0);
    }

    @Override
    public void initViews() {
        MUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(getString(R.string.ui_express_title));
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OrderExpressAdater();
        // The switch shows or hides a parcel's steps; the copy text copies its waybill number.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            // Only the tapped row is redrawn after its flag flips, so the other parcels keep their
            // expanded or collapsed state.
            ApiExpressBean.Item item = adapter.getData().get(position);
            if (view.getId() == R.id.ll_express_details_switch) {
                item.setExpand(!item.isExpand());
                adapter.notifyItemChanged(position);
            } else if (view.getId() == R.id.tv_copy_text) {
                ClipboardUtils.copyText(this, item.getMk_no());
                showToast(getString(R.string.ui_express_copied));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        ApiClient api = ApiClient.getInstance();
        // Any type other than 1 or 2 uses getExpress. For example, type 2 calls
        // getExpressByOrderId, while type 0 or an unknown value such as 5 falls through to
        // getExpress.
        Observable<ApiExpressBean> observable = type == 1 ? api.getExpressByOrder(orderId)
                : type == 2 ? api.getExpressByOrderId(orderId) : api.getExpress(orderId);
        showLoading();
        observable.subscribe(new ApiSubscriber<ApiExpressBean>() {
            @Override
            public void onSuccess(ApiExpressBean bean) {
                hideLoading();
                // A null or empty parcel list means there is nothing to track. The adapter keeps
                // its old data and the empty state is shown instead.
                if (bean.getData() == null || bean.getData().isEmpty()) {
                    showEmpty(R.drawable.ic_order_empty, getString(R.string.ui_express_empty), false);
                    return;
                }
                adapter.setNewData(bean.getData());
                showContent();
            }

            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoading();
                // The server's error message becomes the error-state text, after the base
                // subscriber has handled the failure.
                showError(e.getError_msg());
            }
        });
    }
}
