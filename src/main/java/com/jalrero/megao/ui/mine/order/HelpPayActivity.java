/*
 * Loads the help-pay details of the order in key_flag_id and shows the amount, time left, a QR
 * code and the goods list. initView wires the views and the share button, then calls loadOrderInfo
 * once. A success stores the help-pay link in pfaUrl, which the share button needs before it does
 * anything. The link is shared with the amount text as the description.
 */
package com.jalrero.megao.ui.mine.order;

import android.graphics.BitmapFactory;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.order.ApiHelpPayOrderInfoBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.share.ShareHelper;
import com.jalrero.megao.ui.mine.order.adapter.HelpPayGoodsListAdapter;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * 找人代付: the order (key_flag_id) with its goods, the amount, the time left and the help-pay code;
 * the link is shared to a friend who pays. The pay screen reloads the order when this one closes.
 */
@Route(path = RouteNavigator.SHOP_HELP_PAY)
public class HelpPayActivity extends VBaseA {
    private String orderId;
    private HelpPayGoodsListAdapter adapter;
    private TextView amountTv;
    private TextView timeTv;
    private ImageView qrCodeIv;
    /**
     * Null until the order info arrives, and it stays null if the load fails.
     */
    private String pfaUrl;

    @Override
    public void initParams() {
        orderId = getIntent().getStringExtra("key_flag_id");
    }

    @Override
    public void initView() {
        MUITopBar topBar = findViewById(R.id.topbar);
        topBar.setTitle(StringUtils.localize("找人代付"));
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        amountTv = findViewById(R.id.tv_amount);
        timeTv = findViewById(R.id.tv_time);
        qrCodeIv = findViewById(R.id.iv_qrcode);
        RecyclerView recyclerView = findViewById(R.id.recyclerview);
        adapter = new HelpPayGoodsListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.tv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing to share until the link has come.
                if (pfaUrl == null) return;
                // The description is the amount label's current text, so it matches what the
                // screen shows.
                new ShareHelper.Builder(HelpPayActivity.this)
                        .setTitle(StringUtils.localize("找人代付"))
                        .setDescription(amountTv.getText().toString())
                        .setShareUrl(pfaUrl)
                        .build()
                        .share2();
            }
        });
        loadOrderInfo();
    }

    private void loadOrderInfo() {
        // The dialog is dismissed in both callbacks, on error and on success.
        showLoadingDialog();
        ApiClient.getInstance().getHelpPayOrderInfo(orderId).subscribe(new ApiSubscriber<ApiHelpPayOrderInfoBean>() {
            @Override
            public void handleApiError(ApiException e) {
                // After an error the views stay empty and pfaUrl stays null, so sharing stays
                // disabled.
                super.handleApiError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(ApiHelpPayOrderInfoBean bean) {
                dismissLoadingDialog();
                ApiHelpPayOrderInfoBean.ApiData data = bean.data;
                // Stored first, so the share button works once this callback has run.
                pfaUrl = data.pfa_url;
                // The amount is shown as received, with a currency sign in front.
                amountTv.setText(String.format("\uffe5%s", data.amount));
                // pay_over_time is the seconds left to pay.
                timeTv.setText(StringUtils.localize("剩余支付时间：" + data.pay_over_time / 60 + "分钟"));
                // The QR code arrives as Base64 text and is decoded into image bytes.
                // decodeByteArray returns null for bytes that are not an image, which leaves the
                // view blank.
                byte[] png = Base64.decode(data.pfa_qrcode_base64, Base64.DEFAULT);
                qrCodeIv.setImageBitmap(BitmapFactory.decodeByteArray(png, 0, png.length));
                // The order's goods replace whatever the list held before.
                adapter.setNewData(data.goods);
            }
        });
    }

    /**
     * Views here are looked up with findViewById instead.
     */
    @Override
    protected boolean useButterKnife() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_help_pay;
    }
}
