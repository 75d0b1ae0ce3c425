/*
 * Shows an order confirmation screen for the order details passed in the intent: goods fill a list
 * whose header holds the delivery address and whose footer holds the remark, shipping fee and a
 * coupon row. On opening, the coupon with the largest discount is chosen and the payable total is
 * shown; a bottom popup lets the user choose another coupon or none, which rewrites couponId,
 * payPrice and the total. Submitting needs a consignee, sends the order, then opens payment or
 * order details, posts refresh events and closes. Address changes arrive through onActivityResult
 * and an event-bus event.
 */
package com.jalrero.megao.module.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxCouponBean;
import com.jalrero.megao.bean.api.ApiOrderSubmitBean;
import com.jalrero.megao.bean.rx.RxOrderDetailsBean;
import com.jalrero.megao.bean.rx.RxOrderIdBean;
import com.jalrero.megao.module.address.AddressActivity;
import com.jalrero.megao.module.coupon.adapter.CouponUseAdapter;
import com.jalrero.megao.module.order.adapter.OrderSureRvMegaoAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.PriceCalculator;
import com.jalrero.megao.utils.PriceFormatter;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import com.jalrero.megao.weiget.BottomTitlePopup;

public class OrderSureActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_toolbar_left)
    ImageView ivLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.rcy)
    RecyclerView rcy;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    private RecyclerView couponRecyclerView;
    private CouponUseAdapter couponAdapter;
    private View headerView, footerView, llCoupon, vLineCoupon;
    private TextView tvLogistic, tvConsignee, tvTel, tvAddress, tvProtocol, tvCoupon;
    private LinearLayout llAddress, llNoAddress;
    private OrderSureRvMegaoAdapter orderSureAdapter;
    private EditText etRemark;
    /**
     * Built once in initViews; onClick rebuilds it only when it is absent.
     */
    private BottomTitlePopup couponPopup;

    /**
     * Filled from the address picker's result in onActivityResult.
     */
    private String addressId = "";
    /**
     * Read from the intent in initViews before any other setup, because the coupon popup, the
     * footer and showOrderInfo all dereference it.
     */
    private RxOrderDetailsBean orderDetails;
    private List<RxCouponBean> couponList;
    private int selectedCouponIndex = -1;
    /**
     * Id of the coupon to apply on submit; an empty string means no coupon, and submitOrder then
     * sends that empty value.
     */
    private String couponId = "";
    /**
     * Amount the user will pay, set by showOrderInfo and by each coupon tap, and passed to the
     * payment screen as text, so 85.0 becomes "85.0".
     */
    private Double payPrice;
    private boolean couponSelected;

    @Override
    protected int getLayoutId() {
        // Registers this activity with the event bus before returning the layout, which is what
        // lets onEvent receive AddressClearedEvent.
        registerEventBus();
        return R.layout.activity_order_sure;
    }

    @Override
    public void initViews() {
        tvTitle.setText("");
        tvSubmit.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
        orderDetails = (RxOrderDetailsBean) getIntent().getSerializableExtra("RxOrderDetailsBean");
        // The popup is built first, but it only reads the footer's tvCoupon when a coupon is
        // tapped, so the footer can still be inflated afterwards.
        initCouponPopup(true);
        // Header and footer must exist before showOrderInfo, which writes the address, shipping
        // fee, coupon text and total into their views.
        initHeaderView();
        initFooterView();
        //RecyclerView 展示内容
        orderSureAdapter = new OrderSureRvMegaoAdapter(R.layout.item_order_sure, null);
        rcy.setAdapter(orderSureAdapter);
        rcy.setLayoutManager(new LinearLayoutManager(this));
        // Keeps the header and footer visible even while the goods list is empty.
        orderSureAdapter.setHeaderFooterEmpty(true, true);
        orderSureAdapter.addHeaderView(headerView);
        orderSureAdapter.setFooterView(footerView);

        showOrderInfo(orderDetails);
    }

    private void initHeaderView() {
        // Inflated without a parent because the adapter attaches it as the list header; both
        // address rows route their taps to onClick.
        headerView = LayoutInflater.from(this).inflate(R.layout.head_order_sure, null);
        tvConsignee = headerView.findViewById(R.id.tv_name);
        tvTel = headerView.findViewById(R.id.tv_tel);
        tvAddress = headerView.findViewById(R.id.tv_address);
        llAddress = headerView.findViewById(R.id.ll_address);
        llNoAddress = headerView.findViewById(R.id.ll_no_address);
        llAddress.setOnClickListener(this);
        llNoAddress.setOnClickListener(this);
    }

    private void initFooterView() {
        footerView = getLayoutInflater().inflate(R.layout.foot_order_sure, null);
        etRemark = footerView.findViewById(R.id.et_remark);
        tvLogistic = footerView.findViewById(R.id.tv_logistic);
        tvProtocol = footerView.findViewById(R.id.tv_protocol);
        footerView.findViewById(R.id.ll_coupon).setOnClickListener(this);
        footerView.findViewById(R.id.ll_protocol).setOnClickListener(this);
        tvCoupon = footerView.findViewById(R.id.tv_coupon);
        llCoupon = footerView.findViewById(R.id.ll_coupon);
        vLineCoupon = footerView.findViewById(R.id.v_line_coupon);
        couponList = new ArrayList<>();
        // The coupon row and its divider are switched on only when the order offers coupons;
        // otherwise they keep the visibility set in the footer layout.
        if (!EmptyUtils.isEmpty(orderDetails.getDiscount_coupon_list())) {
            llCoupon.setVisibility(View.VISIBLE);
            vLineCoupon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the bottom coupon popup; with hasCoupon false it gets only its title and close icon,
     * with no list or adapter.
     */
    private void initCouponPopup(boolean hasCoupon) {
        couponPopup = new BottomTitlePopup(this, 0.5f);
        couponPopup.setTitle("");
        couponPopup.setCloseIcon(R.mipmap.ic_price_down_normal);
        couponPopup.setOnCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                couponPopup.dismiss();
            }
        });
        couponRecyclerView = new RecyclerView(this);
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        if (hasCoupon) {
            couponRecyclerView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f4f4f4));
            double lastDiscountPrice = 0;
            couponAdapter = new CouponUseAdapter(orderDetails.getDiscount_coupon_list());
            if (EmptyUtils.isNotEmpty(orderDetails.getDiscount_coupon_list())) {
                // preselect the coupon with the largest discount
                for (int i = 0; i < orderDetails.getDiscount_coupon_list().size(); i++) {
                    // lastDiscountPrice is a running maximum, and a coupon is selected whenever
                    // its price matches that maximum within 0.000001, so the last coupon tied for
                    // the largest discount ends up selected. With prices 5, 10, 10, 3 the
                    // selection moves to 0, then 1, then 2, and stays at 2.
                    lastDiscountPrice = Math.max(lastDiscountPrice, Double.valueOf(orderDetails.getDiscount_coupon_list().get(i).getDiscount_price()));
                    if (lastDiscountPrice - Double.valueOf(orderDetails.getDiscount_coupon_list().get(i).getDiscount_price()) > -0.000001 && lastDiscountPrice - Double.valueOf(orderDetails.getDiscount_coupon_list().get(i).getDiscount_price()) < 0.000001) {
                        couponAdapter.setSelectedPosition(i);
                    }
                    // Set on every pass, so the last pass leaves the largest discount in the
                    // subtitle, 10 in the example above.
                    couponPopup.setSubTitle(getString(R.string.have_discount) + PriceCalculator.format(lastDiscountPrice));
                }
            }
            couponRecyclerView.setAdapter(couponAdapter);
            couponPopup.setContentView(couponRecyclerView);
            // Runs on each coupon tap and keeps the adapter selection, couponId, the footer text,
            // payPrice and the displayed total in step.
            couponAdapter.setOnItemClickListener((adapter, view, position) -> {
                // tapping the selected coupon again deselects it
                couponAdapter.setSelectedPosition(
                        couponAdapter.getSelectedPosition() == position ? -1 : position);

                String discountStr;
                // After the toggle, -1 means the user has just deselected; otherwise the selection
                // equals the tapped position, whose price fills the subtitle.
                if (couponAdapter.getSelectedPosition() == -1) {
                    discountStr = "不使用优惠券";
                } else {
                    discountStr = getString(R.string.have_discount)
                            + PriceCalculator.format(Double.valueOf(((RxCouponBean) adapter.getData()
                            .get(position)).getDiscount_price()));
                }
                couponPopup.setSubTitle(discountStr);
                // The range check also rejects -1, so a deselection falls through to the no-coupon
                // branch.
                if (couponAdapter.getSelectedPosition() < couponAdapter.getData().size() && couponAdapter.getSelectedPosition() >= 0) {
                    RxCouponBean selectedCoupon = couponAdapter.getData().get(couponAdapter.getSelectedPosition());
                    couponId = selectedCoupon.getId();
                    tvCoupon.setText(getString(R.string.have_discount)
                            + PriceCalculator.format(Double.valueOf(selectedCoupon.getDiscount_price())));
                    // The payable amount is clamped at zero: a total of 30 with a 40 discount
                    // shows 0 and sets payPrice to 0.0, while a total of 100 with 15 off gives
                    // 85.0.
                    if ((Double.valueOf(orderDetails.getTotal()) - Double.valueOf(selectedCoupon.getDiscount_price())) < 0) {
                        payPrice = 0.0;
                        PriceFormatter.setPrice(tvTotalPrice, Double.valueOf(0.0));
                    } else {
                        payPrice = Double.valueOf(orderDetails.getTotal()) - Double.valueOf(selectedCoupon.getDiscount_price());
                        // payPrice comes from plain double arithmetic, while the displayed figure
                        // comes from PriceCalculator.subtract on the original strings.
                        PriceFormatter.setPrice(tvTotalPrice, PriceCalculator.subtract(orderDetails.getTotal(), selectedCoupon.getDiscount_price()));
                    }
                } else {
                    // With no coupon, an empty couponId is sent and the full total becomes
                    // payable.
                    couponId = "";
                    tvCoupon.setText("不使用优惠券");
                    payPrice = Double.valueOf(orderDetails.getTotal());
                    PriceFormatter.setPrice(tvTotalPrice, PriceCalculator.format(Double.valueOf(orderDetails.getTotal())));
                }
            });
        }
    }

    private void showOrderInfo(RxOrderDetailsBean bean) {
        // An empty consignee counts as no address yet: the no-address row is shown in place of the
        // address row, and onClick will refuse to submit.
        if (StringUtils.isEmpty(bean.getAddress_info().getConsignee())) {
            llNoAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        } else {
            llNoAddress.setVisibility(View.GONE);
            tvConsignee.setText("" + bean.getAddress_info().getConsignee());
            tvTel.setText(bean.getAddress_info().getMobile());
            tvAddress.setText("" + bean.getAddress_info().getAddress());
        }
        PriceFormatter.styleProtocol(tvProtocol);
        tvLogistic.setText(bean.getShipping_fee());
        // The goods become the list items between the header and the footer.
        orderSureAdapter.setNewData(bean.getGoods_list());
        tvLogistic.setText("" + bean.getShipping_fee());

        if (EmptyUtils.isNotEmpty(bean.getDiscount_coupon_list())) {
            double tempDiscountPrice = 0;
            // use the coupon with the largest discount by default
            for (int i = 0; i < bean.getDiscount_coupon_list().size(); i++) {
                // Uses the same running-maximum rule over the same list as the popup's
                // preselection, so couponId names the coupon the adapter marks as selected, the
                // last one tied for the largest discount.
                tempDiscountPrice = Math.max(tempDiscountPrice, Double.valueOf(bean.getDiscount_coupon_list().get(i).getDiscount_price()));
                if (tempDiscountPrice - Double.valueOf(bean.getDiscount_coupon_list().get(i).getDiscount_price())
                        > -0.000001 && tempDiscountPrice
                        - Double.valueOf(bean.getDiscount_coupon_list().get(i).getDiscount_price()) < 0.000001) {
                    couponId = bean.getDiscount_coupon_list().get(i).getId();
                }
            }
            // Example: a total of "100" with a largest discount of 15 gives payPrice 85.0, and the
            // coupon row shows 15 as formatted by PriceCalculator.
            payPrice = Double.valueOf(bean.getTotal()) - tempDiscountPrice;
            PriceFormatter.setPrice(tvTotalPrice, PriceCalculator.subtract(bean.getTotal(), String.valueOf(tempDiscountPrice)));
            tvCoupon.setText(getString(R.string.have_discount)
                    + PriceCalculator.format(Double.valueOf(tempDiscountPrice)));
            // When the discount covers the whole total, both the display and payPrice are forced
            // to zero, overriding the subtraction made just above.
            if ((Double.valueOf(bean.getTotal()) - tempDiscountPrice) <= 0) {
                PriceFormatter.setPrice(tvTotalPrice, Double.valueOf(0.0));
                payPrice = 0.0;
            } else {
                PriceFormatter.setPrice(tvTotalPrice, PriceCalculator.subtract(bean.getTotal(), String.valueOf(tempDiscountPrice)));
            }
        } else {
            // With no coupons, the full total is payable and couponId is reset to empty.
            PriceFormatter.setPrice(tvTotalPrice, Double.valueOf(bean.getTotal()));
            payPrice = Double.valueOf(bean.getTotal());
            couponId = "";
        }
    }

    /**
     * Builds the request from the order type, the remark text as typed, couponId and the goods
     * list, then calls the order-creation endpoint named by url.
     */
    private void submitOrder() {
        String url = "Order.orderCreate";
        ApiOrderSubmitBean product = OrderRequestBuilder.build(orderDetails.getType(), etRemark.getText().toString(), couponId,
                orderDetails.getGoods_list());
        ApiWrapper.getInstance().getOrderId(url, product).compose(bindToLifecycle()).subscribe(new NetworkSubscriber(this) {
            @Override
            public void onSuccess(Object result) {
                RxOrderIdBean orderId = (RxOrderIdBean) result;
                onOrderCreated(orderId);
            }

            public void onOrderCreated(RxOrderIdBean rxOrderIdBean) {
                // An is_pay of 0 sends the user to payment with the order id and payPrice as text;
                // any other value goes straight to the order details screen.
                if (rxOrderIdBean.getIs_pay() == 0) {
                    Navigator.toPay(OrderSureActivity.this, rxOrderIdBean.getOrder_id(), String.valueOf(OrderSureActivity.this.payPrice));
                } else {
                    Navigator.toOrderDetail(OrderSureActivity.this, rxOrderIdBean.getOrder_id(), true, false);
                }
                // Both events are posted before this screen finishes, so listeners for the return
                // home and for order-list refreshes learn of the new order first.
                EventBus.getDefault().post(new EventMessages.ReturnHomeEvent(1));
                EventBus.getDefault().post(new EventMessages.OrderListRefreshEvent());
                OrderSureActivity.this.finish();
            }

            @Override
            public void onFail(ApiException error) {
                // On failure the screen stays open with its current selections, so the user can
                // submit again.
                OrderSureActivity.this.showToast(R.string.submit_order_failure);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Switches on the result code, not the request code; a result of 1 carries the chosen
        // address as extras.
        switch (resultCode) {
            case 1:
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    addressId = bundle.getString("");
                    String address = bundle.getString("address");
                    String mobile = bundle.getString("mobile");
                    String user_name = bundle.getString("user_name");
                    tvConsignee.setText(user_name);
                    tvAddress.setText(address);
                    tvTel.setText(mobile);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking starts here and ends in onPause under the same name, so each visible
        // stretch of this screen is recorded as one page view.
        MobclickAgent.onPageStart("OrderConfirmation");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("OrderConfirmation");
        MobclickAgent.onPause(this);
    }

    @SuppressLint("WrongConstant")
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.tv_submit:
                // Submission requires a consignee in orderDetails; onEvent clears it when the
                // address is removed.
                if (!StringUtils.isEmpty(orderDetails.getAddress_info().getConsignee())) {
                    submitOrder();
                } else {
                    showToast("请添加收货地址");
                }
                break;
            case R.id.ll_protocol:
                Navigator.toWebPage(this, "import_service_protocol", 2);
                break;
            case R.id.ll_no_address:
                // With no address yet, the add-address screen receives the order details.
                Navigator.toAddAddress(this, "", orderDetails);
                break;
            case R.id.ll_address:
                // Starts the picker with request code 1 and TYPE "001"; the chosen address comes
                // back through onActivityResult.
                startActivityForResult(new Intent(this, AddressActivity.class).putExtra("TYPE", "001"), 1);
                break;
            case R.id.ll_coupon:
                // Rebuilds the popup with its coupon list only when it is absent.
                if (EmptyUtils.isEmpty(couponPopup)) {
                    initCouponPopup(true);
                }
                couponPopup.showPopupWindow();
                break;
        }
    }

    /**
     * Delivered on the main thread, so the views can be changed directly; blanking the consignee
     * also blocks submitOrder through onClick.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.AddressClearedEvent event) {
        if (EmptyUtils.isNotEmpty(event)) {
            orderDetails.getAddress_info().setConsignee("");
            llNoAddress.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
        }
    }
}
