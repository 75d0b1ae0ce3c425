/*
 * Shows the user's coupons in a pull-to-refresh list that loads more pages on scroll. initView
 * sets up the adapter and refresh layout and loads page 1; load-more increments page, refresh
 * resets it to 1, and both go through loadCoupons, whose callback replaces or appends data
 * depending on page. page is shared state: a failed load-more steps it back so the next attempt
 * requests the same page. couponType comes from the "type" argument and is sent with every
 * request.
 */
package com.jalrero.megao.module.coupon;

import android.os.Bundle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxCouponBean;
import com.jalrero.megao.bean.rx.RxCouponListBean;
import com.jalrero.megao.module.coupon.adapter.CouponAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.Navigator;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.List;

public class CouponFragment extends BaseFragment {
    @BindView(R.id.rcy)
    RecyclerView rv;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;

    /**
     * 1-based page index sent with the request; page 1 replaces the list and higher pages append
     * to it.
     */
    private int page = 1;
    private int couponType;
    private CouponAdapter adapter;

    @Override
    public int getLayoutId() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Without a "type" argument couponType stays 0.
            couponType = arguments.getInt("type");
        }
        return R.layout.simple_recycler;
    }

    @Override
    public void initView() {
        initAdapter();
        initPtrLayout(ptr);
        showLoading();
        loadCoupons();
    }

    private void initAdapter() {
        adapter = new CouponAdapter(null);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advance before loading; onFail undoes this if the request fails.
                page++;
                loadCoupons();
            }
        });
        //设置点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()){
                    case R.id.btn_operate:  //"去使用 "或"查看订单"
                        RxCouponBean bean = (RxCouponBean) adapter.getData().get(position);
                        // A coupon that is both invalid and used opens its order; any other coupon
                        // opens the goods it applies to, with a limit text built from its type.
                        if(bean.getInvalid_state() == 1 && bean.getUse_status()==1){
                            Navigator.toOrderDetail(context,bean.getOrder_id());
                        }else{
                            String limitStr = "";
                            if(bean.getCoupon_type()==0){
                                limitStr = "消费任意金额减";
                            }else if(bean.getCoupon_type()==1){
                                // With limiting_price 100 and discount_price 10 this reads
                                // 消费满100减10; a coupon_type other than 0 or 1 passes an empty
                                // string.
                                limitStr = "消费满"+bean.getLimiting_price()+"减"+bean.getDiscount_price();
                            }
                            Navigator.toCouponGoods(context,"",bean.getId(),limitStr,"",false);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

    }

    @Override
    public void onRefresh() {
        page = 1;
        showLoading();
        loadCoupons();
    }

    private void loadCoupons() {
        ApiWrapper.getInstance().getMineCouponListData(page, couponType)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object data) {
                        RxCouponListBean couponListBean = (RxCouponListBean) data;
                        handleCouponList(couponListBean);
                    }

                    private void handleCouponList(RxCouponListBean couponListBean) {
                        CouponFragment.this.hideLoading();
                        // The empty view appears only for page 1, so an empty later page keeps the
                        // rows already loaded.
                        if (page == 1 && (couponListBean.getDiscount_coupon_list() == null || couponListBean.getDiscount_coupon_list().size() <= 0)) {
                            EmptyViewHelper.showEmptyView(adapter,rv,CouponFragment.this.context,getString(R.string.null_coupon),R.mipmap.ic_empty_coupon);
                        }
                        if (!EmptyUtils.isEmpty(couponListBean) && couponListBean.getDiscount_coupon_list() != null) {
                            setCouponData(couponListBean.getDiscount_coupon_list());
                        }
                        // Ends the refresh animation whether or not any data arrived.
                        ptr.refreshComplete();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        CouponFragment.this.hideLoading();
                        ptr.refreshComplete();
                        // Only load-more failures roll back; a failed page 1 keeps page at 1 and
                        // has no load-more state to reset.
                        if (page > 1) {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    private void setCouponData(List<RxCouponBean> list) {
        //若couponType==1"查看已失效"页面，则需要改变invalid_state为前台使用的set类型(1:已失效)
        if(couponType==1){
            for (int i = 0; i < list.size(); i++) {
                // On the expired tab every item is forced to invalid_state 1, so a tap opens the
                // order detail whenever use_status is 1.
                list.get(i).setInvalid_state(1);
            }
        }

        if (page == 1) {
            adapter.setNewData(list);
        } else {
            adapter.addData(list);
        }

        // Fewer than 15 items is taken as the last page: 15 items allow another load-more, while 7
        // end it.
        if (list.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }
}
