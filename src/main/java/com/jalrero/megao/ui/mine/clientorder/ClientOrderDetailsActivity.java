/*
 * Shows one client order's details. initParams registers for EventBus and reads the order flag id
 * from the "key_flag_id" intent extra. initView sets up the two goods lists and, when that id is
 * present, shows the loading state and calls loadOrderDetails. On success, the screen switches to
 * its content state and the data goes to bindOrderData, which fills every section and keeps the
 * data in orderData for onViewClick's copy, dialog and navigation actions. RetryEvent and
 * NoticeEvent from EventBus re-run the same request, so bindOrderData can run several times on one
 * screen.
 */
package com.jalrero.megao.ui.mine.clientorder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.entity.area.ApiAddressBean;
import com.jalrero.megao.entity.order.ApiOrderDetailsBean;
import com.jalrero.megao.entity.order.ApiOrderGoodsItem;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.ClipboardUtils;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.order.adapter.OrderGoodsClosedListAdapter;
import com.jalrero.megao.ui.mine.order.adapter.OrderGoodsListAdapter;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

/**
 * 客户订单详情
 */
@Route(path = "/agent/orderdetails")
public class ClientOrderDetailsActivity extends VBaseA {

    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.tv_order_status_title)
    TextView mOrderStatusTitleTv;                               // 状态-标题
    @BindView(R.id.tv_order_status_subtitle)
    TextView mOrderStatusSubtitleTv;                            // 状态-副标题

    @BindView(R.id.tv_name_phone)
    TextView mNamePhoneTv;                                      // 用户昵称+电话信息
    @BindView(R.id.tv_address)
    TextView mAddressTv;                                        // 地址

    @BindView(R.id.tv_order_sn)
    TextView mOrderSnTv;                                        // 订单号

    @BindView(R.id.tv_order_trans_num)
    TextView mOrderTransNumTv;                                  // 流水号
    @BindView(R.id.tv_order_create_time)
    TextView mCreateTimeTv;                                     // 下单时间
    @BindView(R.id.tv_order_pay_time)
    TextView mPayTimeTv;                                        // 付款时间

    @BindView(R.id.rcy_goods)
    RecyclerView mGoodsRcy;                                     // 商品列表
    @BindView(R.id.tv_goods_close)
    TextView mGoodClosedTitleTv;                                // 订单关闭商品列表标题
    @BindView(R.id.rcy_goods_close)
    RecyclerView mGoodsClosedRcy;                               // 订单关闭商品列表

    @BindView(R.id.ll_goods_close_refund_price)
    LinearLayout mGoodsCloseRefundPriceLl;                      // 商品关闭退款金额容器
    @BindView(R.id.tv_goods_close_refund_price)
    TextView mGoodsCloseRefundPriceTv;                          // 商品关闭退款金额

    @BindView(R.id.tv_goods_sum_price)
    TextView mGoodsSumPriceTv;                                  // 商品总价
    @BindView(R.id.tv_express_price)
    TextView mExpressPriceTv;                                   // 运费值
    @BindView(R.id.tv_rate_price)
    TextView mRatePriceTv;                                      // 费率值
    @BindView(R.id.tv_actual_sum_price)
    TextView mActualSumPriceTv;                                 // 实付金额
    @BindView(R.id.tv_actual_sum_price_text)
    TextView mActualSumPriceTextTv;                             // 实付金额Text

    @BindView(R.id.tv_express_rate_sum_price)
    TextView mExpressRateSumPriceTv;                            // 运费+费率-value
    @BindView(R.id.ll_custom_info_container)
    LinearLayout mCustomInfoContainer;                          // 定制信息容器

    @BindView(R.id.ll_express_container)
    LinearLayout mExpressContainer;                             // 物流信息容器
    @BindView(R.id.tv_exp_content)
    TextView mExpContentTv;                                     // 物流公司-编号-内容
    @BindView(R.id.tv_exp_time)
    TextView mExpTimeTv;                                        // 物流时间

    /**
     * Coupon row; bindOrderData makes it visible when coupon_preferential_price is above zero and
     * fills tvVoucher with the formatted amount.
     */
    @BindView(R.id.ll_voucher)
    View llVoucher;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    /**
     * WeChat row; bindOrderData shows it only for gift orders that have a user_wxno, and the
     * tv_wx_copy click copies that same value.
     */
    @BindView(R.id.ll_wx_code)
    View llWxCode;
    @BindView(R.id.tv_wx)
    TextView tvWx;

    @BindView(R.id.btn_operate_after_check)
    Button mAfterCheckBtn;                                      // 查看售后订单
    @BindView(R.id.btn_operate_after_progress)
    Button mAfterProgressBtn;                                   // 售后中
    @BindView(R.id.btn_operate_contact_buyer)
    Button mContactBuyerBtn;                                    // 联系买家
    @BindView(R.id.btn_edt_address)
    Button mEditAddressBtn;                                     // 修改地址

    @BindView(R.id.iv_order_status_flag)
    ImageView mOrderStatusIv;                                   // 订单图标状态

    /**
     * Both adapters are created in initView and refilled by bindOrderData through setNewData,
     * which replaces their lists on each load.
     */
    private OrderGoodsListAdapter goodsAdapter;
    private OrderGoodsClosedListAdapter closedGoodsAdapter;
    /**
     * Null until the first successful response; every click case that reads it checks for null
     * first.
     */
    private ApiOrderDetailsBean.Data orderData;// 订单详情
    /**
     * Read from the intent in initParams; used for the detail request and passed as-is to the
     * refund list, address edit and express pages.
     */
    private String flagId;// 订单唯一标志id

    @Override
    public void initParams() {
        // Registering here lets onEvent and onAddressEdtEvent receive events for this activity. If
        // the intent has no "key_flag_id" extra, flagId stays null and initView never starts a
        // request.
        super.initParams();
        registerEventBus();
        if (getIntent() != null) {
            flagId = getIntent().getStringExtra("key_flag_id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_details;
    }

    @Override
    public int getContentContainerId() {
        return R.id.ll_content_container;
    }

    /**
     * 初始化View
     */
    @Override
    public void initView() {
        mTopBar.setTitle(StringUtils.localize("客户订单详情"));

        mTopBar.addBackButton().setOnClickListener((v) -> {
            onBackPressed();
        });

        // 商品
        mGoodsRcy.setLayoutManager(new LinearLayoutManager(ClientOrderDetailsActivity.this));
        mGoodsRcy.addItemDecoration(new DividerItemDecoration(ClientOrderDetailsActivity.this, DividerItemDecoration.VERTICAL));
        goodsAdapter = new OrderGoodsListAdapter(true);
        mGoodsRcy.setAdapter(goodsAdapter);
        // Casts the clicked item to ApiOrderGoodsItem and opens that goods' detail page by its
        // goods_id.
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            ApiOrderGoodsItem goodsItem = (ApiOrderGoodsItem) adapter.getData().get(position);
            RouteNavigator.getInstance().openShopGoodsDetails(goodsItem.getGoods_id());
        });

        // 商品关闭
        mGoodsClosedRcy.setLayoutManager(new LinearLayoutManager(ClientOrderDetailsActivity.this));
        mGoodsClosedRcy.addItemDecoration(new DividerItemDecoration(ClientOrderDetailsActivity.this, DividerItemDecoration.VERTICAL));
        closedGoodsAdapter = new OrderGoodsClosedListAdapter(0);
        mGoodsClosedRcy.setAdapter(closedGoodsAdapter);

        // With no flag id there is nothing to request, so the loading state is not shown either.
        if (flagId != null) {
            showLoading();
            loadOrderDetails();
        }

        // The contact-buyer button is forced visible regardless of order status; it acts only once
        // orderData holds a user id.
        mContactBuyerBtn.setVisibility(View.VISIBLE);
        findViewById(R.id.btn_operate_contact).setVisibility(View.GONE); // the shared layout's 联系客服, which this screen does not handle
        findViewById(R.id.llCreditsDiscountContainer).setVisibility(View.GONE); // the shared layout's 积分 row: a client order carries no points
    }

    @OnClick({R.id.tv_order_sn_copy,
            R.id.iv_refund_explain,
            R.id.btn_operate_after_check,
            R.id.btn_operate_after_progress,
            R.id.btn_operate_contact_buyer,
            R.id.tv_wx_copy,
            R.id.btn_edt_address})
    public void onViewClick(View v) {
        // Copy actions put text on the clipboard and toast only when the value exists, so a click
        // before the data loads does nothing.
        switch (v.getId()) {
            case R.id.tv_order_sn_copy:             // 复制
                if (orderData != null && orderData.getOrder_sn() != null) {
                    ClipboardUtils.copyText(this, orderData.getOrder_sn());
                    showToast(StringUtils.localize("复制成功"));
                }
                break;

            case R.id.tv_wx_copy:
                // Uses the same ObjectUtils.isNotEmpty test that decides whether the WeChat row is
                // shown at all.
                if (orderData != null && ObjectUtils.isNotEmpty(orderData.user_wxno)) {
                    ClipboardUtils.copyText(this, orderData.user_wxno);
                    showToast(StringUtils.localize("复制成功"));
                }
                break;

            case R.id.iv_refund_explain:            // 运费说明
                if (orderData != null && orderData.getExpress_desc() != null) {
                    // Shows the order's express_desc in a message dialog whose single "关闭" action
                    // just dismisses it.
                    new MessageDialog.MessageDialogBuilder(this)
                            .setMessage(orderData.getExpress_desc())
                            .addAction("关闭", new DialogButton.DialogButtonListener() {
                                @Override
                                public void onClick(MessageDialog dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
                break;
            case R.id.btn_operate_after_check:      // 查看售后订单 -- 可能有多个售后订单 --- 需要根据情况跳转
                // With more than one refund, opens the refund list by flagId; otherwise opens the
                // detail page of the first refund's id.
                if (orderData != null && orderData.getRefunds().size() > 1) {
                    // 需要跳转售后列表
                    RouteNavigator.getInstance().openAgentRefundGoodsList(flagId);
                } else if (orderData != null) {
                    // 跳转到单个售后单详情
                    RouteNavigator.getInstance().openAgentRefundDetails(orderData.getRefunds().get(0).getId());
                }
                break;
            case R.id.btn_operate_after_progress:   // 售后进行中-跳转到售后列表
                // Needs only flagId, so it works even when orderData has not loaded.
                RouteNavigator.getInstance().openAgentRefundGoodsList(flagId);
                break;
            case R.id.btn_operate_contact_buyer:    // 联系买家
                if (orderData != null && orderData.getUser_id() != null) {
                    // Opens the web view with the buyer's user_id; nothing happens if that id is
                    // null.
                    RouteNavigator.getInstance().openWebviewType3(orderData.getUser_id());
                }
                break;
            case R.id.btn_edt_address: // 修改地址
                // Like the after-sale list, this uses flagId directly; the page it opens is
                // expected to post an event that triggers a reload here.
                RouteNavigator.getInstance().openAgentEditOrderAddress(flagId);
                break;
        }
    }

    /**
     * 根据网络请求结果绑定数据
     */
    private void bindOrderData(ApiOrderDetailsBean.Data mOrderData) {
        // Stored first so that click handlers always see the most recently bound order.
        orderData = mOrderData;

        // 商品数据
        goodsAdapter.setNewData(mOrderData.getGoods());

        // 关闭商品列表
        if (mOrderData.getClose_goods() != null && mOrderData.getClose_goods().size() > 0) {
            // Closed goods are shown only when the list is non-empty. The refund row inside
            // appears only when close_total_money is positive and is formatted through
            // format_text_reduce.
            mGoodClosedTitleTv.setVisibility(View.VISIBLE);
            mGoodsClosedRcy.setVisibility(View.VISIBLE);
            closedGoodsAdapter.setNewData(mOrderData.getClose_goods());

            // 退款金额
            if (mOrderData.getClose_total_money() > 0) {
                mGoodsCloseRefundPriceLl.setVisibility(View.VISIBLE);
                String discountTxt = PriceFormatter.formatRmbPrice(this, mOrderData.getClose_total_money());
                mGoodsCloseRefundPriceTv.setText(getString(R.string.format_text_reduce, discountTxt));
            } else {
                mGoodsCloseRefundPriceLl.setVisibility(View.GONE);
            }

        } else {
            // Clears the adapter and hides title, list and refund row, so a reload that returns no
            // closed goods removes what an earlier bind showed.
            mGoodClosedTitleTv.setVisibility(View.GONE);
            closedGoodsAdapter.setNewData(null);
            mGoodsClosedRcy.setVisibility(View.GONE);
            mGoodsCloseRefundPriceLl.setVisibility(View.GONE);
        }

        // 地址信息
        ApiAddressBean address = mOrderData.getAddress();
        // With a null address, the name and address views keep whatever text they already had.
        if (address != null) {
            // 姓名+电话
            StringBuilder tmpBuilder = new StringBuilder();
            tmpBuilder.append(address.getConsignee());
            if (address.getPhone() != null) {
                // Name and phone are separated by four spaces; consignee "A" with phone "123"
                // gives "A    123", and without a phone just "A".
                tmpBuilder.append("    ");
                tmpBuilder.append(address.getPhone());
            }
            mNamePhoneTv.setText(tmpBuilder.toString());

            // 详细地址信息
            StringBuilder addressBuilder = new StringBuilder();
            // Each non-null part is followed by one space, and the street address comes last with
            // no trailing space. Province "P", null city, district "D" and address "S" give "P D
            // S".
            if (address.getProvince() != null) {
                addressBuilder.append(address.getProvince());
                addressBuilder.append(" ");
            }
            if (address.getCity() != null) {
                addressBuilder.append(address.getCity());
                addressBuilder.append(" ");
            }
            if (address.getDistrict() != null) {
                addressBuilder.append(address.getDistrict());
                addressBuilder.append(" ");
            }
            if (address.getTown() != null) {
                addressBuilder.append(address.getTown());
                addressBuilder.append(" ");
            }
            if (address.getAddress() != null) {
                addressBuilder.append(address.getAddress());
            }
            mAddressTv.setText(addressBuilder.toString());
        }

        // 物流信息
        ApiOrderDetailsBean.Express express = mOrderData.getExpress();
        // The time view is hidden before each bind and shown again only when extime exists, so a
        // stale time never lingers. The express container is always visible and opens the express
        // page with flagId and 0.
        mExpTimeTv.setVisibility(View.GONE);
        mExpressContainer.setVisibility(View.VISIBLE);
        mExpressContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RouteNavigator.getInstance().openShopOrderExpress(flagId, 0);
            }
        });
        // An express record with no id is treated the same as no record, and the placeholder text
        // is shown.
        if (express == null || express.getId() == null) {
            mExpContentTv.setText(StringUtils.localize(StringUtils.localize("暂无物流信息")));
        } else {
            // A null excontent leaves the content view's previous text unchanged.
            if (express.getExcontent() != null) {
                mExpContentTv.setText(express.getExcontent());
            }
            if (express.getExtime() != null) {
                mExpTimeTv.setText(express.getExtime());
                mExpTimeTv.setVisibility(View.VISIBLE);
            }
        }

        // 价格信息
        mGoodsSumPriceTv.setText(PriceFormatter.formatRmbPrice(this, mOrderData.getGoods_price()));
        mExpressPriceTv.setText(PriceFormatter.formatRmbPrice(this, mOrderData.getExpress_price()));
        mRatePriceTv.setText(PriceFormatter.formatRmbPrice(this, mOrderData.getRate_price()));
        // Rate and express are added before formatting, so a rate of 2 and express of 8 are shown
        // as one formatted 10 through format_text_reduce.
        String discountTxt = PriceFormatter.formatRmbPrice(this, mOrderData.getRate_price() + mOrderData.getExpress_price());
        mExpressRateSumPriceTv.setText(getString(R.string.format_text_reduce, discountTxt));

        // 优惠券与微信号
        if (mOrderData.coupon_preferential_price > 0.0) {
            llVoucher.setVisibility(View.VISIBLE);
            tvVoucher.setText(PriceFormatter.formatRmbPrice(this, mOrderData.coupon_preferential_price));
        }
        // The WeChat row appears only for gift orders (is_gift == 1) whose user_wxno passes ObjectUtils.isNotEmpty.
        // The copy action checks the same ObjectUtils.isNotEmpty condition.
        if (mOrderData.is_gift == 1 && ObjectUtils.isNotEmpty(mOrderData.user_wxno)){
            tvWx.setText(StringUtils.localize("微信号：" + mOrderData.user_wxno));
            llWxCode.setVisibility(View.VISIBLE);
        }

        // 支付状态数据处理
        if (mOrderData.getStatus() == 0) {
            // Status 0 labels the total "待付款" and shows want_pay_price; every other status labels
            // it "实付款" and shows paid_price.
            mActualSumPriceTextTv.setText(StringUtils.localize("待付款"));
            mActualSumPriceTv.setText(PriceFormatter.formatRmbPrice(this, mOrderData.getWant_pay_price()));
        } else {
            mActualSumPriceTextTv.setText(StringUtils.localize("实付款"));
            mActualSumPriceTv.setText(PriceFormatter.formatRmbPrice(this, mOrderData.getPaid_price()));
        }

        // 订单信息
        mOrderSnTv.setText(getString(R.string.order_details_order_sn, mOrderData.getOrder_sn()));
        // The trade number is shown only when it is non-null, non-empty and not the literal "0".
        if (mOrderData.getTrade_no() != null && mOrderData.getTrade_no().length() > 0 && !mOrderData.getTrade_no().equals("0")) {
            mOrderTransNumTv.setText(getString(R.string.order_details_run_num, mOrderData.getTrade_no()));
            mOrderTransNumTv.setVisibility(View.VISIBLE);
        }
        // A creation or payment time is shown only when its value is positive, and is formatted by
        // PriceFormatter.formatDateTime.
        if (mOrderData.getCreated_at() > 0) {
            String createTimeTxt = getString(R.string.order_details_order_time, PriceFormatter.formatDateTime(mOrderData.getCreated_at()));
            mCreateTimeTv.setText(createTimeTxt);
            mCreateTimeTv.setVisibility(View.VISIBLE);
        }
        if (mOrderData.getPay_time() > 0) {
            String payTimeTv = getString(R.string.order_details_pay_time, PriceFormatter.formatDateTime(mOrderData.getPay_time()));
            mPayTimeTv.setText(payTimeTv);
            mPayTimeTv.setVisibility(View.VISIBLE);
        }


        // 订单状态-Flag图
        mEditAddressBtn.setVisibility(View.GONE);
        switch (mOrderData.getStatus()) {
            case 0:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_w_pay);
                mOrderStatusTitleTv.setText(StringUtils.localize("待付款"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("等待用户付款"));
                mEditAddressBtn.setVisibility(View.VISIBLE);
                break;
            case 1:
                mOrderStatusIv.setImageResource(R.mipmap.ic_goods_detail_wait_reciver);
                mOrderStatusTitleTv.setText(StringUtils.localize(StringUtils.localize("待发货")));
                mOrderStatusSubtitleTv.setText(StringUtils.localize(StringUtils.localize("订单正在光速备货中")));
                mEditAddressBtn.setVisibility(View.VISIBLE);
                break;
            case 2:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_w_receive);
                mOrderStatusTitleTv.setText(StringUtils.localize("待收货"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("请留意物流信息"));
                break;
            case 3:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_complete);
                mOrderStatusTitleTv.setText(StringUtils.localize("已完成"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                break;
            // Status 4 sets no subtitle, so the subtitle keeps its earlier text. Statuses with no
            // case, such as 9, leave the icon and both titles unchanged.
            case 4:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_after_sale);
                mOrderStatusTitleTv.setText(StringUtils.localize("售后中"));
                break;
            case 5:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_close);
                mOrderStatusTitleTv.setText(StringUtils.localize("已关闭"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                break;
            case 6:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_complete);
                mOrderStatusTitleTv.setText(StringUtils.localize("售后完成"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                break;
            case 7:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_close);
                mOrderStatusTitleTv.setText(StringUtils.localize("已取消"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                break;
            case 8:
                mOrderStatusIv.setImageResource(R.drawable.ic_order_flag_complete);
                mOrderStatusTitleTv.setText(StringUtils.localize("已收货"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("感谢您的支持"));
                break;
            case 10:
                mOrderStatusIv.setImageResource(R.mipmap.ic_goods_detail_wait_reciver);
                mOrderStatusTitleTv.setText(StringUtils.localize("部分发货"));
                mOrderStatusSubtitleTv.setText(StringUtils.localize("您的货物已在飞奔的路途中了"));
                break;
        }

        // 售后状态处理
        mAfterCheckBtn.setVisibility(View.GONE);
        mAfterProgressBtn.setVisibility(View.GONE);
        List<ApiOrderDetailsBean.Refund> refundList = mOrderData.getRefunds();
        if (mOrderData.getStatus() == 4 || refundList.size() > 0) {
            for (int i = 0; i < refundList.size(); i++) {
                // Finding any refund with shop_status 0 and status 0 shows the check button and
                // stops the scan. Refunds (shop 1, status 0) and (shop 0, status 0) give the check
                // button; if none matches, the progress button is shown instead.
                if (refundList.get(i).getShop_status() == 0 && refundList.get(i).getStatus() == 0) {
                    mAfterCheckBtn.setVisibility(View.VISIBLE);
                    break;
                }
            }

            if (mAfterCheckBtn.getVisibility() == View.GONE) {
                mAfterProgressBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 初始化订单详情请求
     */
    private void loadOrderDetails() {
        // The same request serves the first load and every event-driven reload. On success the
        // content state is shown before binding; on an API error the base handler runs first, then
        // the error state is shown.
        ApiClient.getInstance().getOrderDetail(flagId)
                .subscribe(new ApiSubscriber<ApiOrderDetailsBean>() {
                    @Override
                    public void onSuccess(ApiOrderDetailsBean apiOrderDetailsBean) {
                        showContent();
                        bindOrderData(apiOrderDetailsBean.getData());
                    }

                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        showError();
                    }
                });
    }

    /**
     * EventBus 刷新数据事件
     */
    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onEvent(ParamHolders.RetryEvent event) {
        // A RetryEvent reloads the order without showing the loading state again.
        loadOrderDetails();
    }

    @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void onAddressEdtEvent(ParamHolders.NoticeEvent event) {
        // Any NoticeEvent reloads the order, and the event's contents are not read.
        loadOrderDetails();
    }
}
