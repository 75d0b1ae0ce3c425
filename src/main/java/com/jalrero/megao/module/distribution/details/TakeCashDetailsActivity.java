/*
 * Shows the details of one withdrawal record whose id arrives in the launching intent. initViews
 * reads the id, opens a loading dialog and starts the request. A successful response fills the
 * bank, amount, status, payee, card, time, order number and logo views, and both success and
 * failure close the dialog. The toolbar back icon and the ll view are both wired through
 * onViewClicked.
 */
package com.jalrero.megao.module.distribution.details;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxTakeCashDetailsBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.Navigator;

/**
 * @description: 提现详情页
 */
public class TakeCashDetailsActivity extends BaseActivity {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.sdv)
    SimpleDraweeView sdv;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_payee_name)
    TextView tvPayeeName;
    @BindView(R.id.tv_bank_code)
    TextView tvBankCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_state)
    TextView tvState;

    // 提现记录ID
    private String takeCashId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_take_cash_details;
    }

    @Override
    public void initViews() {
        // 获取列表id
        takeCashId = getIntent().getStringExtra("take_cash_id");

        tvToolbarTitle.setText(R.string.take_cash_details);

        showLoadingDialog();
        // getStringExtra gives null when the "take_cash_id" extra is missing, replacing the
        // field's "" default, and that value is passed to the request as is.
        loadDetails(takeCashId);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.ll:
                Navigator.toCustomerService(this, 3);
                break;
        }
    }

    private void loadDetails(String takeCashId) {

        // bindToLifecycle ties the subscription to this activity's lifecycle, so a response
        // arriving after the activity has ended is not delivered to its views.
        ApiWrapper.getInstance().getTakeCashDetailsData(takeCashId)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this){
                    @Override
                    public void onSuccess(Object data) {
                        // The cast expects the network layer to hand back an RxTakeCashDetailsBean
                        // for this call; any other type would throw ClassCastException.
                        showDetails((RxTakeCashDetailsBean) data);
                    }

                    public void showDetails(RxTakeCashDetailsBean bean) {
                        dismissLoadingDialog();
                        tvBankName.setText(bean.getBank_name());
                        // The amount is formatted through the ren_ming_bi string resource, with
                        // withdraw_cash as its argument.
                        tvMoney.setText(getString(R.string.ren_ming_bi, bean.getWithdraw_cash()));
                        tvState.setText(bean.getStatusmsg());
                        tvPayeeName.setText(bean.getUser_name());
                        tvBankCode.setText(bean.getCard_number());
                        tvTime.setText(bean.getAdd_time());
                        tvOrder.setText(bean.getOrder_no());

                        // The bank logo is requested at 50 by 50 through the shared ImageLoader.
                        ImageLoader.getInstance().loadImage(sdv, bean.getBank_logo(), 50, 50);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        // The dialog must also be closed here; otherwise it would stay open after
                        // a failed request, since no views are filled.
                        dismissLoadingDialog();
                    }
                });
    }
}
