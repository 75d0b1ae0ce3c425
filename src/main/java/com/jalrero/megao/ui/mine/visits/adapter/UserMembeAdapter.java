/*
 * Binds one member record per row of a quick-adapter list. The library calls convert for each row
 * with its Member, and convert fills the avatar, name, phone line, promoted-VIP count and an
 * optional type tag from that item alone. The adapter starts with an empty ArrayList, so rows
 * appear only once callers supply data, and no state is shared between rows.
 */
package com.jalrero.megao.ui.mine.visits.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.visits.ApiMemberListBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.StringUtils;

import java.util.ArrayList;

public class UserMembeAdapter extends BaseQuickAdapter<ApiMemberListBean.Member, BaseViewHolder> {

    public UserMembeAdapter() {
        super(R.layout.item_user_member, new ArrayList<>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiMemberListBean.Member item) {
        // The same placeholder image is used while the head image loads and when it fails.
        ImageLoader.create(mContext).setPlaceholderResId(R.drawable.ic_userheader_placeholder)
                .setErrorResId(R.drawable.ic_userheader_placeholder).setUrl(item.headimg).loadInto((ImageView) helper.getView(R.id.iv_avater));
        helper.setText(R.id.tv_name, item.name);
        // The line is the localized label, then "+", the prefix, a space and the number. For
        // example, prefix 1 and phone 5550100 give the label followed by +1 5550100.
        helper.setText(R.id.tv_phone, StringUtils.localize("手机号：+") + item.mobile_prefix + " " + item.phone);
        helper.setText(R.id.tv_member_invited_vip_num, StringUtils.localize("推广会员客户数：") + item.invited_be_vip_num + "人");
        // Every branch sets the tag's visibility because row views are reused and an earlier state
        // would otherwise carry over. Types 1 and 2 differ only in text color, and any other value
        // hides the tag.
        if ("1".equals(item.user_type)) {
            helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_type,item.user_type_name);
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_D83736));
        } else if ("2".equals(item.user_type)) {
            helper.getView(R.id.tv_type).setVisibility(View.VISIBLE);
            helper.setText(R.id.tv_type,item.user_type_name);
            helper.setTextColor(R.id.tv_type, mContext.getResources().getColor(R.color.color_f1723a));
        } else {
            helper.getView(R.id.tv_type).setVisibility(View.GONE);
        }
    }
}
