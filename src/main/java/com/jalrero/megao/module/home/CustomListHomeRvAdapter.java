/*
 * Binds custom home-page entries: convert passes each item to bindCustomList. That method first
 * sets the title text and its flag from the shared controlData, then loads custom_pic with a size
 * pair chosen by layoutType. controlData and layoutType come from the constructor and are the same
 * for every row.
 */
package com.jalrero.megao.module.home;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxControlDataBean;
import com.jalrero.megao.bean.rx.RxHomeItemsBean;

import java.util.List;

/**
 * 首页
 */
public class CustomListHomeRvAdapter extends BaseQuickAdapter<RxHomeItemsBean, BaseMegaoViewHolder> {

    /**
     * Shared by all rows; only its is_main value is read, and it decides the title flag.
     */
    RxControlDataBean controlData;
    int layoutType;

    @Override
    protected void convert(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        bindCustomList(helper, item);
    }

    public CustomListHomeRvAdapter(int layoutResId, @Nullable List<RxHomeItemsBean> data, int layoutType, RxControlDataBean controlData) {
        super(layoutResId, data);
        this.layoutType = layoutType;
        this.controlData = controlData;
    }

    protected void bindCustomList(BaseMegaoViewHolder helper, RxHomeItemsBean item) {
        //标题
        try {
            // The flag is true only when is_main equals 1 and the title is non-empty. Any
            // exception in this block, such as a null controlData, is swallowed, so the image
            // below still loads.
            helper.setTextSafe(R.id.tv, item.getMain_title())
                    .setGoneFlag(R.id.tv, controlData.getIs_main() == 1 && !StringUtils.isEmpty(item.getMain_title()));
        }catch (Exception e) {
        }

        //下面的内容
        switch (layoutType) {
            // Cases 10 to 13 use the same four size pairs as BrandHomeRvAdapter's cases 5 to 8;
            // other values load nothing and leave the view as it was.
            case 10:
                helper.loadDraweeResizedWithParams(R.id.sdv, item.getCustom_pic(), item.getWidth(), item.getHeight(), 750, 500);
                break;
            case 11:
                helper.loadDraweeResizedWithParams(R.id.sdv, item.getCustom_pic(), item.getWidth(), item.getHeight(), 375, 375);
                break;
            case 12:
                helper.loadDraweeResizedWithParams(R.id.sdv, item.getCustom_pic(), item.getWidth(), item.getHeight(), 250, 250);
                break;
            case 13:
                helper.loadDraweeResizedWithParams(R.id.sdv, item.getCustom_pic(), item.getWidth(), item.getHeight(), 188, 188);
                break;
        }
    }
}
