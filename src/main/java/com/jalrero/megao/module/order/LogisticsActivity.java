/*
 * Shows the shipment tracking of one order. The order id and express id come from the launching
 * intent; getExpressData fetches the tracking record, and the result fills the header (thumbnail,
 * status label, tracking number) and a list of tracking entries. Before the list is shown, entries
 * whose text contains a stage phrase get a stage flag. While the status is not "4", the delivery
 * address is inserted as the first row. Toolbar clicks either go back or open customer service,
 * and resume and pause report the page to Umeng analytics.
 */
package com.jalrero.megao.module.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxExpressBean;
import com.jalrero.megao.bean.rx.RxExpressInfoBean;
import com.jalrero.megao.module.order.adapter.LogisticsRvAdapter;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.DeviceUtils2;
import com.jalrero.megao.utils.ImageLoader2;
import com.jalrero.megao.utils.Navigator;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class LogisticsActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;
    @BindView(R.id.rv)
    RecyclerView rvExpress;
    @BindView(R.id.sdv)
    SimpleDraweeView sdvThumb;
    @BindView(R.id.tv_ex_state)
    TextView tvExState;
    @BindView(R.id.tv_ex_nums)
    TextView tvExNums;

    private LogisticsRvAdapter adapter;
    private String orderId;
    private String expressId;
    private HashMap<String, String> statusMap;

    @Override
    protected int getLayoutId() {
        // Without extras, both orderId and expressId stay null.
        if (getIntent().getExtras() != null) {
            orderId = getIntent().getExtras().getString("order_id");
            expressId = getIntent().getExtras().getString("express_id");
        }
        return R.layout.activity_logistics;
    }

    @Override
    public void initViews() {
        // Maps the ex_status codes "0" to "4" to labels for tvExState; an unmapped status gives
        // null from get. "4" is also the value that suppresses the address row below.
        statusMap = new HashMap<>();
        statusMap.put("0", "订单开始处理");
        statusMap.put("1", "等待揽收");
        statusMap.put("2", "运输中");
        statusMap.put("3", "派送中");
        statusMap.put("4", "已签收");
        tvTitle.setText("物流详情");
        ivRight.setImageResource(R.mipmap.ic_mine_service_black);

        // The adapter is created before the request starts, so it exists when the result arrives.
        setupRecyclerView();

        loadExpressData();
    }


    private void loadExpressData() {
        ApiWrapper.getInstance().getExpressData(orderId, expressId)
                .compose(this.<RxExpressInfoBean>bindToLifecycle())
                .subscribe(new NetworkSubscriber<RxExpressInfoBean>(this) {
                    @Override
                    public void onSuccess(RxExpressInfoBean rxExpressInfoBean) {
                        handleExpressInfo(rxExpressInfoBean);
                    }

                    private void handleExpressInfo(RxExpressInfoBean rxExpressInfoBean) {
                        Log.d(tag, "物流详情");

                        bindExpressInfo(rxExpressInfoBean);

                        // Flags the oldest entry of each stage, walking from the end of the list
                        HashMap<Integer,Integer> flagMap = new HashMap<>();
                        // The list is flagged in place and then handed to the adapter as it is.
                        List<RxExpressBean> express_info = rxExpressInfoBean.getExpress_info();
                        // The branches are tried in order, so text that contains phrases from two
                        // stages only gets the first matching stage's flag.
                        for (int i = express_info.size() - 1; i>=0; i--) {
                            RxExpressBean rxExpressBean = express_info.get(i);
                            if (rxExpressBean.getEx_content().contains("订单开始处理")) {
                                // For this stage and the next three, the first match met, which is
                                // the highest index, keeps the flag; later matches at lower
                                // indexes are left alone.
                                if (!flagMap.containsKey(RxExpressBean.EXPRESS_FLAG_START)) {
                                    flagMap.put(RxExpressBean.EXPRESS_FLAG_START, i);
                                    rxExpressBean.setEx_flag(RxExpressBean.EXPRESS_FLAG_START);
                                }
                            } else if (rxExpressBean.getEx_content().contains("等待揽件")
                                    || rxExpressBean.getEx_content().contains("等待揽收")) {
                                if (!flagMap.containsKey(RxExpressBean.EXPRESS_FLAG_W_LAUNCH)) {
                                    flagMap.put(RxExpressBean.EXPRESS_FLAG_W_LAUNCH, i);
                                    rxExpressBean.setEx_flag(RxExpressBean.EXPRESS_FLAG_W_LAUNCH);
                                }
                            } else if (rxExpressBean.getEx_content().contains("已揽收")
                                    || rxExpressBean.getEx_content().contains("已揽件")) {
                                if (!flagMap.containsKey(RxExpressBean.EXPRESS_FLAG_TRANSIT)) {
                                    flagMap.put(RxExpressBean.EXPRESS_FLAG_TRANSIT, i);
                                    rxExpressBean.setEx_flag(RxExpressBean.EXPRESS_FLAG_TRANSIT);
                                }
                            } else if (!flagMap.containsKey(RxExpressBean.EXPRESS_FLAG_SEND) && rxExpressBean.getEx_content().contains("正在派送")) {
                                if (!flagMap.containsKey(RxExpressBean.EXPRESS_FLAG_SEND)) {
                                    flagMap.put(RxExpressBean.EXPRESS_FLAG_SEND, i);
                                    rxExpressBean.setEx_flag(RxExpressBean.EXPRESS_FLAG_SEND);
                                }
                            } else if (rxExpressBean.getEx_content().contains("已签收")) {
                                if (!flagMap.containsKey(RxExpressBean.EXPRESS_FLAG_SIGN)) {
                                    flagMap.put(RxExpressBean.EXPRESS_FLAG_SIGN, i);
                                    rxExpressBean.setEx_flag(RxExpressBean.EXPRESS_FLAG_SIGN);
                                } else {
                                    express_info.get(flagMap.get(RxExpressBean.EXPRESS_FLAG_SIGN)).setEx_flag(RxExpressBean.EXPRESS_FLAG_NORMAL);
                                    flagMap.put(RxExpressBean.EXPRESS_FLAG_SIGN, i);
                                    rxExpressBean.setEx_flag(RxExpressBean.EXPRESS_FLAG_SIGN);
                                }

                            }
                        }
                        // Not signed for yet: put the delivery address on top
                        if (!"4".equals(rxExpressInfoBean.getEx_status())) {
                            // The address row is added after the loop, so inserting it at index 0
                            // cannot shift the indexes stored in flagMap. It has an empty time
                            // string.
                            RxExpressBean rxExpressBean = new RxExpressBean();
                            rxExpressBean.setEx_flag(RxExpressBean.EXPRESS_FLAG_ADDRESS);
                            rxExpressBean.setEx_time("");
                            rxExpressBean.setEx_content(rxExpressInfoBean.getAddress());
                            express_info.add(0, rxExpressBean);
                        }

                        adapter.setNewData(express_info);
                        adapter.setNewData(express_info);
                    }
                });

    }

    private void bindExpressInfo(RxExpressInfoBean rxExpressInfoBean) {
        ImageLoader2.getInstance().loadImage(sdvThumb, rxExpressInfoBean.getGoods_thumb());
        tvExState.setText(statusMap.get(rxExpressInfoBean.getEx_status()));
        // The tracking number is shown after a fixed carrier label.
        tvExNums.setText("速达国际物流：" + rxExpressInfoBean.getEx_no());

    }

    private void setupRecyclerView() {
        adapter = new LogisticsRvAdapter(R.layout.rv_logistics_item);

        // A blank header 30dp high with zero width acts as a spacer above the first row.
        View head = new View(this);
        head.setLayoutParams(new ViewGroup.LayoutParams(0, DeviceUtils2.dp2px(30.0F)));
        adapter.addHeaderView(head);
        rvExpress.setLayoutManager(new LinearLayoutManager(this));
        rvExpress.setAdapter(adapter);
        // Both calls move the list back to its top.
        rvExpress.getLayoutManager().scrollToPosition(0);
        rvExpress.smoothScrollToPosition(0);

    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.iv_toolbar_right:
                Navigator.toCustomerService(this,3);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onPageStart here and onPageEnd in onPause must use the same page name, so that each
        // visit is recorded as one page view.
        MobclickAgent.onPageStart("Logistics");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("Logistics");
        MobclickAgent.onPause(this);
    }
}
