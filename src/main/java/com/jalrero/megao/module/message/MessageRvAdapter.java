/*
 * Binds in-app message items of many kinds to row layouts in a list. The constructor registers one
 * layout per item type constant with the multi-type base adapter. Both order-state types share one
 * layout, and the six refund types share another. For each row the base adapter calls convert,
 * which hands off to bindMessage. bindMessage switches on the item type, fills times, texts and
 * images from the item's message bean and its content data, and attaches click listeners that
 * navigate using the push link's type and its id parsed by IdUtils.parseId.
 */
package com.jalrero.megao.module.message;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.rv.BaseMegaoViewHolder;
import com.jalrero.megao.bean.rx.RxMessageContBean;
import com.jalrero.megao.bean.rx.RxMutilMessageData;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.Navigator;

import java.util.List;

/**
 * rv适配器
 */
public class MessageRvAdapter extends BaseMultiItemQuickAdapter<RxMutilMessageData,BaseMegaoViewHolder> {

    /**
     * convert assumes the holders this adapter creates are BaseMegaoViewHolder instances, because
     * bindMessage needs its helpers such as setTextSafe and setGoneFlag. Any other holder type
     * fails here with a ClassCastException.
     */
    @Override
    protected void convert(BaseMegaoViewHolder helper, RxMutilMessageData item) {
        // bindMessage is protected, so a subclass can change the per-type binding without touching
        // convert.
        bindMessage(helper,item);
    }

    /**
     * The raw List reaches the base adapter unchecked, but bindMessage reads getItemType and
     * getRxMessageBean from every row, so the elements must be RxMutilMessageData.
     */
    public MessageRvAdapter(List data) {
        super(data);

        // Each addItemType call pairs a type constant with the layout the base adapter inflates
        // for rows of that type; bindMessage must use only view ids that exist in the matching
        // layout.
        addItemType(RxMutilMessageData.PURE_TEXT, R.layout.item_message_pure_text);
        addItemType(RxMutilMessageData.PURE_IMG, R.layout.item_message_pure_img);
        addItemType(RxMutilMessageData.PENDING_COMMODITY, R.layout.item_message_pending_commodity);
        addItemType(RxMutilMessageData.BRAND_NEW, R.layout.item_message_brand_new);
        addItemType(RxMutilMessageData.COMMODITY_MARKDOWN, R.layout.item_message_commodity_markdow);
        addItemType(RxMutilMessageData.ACTIVITIES, R.layout.item_message_activities);

        // Shipped and signed-for messages inflate the same layout, so bindMessage tells them apart
        // only by the fixed text it writes into tv_alert.
        addItemType(RxMutilMessageData.MESSAGE_ORDER_STATE_SEND_GOOD, R.layout.item_message_oreder_for_shipment);
        addItemType(RxMutilMessageData.MESSAGE_ORDER_STATE_SIGN_IN, R.layout.item_message_oreder_for_shipment);

        //退货业务
        addItemType(RxMutilMessageData.RETURNED_APPLICATION, R.layout.item_message_oreder_for_refund);
        // All six refund types share this layout, and each refund branch in bindMessage makes
        // visible only the subset of tv1 to tv6 that it fills.
        addItemType(RxMutilMessageData.RETURNED_WAITING_SALES_RETURN, R.layout.item_message_oreder_for_refund);
        addItemType(RxMutilMessageData.RETURNED_REFUSE, R.layout.item_message_oreder_for_refund);
        addItemType(RxMutilMessageData.RETURNED_CONFIRM, R.layout.item_message_oreder_for_refund);
        addItemType(RxMutilMessageData.RETURNED_SUCCEED, R.layout.item_message_oreder_for_refund);
        addItemType(RxMutilMessageData.RETURNED_AGREE_TO_RETURN, R.layout.item_message_oreder_for_refund);


    }

