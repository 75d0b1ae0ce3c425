package com.jalrero.megao.bean.item;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrero.megao.bean.rx.RxTakeCashDataBean;

/** A row of the withdrawal list: a month header (type 0, "yyyy-MM") or one withdrawal of that month (type 1). */
public class CashRecordItem implements MultiItemEntity {
    private final String time;
    private final RxTakeCashDataBean.DateCashBean dateCash;

    public CashRecordItem(String time) {
        this.time = time;
        this.dateCash = null;
    }

    public CashRecordItem(RxTakeCashDataBean.DateCashBean dateCash) {
        this.time = null;
        this.dateCash = dateCash;
    }

    @Override
    public int getItemType() {
        return dateCash == null ? 0 : 1;
    }

    public String getTime() {
        return time;
    }

    public String getMonth() {
        return time;
    }

    public RxTakeCashDataBean.DateCashBean getDateCash() {
        return dateCash;
    }
}
