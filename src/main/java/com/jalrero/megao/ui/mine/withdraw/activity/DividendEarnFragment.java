/*
 * Shows the agent's dividend summary. On start, and on each delivered SwipeEvent, it shows a
 * loading state, requests the dividend data from ApiClient and writes the amounts and shop counts
 * into the bound TextViews. The is_bank flag from the last response is kept in a field and checked
 * when the withdraw button is tapped. The other tappable cards open the monthly or yearly dividend
 * log or the withdrawal log. The views are filled by the companion binding class once initParams
 * calls bindButterKnife.
 */
package com.jalrero.megao.ui.mine.withDraw.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.entity.agent.ApiDividendBean;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.PriceFormatter;
import com.vit.arch.base.ui.VBaseF;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe:  分红
 */
public class DividendEarnFragment extends VBaseF {

    @BindView(R.id.tv_balance)
    TextView mBalanceTv;
    @BindView(R.id.tv_withdraw)
    TextView mFreezedAmountTv;
    @BindView(R.id.tv_today_shopnum)
    TextView mTodayShopNumTv;
    @BindView(R.id.tv_total_shopnum)
    TextView mTotalShopNumTv;
    @BindView(R.id.tv_dividends_month)
    TextView mDividendsMonthTv;
    @BindView(R.id.tv_dividends_year)
    TextView mDividendsYearTv;
    @BindView(R.id.tv_withdrawal_success)
    TextView mWithdrawalSucceedTv;

    //非0时提示尚未绑定银行卡
    private int hasBankCard;

    /**
     * Errors go to the base class handler, which then switches the screen to its error state.
     * Success hides the loading state and hands response.getData() to bindData.
     */
    private void loadDividends() {
        ApiClient.getInstance().getDividend().subscribe(new ApiSubscriber<ApiDividendBean>() {

            @Override
            public void handleApiError(ApiException ex) {
                super.handleApiError(ex);
                showError();
            }

            @Override
            public void onSuccess(ApiDividendBean response) {
                hideLoading();
                bindData(response.getData());
            }
        });
    }

    /**
     * The Bundle is empty, and no arguments are read back from it.
     */
    public static DividendEarnFragment newInstance() {

        Bundle args = new Bundle();

        DividendEarnFragment fragment = new DividendEarnFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores is_bank for the submit click. Until the first response arrives, the field keeps
     * Java's default 0, so a tap in that window opens the withdraw screen. The frozen amount goes
     * through formatRmbRaw with a context and a label prefix, the other money fields use
     * formatPrice, and the shop counts are shown as plain integers.
     */
    private void bindData(ApiDividendBean.Data dividend) {
        hasBankCard = dividend.getIs_bank();
        mBalanceTv.setText(PriceFormatter.formatPrice(dividend.getAvaiable_balance()));

        String freezedText = "提现冻结余额：" + PriceFormatter.formatRmbRaw(getContext(), dividend.getFreezed_amount());
        mFreezedAmountTv.setText(freezedText);
        mTodayShopNumTv.setText(String.valueOf(dividend.getShop_num_today()));
        mTotalShopNumTv.setText(String.valueOf(dividend.getShop_total_num()));
        mDividendsMonthTv.setText(PriceFormatter.formatPrice(dividend.getDividends_month()));
        mDividendsYearTv.setText(PriceFormatter.formatPrice(dividend.getDividends_year()));
        mWithdrawalSucceedTv.setText(PriceFormatter.formatPrice(dividend.getWithdrawal_success()));
    }

    @Override
    public void initData() {
        showLoading();
        loadDividends();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_dividend_earn_details;
    }

    @Override
    public void initParams() {
        super.initParams();
        bindButterKnife();
    }

    /**
     * A nonzero hasBankCard blocks withdrawal with a toast, while zero opens the withdraw screen.
     * The dividend log is opened with true for the month card and false for the year card.
     */
    @OnClick({R.id.btn_submit, R.id.ll_dividends_month, R.id.ll_withdraw, R.id.ll_dividends_year})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.btn_submit://提现
                if (hasBankCard != 0) {
                    showToast("尚未绑定银行卡，请联系客服操作");
                } else {
                    RouteNavigator.getInstance().openAgentWithdrawMode2();
                }
                break;
            case R.id.ll_dividends_month:
                RouteNavigator.getInstance().openAgentDividendLog(true);
                break;
            case R.id.ll_dividends_year:
                RouteNavigator.getInstance().openAgentDividendLog(false);
                break;
            case R.id.ll_withdraw://提现记录
                RouteNavigator.getInstance().openAgentWithdrawLogMode2();
                break;
        }
    }

    /**
     * Runs on the main thread because it changes the UI. Each event repeats the initial load,
     * showing the loading state again and refetching the summary.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWithdrawEvent(ParamHolders.SwipeEvent event) {
        showLoading();
        loadDividends();
    }

    @Override
    public int getScrollViewId() {
        return R.id.nsv_content;
    }
}
