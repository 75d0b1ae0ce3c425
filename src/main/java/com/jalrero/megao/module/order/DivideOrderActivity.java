/*
 * Shows the split-shipment packages of one order in a pull-to-refresh list; the order id comes
 * from the launching intent. Tapping a package opens its detail with the order id and that
 * package's express id. getLayoutId reads the id before initViews builds the adapter and makes the
 * first request. Every later pull repeats the same request, and each response replaces the whole
 * list.
 */
package com.jalrero.megao.module.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxDivideOrderBean;
import com.jalrero.megao.module.order.adapter.DivideOrderAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.Navigator;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

public class DivideOrderActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;
    DivideOrderAdapter adapter;

    private String orderId;

    @Override
    protected int getLayoutId() {
        // Without extras, orderId stays null and is still passed to the request.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("order_id");
        }
        return R.layout.activity_simple_recycler;
    }


    @Override
    public void initViews() {
        setupAdapter();
        initPtrLayout(ptr);
        // Both onSuccess and onFail of the request dismiss the loading dialog shown here.
        showLoadingDialog();
        loadDivideOrders();
    }

    @OnClick({R.id.iv_toolbar_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadDivideOrders();
    }

    private void setupAdapter() {
        adapter = new DivideOrderAdapter(R.layout.item_divider_order_send);
        rcy.setAdapter(adapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));


        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxDivideOrderBean.RxDivideOrderExpressBean bean = (RxDivideOrderBean.RxDivideOrderExpressBean) adapter.getData().get(position);
                Navigator.toDivideOrder(DivideOrderActivity.this, orderId, bean.getExpress_id());

            }
        });
        // Ends load-more at once, since all packages come in one response and there is no paging.
        adapter.loadMoreEnd();
    }

    private void loadDivideOrders() {
        ApiWrapper.getInstance()
                .getDivideOrderData(orderId)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(DivideOrderActivity.this) {
                    @Override
                    public void onSuccess(Object t) {

                        showDivideOrders((RxDivideOrderBean) t);
                    }

                    public void showDivideOrders(RxDivideOrderBean bean) {
                        Log.d(tag, "获取拆单发货列表");
                        // Replaces the rows with the returned express list, then stops the pull
                        // indicator and closes the dialog.
                        adapter.setNewData(bean.getExpress_list());

                        ptr.refreshComplete();
                        DivideOrderActivity.this.dismissLoadingDialog();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // A failure keeps the earlier rows but still ends the refresh and closes
                        // the dialog, so neither stays on screen.
                        ptr.refreshComplete();
                        DivideOrderActivity.this.dismissLoadingDialog();

                    }
                });
    }
}
