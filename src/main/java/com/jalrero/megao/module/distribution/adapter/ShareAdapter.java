/*
 * Shows share platforms as rows, each with an icon and a name taken from a ShareItem, using the
 * item_share_platform layout.
 */
package com.jalrero.megao.module.distribution.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.share.ShareItem;

import java.util.List;

/**
 * @Package com.jalrero.megao.module.distribution.adapter
 * @description: 分享适配器
 */
public class ShareAdapter extends BaseQuickAdapter<ShareItem, BaseViewHolder> {

    public ShareAdapter(@Nullable List<ShareItem> data) {
        super(R.layout.item_share_platform, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShareItem item) {
        bindPlatform(helper, item);
    }

    /**
     * Both values come straight from the item; the icon is set from a drawable resource id, not
     * loaded from a URL.
     */
    protected void bindPlatform(BaseViewHolder holder, ShareItem item) {
        holder.setImageResource(R.id.iv_icon, item.getIconRes());
        holder.setText(R.id.tv_des, item.getName());
    }

}
