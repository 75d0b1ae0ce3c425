/*
 * Callbacks through which loaded cargo details and a successful submission reach the screen.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.add.activity;

import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.goodscargo.ApiGoodsCargoDetailBean;

public interface AddRequestCargoView extends BaseView {
    void showGoodsDetail(ApiGoodsCargoDetailBean.Data data);

    void onRequestSubmitted(String purchaseGoodsApplyId);
}
