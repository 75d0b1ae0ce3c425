/*
 * Runs the after-sale application form. initParams reads the goods id, zone id and order id from
 * the intent. initView loads the confirmation and the reason list: the confirmation fills a
 * horizontal goods list and the refund amount, and each reason becomes a radio button. submit
 * gathers the checked reason, the kind and the description into a request, and closes the screen
 * once the server accepts it.
 */
package com.jalrero.megao.ui.mine.order.refund.activity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.order.ApiNewRefundConfirmBean;
import com.jalrero.megao.entity.order.ApiRefundReasonBean;
import com.jalrero.megao.entity.request.RqRefundSubmitBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.order.refund.adapter.MoreApplyAdapter;
import com.jalrero.megao.util.PriceFormatter;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import io.reactivex.Observable;

/**
 * Applying for an after-sale of one goods (order_goods_id) or of a full-reduction zone (fra_id)
 * of an order: what it refunds, its kind, a reason that must be picked, and a description.
 */
@Route(path = RouteNavigator.SHOP_REFUND_APPLE)
public class RefundApplyActivity extends VBaseA {
    /**
     * All three intent values are copied into the submit request as they were read, null or not.
     */
    private String orderGoodsId;
    private String fraId;
    private String orderId;

    private MoreApplyAdapter adapter;
    private TextView amountTv;
    private RadioGroup reasonRg;

    @Override
    public int getLayoutId() {
        return R.layout.activity_shop_refund_apply;
    }

    @Override
    public void initParams() {
        orderGoodsId = getIntent().getStringExtra("order_goods_id");
        fraId = getIntent().getStringExtra("fra_id");
        orderId = getIntent().getStringExtra("order_id");
    }

    @Override
    public void initView() {
        MUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(R.string.refund_goods_title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        amountTv = findViewById(R.id.tv_refund_amount);
        reasonRg = findViewById(R.id.rg_reason);
        adapter = new MoreApplyAdapter(null);
        RecyclerView goodsRcy = findViewById(R.id.rcy_goods);
        goodsRcy.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        goodsRcy.setAdapter(adapter);
        findViewById(R.id.btn_submit).setOnClickListener(v -> submit());

        // A goods is confirmed by its own id, a zone by its fra_id and the order.
        Observable<ApiNewRefundConfirmBean> confirm = orderGoodsId != null
                ? ApiClient.getInstance().getNewRefundConfirm(orderGoodsId)
                : ApiClient.getInstance().getNewRefundByOrder(fraId, orderId);
        confirm.subscribe(new ApiSubscriber<ApiNewRefundConfirmBean>() {
            @Override
            public void onSuccess(ApiNewRefundConfirmBean bean) {
                // A response with null data leaves the goods list empty and the amount text as
                // laid out.
                if (bean.getData() != null) {
                    adapter.setNewData(bean.getData().getGoods());
                    amountTv.setText(getString(R.string.refund_amount, PriceFormatter.formatRmbPrice(RefundApplyActivity.this, bean.getData().getRefund_amount())));
                }
            }
        });
        ApiClient.getInstance().getRefundReasons().subscribe(new ApiSubscriber<ApiRefundReasonBean>() {
            @Override
            public void onSuccess(ApiRefundReasonBean bean) {
                if (bean.data == null) {
                    return;
                }
                for (ApiRefundReasonBean.Reason reason : bean.data) {
                    RadioButton button = new RadioButton(RefundApplyActivity.this);
                    button.setText(reason.name);
                    // The tag holds the reason text that submit sends. The buttons get no ids of
                    // their own, so RadioGroup generates ids for them, which submit resolves again
                    // through findViewById.
                    button.setTag(reason.name);
                    reasonRg.addView(button);
                }
            }
        });
    }

    private void submit() {
        // With nothing checked, getCheckedRadioButtonId returns -1 and findViewById returns null.
        // The toast then asks for a reason and nothing is sent.
        RadioButton reason = findViewById(reasonRg.getCheckedRadioButtonId());
        if (reason == null) {
            showToast(getString(R.string.refund_reason_missing));
            return;
        }
        RqRefundSubmitBean param = new RqRefundSubmitBean();
        param.order_id = orderId;
        param.order_goods_id = orderGoodsId;
        param.fra_id = fraId;
        // Any state other than the money-only button being checked, including no choice at all,
        // sends "2".
        param.type = ((RadioGroup) findViewById(R.id.rg_type)).getCheckedRadioButtonId() == R.id.rb_type_money ? "1" : "2";
        param.reason = (String) reason.getTag();
        // The description is trimmed and may be empty; it is not checked before sending.
        param.desc = ((EditText) findViewById(R.id.et_desc)).getText().toString().trim();
        showLoading();
        ApiClient.getInstance().submitRefund(param).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            // On failure only the loading indicator is cleared, so the filled form stays for
            // another try. Success also closes the screen.
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoading();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean bean) {
                hideLoading();
                showToast(getString(R.string.refund_submitted));
                finish();
            }
        });
    }
}
