package com.jalrero.megao.ui.mine.store.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.store.ApiStoreTemplateBean;

import java.util.List;

/**
 * One list of store templates (default, platform or the agency's own). The template in use shows
 * "使用中"; the others offer "启用", a child click the screen turns into a confirm dialog.
 */
public class StoreTemplateRvAdapter extends BaseQuickAdapter<ApiStoreTemplateBean.CommFeild, BaseViewHolder> {
    private final boolean isDefault;
    private final boolean isPlatform;
    private final int marginTop;
    private ApiStoreTemplateBean.CommFeild selected;
    private int profitRatio;

    /**
     * @param marginTop top margin in px of the first row, or -1 for none
     */
    public StoreTemplateRvAdapter(boolean isDefault, boolean isPlatform, int marginTop) {
        super(R.layout.item_store_template, null);
        this.isDefault = isDefault;
        this.isPlatform = isPlatform;
        this.marginTop = marginTop;
    }

    public void setTemplateData(ApiStoreTemplateBean.CommFeild selected, List<ApiStoreTemplateBean.CommFeild> list, int profitRatio) {
        this.selected = selected;
        this.profitRatio = profitRatio;
        setNewData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiStoreTemplateBean.CommFeild item) {
        if (marginTop >= 0) {
            ((ViewGroup.MarginLayoutParams) helper.itemView.getLayoutParams()).topMargin = helper.getLayoutPosition() == 0 ? marginTop : 0;
        }
        boolean inUse = selected != null && TextUtils.equals(selected.getType(), item.getType())
                && TextUtils.equals(selected.getValue(), item.getValue());
        helper.setText(R.id.tv_temp_name, item.getName());
        // The default template sells at the plain price; the others add the template profit ratio.
        helper.setText(R.id.tv_temp_ratio, isDefault ? "" : "+" + profitRatio + "%");
        helper.setText(R.id.tv_temp_use, inUse ? "使用中" : "启用");
        helper.getView(R.id.tv_temp_use).setEnabled(!inUse);
        helper.setGone(R.id.tv_temp_tag, isPlatform);
        helper.addOnClickListener(R.id.tv_temp_use);
    }
}
