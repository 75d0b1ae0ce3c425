/*
 * Shows the screen after an order is evaluated: a toolbar with a finish action, a header linking
 * to all orders, and a list of orders fetched from the server, one row per order showing its first
 * item. initViews reads the intent extras, builds the header and toolbar listeners, creates the
 * adapter and then loads page 1. The request result flows through loadOrderList into
 * showOrderList, which converts orders to RxGoodBean rows for OrderEvaluateSuccessRvMegaoAdapter;
 * tapping a row's tv_evaluate opens evaluation for that order.
 */
package com.jalrero.megao.module.evaluate;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxOrderBean;
import com.jalrero.megao.bean.rx.RxOrderListBean;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单评价成功界面
 */

public class OrderEvaluateSuccessActivity extends BaseActivity {
    @BindView(R.id.iv_toolbar_left)
    ImageView ivLeft;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_toolbar_right)
    TextView tvRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    private OrderEvaluateSuccessRvMegaoAdapter adapter;
    private String orderId;//跳转过来需要订单号
    /**
     * Set from the isOrderDetailsInto extra; decides whether the finish action returns to order
     * detail or to the order list.
     */
    private boolean fromOrderDetails;
    private int page = 1;
    private View headerView;
    private TextView lookAllOrderView;
    private RelativeLayout headerLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_evaluate_sucess;
    }

    @Override
    public void initViews() {
        fromOrderDetails = getIntent().getBooleanExtra("isOrderDetailsInto",false);
        orderId = getIntent().getStringExtra("order_id");
        ivLeft.setVisibility(View.GONE);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("完成");
        tvTitle.setText("评价成功");
        // Creates headerView, which initRecyclerView adds as the list header, so this call must
        // come first.
        lockPortrait();

        initRecyclerView();

        loadOrderList(page);
    }

    private void lockPortrait() {
        headerView = LayoutInflater.from(this).inflate(R.layout.head_order_evaluate_success,null);
        lookAllOrderView = (TextView) headerView.findViewById(R.id.tv_look_all_order);
        headerLayout = (RelativeLayout) headerView.findViewById(R.id.rl);

        //查看全部订单
        lookAllOrderView.setOnClickListener(v ->{
            Navigator.toOrderList(this);
            finish();
        });
        //完成
        tvRight.setOnClickListener(v -> {
            if(fromOrderDetails){
                Navigator.toOrderDetail(this,orderId,true,false);
            }else{
                Navigator.toOrderList(this);
            }
            finish();
        });
    }
    /**
     * 获取订单列表
     * @param p 页码
     */
    private void loadOrderList(int p){
        // Requests the order list with the fixed status string "4" and page p; bindToLifecycle
        // ties the subscription to this activity's lifecycle.
        ApiWrapper.getInstance().getMyOrderListData("4", p).compose(bindToLifecycle()).subscribe(new NetworkSubscriber(this) {
            @Override
            public void onSuccess(Object object) {
                handleOrderList((RxOrderListBean)object);
            }

            public void handleOrderList(RxOrderListBean orderListBean){
                //关闭加载弹出框
                dismissLoadingDialog();
                showOrderList(orderListBean.getOrder_list(),p);
                onRefreshEnd();
            }

            // Both success and failure dismiss the loading dialog and end the refresh.
            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                //关闭加载弹出框
                dismissLoadingDialog();
                onRefreshEnd();
            }
        });

    }
    private void showOrderList(List<RxOrderBean> list,int page){
        // A null list returns without touching the adapter or its load-more state.
        if(list == null){
            return;
        }
        List<RxGoodBean> beanList = new ArrayList<>();
        // Orders with an empty goods list are skipped; others become one row carrying the first
        // item's name and thumb plus the order id as a string.
        for (int i = 0; i < list.size(); i++) {
            if (EmptyUtils.isNotEmpty(list.get(i).getGoods_list())) {
                RxGoodBean orderGoodsBean = new RxGoodBean();
                orderGoodsBean.setGoods_name(list.get(i).getGoods_list().get(0).getGoods_name());
                orderGoodsBean.setGoods_thumb(list.get(i).getGoods_list().get(0).getGoods_thumb());
                orderGoodsBean.setOrder_id(String.valueOf(list.get(i).getOrder_id()));
                beanList.add(orderGoodsBean);
            }
        }
        if(page == 1){
            adapter.setNewData(beanList);
        }else {
            adapter.addData(beanList);
        }
        // The 15 threshold counts raw orders, not rows: 15 orders with two empty goods lists add
        // 13 rows and still report loadMoreComplete, while 14 orders end load-more.
        if (list.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
    private void initRecyclerView() {
        adapter = new OrderEvaluateSuccessRvMegaoAdapter(R.layout.item_order_evaluate_sucess, null);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        // Keeps the header shown together with the empty view while there is no data.
        adapter.setHeaderAndEmpty(true);
        adapter.addHeaderView(headerView);
        //继续评价事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            if(view.getId() == R.id.tv_evaluate){
                Navigator.toEvaluate(this,((RxGoodBean)adapter.getData().get(position)).getOrder_id());

            }
        });

    }
}
