/*
 * Shows the user's membership card: the card number, the points balance, a CODE_128 barcode of the
 * card number, and a paged list of store spend records. initView sets up the top bar and list,
 * then starts one request for the card info and one for the records. Pull-to-refresh and load-more
 * share the inherited page counter. onRefresh sets it to 1 and onLoadMore increments it before
 * calling loadSpendRecords. showSpendRecords reads the counter to choose between replacing and
 * appending records, and compares current_page with last_page to decide whether load-more stops.
 */
package com.jalrero.megao.ui.mine.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.vipintegral.ApiStoreSpendRecordListBean;
import com.jalrero.megao.entity.vipintegral.ApiVipInfoBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.BarcodeUtils;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.user.adapter.VipPayRecordAdapter;
import com.jalrero.megao.ui.mine.user.decoration.LevelCondictionDecoration;
import com.vit.arch.base.ui.VRefreshBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

/**
 * Registers the screen under this ARouter path so other code can open it by path rather than by
 * class.
 */
@Route(path = "/user/vipinfo")
public class VipCardActivity extends VRefreshBaseA {


    /**
     * Package-private so VipCardActivity_ViewBinding can assign these views by id and null them
     * again in unbind.
     */
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.img_code)
    ImageView img_code;
    @BindView(R.id.tv_card_number)
    TextView tvCardNumber;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    /**
     * Created in initView and reused by every refresh and load-more, so record pages accumulate in
     * this single instance.
     */
    private VipPayRecordAdapter adapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_vip_card;
    }

    @Override
    public void initView() {
        mTopBar.addLeftBackImageButton().setOnClickListener(view -> onBackClick(view));
        // Top-bar setup must run after binding, since mTopBar is only assigned once the binding
        // has run.
        mTopBar.setTitle(StringUtils.localize("我的会员卡"));
        adapter = new VipPayRecordAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new LevelCondictionDecoration());
        recyclerView.setAdapter(adapter);
        // The info request and the first records request run in parallel, and both call
        // showLoading; only the info request hides it again.
        loadVipInfo();
        loadSpendRecords(true);
    }

    private void onBackClick(View view) {
        onBackPressed();
    }

    @Override
    public int getStatusLayoutId() {
        // The status view and the refresh view are the same layout, so empty, error and content
        // states replace the refreshing list itself.
        return R.id.refreshlayout;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    /**
     * Adds nothing to the base class; both data loads start in initView.
     */
    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes showSpendRecords replace the adapter's data and finish the refresh
        // rather than append.
        page = 1;
        loadSpendRecords(false);
    }

    @Override
    public void onLoadMore() {
        // The counter moves before the request, so a load-more from page 2 fetches page 3 and
        // appends it.
        page++;
        loadSpendRecords(false);
    }

    private void loadVipInfo() {
        showLoading();
        ApiClient.getInstance().getVipInfo()
                .subscribe(new ApiSubscriber<ApiVipInfoBean>() {
                    @Override
                    public void onSuccess(ApiVipInfoBean vipInfoBean) {
                        // Hidden before showVipInfo, so the overlay goes away even if the response
                        // holds no data.
                        VipCardActivity.this.hideLoading();
                        showVipInfo(vipInfoBean);
                    }

                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        // Hides the overlay on a failed request as well, because the success path
                        // is not reached.
                        VipCardActivity.this.hideLoading();
                    }
                });
    }

    private void showVipInfo(ApiVipInfoBean vipInfoBean) {
        // Blankj's isNotEmpty is false for null, and also for empty strings or collections, so a
        // response without data leaves the views unchanged.
        if (ObjectUtils.isNotEmpty(vipInfoBean) && ObjectUtils.isNotEmpty(vipInfoBean.data)) {
            if (ObjectUtils.isNotEmpty(vipInfoBean.data.card_no)) {
                tvCardNumber.setText(vipInfoBean.data.card_no);
            }
            if (ObjectUtils.isNotEmpty(vipInfoBean.data.credits)) {
                tvIntegral.setText(vipInfoBean.data.credits);
            }
            // Sits outside the card_no check, so the barcode is encoded whenever data is present,
            // at 400 by 100.
            img_code.setImageBitmap(BarcodeUtils.encodeWithFormat(vipInfoBean.data.card_no, BarcodeFormat.CODE_128, 400,100));
        }
    }

    /**
     * Only the first load from initView passes true; refresh and load-more pass false and rely on
     * the refresh layout for feedback.
     */
    private void loadSpendRecords(boolean isShow) {

        if (isShow) {
            showLoading();
        }
        ApiClient.getInstance().getStoreSpendRecords(page)
                .subscribe(new ApiSubscriber<ApiStoreSpendRecordListBean>() {


                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        // Any failed records request switches the whole view to the error state,
                        // whatever the current page.
                        VipCardActivity.this.showError();
                    }

                    @Override
                    public void onSuccess(ApiStoreSpendRecordListBean apiSubRecordListBean) {
                        // A null response or list returns without calling finishRefresh or
                        // finishLoadMore.
                        if (apiSubRecordListBean == null || apiSubRecordListBean.list == null) {
                            return;
                        }
                        showSpendRecords(apiSubRecordListBean);
                    }
                });
    }

    private void showSpendRecords(ApiStoreSpendRecordListBean apiSubRecordListBean) {
        List<ApiStoreSpendRecordListBean.Data> recordsData = apiSubRecordListBean.list.data;
        if (recordsData != null && recordsData.size() > 0) {
            // Example: after a refresh (page 1) the list is replaced and the refresh indicator
            // stops; on page 2 the records are appended instead.
            if (page == 1) {
                finishRefresh();
                adapter.setNewData(apiSubRecordListBean.list.data);
            } else {
                adapter.addData(apiSubRecordListBean.list.data);
            }
            // Example: current_page 3 and last_page 3 stop further load-more. current_page 1 of 3
            // on a refresh skips finishLoadMore, because finishRefresh already ended that gesture.
            if (apiSubRecordListBean.list.current_page >= apiSubRecordListBean.list.last_page) {
                finishLoadMoreWithNoMoreData();
            } else {
                if (page != 1) {
                    finishLoadMore();
                }
            }
            showContent();
        } else {
            // 显示空页面
            if (page == 1) {
                // An empty first page shows the empty state, and the false argument is passed on
                // to showEmpty. An empty later page only ends the load-more, without marking that
                // there is no more data.
                finishRefresh();
                showEmpty(R.drawable.ic_order_empty, StringUtils.localize("暂无购买记录"), false);
            } else {
                finishLoadMore();
            }
        }
    }


    /**
     * Both ids are wired by the binding class through a debouncing listener. Any other id falls to
     * the default case and does nothing.
     */
    @OnClick({R.id.btn_integral_rule, R.id.btn_integral_detail})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.btn_integral_rule:
                // Each button is handled by a method on the shared RouteNavigator instance.
                RouteNavigator.getInstance().openWebviewType12();
                break;
            case R.id.btn_integral_detail:
                RouteNavigator.getInstance().openUserIntegralDetail();
                break;
            default:
                break;
        }
    }

}
