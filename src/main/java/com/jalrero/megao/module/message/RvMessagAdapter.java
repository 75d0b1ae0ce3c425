/*
 * Renders the message list, where each message picks one of several row layouts by its item type.
 * The constructor maps types 0 to 5, 7 and 8 to layouts, with 7 and 8 sharing one.
 * createBaseViewHolder makes every holder a BaseMegaoViewHolder, which convert relies on when it
 * casts and calls bindMessage. bindMessage switches on the item type, fills the time plus
 * type-specific text and images from the message bean and its cont_data, and sets click listeners
 * that route through Navigator.openByType with the parsed content. When cont_data is null, most
 * branches blank their views and drop the listener.
 */
package com.jalrero.megao.module.message;

import android.content.Context;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.util.Navigator;
import com.jalrero.megao.base.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxMessageContBean;
import com.jalrero.megao.bean.rx.RxMutilMessageData;

import java.util.List;

/**
 * 消息界面
 */

public class RvMessagAdapter extends BaseMultiItemQuickAdapter {


    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // The holder cast holds because createBaseViewHolder below builds BaseMegaoViewHolder
        // instances; items must be RxMutilMessageData, or ClassCastException is thrown.
        bindMessage((BaseMegaoViewHolder) helper ,(RxMutilMessageData) item);
    }

    @Override
    protected BaseViewHolder createBaseViewHolder(View view) {
        // The library calls this to make each row holder; returning the subclass gives bindMessage
        // access to its setImage helpers.
        return new BaseMegaoViewHolder(view);
    }

    /**
     * Each item in the data list must report an item type matching one of the keys registered
     * here, since the multi-item adapter picks a layout by that key.
     */
    public RvMessagAdapter(List data) {
        super(data);
        addItemType(0, R.layout.item_message_pure_text);
        addItemType(1, R.layout.item_message_pure_img);
        addItemType(2, R.layout.item_message_pending_commodity);
        addItemType(3, R.layout.item_message_brand_new);
        addItemType(4, R.layout.item_message_commodity_markdow);
        addItemType(5, R.layout.item_message_activities);
        // Types 7 and 8 share one layout, matching their shared branch in bindMessage.
        addItemType(7, R.layout.item_message_oreder_for_shipment);
        addItemType(8, R.layout.item_message_oreder_for_shipment);
    }

    /**
     * 绑定部分
     * @param holder 想要绑定数据和点击事件的SDVholder
     */
    protected void bindMessage(BaseMegaoViewHolder holder , RxMutilMessageData data){
        // Each branch sets every view it uses, since recycled rows of the same type still show the
        // last message's content until it is overwritten.
        switch (data.getItemType()) {
            case 0: //文字消息
                holder.setText(R.id.tv_time,data.getRxMessageBean().getAdd_time());
                holder.setText(R.id.tv_info,data.getRxMessageBean().getAlert());
                // The listener captures this row's data at bind time, and a later rebind replaces
                // the listener, so a tap always acts on the message currently shown.
                holder.getView(R.id.tv_info).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Navigator.openByType(mContext, data.getRxMessageBean().getType(), UrlUtils.parseContent(data.getRxMessageBean().getContent()) , "");
                    }
                });

                break;
            case 1: //图片消息
                // Both layouts below read size and image from cont_data, so the whole image branch
                // is skipped when it is null.
                RxMessageContBean cont_data = data.getRxMessageBean().getCont_data();
                if (cont_data != null){
                    holder.setText(R.id.tv_time , data.getRxMessageBean().getAdd_time());
                    // An empty type means a plain picture: the full-width sdv is shown, and
                    // tapping it opens the image itself. Any other type shows the ll block
                    // instead, whose image jumps through Navigator.openByType.
                    if (StringUtils.isEmpty(data.getRxMessageBean().getType())){
                        holder.setVisible(R.id.ll ,false);
                        holder.setVisible(R.id.sdv ,true);
                        // Width is 630/750 of the screen; with screenWidth 1080 that is 680400 /
                        // 750 = 907 by integer division.
                        int mWight =(MyApplication.screenWidth * 630) / 750;
                        // Height falls back to 314/750 of the screen (452 at width 1080) when
                        // either size string is empty. Otherwise it scales the width by
                        // height/width, evaluated left to right: with width 400 and height 200,
                        // 907 * 200 / 400 = 453. Non-numeric strings throw NumberFormatException,
                        // and a width of 0 throws ArithmeticException.
                        int mHeight = (StringUtils.isEmpty(cont_data.getWidth()) || StringUtils.isEmpty(cont_data.getHeight()))? (MyApplication.screenWidth * 314) / 750: ((MyApplication.screenWidth * 630) / 750) * Integer.valueOf(cont_data.getHeight())/Integer.valueOf(cont_data.getWidth());
                        holder.setImage(R.id.sdv ,cont_data.getImg() ,String.valueOf(mWight) , String.valueOf(mHeight) , 630 ,314);
                        holder.getView(R.id.sdv).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Navigator.openImage((Context) mContext,data.getRxMessageBean().getCont_data().getImg());
                            }
                        });
                    }else {
                        holder.setVisible(R.id.sdv ,false);
                        holder.setVisible(R.id.ll ,true);
                        // Same sizing with a 650/750 width and a 276/750 fallback height: at
                        // screenWidth 1080 these give 936 and 397.
                        int mWight = (MyApplication.screenWidth * 650) / 750;
                        int mHiget = (StringUtils.isEmpty(cont_data.getWidth()) || StringUtils.isEmpty(cont_data.getHeight()))? (MyApplication.screenWidth * 276) / 750:((MyApplication.screenWidth * 650) / 750) * Integer.valueOf(cont_data.getHeight())/Integer.valueOf(cont_data.getWidth());
                        holder.setImage(R.id.sdv_jump ,cont_data.getImg() ,String.valueOf(mWight) ,String.valueOf(mHiget) ,650 ,276);
                        holder.getView(R.id.sdv_jump).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Navigator.openByType(mContext, data.getRxMessageBean().getType(), UrlUtils.parseContent(data.getRxMessageBean().getContent()) , "");
                            }
                        });
                    }

                }
                break;
            case 2: //待补货商品
                holder.setText(R.id.tv_time,data.getRxMessageBean().getAdd_time());
                // The else branch blanks the text, the image and the click, so a recycled row does
                // not keep the previous message's goods.
                if (data.getRxMessageBean().getCont_data() != null){
                    holder.setText(R.id.tv_alert ,data.getRxMessageBean().getAlert());
                    holder.setImage(R.id.sdv,data.getRxMessageBean().getCont_data().getGoods_img(),120,120);
                    holder.setText(R.id.tv_brand, data.getRxMessageBean().getCont_data().getBrand_name());
                    holder.setText(R.id.tv_good_name,data.getRxMessageBean().getCont_data().getGoods_name());
                    holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // This type alone passes the goods image as the last argument; every
                            // other branch passes an empty string.
                            Navigator.openByType(mContext, data.getRxMessageBean().getType(), UrlUtils.parseContent(data.getRxMessageBean().getContent()) , data.getRxMessageBean().getCont_data().getGoods_img());

                        }
                    });
                } else {
                    holder.setText(R.id.tv_alert, "");
                    holder.setImageDrawable(R.id.sdv, null);
                    holder.setText(R.id.tv_brand, "");
                    holder.setText(R.id.tv_good_name, "");
                    holder.getView(R.id.ll).setOnClickListener(null);
                }
                break;
            case 3: //一个品牌上新
                holder.setText(R.id.tv_time,data.getRxMessageBean().getAdd_time());
                if (data.getRxMessageBean().getCont_data() != null){

                    holder.setText(R.id.tv_alert, data.getRxMessageBean().getAlert());
                    holder.setText(R.id.tv_brand,data.getRxMessageBean().getCont_data().getBrand_name());
                    holder.setImage(R.id.sdv ,data.getRxMessageBean().getCont_data().getBrand_img() ,120 ,120);
                    // The brand layout takes clicks on rl, not ll, and the null branch clears that
                    // same view.
                    holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Navigator.openByType(mContext, data.getRxMessageBean().getType(), UrlUtils.parseContent(data.getRxMessageBean().getContent()) , "");
                        }
                    });
                } else {
                    holder.setText(R.id.tv_alert, "");
                    holder.setText(R.id.tv_brand, "");
                    holder.setImageDrawable(R.id.sdv, null);
                    holder.getView(R.id.rl).setOnClickListener(null);
                }
                break;
            case 4: //标签商品改价
                holder.setText(R.id.tv_time, data.getRxMessageBean().getAdd_time());
                if (data.getRxMessageBean().getCont_data() != null){
                    holder.setText(R.id.tv_alert, data.getRxMessageBean().getAlert());
                    holder.setImage(R.id.sdv,data.getRxMessageBean().getCont_data().getGoods_img(),120,120);
                    holder.setText(R.id.tv_brand, data.getRxMessageBean().getCont_data().getBrand_name());
                    holder.setText(R.id.tv_good_name,data.getRxMessageBean().getCont_data().getGoods_name());
                    // Both price lines are built by prefixing the yuan sign. tv_discount also puts
                    // fixed text before onsale_price, stating how much the price dropped since the
                    // item was followed.
                    holder.setText(R.id.tv_price, "¥ " + data.getRxMessageBean().getCont_data().getShop_price());
                    holder.setText(R.id.tv_discount,"比关注时降了¥ " + data.getRxMessageBean().getCont_data().getOnsale_price());
                    holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Navigator.openByType(mContext, data.getRxMessageBean().getType(), UrlUtils.parseContent(data.getRxMessageBean().getContent()) , "");
                        }
                    });
                } else {
                    holder.setImageDrawable(R.id.sdv, null);
                    holder.setText(R.id.tv_brand, "");
                    holder.setText(R.id.tv_good_name, "");
                    holder.setText(R.id.tv_price, "");
                    holder.setText(R.id.tv_discount, "");
                    holder.getView(R.id.ll).setOnClickListener(null);
                }
                break;
            case 5: //商城活动
                holder.setText(R.id.tv_time, data.getRxMessageBean().getAdd_time());
                if (data.getRxMessageBean().getCont_data() != null){
                    holder.setImage(R.id.sdv,data.getRxMessageBean().getCont_data().getImg(),120,120);
                    // Activities show cont_data's main and minor titles in the alert and brand
                    // views, rather than the message's own alert.
                    holder.setText(R.id.tv_alert, data.getRxMessageBean().getCont_data().getMain_title());
                    holder.setText(R.id.tv_brand, data.getRxMessageBean().getCont_data().getMinor_title());
                    holder.getView(R.id.rl).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Navigator.openByType(mContext, data.getRxMessageBean().getType(), UrlUtils.parseContent(data.getRxMessageBean().getContent()) , "");
                        }
                    });
                } else {
                    holder.setImageDrawable(R.id.sdv, null);
                    holder.setText(R.id.tv_alert, "");
                    holder.setText(R.id.tv_brand, "");
                    holder.getView(R.id.rl).setOnClickListener(null);
                }
                break;
            // Type 8 falls through to 7, so both bind identically into their shared layout.
            case 8: //确认收货
            case 7: //订单提醒
                holder.setText(R.id.tv_time, data.getRxMessageBean().getAdd_time());
                if (data.getRxMessageBean().getCont_data() != null){
                    holder.setText(R.id.tv_alert, data.getRxMessageBean().getAlert());
                    holder.setImage(R.id.sdv,data.getRxMessageBean().getCont_data().getGoods_img(),120,120);
                    holder.setText(R.id.tv_brand, data.getRxMessageBean().getCont_data().getBrand_name());
                    holder.setText(R.id.tv_good_name,data.getRxMessageBean().getCont_data().getGoods_name());
                    holder.getView(R.id.ll).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Navigator.openByType(mContext, data.getRxMessageBean().getType(), UrlUtils.parseContent(data.getRxMessageBean().getContent()) , "");
                        }
                    });
                } else {
                    holder.setText(R.id.tv_alert, "");
                    holder.setImageDrawable(R.id.sdv, null);
                    holder.setText(R.id.tv_brand, "");
                    holder.setText(R.id.tv_good_name, "");
                    holder.getView(R.id.ll).setOnClickListener(null);
                }
                break;

        }
    }



}
