/*
 * Runs the confirm-order screen for creating a warehouse: readIntentData stores a flag type and
 * flag data from the launching intent, and initView sends both to the presenter to load the order.
 * The presenter answers through showOrderData or showError, which fill the price, count and goods
 * list, keep the notice text and switch the submit button on or off. Submit hands the loaded
 * order's unique code back to the presenter. The notice dialog opens on a tap on the tip view, or
 * on its own when the loaded data has is_warehouse_notice equal to 0. A SelectEvent from EventBus
 * closes the screen.
 */
package com.jalrero.megao.ui.mine.createwarehouse.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.base.activity.MvpActivity;
import com.jalrero.megao.entity.warehouse.APiCreateWarehouseConfirmOrderBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.createwarehouse.presenter.CreateWarehouseOrderPresenter;
import com.jalrero.megao.ui.mine.createwarehouse.adapter.CreatehouseConfirmOrderAdapter;
import com.jalrero.megao.widget.dialog.ExplainDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/create/warehouse/order")
public class CreatehouseConfirmOrderActivity extends MvpActivity<CreateWarehouseOrderPresenter> implements ConfirmOrderView {

    @BindView(R.id.topbar)
    MUITopBar topBar;
    @BindView(R.id.tv_create_tip)
    TextView createTipTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_total_price)
    TextView priceTv;
    @BindView(R.id.tv_pay_price)
    TextView payPriceTv;
    @BindView(R.id.tv_goods_count)
    TextView goodsCountTv;
    @BindView(R.id.tv_submit)
    TextView submitTv;

    private CreatehouseConfirmOrderAdapter adapter;
    private APiCreateWarehouseConfirmOrderBean.Data confirmOrderData;
    /**
     * Starts empty, so a dialog opened before data arrives has an empty body; showError resets it
     * to empty.
     */
    private String warehouseNotice = "";

    /**
     * Stays 0 (FLAG_TYPE_DEFAULT) and flagData stays null when the intent is missing or lacks the
     * extras; both go to the presenter unchanged.
     */
    private int flagType;
    private String flagData;

    /**
     * Reads warehouseNotice at call time, so it shows whatever the last load or error left there;
     * confirming only dismisses the dialog.
     */
    private void showExplainDialog() {
        ExplainDialog explainDialog = new ExplainDialog("建仓须知", warehouseNotice).setOnConfirmListener(new ExplainDialog.OnConfirmListener() {
            @Override
            public void onConfirm(ExplainDialog dialog) {
                dialog.dismiss();
            }
        });

        explainDialog.show(getSupportFragmentManager(), TAG);

    }

    @Override
    public void initView() {
        topBar.setTitle(StringUtils.localize("确认订单(建仓)"));
        topBar.addBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // Created with no data, so the list is empty until showOrderData passes a non-empty goods
        // list to setData.
        adapter = new CreatehouseConfirmOrderAdapter(CreatehouseConfirmOrderActivity.this, null);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        // Uses flagType and flagData, so readIntentData must already have run; the answer comes
        // back through showOrderData or showError.
        presenter.confirmWarehouseOrder(flagType, flagData);
    }

    @Override
    public CreateWarehouseOrderPresenter createPresenter() {
        return new CreateWarehouseOrderPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_warehouse_confirm_order_layout;
    }

    @Override
    public int getStateContainerId() {
        return R.id.sl_container;
    }

    @Override
    public boolean isLoadingEnabled() {
        return true;
    }

    @OnClick({R.id.tv_create_tip, R.id.tv_submit})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_create_tip:
                showExplainDialog();
                break;
            case R.id.tv_submit:
                // Sends the unique code from the most recent showOrderData; showError disables
                // this button and showOrderData enables it again.
                presenter.submitOrder(confirmOrderData.order_confirm_unique_code);
                break;
        }
    }

    @Override
    public void showError(String error) {
        // Clears the notice and blocks submission, then swaps in the empty-state view showing the
        // error text.
        this.warehouseNotice = "";
        submitTv.setEnabled(false);

        showEmptyView(R.drawable.ic_network_nodata, error, false);
    }

    @Override
    public void showOrderData(APiCreateWarehouseConfirmOrderBean.Data data) {
        this.confirmOrderData = data;
        this.warehouseNotice = data.warehouse_notice;
        submitTv.setEnabled(true);

        // Total and pay fields get the same formatted total_price; with goods_num 3 the count
        // reads "共 3 件商品" after localizing.
        APiCreateWarehouseConfirmOrderBean.OrderData order_data = data.order_data;
        if (order_data != null) {
            String totalPriceText = PriceFormatter.formatRmbRaw(CreatehouseConfirmOrderActivity.this, order_data.total_price);
            priceTv.setText(totalPriceText);
            payPriceTv.setText(totalPriceText);
            goodsCountTv.setText(StringUtils.localize("共 " + order_data.goods_num + " 件商品"));
        }

        List<APiCreateWarehouseConfirmOrderBean.GoodsList> goods_list = data.goods_list;
        // A null or empty list skips setData, so rows already in the adapter stay on screen.
        if (goods_list != null && goods_list.size() > 0) {
            adapter.setData(goods_list);
        }

        // Only a value of 0 opens the notice by itself; any other value leaves it to a tap on the
        // tip view.
        if (data.is_warehouse_notice == 0) {
            showExplainDialog();
        }
    }

    @Override
    public void enableSubmit() {
        // Null check because unbind sets submitTv to null, and the presenter may call this after
        // views are released.
        if (submitTv != null) {
            submitTv.setEnabled(true);
        }
    }

    @Override
    public void disableSubmit() {
        if (submitTv != null) {
            submitTv.setEnabled(false);
        }
    }

    /**
     * Possible values of the "key_flag_integer_type" extra; a missing extra reads as
     * FLAG_TYPE_DEFAULT.
     */
    public static final int FLAG_TYPE_DEFAULT = 0;
    public static final int FLAG_TYPE_OTHER = 1;

    @Override
    public void readIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            this.flagType = intent.getIntExtra("key_flag_integer_type", FLAG_TYPE_DEFAULT);
            this.flagData = intent.getStringExtra("key_flag_data");
        }
    }

    /**
     * Delivered on the main thread; the event's contents are ignored and any SelectEvent closes
     * the screen through onBackPressed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPaySucceedEvent(ParamHolders.SelectEvent event) {
        onBackPressed();
    }
}
