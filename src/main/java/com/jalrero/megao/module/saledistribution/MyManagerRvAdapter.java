/*
 * Binds one friend-list record per row: convert casts each item to RxMyManagerBean, and
 * bindManagerItem fills the name, nickname, avatar, phone, last-consumption time and shopping
 * count. MyPromotionRvAdapter binds the same bean to the same view ids.
 */
package com.jalrero.megao.module.saledistribution;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.bean.rx.RxMyManagerBean;
import com.jalrero.megao.utils.ImageLoader;

import java.util.List;

public class MyManagerRvAdapter extends BaseQuickAdapter {

    public MyManagerRvAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView attaches the row itself while the parent
        // supplies the layout params.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    /**
     * Name and nickname are cleared when null, so a recycled row shows no stale text.
     * Phone, time and count are always set.
     */
    protected void bindManagerItem(BaseViewHolder holder, RxMyManagerBean itemData) {

        //用户名
        if (itemData.getShop_name() != null) {
            ((TextView) holder.getView(R.id.tv_name)).setText(itemData.getShop_name());
        } else {
            ((TextView) holder.getView(R.id.tv_name)).setText("");
        }
        //微信昵称
        if (itemData.getWx_name() != null) {
            ((TextView) holder.getView(R.id.tv_wechat)).setText(itemData.getWx_name());
        } else {
            ((TextView) holder.getView(R.id.tv_wechat)).setText("");
        }
        //头像
        SimpleDraweeView sdv = holder.getView(R.id.sdv);
        // The avatar is requested at 400 by 400 through the shared ImageLoader.
        ImageLoader.getInstance().displayImage(sdv, itemData.getWx_avatar(), 400, 400);
        //联系方式
        ((TextView) holder.getView(R.id.tv_tel)).setText(itemData.getShop_tel());
        //最近消费时间
        ((TextView) holder.getView(R.id.tv_time)).setText("最近消费：" + itemData.getEnd_time());
        //消费次数
        ((TextView) holder.getView(R.id.tv_shop_num)).setText(String.valueOf(itemData.getShopping_number()));
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be RxMyManagerBean; any other type fails the cast.
        bindManagerItem(helper, (RxMyManagerBean) item);
    }
}
