/*
 * Binds each RxGoodBean row on the evaluation-success list: logs the thumb URL, puts the goods
 * name in tv, registers tv_evaluate for child clicks handled by OrderEvaluateSuccessActivity, and
 * loads the thumb into sdv with 150, 150 size arguments.
 */
package com.jalrero.megao.module.evaluate;

import androidx.annotation.Nullable;
import android.util.Log;

import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoAdapter;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxGoodBean;

import java.util.List;

/**
 *  订单评价成功Adapter
 */
public class OrderEvaluateSuccessRvMegaoAdapter extends BaseMegaoAdapter {
  public OrderEvaluateSuccessRvMegaoAdapter(int layoutResId, @Nullable List data) {
    super(layoutResId, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, Object item) {
    BaseMegaoViewHolder h = (BaseMegaoViewHolder) helper;
    bindGood(h, (RxGoodBean) item);
  }

  protected void bindGood(BaseMegaoViewHolder h, RxGoodBean item) {
    Log.i(TAG,"BaseMegaoViewHolder: "+item.getGoods_thumb());
    h.setTextSafe(R.id.tv, item.getGoods_name())
        .addOnClickListener(R.id.tv_evaluate);
    h.loadDraweeResized(R.id.sdv, item.getGoods_thumb(), 150, 150);
  }
}
