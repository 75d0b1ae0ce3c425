package com.jalrero.megao.module.home;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.jalrero.megao.bean.rx.RxControlDataBean;

/**
 * One home feed entry: the view type HomeRcyAdapter picks its layout by, and the section's control data.
 */
public class HomeItem implements MultiItemEntity {
    private final int itemType;
    private final RxControlDataBean controlData;

    public HomeItem(int itemType, RxControlDataBean controlData) {
        this.itemType = itemType;
        this.controlData = controlData;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public RxControlDataBean getControlData() {
        return controlData;
    }
}
