/*
 * Shows the details of one refund request identified by the rec_id intent extra. It clears the
 * screen, shows a loading dialog, fetches the refund record through ApiWrapper, then fills the
 * status texts, action buttons, return address, goods row and proof images according to the
 * numeric refund status. The fetched bean is kept in a field that the click handlers read later,
 * so the tracking-number and goods buttons fall back to empty values or do nothing until the load
 * succeeds. Cancelling calls the server, opens the detail screen for the same rec_id again and
 * posts a RefreshEvent on EventBus. When the isSetTask extra is true, both the toolbar back icon
 * and the hardware back key go to the main screen and finish.
 */
package com.jalrero.megao.module.refund;

import android.content.Intent;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxRefundDetailsBean;
import com.jalrero.megao.module.adapter.SimpleImgAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.ImageLoader2;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.PriceFormatter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RefundDetailsActivity extends BaseActivity {

    /**
     * Status codes compared against getRefund_status() of the loaded bean; negative values are
     * closed or failed outcomes, positive ones are steps of a refund still in progress.
     */
    private static final int STATUS_SUBMITTED = 1;//已提交
    private static final int STATUS_WAIT_TRACKING = 2;//待发货
    private static final int STATUS_WAIT_SELLER_TAKE = 3;//待收货
    private static final int STATUS_WAIT_FINANCE = 4;
    private static final int STATUS_SUCCESS = 5;
    private static final int STATUS_FAILED = -1;
    private static final int STATUS_CLIENT_CLOSED = -2;
    private static final int STATUS_REJECTED = -3;

    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;

    @BindView(R.id.tv_state_title)
    TextView tvStateTitle;
    @BindView(R.id.tv_state_subtitle)
    TextView tvStateSubtitle;
    @BindView(R.id.tv_state_des)
    TextView tvStateDes;

    @BindView(R.id.rl_address)
    RelativeLayout rlAddressContainer;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_tell)
    TextView tvAddressTell;
    @BindView(R.id.tv_address_details)
    TextView tvAddressDetails;

    @BindView(R.id.ll_operate)
    LinearLayout llOperateContainer;
    @BindView(R.id.tv_cancel_refund)
    TextView tvCancelRefund;
    @BindView(R.id.tv_modif_refund)
    TextView tvModifRefund;
    @BindView(R.id.tv_fill_tracking_nums)
    TextView tvFillTrackNums;
    @BindView(R.id.tv_modif_tracking_nums)
    TextView tvModifTrackNums;

    @BindView(R.id.sdv)
    SimpleDraweeView sdvGoods;
    @BindView(R.id.tv_good_name)
    TextView tvGoodsName;
    @BindView(R.id.tv_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_market_price)
    TextView tvMarketPrice;
    @BindView(R.id.tv_number)
    TextView tvGoodsNumber;
    @BindView(R.id.tv_color)
    TextView tvGoodsColor;

    @BindView(R.id.tv_refund_info_reason)
    TextView tvRefundInfoReason;
    @BindView(R.id.tv_refund_info_price)
    TextView tvRefundInfoPrice;
    @BindView(R.id.tv_refund_info_coupon)
    TextView tvRefundInfoCoupon;
    @BindView(R.id.tv_refund_info_time)
    TextView tvRefundInfoTime;
    @BindView(R.id.tv_refund_info_nums)
    TextView tvRefundInfoNums;

    @BindView(R.id.ll_vouch)
    LinearLayout llVouchContainer;
    @BindView(R.id.rv_vouch)
    RecyclerView rvVouch;

    /**
     * Copied from the bean on each successful load and used only to pick the branch in
     * showRefundStatus.
     */
    private int refundStatus;//查询得来的退换货状态
    /**
     * Null until the first load succeeds; onClick checks it before reading tracking or goods data.
     */
    private RxRefundDetailsBean refundDetails;
    /**
     * Replaced by a new adapter each time proof images are shown.
     */
    private SimpleImgAdapter vouchAdapter;
    /**
     * Key of the refund record, sent with every API call and passed on to each screen opened from
     * here.
     */
    private String recId;
    /**
     * True when launched with isSetTask; leaving this screen then goes to the main screen instead
     * of the previous one.
     */
    private boolean setTask;

    @Override
    protected int getLayoutId() {
        // Extras are read here as a side effect; without extras recId stays null and setTask stays
        // false.
        if (getIntent().getExtras() != null) {
            recId = getIntent().getExtras().getString("rec_id");
            setTask = getIntent().getBooleanExtra("isSetTask", false);
        }
        return R.layout.activity_refund_details;
    }

    @Override
    public void initViews() {
        tvTitle.setText("退款详情");
        ivRight.setImageResource(R.mipmap.ic_mine_service_black);
        // Clearing every text and hiding all optional sections first lets each status branch
        // switch on only what it needs, which also matters when onNewIntent reruns this on a
        // screen that is already filled.
        lockPortrait();
        // The dialog is dismissed in both onSuccess and onFail of the load.
        showLoadingDialog();
        loadRefundDetails();
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right, R.id.tv_fill_tracking_nums, R.id.tv_modif_refund, R.id.tv_modif_tracking_nums, R.id.v_goods, R.id.tv_cancel_refund})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                // Same exit rule as the hardware back key in onKeyDown.
                if (setTask) {
                    Navigator.toMain(this);
                    finish();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.iv_toolbar_right:
                Navigator.toCustomerService(this, 3);
                break;
            case R.id.tv_cancel_refund:
                cancelRefund();
                break;
            case R.id.tv_fill_tracking_nums:
                // A fresh entry, so no previous carrier or code is offered.
                Navigator.toFillTrackingNumber(this, recId, "", "");
                break;
            case R.id.tv_modif_tracking_nums:
                String refundCompany = "";
                String refundCode = "";
                // Before the details have loaded, the form is prefilled with empty strings rather
                // than null.
                if (refundDetails != null) {
                    refundCompany = refundDetails.getRefund_shipping_company();
                    refundCode = refundDetails.getRefund_shipping_code();
                }
                Navigator.toFillTrackingNumber(this, recId, refundCompany, refundCode);
                break;
            case R.id.tv_modif_refund:
                Navigator.toModifyRefund(this, recId);
                break;
            case R.id.v_goods:
                // Only the first item of the goods list is opened; with no details or an empty
                // list the tap is ignored.
                if (refundDetails != null && !EmptyUtils.isEmpty(refundDetails.getGoods_list())) {
                    Navigator.toGoodsDetails(this, refundDetails.getGoods_list().get(0).getGoods_id());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras; only rec_id is read again, so
        // setTask keeps its value from the first launch, and initViews then resets the screen and
        // reloads.
        setIntent(intent);
        if (getIntent().getExtras() != null) {
            recId = getIntent().getExtras().getString("rec_id");
        }
        initViews();
    }

    /**
     * 重置界面为初始状态
     */
    private void lockPortrait() {
        tvStateTitle.setText("");
        tvStateSubtitle.setText("");
        tvStateDes.setText("");
        tvStateSubtitle.setVisibility(View.GONE);
        tvStateDes.setVisibility(View.GONE);

        tvAddressName.setText("");
        tvAddressDetails.setText("");
        tvAddressTell.setText("");
        rlAddressContainer.setVisibility(View.GONE);

        // All four action buttons start hidden; showRefundStatus turns on the ones allowed for the
        // current status.
        tvCancelRefund.setVisibility(View.GONE);
        tvModifRefund.setVisibility(View.GONE);
        tvFillTrackNums.setVisibility(View.GONE);
        tvModifTrackNums.setVisibility(View.GONE);

        // The coupon line reappears only for a successful refund that carries a coupon.
        tvRefundInfoCoupon.setVisibility(View.GONE);

        llVouchContainer.setVisibility(View.GONE);
    }

    /**
     * 显示退款申请状态
     */
    private void showRefundStatus() {
        // Each case adds only what it shows on top of the reset done by lockPortrait; a status not
        // listed here leaves the status area empty but still fills the goods info below.
        // refundDetails must be non-null, which loadRefundDetails ensures before calling this.
        switch (refundStatus) {
            // Rejected and failed share one layout: the refusal reason follows the localized
            // prefix, cancel and modify are offered again, and the proof images are listed.
            case STATUS_REJECTED:
            case STATUS_FAILED:
                tvStateTitle.setText(R.string.refund_fail);
                tvStateSubtitle.setText(getString(R.string.refund_fail_reason) + refundDetails.getRefusal_reasons());
                tvStateDes.setText(R.string.refund_fail_des);
                tvStateSubtitle.setVisibility(View.VISIBLE);
                tvStateDes.setVisibility(View.VISIBLE);
                findViewById(R.id.tv_cancel_refund).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_modif_refund).setVisibility(View.VISIBLE);
                showVouchImages();
                break;
            case STATUS_CLIENT_CLOSED:
                tvStateTitle.setText(R.string.refund_client_close);
                tvStateSubtitle.setText(getString(R.string.refund_client_close_time) + refundDetails.getOperation_time());
                tvStateDes.setText(R.string.refund_client_close_des);
                tvStateSubtitle.setVisibility(View.VISIBLE);
                tvStateDes.setVisibility(View.VISIBLE);
                break;

            case STATUS_SUBMITTED:
                tvStateTitle.setText(R.string.refund_submit_success);
                tvStateSubtitle.setText(R.string.refund_submit_wait_audit);
                tvStateDes.setText(R.string.refund_submit_wait_audit_des);

                tvStateSubtitle.setVisibility(View.VISIBLE);
                tvStateDes.setVisibility(View.VISIBLE);
                tvCancelRefund.setVisibility(View.VISIBLE);
                tvModifRefund.setVisibility(View.VISIBLE);
                break;
            case STATUS_WAIT_TRACKING:
                tvStateTitle.setText(R.string.refund_please_fill_tracking_num);
                // getOut_time() is a count of seconds; for example 90061 is shown as 1天1时1分 by
                // formatDuration.
                tvStateSubtitle.setText("还剩" + formatDuration(refundDetails.getOut_time()));
                tvStateDes.setText(R.string.refund_wail_fill_tracking_num_des);

                tvStateSubtitle.setVisibility(View.VISIBLE);
                tvStateDes.setVisibility(View.VISIBLE);
                tvCancelRefund.setVisibility(View.VISIBLE);
                tvModifRefund.setVisibility(View.VISIBLE);
                tvFillTrackNums.setVisibility(View.VISIBLE);
                showAddressInfo();
                break;
            // In this state the subtitle stays hidden and tracking can only be modified, not
            // filled in.
            case STATUS_WAIT_SELLER_TAKE:
                tvStateTitle.setText(R.string.refund_wail_seller_take);
                tvStateDes.setText(R.string.refund_wail_seller_take_des);
                tvStateDes.setVisibility(View.VISIBLE);
                tvCancelRefund.setVisibility(View.VISIBLE);
                tvModifTrackNums.setVisibility(View.VISIBLE);
                break;
            // Title only; no subtitle, description or actions.
            case STATUS_WAIT_FINANCE:
                tvStateTitle.setText(R.string.refund_wail_financ);
                break;
            case STATUS_SUCCESS:
                tvStateTitle.setText(R.string.refund_success);
                tvStateSubtitle.setText(getString(R.string.refund_client_close_time) + refundDetails.getOperation_time());
                tvStateSubtitle.setVisibility(View.VISIBLE);
                // The coupon line needs both a coupon object and a non-empty discount price;
                // invalid_state 1 appends the expired marker.
                if (!EmptyUtils.isEmpty(refundDetails.getCoupon_info()) && !EmptyUtils.isEmpty(refundDetails.getCoupon_info().getDiscount_price())) {
                    tvRefundInfoCoupon.setVisibility(View.VISIBLE);
                    String couponInfo = "退还红包：" + refundDetails.getCoupon_info().getDiscount_price() + "元代金券";
                    if (refundDetails.getCoupon_info().getInvalid_state() == 1) {
                        couponInfo += "（已过期）";
                    }
                    tvRefundInfoCoupon.setText(couponInfo);
                }
                break;
        }
        // Goods and refund info are filled for every status.
        showGoodsInfo();
    }

    /**
     * 显示地址信息
     */
    private void showAddressInfo() {
        // Called only for STATUS_WAIT_TRACKING, when the buyer needs the seller's return address
        // to ship the goods back.
        if (EmptyUtils.isEmpty(refundDetails)) {
            return;
        }
        rlAddressContainer.setVisibility(View.VISIBLE);
        tvAddressName.setText("收件人：" + refundDetails.getSeller_name());
        tvAddressTell.setText("联系电话：" + refundDetails.getSeller_mobile());
        tvAddressDetails.setText("收货地址" + refundDetails.getRefund_address());
    }

    /**
     * 显示商品信息
     */
    private void showGoodsInfo() {
        // Only the first goods item is displayed; with an empty list the goods row keeps its
        // previous content, while the refund info lines below are always written.
        if (!EmptyUtils.isEmpty(refundDetails.getGoods_list())) {
            RxGoodBean rxGoodBean = refundDetails.getGoods_list().get(0);
            ImageLoader2.getInstance().loadImage(sdvGoods, rxGoodBean.getGoods_thumb());
            tvGoodsName.setText(rxGoodBean.getGoods_name());
            // Prices are parsed with Double.valueOf before formatting; the market price is drawn
            // struck through next to the shop price.
            PriceFormatter.setPrice(tvMarketPrice, Double.valueOf(rxGoodBean.getMarket_price()));
            PriceFormatter.strikeThrough(tvMarketPrice);
            PriceFormatter.setPrice(tvGoodsPrice, Double.valueOf(rxGoodBean.getShop_price()));
            tvGoodsNumber.setText("×" + rxGoodBean.getGoods_number());
            tvGoodsColor.setText(rxGoodBean.getGoods_attr());
        }
        tvRefundInfoReason.setText("退款原因：" + refundDetails.getRefund_reason());
        tvRefundInfoPrice.setText("退款金额：￥" + refundDetails.getRefund_price());
        tvRefundInfoNums.setText("退款编号：" + refundDetails.getRefund_no());
        tvRefundInfoTime.setText("申请时间：" + refundDetails.getAdd_time());
    }

    /**
     * 显示凭证图片
     */
    private void showVouchImages() {
        // Reached only from the rejected and failed branch of showRefundStatus.
        if (EmptyUtils.isEmpty(refundDetails)) {
            return;
        }
        llVouchContainer.setVisibility(View.VISIBLE);
        // Three-column grid; a new layout manager and adapter are set on each call, so a repeated
        // load replaces the old images instead of adding to them.
        rvVouch.setLayoutManager(new GridLayoutManager(this, 3));
        vouchAdapter = new SimpleImgAdapter(R.layout.item_gallery_select);
        rvVouch.setAdapter(vouchAdapter);
        vouchAdapter.setNewData(refundDetails.getRefund_album());
    }

    /**
     * 加载退款详情数据
     */
    private void loadRefundDetails() {
        // compose(bindToLifecycle()) ties the request to the activity's lifecycle so its result is
        // not delivered after the activity is torn down.
        ApiWrapper.getInstance()
                .getRefundDetailData(recId)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxRefundDetailsBean>(this) {
                    @Override
                    public void onSuccess(RxRefundDetailsBean refundDetails) {
                        RefundDetailsActivity.this.dismissLoadingDialog();
                        // Stored before showRefundStatus, because it and the click handlers read
                        // the field, not this parameter.
                        RefundDetailsActivity.this.refundDetails = refundDetails;
                        RefundDetailsActivity.this.refundStatus = refundDetails.getRefund_status();
                        showRefundStatus();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        RefundDetailsActivity.this.dismissLoadingDialog();
                        // The dialog is dismissed first, then error handling is left to
                        // NetworkSubscriber.
                        super.onFail(e);
                    }
                });
    }

    /**
     * 撤销退换货申请
     */
    private void cancelRefund() {
        ApiWrapper.getInstance()
                .getCancelRefundDataa(recId)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object object) {
                        showToast("撤销退换货申请成功");
                        // Opens this refund's detail screen again so the updated status is
                        // fetched, and the RefreshEvent lets other EventBus subscribers update
                        // themselves.
                        Navigator.toRefundDetail(RefundDetailsActivity.this, recId);
                        EventBus.getDefault().post(new EventMessages.RefreshEvent());
                    }
                });
    }

    /**
     * 格式化持续时间
     *
     * @param durationS 持续时间 秒
     * @return X天X时X分
     */
    private String formatDuration(long durationS) {
        // Zero or negative time left shows all zeros.
        if (durationS <= 0) {
            return "0天0时0分";
        }
        // Seconds short of a full minute are dropped. Example: 90061 s gives 1501 min; minutes
        // 1501 % 60 = 1, days 1501 / 1440 = 1, hours (1501 % 1440) / 60 = 1, so the result is
        // 1天1时1分.
        long durationM = durationS / 60;
        long minutes = durationM % 60; // 分
        long days = durationM / (60 * 24);// 天
        long hours = durationM % (60 * 24) / 60;// 小时
        return days + "天" + hours + "时" + minutes + "分";
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.RefreshEvent event) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is handled here with the same rule as the toolbar back icon and false is
        // returned; every other key gets the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (setTask) {
                Navigator.toMain(this);
                finish();
            } else {
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
