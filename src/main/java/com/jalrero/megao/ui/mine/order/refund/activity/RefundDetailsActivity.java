/*
 * Shows one after-sale, found by the refund id from the intent. initView finds the views, sets up
 * the goods list and raises the loading view, then calls loadRefund. loadRefund subscribes to
 * requestRefund and passes the data to bindRefund, or shows the error view on an API error or a
 * response without data. The request, load and bind steps and refundId are protected, so a
 * subclass can send another request and reuse the same binding.
 */
package com.jalrero.megao.ui.mine.order.refund.activity;

import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.order.ApiRefundOrderDetailsBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.order.refund.adapter.RefundDetailAdapter;
import com.jalrero.megao.util.PriceFormatter;
import com.vit.arch.base.ui.VBaseA;

import io.reactivex.Observable;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * One after-sale: its state, number, kind, amount, reason, the return address and its goods.
 */
@Route(path = RouteNavigator.SHOP_REFUND_DETAILS)
public class RefundDetailsActivity extends VBaseA {
    private MUITopBar mTopBar;
    private TextView mStatusTv;
    private TextView mSnTv;
    private TextView mTypeTv;
    private TextView mAmountTv;
    private TextView mReasonTv;
    private TextView mDescTv;
    private TextView mAddressTv;
    private RecyclerView mGoodsRcy;

    /**
     * Protected so that an overriding requestRefund can use the same id.
     */
    protected String refundId;
    private RefundDetailAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_refund_details;
    }

    @Override
    public int getContentViewId() {
        return R.id.scrollview;
    }

    @Override
    public void initParams() {
        // Read from the "key_flag_id" extra. When that extra is missing, the value is null and is
        // passed to the request as it is.
        refundId = getIntent().getStringExtra("key_flag_id");
    }

    @Override
    public void initView() {
        mTopBar = findViewById(R.id.topbar);
        mStatusTv = findViewById(R.id.tv_status_name);
        mSnTv = findViewById(R.id.tv_refund_sn);
        mTypeTv = findViewById(R.id.tv_type_name);
        mAmountTv = findViewById(R.id.tv_refund_amount);
        mReasonTv = findViewById(R.id.tv_refund_reason);
        mDescTv = findViewById(R.id.tv_refund_desc);
        mAddressTv = findViewById(R.id.tv_return_address);
        mGoodsRcy = findViewById(R.id.rcy_goods);
        mTopBar.setTitle(R.string.refund_details_title);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        adapter = new RefundDetailAdapter(null, this);
        mGoodsRcy.setLayoutManager(new LinearLayoutManager(this));
        mGoodsRcy.setAdapter(adapter);
        // The loading view is raised before the request. Both the success path and the API error
        // path end in showContent or showError.
        showLoadingView();
        loadRefund();
    }

    /** The after-sale as the buyer reads it; the store owner's screen reads its own. */
    protected Observable<ApiRefundOrderDetailsBean> requestRefund() {
        return ApiClient.getInstance().getRefundOrderDetails(refundId);
    }

    protected void loadRefund() {
        requestRefund().subscribe(new ApiSubscriber<ApiRefundOrderDetailsBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        showError();
                    }

                    @Override
                    public void onSuccess(ApiRefundOrderDetailsBean bean) {
                        // A response without data is handled like a failure, so bindRefund never
                        // receives null.
                        if (bean.getData() != null) {
                            bindRefund(bean.getData());
                        } else {
                            showError();
                        }
                    }
                });
    }

    protected void bindRefund(ApiRefundOrderDetailsBean.Data data) {
        mStatusTv.setText(data.getStatus_name());
        mSnTv.setText(getString(R.string.refund_sn, data.getSn()));
        // Type 1 is refund only, as in the list.
        mTypeTv.setText(data.getType() == 1 ? R.string.refund_type_money : R.string.refund_type_goods);
        mAmountTv.setText(getString(R.string.refund_amount, PriceFormatter.formatRmbPrice(this, data.getRequired_amount())));
        mReasonTv.setText(getString(R.string.refund_reason, data.getReason()));
        // A null description is shown as an empty string. Passed through formatting directly, it
        // would appear as the text "null".
        mDescTv.setText(getString(R.string.refund_desc, data.getDesc() == null ? "" : data.getDesc()));
        ApiRefundOrderDetailsBean.ExpressReturnAddress address = data.getExpress_return_info();
        // Without a return address, the address view keeps the text it already had.
        if (address != null) {
            mAddressTv.setText(getString(R.string.refund_return_address, address.getName(), address.getPhone(), address.getAddress()));
        }
        adapter.updateOrderGoods(data.getOrder_goods());
        // showContent comes last, after every text and the goods list are filled.
        showContent();
    }
}
