/*
 * Shows an order's goods as a sectioned list. BaseSectionQuickAdapter sends header entries to
 * convertHead and the other entries to convert. Headers show a fixed icon and the title "订单商品",
 * whatever item they are given. Goods rows show the image, name, attributes, quantity and a price
 * formatted by PriceFormatter.
 */
package com.jalrero.megao.module.order;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.PriceFormatter;
import com.jalrero.megao.bean.rx.RxOrderDeatailsBean;

import java.util.List;

public class OrderDetailsRvAdapter extends BaseSectionQuickAdapter<RxOrderDeatailsBean.GoodsListBean, BaseViewHolder> {
    public OrderDetailsRvAdapter(int layoutResId, int sectionHeadResId, List<RxOrderDeatailsBean.GoodsListBean> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected View getItemView(int layoutResId, ViewGroup parent) {
        // attachToRoot is false so the RecyclerView can attach the row itself.
        return mLayoutInflater.inflate(layoutResId, parent, false);
    }

    @Override
    protected void convert(BaseViewHolder helper, RxOrderDeatailsBean.GoodsListBean item) {
        bindGoodsItem(helper, item);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, RxOrderDeatailsBean.GoodsListBean item) {
        bindSectionHeader(helper, item);
    }

    //添加头部
    protected void bindSectionHeader(BaseViewHolder helper, RxOrderDeatailsBean.GoodsListBean item) {
        //商品图片
        ImageView iv_commodit = (ImageView) helper.getView(R.id.commodit);
        // The header ignores its item, so every section header looks the same.
        iv_commodit.setImageResource(R.mipmap.icon_commodit);
        //商品类型
        TextView tv_commoditType = (TextView) helper.getView(R.id.tv_title);
        tv_commoditType.setText("订单商品");


    }

    @Override
    public int addHeaderView(View header) {
        // Both overrides only delegate to the base class and return its result.
        return super.addHeaderView(header);
    }

    @Override
    public int addFooterView(View footer) {
        return super.addFooterView(footer);
    }
    protected void bindGoodsItem(BaseViewHolder helper, RxOrderDeatailsBean.GoodsListBean bean) {
        SimpleDraweeView sdv_goods = (SimpleDraweeView) helper.getView(R.id.sdv_goods);
        // The goods image is requested at 400 by 400.
        ImageLoader.getInstance().loadImage(sdv_goods, bean.getImg()
                , 400, 400);
        TextView tv_goods_name = (TextView) helper.getView(R.id.tv_goods_name);
        tv_goods_name.setText(bean.getGoods_name());
        TextView tv_size = (TextView) helper.getView(R.id.tv_size);
        tv_size.setText(bean.getGoods_attr());
        TextView tv_num = (TextView) helper.getView(R.id.tv_num);
        // Quantity is shown as "X " followed by the number, for example "X 2".
        tv_num.setText("X "+bean.getNumber());
        // PriceFormatter writes the formatted shop price into the view itself instead of this
        // adapter calling setText.
        PriceFormatter.setPrice((TextView) helper.getView(R.id.tv_price), bean.getShop_price());

    }
}
