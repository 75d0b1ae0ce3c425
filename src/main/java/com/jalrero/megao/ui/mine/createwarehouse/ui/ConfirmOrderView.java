package com.jalrero.megao.ui.mine.createwarehouse.ui;

import com.jalrero.megao.entity.warehouse.APiCreateWarehouseConfirmOrderBean;
import com.jalrero.megao.mvp.view.BaseView;

/** The warehouse order confirmation screen as its presenter drives it. */
public interface ConfirmOrderView extends BaseView {

    void showOrderData(APiCreateWarehouseConfirmOrderBean.Data data);

    void enableSubmit();

    void disableSubmit();
}
