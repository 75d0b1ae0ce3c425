/*
 * Fills one row per visitor record. It loads the avatar, name, formatted first-visit date and
 * visit count, then shows exactly one of two type labels depending on the user type.
 */
package com.jalrero.megao.ui.mine.visits.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.visits.ApiVisitsListBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;

public class UserVisitsAdapter extends BaseQuickAdapter<ApiVisitsListBean.DataItem, BaseViewHolder> {
    public UserVisitsAdapter() {
        super(R.layout.item_user_visits, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiVisitsListBean.DataItem item) {

        // A null head image URL is passed as an empty string rather than null.
        ImageLoader.create(mContext).setUrl(item.getHeadimg()==null?"":item.getHeadimg()).setErrorResId(R.drawable.ic_userheader_placeholder).setPlaceholderResId(R.drawable.ic_userheader_placeholder).loadInto(helper.getView(R.id.iv_avater));
        helper.setText(R.id.tv_name,item.getUsername());
        helper.setText(R.id.tv_create_time, StringUtils.localize("初次到访时间：")+ PriceFormatter.formatDate(item.getCreated_at()));
        helper.setText(R.id.tv_visit_time,StringUtils.localize("到访次数：")+item.getVisit_count());
        // Type 1 puts the type name in the consumer label, and any other value, 0 included, puts
        // it in the visitor label. Both labels' visibility is set on every bind because rows are
        // recycled.
        if(item.getUser_type()==1){
            helper.setVisible(R.id.tv_consumer,true);
            helper.setText(R.id.tv_consumer,item.getUser_type_name());
            helper.setVisible(R.id.tv_visiter,false);
        }else{
            helper.setVisible(R.id.tv_consumer,false);
            helper.setVisible(R.id.tv_visiter,true);
            helper.setText(R.id.tv_visiter,item.getUser_type_name());
        }

    }
}
