/*
 * Shows the user's after-sale refund records as a paged list with pull-to-refresh and load-more.
 * init builds the adapter, requests page 1 and attaches the refresh layout. Refresh resets pageNo
 * to 1 and load-more increments it. Both paths go through loadAfterSaleData, whose result either
 * replaces the list (page 1) or appends to it. pageNo is state shared by these paths, and the
 * failure handler rolls it back. Leaving through the back icon or the back key posts a cart-clear
 * event.
 */
package com.jalrero.megao.module.order;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.util.EventMessages;
import com.jalrero.megao.util.Navigator;
import com.jalrero.megao.util.StringEncoder;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiAfterSaleBean;
import com.jalrero.megao.bean.rx.RxAfterSaleDataBean;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;
import com.jalrero.megao.weiget.refresh.CustomPtrLayout;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class AfterSaleActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.ptr)
    CustomPtrLayout ptr;
    /**
     * This is the page size sent to the server, and a shorter page marks the end of the data.
     */
    private int maxperPage = 15;
    /**
     * 1-based index of the most recently requested page; refresh, load-more and the failure path
     * all change it.
     */
    private int pageNo = 1;

    private AfterSaleRvAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_after_sale;
    }

    @Override
    public void init() {
        setupRecyclerView();
        loadAfterSaleData(pageNo);
        initRefreshLayout(ptr);
    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        this.pageNo = 1;
        loadAfterSaleData(pageNo);
    }

    private void setupRecyclerView() {
        // The adapter starts with null data, and its list is filled later by setNewData or
        // addData.
        adapter = new AfterSaleRvAdapter(R.layout.rv_after_sale, null, this);
        adapter.setLoadMoreView(createLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request is sent, so onFail can step it back if the
                // request fails.
                pageNo++;
                loadAfterSaleData(pageNo);
            }
        }, rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapter);
        adapter.openLoadAnimation();
        adapter.openLoadAnimation();

        rv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<RxAfterSaleDataBean> list = adapter.getData();
                // Only records whose back_url type is "web" open the refund-detail page, whose URL
                // is built from the back_url id; taps on other records do nothing.
                if ("web".equals(list.get(position).getBack_url().getType())) {
                    Navigator.openWebActivity(AfterSaleActivity.this, UrlUtils.getWebUrl(list.get(position).getBack_url().getId()), "退款详情", "");
                }
            }
        });
    }

    /**
     * page is captured as final, so each callback knows which request finished even if pageNo has
     * moved on since.
     */
    private void loadAfterSaleData(final int page) {
        subscriptions.add(ApiWrapper.getInstance().getAfterSaleData(buildRequestBody(String.valueOf(page))).subscribe(new NetworkSubscriber() {
            @Override
            public void onSuccess(Object o) {
                handleList((List<RxAfterSaleDataBean>) o);
            }

            @Override
            public void onFail(RetrofitUtil.APIException e) {
                super.onFail(e);
                AfterSaleActivity.this.refreshFailed();
                // A failed load-more steps pageNo back only if no later request has changed it.
                // For example, if page 3 fails with pageNo at 3, pageNo drops to 2 and the next
                // scroll asks for 3 again. A failure on page 1 only ends the refresh.
                if (page > 1) {
                    if (pageNo == page) {
                        pageNo--;
                    }
                    adapter.loadMoreFail();
                }
            }

            public void handleList(List<RxAfterSaleDataBean> list) {
                // The refresh indicator is stopped before the rows change.
                AfterSaleActivity.this.refreshComplete();
                showAfterSaleList(list, page);
            }
        }));
    }

    private void showAfterSaleList(List<RxAfterSaleDataBean> list, int page) {
        if (list.size() >= 0) {
            if (page == 1) {
                adapter.setNewData(list);
            } else {
                adapter.addData(list);
            }
            // With maxperPage 15, a page of 15 rows keeps load-more on, while 14 or fewer,
            // including an empty page, ends it.
            if (list.size() < maxperPage) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Builds a back_order_list request carrying the token, page size and page number. The request
     * is serialised to JSON and passed through UrlUtils.encodeParams and then
     * StringEncoder.encode.
     */
    private String buildRequestBody(String page) {
        ApiAfterSaleBean bean = new ApiAfterSaleBean();
        bean.setType("back_order_list");
        ApiAfterSaleBean.BackOrderList backOrderList = new ApiAfterSaleBean.BackOrderList();
        backOrderList.setToken(MyApplication.getToken());
        backOrderList.setMaxperpage(String.valueOf(maxperPage));
        backOrderList.setPages(page);
        bean.setBack_order_list(backOrderList);

        Log.i(TAG, "getUrlCode: " + StringEncoder.encode(UrlUtils.encodeParams(getGson().toJson(bean))));
        return StringEncoder.encode(UrlUtils.encodeParams(getGson().toJson(bean)));
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        // The back icon goes back first and then posts CartClearEvent(1), while the back key below
        // posts first.
        onBackPressed();
        EventBus.getDefault().post(new EventMessages.CartClearEvent(1));
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The page and session timing calls here are paired with the matching end calls in
        // onPause.
        MobclickAgent.onPageStart("AfterSales");             //统计页面
        MobclickAgent.onResume(this);                   //统计时长
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("AfterSales");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // For the back key, the method posts the cart-clear event, goes back itself, and returns
        // true so the framework does not handle the key as well. All other keys fall through to
        // super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new EventMessages.CartClearEvent(1));
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
