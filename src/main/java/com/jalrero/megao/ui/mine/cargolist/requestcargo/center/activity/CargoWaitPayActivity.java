/*
 * Shows a cargo order that is waiting for payment and lets the user pick a delivery address, send
 * type, pickup point and credits before submitting it. The order id read in initParams drives
 * presenter.loadPayDetail, and the result comes back through showPayDetail. Address, credit and
 * pickup choices are kept in the shared CargoPayInfo params object, and each address or credit
 * change calls loadPayDetail again so the amounts are redrawn. A java.util.Timer counts down the
 * remaining payment time once per second and finishes the activity when it runs out. Submitting
 * goes through presenter.submitSettlement, and showSettlement then requests a payment link and
 * opens the pay result screen.
 */
package com.jalrero.megao.ui.mine.cargolist.requestcargo.center.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;


import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.entity.area.ApiAddressBean;
import com.jalrero.megao.entity.goodscargo.TimerHandler;
import com.jalrero.megao.entity.goodscargo.pay.ApiCargoPayDetailBean;
import com.jalrero.megao.entity.goodscargo.pay.ApiSettlementBean;
import com.jalrero.megao.entity.order.ApiOrderSettlementBean;
import com.jalrero.megao.entity.order.ApiPointListBean;
import com.jalrero.megao.entity.order.ApiQfPayBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.util.time.CountdownFormatter;
import com.jalrero.megao.ui.mine.cargolist.presenter.CargoPayPresenter;
import com.jalrero.megao.ui.mine.cargopay.model.CargoPayInfo;
import com.jalrero.megao.widget.dialog.ExplainDialog;
import com.jalrero.megao.widget.dialog.SelectSendTypeDialog;
import com.jalrero.megao.widget.dialog.UseCreditsDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/cargo/pay")
public class CargoWaitPayActivity extends MvpActivity<CargoPayPresenter> implements CargoPayView {

    /**
     * Used as the request code for both the address list and the pickup point picker;
     * onActivityResult tells them apart by result code.
     */
    public static final int REQUEST_CODE_ADDRESS = 10086;

    private Timer countdownTimer;
    private Handler timerHandler;
    /**
     * Shared order state: id is the order id, credits holds the selected address id, remark the
     * chosen pickup point id, addressId the goods_apply value for the explain dialog, time the
     * remaining payment time, and detail the last loaded detail.
     */
    private CargoPayInfo params;

    @BindView(R.id.topbar)
    MUITopBar topBar;

