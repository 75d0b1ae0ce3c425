/*
 * Shows a store's earnings: the balance, the frozen withdrawal amount, order totals, settled
 * profit, successful withdrawals and the bank-binding status. The data comes from two separate API
 * requests. initData shows a loading state and starts both requests. Only the balances request
 * decides whether content or an error is shown; the bank-status request just fills one label when
 * it succeeds. Row clicks route to other screens. Once the fragment is first visible, it listens
 * for SwipeEvent on the event bus and reloads the balances.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.agent.ApiBalancesBean;
import com.jalrero.megao.entity.withdraw.ApiWithDrawAcountStatusBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.PriceFormatter;
import com.vit.arch.base.ui.VBaseF;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * FileDescription: 门店收益
 */

public class StoreEarnFragment extends VBaseF {
    @BindView(R.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R.id.tv_withdraw)
    TextView mWithdrawUnderwayTv;
    @BindView(R.id.tv_order_total)
    TextView mOrderTotal;
    @BindView(R.id.tv_order_underway)
    TextView mOrderUnderwayTv;
    @BindView(R.id.tv_settle_complete)
    TextView mSettleCompleteTv;
    @BindView(R.id.tv_withdraw_succeed)
    TextView mWithdrawSucceedTv;
    @BindView(R.id.tv_bank_binded)
    TextView mBankBindTv;

    @Override
    public void initData() {
        // The loading state ends only when loadBalances calls showContent or showError;
        // loadBankStatus never changes it.
        showLoading();

        //加载
        loadBalances();
        // Both requests are in flight together and can finish in either order, since neither waits
        // for the other.
        loadBankStatus();
    }

    private void loadBankStatus() {
        ApiClient.getInstance().getWithdrawAccountStatus()
                .subscribe(new ApiSubscriber<ApiWithDrawAcountStatusBean>() {

                    @Override
                    public void handleApiError(ApiException e) {
                        // Only the base handling runs, so on failure the bank label keeps its
                        // layout text and the page state is not changed.
                        super.handleApiError(e);
                    }

                    // The label is overwritten only when the response, its data and a non-empty
                    // status are all present; otherwise it keeps its previous text.
                    @Override
                    public void onSuccess(ApiWithDrawAcountStatusBean apiWithdrawAccountStatusBeanApiResponse) {
                        //显示已绑定与设置
                        if (apiWithdrawAccountStatusBeanApiResponse != null && apiWithdrawAccountStatusBeanApiResponse.getData() != null && !TextUtils.isEmpty(apiWithdrawAccountStatusBeanApiResponse.getData().getStatus()))
                            mBankBindTv.setText(apiWithdrawAccountStatusBeanApiResponse.getData().getStatus());
                    }
                });
    }

    private void loadBalances() {
        ApiClient.getInstance().getBalances()
                .subscribe(new ApiSubscriber<ApiBalancesBean>() {

                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        // A failed balances load replaces the loading state with the error state,
                        // even if the bank status loaded.
                        showError();
                    }

                    @Override
                    public void onSuccess(ApiBalancesBean apiBalancesBeanApiResponse) {
                        showContent();
                        // getData() is passed on without a null check, and bindBalances reads from
                        // it directly.
                        bindBalances(apiBalancesBeanApiResponse.getData());
                    }
                });
    }

    /**
     * description: 绑定余额数据
     *
     * @param data
     */
    private void bindBalances(ApiBalancesBean.Data data) {
        // withdraw_underway goes to formatRmbPrice raw, with the context, while every other amount
        // below is divided by 100 here before formatting.
        String balanceFrozen = "提现冻结余额：" + PriceFormatter.formatRmbPrice(getContext(), data.getWithdraw_underway());
        // The value is cast to double before dividing so the fraction is kept: a balance of 12345
        // reaches formatPrice as 123.45.
        mBalanceTv.setText(PriceFormatter.formatPrice((double) data.getBalance() / 100));
        mWithdrawUnderwayTv.setText(balanceFrozen);
        mOrderTotal.setText(PriceFormatter.formatPrice((double) data.getOrder_total() / 100));
        mOrderUnderwayTv.setText(PriceFormatter.formatPrice((double) data.getOrder_underway() / 100));
        mSettleCompleteTv.setText(PriceFormatter.formatPrice((double) data.getProfit_send() / 100));
        mWithdrawSucceedTv.setText(PriceFormatter.formatPrice((double) data.getWithdraw_succeed() / 100));
    }


    /**
     * Attaches an empty argument Bundle; nothing in the fragment reads its arguments.
     */
    public static StoreEarnFragment newInstance() {

        Bundle args = new Bundle();
        StoreEarnFragment fragment = new StoreEarnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onFirstUserVisible() {
        super.onFirstUserVisible();
        // Registration waits until first visibility, so a SwipeEvent posted before then is not
        // delivered here.
        registerEventBus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_store_earn_details;
    }

    @Override
    public int getScrollViewId() {
        return R.id.nsv_content;
    }

    /**
     * description: 事件监听
     *
     * @param view
     */
    @OnClick({R.id.tv_details,R.id.ll_w_settle_order,R.id.ll_settle_order,R.id.btn_submit,R.id.ll_withdraw,R.id.ll_bank_card})
    public void onViewClick(View view){
        // All six ids in the annotation have a case; each one only opens a route and passes no
        // data.
        switch (view.getId()){
            case R.id.tv_details:
                RouteNavigator.getInstance().openAgentBalancesLog();
                break;
            case R.id.ll_withdraw:
                RouteNavigator.getInstance().openAgentWithdrawLogMode1();
                break;
                case R.id.ll_bank_card:
                    RouteNavigator.getInstance().openWithdrawAccount();
                    break;
            case R.id.btn_submit:
                RouteNavigator.getInstance().openAgentWithdrawMode1();
                break;
            case R.id.ll_w_settle_order:
                RouteNavigator.getInstance().openUnsettledOrders();
                break;
            case R.id.ll_settle_order:
                RouteNavigator.getInstance().openSettleOrders();
                break;
        }
    }


    /**
     * description: 事件监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawEvent(ParamHolders.SwipeEvent event) {
        // Only the balances are reloaded, not the bank status; the callbacks in loadBalances end
        // the loading state again.
        showLoading();//显示加载框
        //加载
        loadBalances();
    }
}
