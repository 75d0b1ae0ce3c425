/*
 * Screen listing after-sale orders page by page. initViews wires pull-to-refresh and a load-more
 * list, then asks the presenter for page 1. Pull refresh and refresh events reset pageNum to 1,
 * while load-more increments it before each request. Results come back through showData or
 * showEmpty, which end any pull refresh, hide the loading dialog and either replace or extend the
 * list.
 */
package com.jalrero.megao.module.aftersale;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalrero.megao.R;
import com.jalrero.megao.base.mvp.BaseMvpActivity;
import com.jalrero.megao.bean.rx.RxAfterSaleBean;
import com.jalrero.megao.utils.AccountUtils;
import com.jalrero.megao.utils.BusEvents;
import com.jalrero.megao.utils.EmptyViewUtils;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AfterSaleMvpActivity extends BaseMvpActivity<AfterSalePresenter, AfterSaleModel> implements AfterSaleContract.AfterSaleView {

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_right1)
    ImageView ivToolbarRight1;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivToolbarRight;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    CustomPtrLayout ptr;
    private AfterSaleRvMegaoAdapter adapter;

    @Override
    public int getLayoutId() {
        // Registered here because the base onCreate calls getLayoutId(). onDestroy then
        // calls unregister through the base flag.
        registerEventBus();
        return R.layout.activity_after_sale;
    }

    @Override
    public void initPresenter() {
        // presenter and model were already created by the base onCreate before this hook runs.
        presenter.attachView(this, model);
    }

    @Override
    public void initViews() {
        initPtrLayout(ptr);
        tvToolbarTitle.setText("售后");
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(R.drawable.btn_home_top_mes);
        ivToolbarRight1.setVisibility(View.VISIBLE);
        ivToolbarRight1.setImageResource(R.drawable.btn_service_order);
        initRecyclerView();
        // pageNum is still 1 here, so the first request fetches the first page.
        presenter.loadData(pageNum);
    }

    /**
     * Page to request next. It is shared by the initial load, pull refresh and the load-more
     * callback, and read by showData to decide between replacing and appending.
     */
    private int pageNum = 1;

    @Override
    public void onRefresh() {
        super.onRefresh();
        pageNum = 1;
        presenter.loadData(pageNum);
    }

    @OnClick({R.id.iv_toolbar_left, R.id.iv_toolbar_right1, R.id.iv_toolbar_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_toolbar_left:
                onBackPressed();
                break;
            case R.id.iv_toolbar_right1:
                AccountUtils.openOrders(this, 3);
                break;
            case R.id.iv_toolbar_right:
                AccountUtils.openMessages(this);
                break;
        }
    }


    @Override
    public void showEmpty() {
        onRefreshEnd();
        hideLoadingInContext();
        EmptyViewUtils.showEmptyView(adapter, rv, this, getResources().getString(R.string.null_after_order), R.mipmap.null_content);
    }

    @Override
    public void showData(List<RxAfterSaleBean.RxAfterSaleItemBean> serviceItems) {
        Log.i(tag, "getAfterSaleDataSucceed: " + serviceItems.size());
        onRefreshSucceed();
        hideLoadingInContext();
        if (serviceItems.size() <= 0) {
            EmptyViewUtils.showEmptyView(adapter, rv, this, getResources().getString(R.string.null_after_order), R.mipmap.null_content);
        }

        // Page 1 replaces the list, so a refresh drops old items; later pages append.
        if (pageNum == 1) {
            adapter.setNewData(serviceItems);
        } else {
            adapter.addData(serviceItems);
        }

        // A page of fewer than 15 items is taken as the last. Example: page 2 returning 7 items
        // after a full first page gives 22 items, so loadMoreEnd keeps the footer visible since 22
        // is not below 6.
        if (serviceItems.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also reports the page under a fixed name, in addition to the base class report under the
        // class name.
        com.umeng.analytics.MobclickAgent.onPageStart("AfterSales");
        com.umeng.analytics.MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.umeng.analytics.MobclickAgent.onPageEnd("AfterSales");
        com.umeng.analytics.MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key posts an ActionEvent with 1 before leaving and returns true so the key
            // is consumed here.
            EventBus.getDefault().post(new BusEvents.ActionEvent(1));
            onBackPressed();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 收到刷新事件时重新加载数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BusEvents.RefreshEvent event) {
        onRefresh();
    }

    private void initRecyclerView() {
        adapter = new AfterSaleRvMegaoAdapter(R.layout.item_after_sale, null);
        adapter.setLoadMoreView(createDefaultLoadMoreView());
        adapter.setEnableLoadMore(true);
        // Load-more bumps pageNum before requesting, so the next showData call appends.
        adapter.setOnLoadMoreListener(() -> {
            pageNum++;
            presenter.loadData(pageNum);
        }, rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.openLoadAnimation();
        adapter.openLoadAnimation();
        //条目点击事件
        adapter.setOnItemClickListener((adapter, view, position) -> {
            // Opens the detail screen with the tapped item's rec_id as a string.
            AccountUtils.openAfterSaleDetail(this, String.valueOf(((RxAfterSaleBean.RxAfterSaleItemBean) adapter.getData().get(position)).getRec_id()));
        });
    }
}