    @BindView(R.id.imvExpressTips)
    ImageView imvExpressTips;
    @BindView(R.id.iv_cover)
    ImageView coverIv;
    @BindView(R.id.tv_goods_name)
    TextView goodsNameTv;
    @BindView(R.id.tv_sku_color)
    TextView skuColorTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_number)
    TextView numberTv;
    @BindView(R.id.total_price)
    TextView totalPriceTv;
    @BindView(R.id.pay_price)
    TextView payPriceTv;

    @BindView(R.id.tv_selece_address)
    TextView seleceAddressTv;
    @BindView(R.id.ll_has_address)
    View hasAddressV;
    @BindView(R.id.tv_sender_name)
    TextView reciverNameTv;
    @BindView(R.id.tv_phone)
    TextView phoneTv;
    @BindView(R.id.tv_address)
    TextView addressTv;

    //统一费用
    @BindView(R.id.tv_express_price)
    TextView txvExpressPrice;
    @BindView(R.id.txvExpressTips)
    TextView txvExpressTips;
    @BindView(R.id.select_pickup_info)
    View pickupPointInfoLl;

    @BindView(R.id.tv_total_credit)
    TextView tvTotalCredit;
    @BindView(R.id.tv_credit)
    TextView tvCredit;
    @BindView(R.id.ll_pickup_point)
    View pickupPointLl;
    @BindView(R.id.item_address)
    TextView tvPickupAddress;
    @BindView(R.id.item_phone)
    TextView tvPickupPhone;
    @BindView(R.id.item_time)
    TextView tvPickupTime;
    @BindView(R.id.tv_pickup_name)
    TextView tvPickupName;
    @BindView(R.id.ll_credit)
    View creditLl;
    @BindView(R.id.iv_arrow)
    ImageView ivArrow;
    @BindView(R.id.ll_custom_info_container)
    View customInfoContainerV;
    @BindView(R.id.ll_select_send_type)
    View selectSendTypeLl;
    @BindView(R.id.tv_send_type)
    TextView tvSendType;

    @BindView(R.id.tv_settlement_time)
    TextView settlementTimeTv;
    @BindView(R.id.tv_settlement_title)
    TextView settlementTitleTv;

    @BindView(R.id.et_remark)
    EditText remarkEt;

    @BindView(R.id.ll_settlement)
    View settlementV;

    /**
     * Credits count confirmed in the credits dialog, as a string; null until the user confirms,
     * and sent with every reload and with the settlement.
     */
    private String usedCredits; // 使用的积分

    private ApiOrderSettlementBean.CreditsData creditsData = null;
    /**
     * Type returned by UseCreditsDialog, handed back to the dialog the next time it opens.
     */
    private int creditType = 1;

    /**
     * Settlement and the credits dialog are blocked while this is null and sendType is 2.
     */
    private ApiPointListBean.ApiPointListItem pickupPoint;
    /**
     * 1 means express mail and 2 offline pickup, matching the labels set in showPayDetail and
     * showSendTypeDialog.
     */
    private int sendType = 1;

    /**
     * Lets countdownTask be scheduled only once: a TimerTask cannot be scheduled twice, and
     * showPayDetail runs again on every reload.
     */
    private boolean countdownScheduled = false;

    /**
     * 读取传入的 id
     */
    @Override
    public void initParams() {
        if (getIntent() != null) {
            // params is created in createPresenter, so that call must already have run.
            params.id = getIntent().getStringExtra("key_flag_id");
        }
    }

    @Override
    public void initView() {
        topBar.setTitle(StringUtils.localize("待付款"));
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        countdownTimer = new Timer();
        timerHandler = new TimerHandler(settlementTimeTv);

        // Without an order id no detail is requested and the page keeps its empty layout.
        if(!TextUtils.isEmpty(params.id)) {
            presenter.loadPayDetail(params.id,null,usedCredits,true);
        }

        imvExpressTips.setOnClickListener(view -> RouteNavigator.getInstance().openWebviewType13());

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cargo_wait_pay;
    }

    @Override
    public CargoPayPresenter createPresenter() {
        params = new CargoPayInfo();
        return new CargoPayPresenter(this);
    }

    // --------------------------------------------------------------------------------------- UI配置

    @Override
    public void showPayDetail(ApiCargoPayDetailBean.Data data) {

        // Kept so the cover tap can open the SKU image later.
        params.detail = data;

        // 收货地址填充
        if (data.address != null) {
            showAddress2(data.address);
        }

        // 商品填充
        if (data.goods_sku_info != null) {
            ImageLoader.create(this)
                    .setUrl(data.goods_sku_info.images)
                    .loadInto(coverIv);
            skuColorTv.setText(getString(R.string.colorHint, data.goods_sku_info.color) + "    " + getString(R.string.doodsSizeHint, data.goods_sku_info.size));
        }
        if (data.goods_info != null) {
            goodsNameTv.setText(data.goods_info.name);
        }

        // 信息填充
        priceTv.setText(data.currency_unit_pre + PriceFormatter.formatPrice(data.examine_price));
        numberTv.setText(getString(R.string.numberUnitLowerCase, data.examine_num));
        totalPriceTv.setText(data.currency_unit_pre + PriceFormatter.formatPrice(data.goods_total_price));

        if(data.pay_express_price!=0)
            imvExpressTips.setVisibility(View.VISIBLE);
        else
            imvExpressTips.setVisibility(View.GONE);

        txvExpressPrice.setText(data.currency_unit_pre + PriceFormatter.formatPrice(data.pay_express_price));

        payPriceTv.setText(data.currency_unit_pre + PriceFormatter.formatPrice(data.pay_price));

        // A choice_delivery of "0" hides the send type selector, leaving express as the only mode.
        selectSendTypeLl.setVisibility(data.choice_delivery.equals("0")?View.GONE:View.VISIBLE);

        creditsData = data.credits;

        tvTotalCredit.setText(StringUtils.localize("积分（可用"+data.credits.getMax_use_credits()+"）"));

        // use_status "0" means no credits, "1" means the order is below the minimum amount shown
        // in the hint, and any other value makes the credits row open the dialog.
        if (data.credits.getUse_status().equals("0")){
            tvCredit.setHint(StringUtils.localize("暂无可用"));
            ivArrow.setVisibility(View.GONE);
            creditLl.setClickable(false);
        }else if (data.credits.getUse_status().equals("1")){
            tvCredit.setHint(StringUtils.localize("低于"+ PriceFormatter.formatPrice(data.credits.getOrder_amount_min())+"不可用"));
            ivArrow.setVisibility(View.GONE);
            creditLl.setClickable(false);
        }else {
            creditLl.setClickable(true);
            ivArrow.setVisibility(View.VISIBLE);

            // confirm_use_credits "0" means none applied; otherwise the deduction is shown as a
            // negative amount in red.
            if (data.credits.getConfirm_use_credits().equals("0")){
                tvCredit.setText("");
                tvCredit.setHint("请选择");
            }else {
                tvCredit.setTextColor(Color.parseColor("#F9243C"));
                tvCredit.setText("-"+ PriceFormatter.formatRmbRaw(this, data.credits.getDeduction_amount()));
            }
        }

        // Each reload resets the send type to express, clears the pickup point id and hides both
        // pickup rows.
        sendType = 1;
        params.remark = "";
        pickupPointLl.setVisibility(View.GONE);
        pickupPointInfoLl.setVisibility(View.GONE);
        tvSendType.setText(StringUtils.localize(sendType==1?"发货方式：快递邮寄":"发货方式：线下自提"));

        customInfoContainerV.setVisibility(data.is_show_idcard_no_tips==1?View.VISIBLE:View.GONE);

        if (!TextUtils.isEmpty(data.goods_apply)) {
            params.addressId = data.goods_apply;
        }

        // 定时刷新剩余时间
        if (data.remain_time > 0) {
            // The value drops by 1000 each one-second tick, so it is read as milliseconds: with
            // 3000 the ticks show 3000 and 2000, and the third tick finishes the activity.
            params.time = data.remain_time;
            settlementV.setEnabled(true);
            settlementTitleTv.setText(StringUtils.localize("结算"));
            settlementTimeTv.setVisibility(View.VISIBLE);
            if (!countdownScheduled) {
                countdownScheduled = true;
                // Delay 0 and period 1000 ms, so the first tick runs at once.
                countdownTimer.schedule(countdownTask, 0, 1000);
            }
        } else {
            // With no time left, settlement is disabled and the countdown text is hidden.
            settlementV.setEnabled(false);
            settlementTitleTv.setText(StringUtils.localize("待付款超时失效"));
            settlementTimeTv.setVisibility(View.GONE);
        }

    }

    /**
     * 显示删除地址成功的界面
     */
    @Override
    public void showPaySucceed() {
        // 地址置为空
        params.credits = "";
        // With the address id cleared just above, settlement and credits now ask for an address,
        // and the address block is swapped for the select prompt.
        customInfoContainerV.setVisibility(View.GONE);
        hasAddressV.setVisibility(View.GONE);
        seleceAddressTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void showPayFailed() {
        // Re-enables the settlement button that onSettlementStart disabled, so the user can try
        // again.
        settlementV.setEnabled(true);
    }

    @Override
    public void onSettlementStart() {
        // Disabled while a submit runs, so a second tap cannot send it again.
        settlementV.setEnabled(false);
    }

    @Override
    public void showPayEmpty() {
        settlementV.setEnabled(false);
    }

    /**
     * 提交成功类似支付
     */
    @Override
    public void showSettlement(ApiSettlementBean.Data data) {
        showToast(StringUtils.localize("订单提交成功"));

        // Tells any ReloadEvent subscribers that a new order exists.
        EventBus.getDefault().post(new ParamHolders.ReloadEvent());

        // Asks for a payment link for the new order; on success it opens the pay result screen
        // with that URL and order id, then leaves this page.
        ApiClient.getInstance()
                .payQfWechat(data.order_id)
                .subscribe(new ApiSubscriber<ApiQfPayBean>() {
                    @Override
                    public void onSuccess(ApiQfPayBean model) {
                        RouteNavigator.getInstance().openPayResult(model.getData().getPay_url(),model.getData().getOrder_id(),1);
                        onBackPressed();
                    }
                });

    }

    // --------------------------------------------------------------------------------------- 其他扩展

    /**
     * 更新收货地址UI
     */
    @Override
    public void showAddress(ApiCargoPayDetailBean.Address address) {
        // The address id is stored in params.credits, which settlement, credits and address
        // editing read.
        params.credits = address.id;

        seleceAddressTv.setVisibility(View.GONE);
        hasAddressV.setVisibility(View.VISIBLE);
        reciverNameTv.setText(address.consignee);
        phoneTv.setText(address.phone);
        String buildAddress = buildAddress(address.province, address.city, address.district, address.town, address.address);
        addressTv.setText(buildAddress);

    }

    /**
     * Same as showAddress, but called from showPayDetail with the address that came with the
     * detail.
     */
    private void showAddress2(ApiCargoPayDetailBean.Address address) {
        params.credits = address.id;

        seleceAddressTv.setVisibility(View.GONE);
        hasAddressV.setVisibility(View.VISIBLE);
        reciverNameTv.setText(address.consignee);
        phoneTv.setText(address.phone);
        String buildAddress = buildAddress(address.province, address.city, address.district, address.town, address.address);
        addressTv.setText(buildAddress);

    }

    /**
     * Joins the localized label and the parts with no separator, so province, city, district, town
     * and street run together in that order.
     */
    private String buildAddress(String p, String c, String d, String t, String ds) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringUtils.localize("地址："));
        builder.append(p);
        builder.append(c);
        builder.append(d);
        builder.append(t);
        builder.append(ds);
        Log.e(TAG, "getAddress: " + builder.toString());
        return builder.toString();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK with REQUEST_CODE_ADDRESS is read as an address choice; result code 200
        // is read as a pickup point whatever the request code.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_ADDRESS) {
                if (data != null) {
                    ApiAddressBean address = (ApiAddressBean) data.getSerializableExtra("key_flag_data");
                    if (address == null) return;
                    onAddressSelected(address);
                }
            }
        }else if (resultCode == 200) {
            onPickupPointResult(data);
        }
    }

    private void onPickupPointResult(Intent intent) {
        if(intent != null){
            ApiPointListBean.ApiPointListItem pointBean = (ApiPointListBean.ApiPointListItem) intent.getSerializableExtra("key_flag_data");
            if(pointBean != null) {
                setPickupPoint(pointBean);
            }
        }
    }

    /**
     * 地址已选择
     */
    private void onAddressSelected(ApiAddressBean address) {
        // Stores the new address id and reloads the detail with it and the current credits, so
        // showPayDetail redraws every amount.
        params.credits = address.getId();
        presenter.loadPayDetail(params.id,params.credits,usedCredits,true);
    }

    private TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // Runs on the Timer's own thread, so the text is handed to timerHandler, which was
            // built around settlementTimeTv, instead of being set on the view here.
            if (params.time > 1000L) {
                // 剩余时间
                String countdown = CountdownFormatter.format(StringUtils.localize("剩余"), params.time, StringUtils.localize("失效"));
                Message message = Message.obtain();
                message.obj = countdown;
                timerHandler.sendMessage(message);
                params.time -= 1000L;
            } else {
                // Once 1000 ms or less remain, the page closes rather than showing zero.
                finish();
            }
        }
    };

    private void showSendTypeDialog() {
        new SelectSendTypeDialog(sendType)
                .setOnItemClickListener(new SelectSendTypeDialog.OnSendTypeClickListener() {
                    @Override
                    public void onConfirm(SelectSendTypeDialog dialog, int selectSendType) {
                        dialog.dismiss();
                        // Picking the current type again changes nothing.
                        if(sendType == selectSendType) return;

                        // Switching type drops any chosen pickup point, so a pickup order needs a
                        // new choice.
                        params.remark = null;

                        pickupPoint = null;
                        tvPickupName.setText("");
                        pickupPointInfoLl.setVisibility(View.GONE);

                        sendType = selectSendType;
                        tvSendType.setText(StringUtils.localize(sendType==1?"发货方式：快递邮寄":"发货方式：线下自提"));
                        pickupPointLl.setVisibility(sendType==1?View.GONE:View.VISIBLE);

                    }

                    @Override
                    public void onClose(SelectSendTypeDialog dialog) {
                        dialog.dismiss();
                    }
                }).show(getSupportFragmentManager(), TAG);
    }

    @Override
    protected void onDestroy() {
        // Stops the timer and its task, so no tick runs after the activity is gone.
        if (countdownTimer != null) {
            countdownTimer.cancel();
            countdownTimer = null;
            if (countdownTask != null) {
                countdownTask.cancel();
                countdownTask = null;
            }
        }
        if (timerHandler != null) {
            // Drops countdown messages still queued, so none reaches the destroyed views.
            timerHandler.removeCallbacksAndMessages(null);
            timerHandler = null;
        }
        super.onDestroy();
    }

    /**
     * 收到通知事件后重置收货地址
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParamHolders.NoticeEvent noticeEvent) {
        // Any NoticeEvent clears the selected address the same way showPaySucceed does.
        showPaySucceed();
    }

    /**
     * 使用积分
     */
    private void showCreditsDialog() {
        int credits = 0;
        if(usedCredits != null){
            // Reopens the dialog with the last confirmed amount, or 0 before any choice.
            credits = Integer.parseInt(usedCredits);
        }
        new UseCreditsDialog(creditType, credits,creditsData)
                .setListener(new UseCreditsDialog.CreditsActionListener() {
                    @Override
                    public void onClose(UseCreditsDialog dialog) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onConfirm(UseCreditsDialog dialog, int credits,int Type) {
                        dialog.dismiss();

                        creditType = Type;
                        // The new amount is kept as a string and the detail is reloaded with it,
                        // so showPayDetail redraws the deduction and the payable price.
                        usedCredits = credits + "";
                        //积分使用
                        presenter.loadPayDetail(params.id,params.credits,usedCredits,true);
                    }
                }).show(getSupportFragmentManager(), TAG);
    }

    // 设置自提点
    private void setPickupPoint(ApiPointListBean.ApiPointListItem point){
        // Only a point with a name is taken; otherwise the selection is cleared and the info row
        // hidden.
        if(point != null && point.name != null) {
            pickupPoint = point;
            // The point id goes into params.remark, which is sent as the pickup field of
            // submitSettlement.
            params.remark = point.id+"";
            pickupPointInfoLl.setVisibility(View.VISIBLE);
            tvPickupName.setText(pickupPoint.name);
            tvPickupPhone.setText(StringUtils.localize("电话：" + pickupPoint.phone));
            tvPickupTime.setText(StringUtils.localize("营业时间：" + pickupPoint.business_hours));
            tvPickupAddress.setText(StringUtils.localize("地址：" + pickupPoint.address));
        }else {
            pickupPoint = null;
            pickupPointInfoLl.setVisibility(View.GONE);
        }
    }

    private void showExplainDialog() {
        // Passes params.addressId, the goods_apply value from the last detail.
        new ExplainDialog(StringUtils.localize("幫買ORDER商品售后须知"),
                params.addressId)
                .setDismissListener(new ExplainDialog.ExplainDismissListener() {
                    @Override
                    public void onDismiss(ExplainDialog dialog) {
                        dialog.dismiss();
                    }
                }).show(getSupportFragmentManager(), TAG);
    }

    @OnClick({R.id.ll_settlement, R.id.ll_select_address_container,R.id.btn_pickup_point,
            R.id.tv_explain, R.id.tv_selece_address, R.id.ll_custom_info_container,
            R.id.ll_select_send_type,R.id.iv_cover,R.id.ll_credit})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.ll_settlement:
                // Settlement needs an address id, and for pickup mode (sendType 2) also a pickup
                // point.
                if (TextUtils.isEmpty(params.credits)) {
                    showToast(StringUtils.localize("请添加收货地址"));
                    return;
                }
                if (sendType==2&&pickupPoint == null) {
                    showToast(StringUtils.localize("请选择自提点"));
                    return;
                }
                // Sends the address id, the order id, the typed remark, the pickup point id and
                // the chosen credits.
                presenter.submitSettlement(params.credits, params.id, remarkEt.getText().toString(), params.remark, usedCredits);
                break;
            case R.id.ll_credit:
                // The credits dialog has the same preconditions as settlement.
                if (TextUtils.isEmpty(params.credits)) {
                    showToast(StringUtils.localize("请添加收货地址"));
                    return;
                }
                if (sendType == 2 && pickupPoint == null) {
                    showToast("请选择自提点");
                    return;
                }

                showCreditsDialog();
                break;
            case R.id.btn_pickup_point:
                // Opened with REQUEST_CODE_ADDRESS; its reply is recognised by result code 200.
                RouteNavigator.getInstance().openPointSelect(this, REQUEST_CODE_ADDRESS);
                break;
            case R.id.iv_cover:
                ArrayList<String> imgPath = new ArrayList<>();
                // Does nothing until a detail with SKU info has loaded.
                if (params.detail == null || params.detail.goods_sku_info == null) {
                    break;
                }
                imgPath.add(params.detail.goods_sku_info.images);
                RouteNavigator.getInstance().openPhotoCheck(imgPath,0);
                break;
            case R.id.tv_explain:
                showExplainDialog();
                break;
            case R.id.ll_select_send_type:
                showSendTypeDialog();
                break;
            case R.id.ll_custom_info_container:
                // Opens the address editor only when an address id is set.
                if (!TextUtils.isEmpty(params.credits)) {
                    RouteNavigator.getInstance().openShopAddressEditWithId(params.credits);
                }
                break;
            case R.id.ll_select_address_container:
            case R.id.tv_selece_address:
                // Opens the address list for a result, passing the current address id.
                RouteNavigator.getInstance().openShopAddressListForResult(this, REQUEST_CODE_ADDRESS, true, this.params.credits);
                break;
        }
    }


}
