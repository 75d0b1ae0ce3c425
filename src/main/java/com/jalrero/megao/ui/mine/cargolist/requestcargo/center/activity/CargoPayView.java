package com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.goodscargo.pay.ApiCargoPayDetailBean;
import com.jalrero.megao.entity.goodscargo.pay.ApiSettlementBean;

/**
 *
 * 帮买支付
 *
 */

public interface CargoPayView extends BaseView {


    /**
     * Receives the loaded payment detail for display. Empty, success, failure, address and
     * settlement updates arrive through the separate callbacks below.
     */
    void showPayDetail(ApiCargoPayDetailBean.Data data);

    /**
     * 无更多数据
     */
    void showPayEmpty();

    /**
     * 支付成功
     */
    void showPaySucceed();

    /**
     * 加载失败
     */
    void showPayFailed();

    /** A settlement was sent: no second one until it answers (showPayFailed enables it again). */
    void onSettlementStart();

    /**
     * 收获地址更新
     */
    void showAddress(ApiCargoPayDetailBean.Address data);

    /**
     * 结算信息
     */
    void showSettlement(ApiSettlementBean.Data data);
}
