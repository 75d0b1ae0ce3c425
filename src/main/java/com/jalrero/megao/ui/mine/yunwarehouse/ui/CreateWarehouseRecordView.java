/*
 * Callbacks that WarehouseRecordPresenter uses to push ready-built list sections and the empty
 * state into the record screen.
 */
package com.jalrero.megao.ui.mine.yunwarehouse.ui;

import android.content.Context;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.jalrero.megao.mvp.view.BaseView;
import com.jalrero.megao.entity.warehouse.ApiWarehouseRecordBean;

import java.util.List;

public interface CreateWarehouseRecordView extends BaseView {


  /**
   * Replaces every section in the list, while appendRecords adds sections after the existing ones
   * for later pages.
   */
  void showRecords(List<DelegateAdapter.Adapter> list);

  void showEmptyView();

  void onOrderGoodsClick(ApiWarehouseRecordBean.OrderGoods goods);

  Context getContext();

  void appendRecords(List<DelegateAdapter.Adapter> adapterList);

}
