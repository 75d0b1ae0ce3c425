/*
 * Extends the shared after-sale details screen. It loads through the refund detail endpoint, and
 * after the base binding it shows the audit panel when shop_status is 0. Agree and refuse post an
 * audit and reload on success.
 */
package com.jalrero.megao.ui.mine.clientorder.refund;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.order.ApiRefundOrderDetailsBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.mine.order.refund.activity.RefundDetailsActivity;

import io.reactivex.Observable;

/**
 * A client's after-sale as the store owner sees it: the buyer's details, and while it waits for
 * the owner's audit, agree or refuse (with an explanation).
 */
@Route(path = RouteNavigator.AGENT_REFUND_DETAILS)
public class AgentRefundDetailsActivity extends RefundDetailsActivity {
    private View mAuditLl;
    private EditText mExplainEt;

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_refund_details;
    }

    @Override
    public void initView() {
        // These lookups and listeners come before the base setup, so the fields are set whatever
        // that setup goes on to call.
        mAuditLl = findViewById(R.id.ll_refund_audit);
        mExplainEt = findViewById(R.id.et_refund_explain);
        findViewById(R.id.btn_refund_agree).setOnClickListener(v -> audit(true));
        findViewById(R.id.btn_refund_refuse).setOnClickListener(v -> audit(false));
        super.initView();
    }

    @Override
    protected Observable<ApiRefundOrderDetailsBean> requestRefund() {
        return ApiClient.getInstance().getRefundDetail(refundId);
    }

    @Override
    protected void bindRefund(ApiRefundOrderDetailsBean.Data data) {
        super.bindRefund(data);
        // A shop_status of 0 shows the panel; any other value hides it.
        mAuditLl.setVisibility(data.getShop_status() == 0 ? View.VISIBLE : View.GONE);
    }

    private void audit(boolean agree) {
        String explain = mExplainEt.getText().toString().trim();
        // Refusing needs an explanation, and text made only of spaces counts as none after the
        // trim. Agreeing sends the text even when it is empty.
        if (!agree && TextUtils.isEmpty(explain)) {
            showToast(getString(R.string.agent_refund_explain_hint));
            return;
        }
        ApiClient.getInstance().auditRefund(refundId, agree, explain)
                .subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
                    @Override
                    public void onSuccess(ApiEmptyDataBean bean) {
                        // The reload binds the new state, so the panel follows the shop_status the
                        // server now returns.
                        loadRefund();
                    }
                });
    }
}