    /**
     * Every branch reads through item.getRxMessageBean(). The click lambdas capture item and read
     * the push link when tapped, not when bound, so they see the bean's state at click time.
     */
    protected void bindMessage(BaseMegaoViewHolder helper, RxMutilMessageData item){
        switch (item.getItemType()) {
            case RxMutilMessageData.PURE_TEXT:
                // The text itself is the tap target; navigation uses the push link's type and the
                // id as parsed by IdUtils.parseId.
                helper.setTextSafe(R.id.tv_time, item.getRxMessageBean().getAdd_time())
                        .setTextSafe(R.id.tv_info, item.getRxMessageBean().getCont_data().getText())
                        .getView(R.id.tv_info).setOnClickListener(view -> Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId())));
                break;
            // One layout serves two display modes, picked below by whether the push link carries a
            // type.
            case RxMutilMessageData.PURE_IMG:
                RxMessageContBean rxMutilMessage = item.getRxMessageBean().getCont_data();
                helper.setTextSafe(R.id.tv_time, item.getRxMessageBean().getAdd_time());
                // An empty link type means a plain picture: sdv is shown, the link container ll is
                // hidden, and tapping previews the full image. Any non-empty type switches to the
                // linked picture in sdv_jump.
                if (StringUtils.isEmpty(item.getRxMessageBean().getJpush_url().getType())){//消息图片
                    helper.setGoneFlag(R.id.ll, false).setGoneFlag(R.id.sdv, true)
                            .getView(R.id.sdv)
                            .setOnClickListener(view -> Navigator.previewImage(mContext, item.getRxMessageBean().getCont_data().getImg_url()));
                    // Sizes are scaled from a 750-wide design onto the real screen, multiplying
                    // before dividing so integer division loses little. With screenWidth 1080:
                    // 1080*630/750 = 907. If either dimension is missing the height falls back to
                    // 1080*314/750 = 452; with height 300 and width 600 it is 907*300/600 = 453.
                    int bgwidth   = (MyApplication.screenWidth * 630) / 750;
                    int bgHeight = StringUtils.isEmpty(rxMutilMessage.getWidth()) || StringUtils.isEmpty(rxMutilMessage.getHeight())?(MyApplication.screenWidth * 314) / 750:bgwidth* Integer.valueOf(rxMutilMessage.getHeight())/ Integer.valueOf(rxMutilMessage.getWidth());
                    // The computed size is passed as strings, followed by the same 630 and 314
                    // design constants used above.
                    helper.loadDraweeResizedWithParams(R.id.sdv, rxMutilMessage.getImg_url(), String.valueOf(bgwidth), String.valueOf(bgHeight),630,314);
                }else {//带链接的图片
                    // The visibility flags are the reverse of the plain-picture branch, so a
                    // recycled row switching modes shows only one image view.
                    helper.setGoneFlag(R.id.sdv, false).setGoneFlag(R.id.ll, true);

                    // The linked picture uses a wider 650/750 ratio with a 276 fallback height.
                    // For screenWidth 1080 that gives width 936 and fallback height 1080*276/750 =
                    // 397; known dimensions keep the image's aspect ratio instead.
                    int bgwidth   = (MyApplication.screenWidth * 650) / 750;
                    int bgHeight = StringUtils.isEmpty(rxMutilMessage.getWidth()) || StringUtils.isEmpty(rxMutilMessage.getHeight())?(MyApplication.screenWidth * 276) / 750:bgwidth* Integer.valueOf(rxMutilMessage.getHeight())/ Integer.valueOf(rxMutilMessage.getWidth());
                    helper.loadDraweeResizedWithParams(R.id.sdv_jump, rxMutilMessage.getImg_url(), String.valueOf(bgwidth), String.valueOf(bgHeight),650,276);

                    // The tap target here is sdv_jump, not ll, and it always navigates, because
                    // this branch is reached only with a non-empty link type.
                    helper.getView(R.id.sdv_jump).setOnClickListener(view -> Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                            IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId())));
                }
                break;
            case RxMutilMessageData.PENDING_COMMODITY:
                helper.setTextSafe(R.id.tv_time, item.getRxMessageBean().getAdd_time());
                // The image is shown only when content data exists, and tv_brand, tv_good_name and
                // the ll listener are blanked first. The if block below overwrites those blanks
                // when there is content.
                helper.setGoneFlag(R.id.sdv, item.getRxMessageBean().getCont_data()!=null).setText(R.id.tv_brand, "").setText(R.id.tv_good_name, "").getView(R.id.ll).setOnClickListener(null);
                // When the content is null, only the time is bound. The image is hidden and the
                // texts and the click listener left by a previously bound item are cleared.
                if (item.getRxMessageBean().getCont_data()!=null) {
                    // Product thumbnails are requested at 120 by 120.
                    helper.loadDraweeResized(R.id.sdv, item.getRxMessageBean().getCont_data().getImg_url(), 120, 120);
                    helper.setTextSafe(R.id.tv_brand, item.getRxMessageBean().getCont_data().getBrand_name())
                            .setTextSafe(R.id.tv_good_name, item.getRxMessageBean().getCont_data().getGoods_name())
                            .getView(R.id.ll).setOnClickListener(view -> Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId())));
                }
                break;
            case RxMutilMessageData.BRAND_NEW:
                helper.setTextSafe(R.id.tv_time, item.getRxMessageBean().getAdd_time());
                // Same reset-then-fill pattern as the pending-product branch, but the tap target
                // is rl, and tv_alert and tv_brand take the content's text and explain fields.
                helper.setGoneFlag(R.id.sdv, item.getRxMessageBean().getCont_data()!=null).setText(R.id.tv_alert, "").setText(R.id.tv_brand, "").getView(R.id.rl).setOnClickListener(null);
                if (item.getRxMessageBean().getCont_data()!=null) {
                    helper.loadDraweeResized(R.id.sdv, item.getRxMessageBean().getCont_data().getImg_url(), 120, 120);
                    helper.setTextSafe(R.id.tv_alert, item.getRxMessageBean().getCont_data().getText())
                            .setTextSafe(R.id.tv_brand, item.getRxMessageBean().getCont_data().getExplain())
                            .getView(R.id.rl).setOnClickListener(view -> Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId())));
                }
                break;
            case RxMutilMessageData.COMMODITY_MARKDOWN:
                helper.setTextSafe(R.id.tv_time, item.getRxMessageBean().getAdd_time());
                // Four text views and the ll listener are reset here, one more field than in the
                // other product branches, because this layout also shows price and discount.
                helper.setGoneFlag(R.id.sdv, item.getRxMessageBean().getCont_data()!=null).setText(R.id.tv_brand, "").setText(R.id.tv_good_name, "").setText(R.id.tv_price, "").setText(R.id.tv_discount, "").getView(R.id.ll).setOnClickListener(null);
                if (item.getRxMessageBean().getCont_data()!=null) {
                    helper.loadDraweeResized(R.id.sdv, item.getRxMessageBean().getCont_data().getImg_url(), 120, 120);
                    // The price and the amount cut since the item was followed are both shown with
                    // a ¥ prefix.
                    helper.setTextSafe(R.id.tv_brand, item.getRxMessageBean().getCont_data().getBrand_name())
                            .setTextSafe(R.id.tv_good_name, item.getRxMessageBean().getCont_data().getGoods_name())
                            .setTextSafe(R.id.tv_price, "¥ " + item.getRxMessageBean().getCont_data().getGoods_price())
                            .setTextSafe(R.id.tv_discount, "比关注时降了¥ " + item.getRxMessageBean().getCont_data().getCheap_price())
                            .getView(R.id.ll).setOnClickListener(view -> {

                                // Unlike the pending-product and new-brand branches, this tap
                                // navigates only when the push link id is non-empty, so an id-less
                                // link does nothing.
                                if(EmptyUtils.isNotEmpty(item.getRxMessageBean().getJpush_url().getId())) {
                                    Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                            IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId()));
                                }
                            });
                }
                break;
            case RxMutilMessageData.ACTIVITIES:
                // When content data is null only the time is bound; this branch resets no image,
                // text or listener beforehand.
                helper.setTextSafe(R.id.tv_time, item.getRxMessageBean().getAdd_time());
                if (item.getRxMessageBean().getCont_data()!=null) {
                    // The banner's width and height strings come straight from the content data
                    // rather than being computed from screen width, with 629 and 266 as the design
                    // constants.
                    helper.loadDraweeResizedWithParams(R.id.sdv, item.getRxMessageBean().getCont_data().getImg_url(),item.getRxMessageBean().getCont_data().getWidth(),item.getRxMessageBean().getCont_data().getHeight(),629,266);
                    helper.setTextSafe(R.id.tv_alert, item.getRxMessageBean().getCont_data().getMain_title())
                            .setTextSafe(R.id.tv_brand, item.getRxMessageBean().getCont_data().getMinor_title())
                            .getView(R.id.rl).setOnClickListener(view -> {

                                // As with markdowns, navigation needs a non-empty push link id.
                                if(EmptyUtils.isNotEmpty(item.getRxMessageBean().getJpush_url().getId())) {
                                    Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                            IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId()));
                                }
                            });
                }
                break;
            case RxMutilMessageData.MESSAGE_ORDER_STATE_SEND_GOOD://已发货
                helper.setTextSafe(R.id.tv_time, item.getRxMessageBean().getAdd_time());
                // The shipped and signed-for branches reset the same three texts, the image
                // visibility and the ll listener before filling them from content data.
                helper.setGoneFlag(R.id.sdv, item.getRxMessageBean().getCont_data()!=null).setText(R.id.tv_alert, "").setText(R.id.tv_brand, "").setText(R.id.tv_good_name, "").getView(R.id.ll).setOnClickListener(null);
                if (item.getRxMessageBean().getCont_data()!=null) {
                    helper.loadDraweeResized(R.id.sdv, item.getRxMessageBean().getCont_data().getImg_url(), 120, 120);
                    // tv_alert carries the fixed shipped text, tv_brand the goods name, and
                    // tv_good_name the waybill number with a label prefix.
                    helper.setTextSafe(R.id.tv_alert, "订单已发货")
                            .setTextSafe(R.id.tv_brand, item.getRxMessageBean().getCont_data().getGoods_name())
                            .setTextSafe(R.id.tv_good_name, "运单号："+item.getRxMessageBean().getCont_data().getExpress_no())
                            .getView(R.id.ll).setOnClickListener(view -> Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId())));
                }
                break;
            case RxMutilMessageData.MESSAGE_ORDER_STATE_SIGN_IN://已签收
                helper.setTextSafe(R.id.tv_time, item.getRxMessageBean().getAdd_time());
                helper.setGoneFlag(R.id.sdv, item.getRxMessageBean().getCont_data()!=null).setText(R.id.tv_alert, "").setText(R.id.tv_brand, "").setText(R.id.tv_good_name, "").getView(R.id.ll).setOnClickListener(null);
                if (item.getRxMessageBean().getCont_data()!=null) {
                    helper.loadDraweeResized(R.id.sdv, item.getRxMessageBean().getCont_data().getImg_url(), 120, 120);
                    // Identical to the shipped branch except for the alert text and the waybill
                    // number, which is shown without a label.
                    helper.setTextSafe(R.id.tv_alert, "订单已签收")
                            .setTextSafe(R.id.tv_brand, item.getRxMessageBean().getCont_data().getGoods_name())
                            .setTextSafe(R.id.tv_good_name, item.getRxMessageBean().getCont_data().getExpress_no())
                            .getView(R.id.ll).setOnClickListener(view -> Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId())));
                }
                break;
            case RxMutilMessageData.RETURNED_APPLICATION://开始退货
                // The refund branches use getCont_data() with no null check, so content data must
                // be present for these types.
                helper.setTextSafe(R.id.tv_refund_time,item.getRxMessageBean().getAdd_time());
                helper.setTextSafe(R.id.tv_refund_title,"成功提交退款申请");
                helper.setGoneFlag(R.id.tv1,true).setTextSafe(R.id.tv1,"退款原因："+item.getRxMessageBean().getCont_data().getRefund_reason());
                // The refund amount goes through setFormattedNumberWithSuffix with the
                // refund_money string resource, while the success branch below joins the raw value
                // to a ¥ label.
                helper.setGoneFlag(R.id.tv2,true).setFormattedNumberWithSuffix(R.id.tv2,item.getRxMessageBean().getCont_data().getRefund_money(),mContext.getString(R.string.refund_money));
                helper.setGoneFlag(R.id.tv3,true).setTextSafe(R.id.tv3,"退款编号："+item.getRxMessageBean().getCont_data().getRefund_number());
                helper.getView(R.id.ll).setOnClickListener(view -> {
                    // Refund taps test the whole push link object with EmptyUtils, not just its
                    // id, before navigating.
                    if(EmptyUtils.isNotEmpty(item.getRxMessageBean().getJpush_url())) {
                        Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId()));
                    }
                });
                break;
            case RxMutilMessageData.RETURNED_WAITING_SALES_RETURN://退货中
                // Five lines are shown (logistics company, refund number, return address,
                // recipient, contact), and iv_right_back is hidden.
                helper.setTextSafe(R.id.tv_refund_time,item.getRxMessageBean().getAdd_time()).setTextSafe(R.id.tv_refund_title,"退换货地址信息").setGoneFlag(R.id.tv1,true).setGoneFlag(R.id.iv_right_back,false).setTextSafe(R.id.tv1,"物流公司："+item.getRxMessageBean().getCont_data().getRefund_company())
                        .setGoneFlag(R.id.tv2,true).setTextSafe(R.id.tv2,"退款编号："+item.getRxMessageBean().getCont_data().getRefund_number())
                        .setGoneFlag(R.id.tv3,true).setTextSafe(R.id.tv3,"退款地址："+item.getRxMessageBean().getCont_data().getRefund_address())
                        .setGoneFlag(R.id.tv4,true).setTextSafe(R.id.tv4,"收件人："+item.getRxMessageBean().getCont_data().getRefund_addressee())
                        .setGoneFlag(R.id.tv5,true).setTextSafe(R.id.tv5,"联系方式："+item.getRxMessageBean().getCont_data().getRefund_mobile());
                helper.getView(R.id.ll).setOnClickListener(view -> {
                    if(EmptyUtils.isNotEmpty(item.getRxMessageBean().getJpush_url())) {
                        Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId()));
                    }

                });

                break;
            case RxMutilMessageData.RETURNED_AGREE_TO_RETURN://同意退货
                // Attaching the listener before filling the texts has no effect on the outcome;
                // both act on the same recycled row.
                helper.getView(R.id.ll).setOnClickListener(view -> {
                    if(EmptyUtils.isNotEmpty(item.getRxMessageBean().getJpush_url())) {
                        Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId()));
                    }
                });
                // tv6 is the prompt for entering return logistics and tv2 a shipping note; only
                // these two of tv1 to tv6 are made visible here.
                helper.setTextSafe(R.id.tv_refund_time,item.getRxMessageBean().getAdd_time()).setTextSafe(R.id.tv_refund_title,"小优同意退货，请输入退换货/换货物信息").setGoneFlag(R.id.tv6,true)
                        .setTextSafe(R.id.tv6,"点击输入退/换货物物流信息").setGoneFlag(R.id.tv2,true)
                        .setTextSafe(R.id.tv2,"库房拒收到付，请使用申通或顺丰寄回！");
                // tv6's color is set on every bind of this type.
                helper.setTextColor(R.id.tv6,ContextCompat.getColor(mContext,R.color.color_333333));
                break;
            case RxMutilMessageData.RETURNED_CONFIRM://仓库已收到退货
                helper.getView(R.id.ll).setOnClickListener(view -> {
                    if(EmptyUtils.isNotEmpty(item.getRxMessageBean().getJpush_url())) {
                        Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId()));
                    }
                });
                // Shows logistics company, refund number and logistics state on tv1 to tv3, with
                // iv_right_back hidden.
                helper.setTextSafe(R.id.tv_refund_time,item.getRxMessageBean().getAdd_time()).setTextSafe(R.id.tv_refund_title,"仓库已收到退货").setGoneFlag(R.id.tv1,true).setGoneFlag(R.id.iv_right_back,false).setTextSafe(R.id.tv1,"物流公司："+item.getRxMessageBean().getCont_data().getRefund_company())
                        .setGoneFlag(R.id.tv2,true).setTextSafe(R.id.tv2,"退款编号："+item.getRxMessageBean().getCont_data().getRefund_number())
                        .setGoneFlag(R.id.tv3,true).setTextSafe(R.id.tv3,"物流状态："+item.getRxMessageBean().getCont_data().getRefund_state());
                break;
            case RxMutilMessageData.RETURNED_SUCCEED://退款成功
                helper.getView(R.id.ll).setOnClickListener(view -> {
                    if(EmptyUtils.isNotEmpty(item.getRxMessageBean().getJpush_url())) {
                        Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId()));
                    }
                });
                // Only tv1 (amount) and tv2 (refund number) are made visible for a completed
                // refund.
                helper.setTextSafe(R.id.tv_refund_time,item.getRxMessageBean().getAdd_time()).setTextSafe(R.id.tv_refund_title,"退款成功").setGoneFlag(R.id.tv1,true)
                        .setTextSafe(R.id.tv1,"退款金额：¥ "+item.getRxMessageBean().getCont_data().getRefund_money())
                        .setGoneFlag(R.id.tv2,true)
                        .setTextSafe(R.id.tv2,"退款编号："+item.getRxMessageBean().getCont_data().getRefund_number());
                break;
            case RxMutilMessageData.RETURNED_REFUSE://拒绝退货
                helper.getView(R.id.ll).setOnClickListener(view -> {
                    if(EmptyUtils.isNotEmpty(item.getRxMessageBean().getJpush_url())) {
                        Navigator.navigate(mContext,item.getRxMessageBean().getJpush_url().getType(),
                                IdUtils.parseId(item.getRxMessageBean().getJpush_url().getId()));
                    }

                });
                // The refusal reason and the official contact fill tv1 and tv2. tv3 becomes a
                // resubmit label in the 0xfc343a color resource, set with setText rather than
                // setTextSafe because the text is a fixed literal.
                helper.setTextSafe(R.id.tv_refund_time,item.getRxMessageBean().getAdd_time()).setTextSafe(R.id.tv_refund_title,"客服小优拒绝了你的退货申请").setGoneFlag(R.id.iv_right_back,false).setGoneFlag(R.id.tv1,true)
                        .setTextSafe(R.id.tv1,"拒绝原因："+item.getRxMessageBean().getCont_data().getRefund_refuse_reason())
                        .setGoneFlag(R.id.tv2,true).setTextSafe(R.id.tv2,"联系优购："+item.getRxMessageBean().getCont_data().getRefund_official())
                        .setGoneFlag(R.id.tv3,true).setTextColor(R.id.tv3,ContextCompat.getColor(mContext,R.color.color_fc343a)).setText(R.id.tv3,"再次提交");
                break;
            // Types without a case keep whatever their inflated or recycled layout already shows;
            // nothing is bound.
            default:
                break;
        }
    }
}
