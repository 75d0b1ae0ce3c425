/*
 * Shows a points mall screen with three parts: a header holding the user's avatar and nickname
 * from the launching intent, the point totals, and a two-column grid of goods that
 * ApiClient.getIntegralGoods loads page by page. Each request is built from three pieces of state:
 * the page counter inherited from VRefreshBaseA, sortOrder, which switchFilter derives from the
 * selected filter tab, and canChange, which the exchangeable switch toggles. A tap on a filter tab
 * or the switch updates that state and reloads from page 1. Pull-to-refresh and load-more reuse
 * the same loader, and every response goes through showGoodsList, which replaces or appends
 * adapter data and ends the refresh layout's indicators.
 */
package com.jalrero.megao.ui.mine.integralmall;

import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.goods.ApiGoodsItemBean;
import com.jalrero.megao.entity.integralmall.ApiIntegralGoodsListBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.home.shop.GoodsDetailsActivity;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.MainActivity;
import com.jalrero.megao.ui.mine.integralmall.adapter.IntegralGoodsAdapter;
import com.jalrero.megao.widget.decoration.GoodsListDecoration;
import com.vit.arch.base.ui.VRefreshBaseA;
import com.vit.vmui.util.ScreenUtil;
import com.vit.vmui.widget.topbar.MUITopBar;

/**
 * Registered with ARouter under this path, so other screens open it by route.
 */
@Route(path = "/user/integral/mall")
public class IntegralMallActivity extends VRefreshBaseA {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.iv_header_img)
    ImageView mHeadImgIv;

    @BindView(R.id.tv_nickname)
    TextView mTxvNickname;

    @BindView(R.id.tv_current_integral)
    TextView mTxvCurrentIntegral;

    @BindView(R.id.tv_changed_num)
    TextView mTxvChangeNum;

    @BindView(R.id.ll_can_change)
    LinearLayout mLlChange;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_filter_all)
    TextView mFilterAllTv;
    @BindView(R.id.tv_filter_salenum)
    TextView mFilterSaleNumTv;
    @BindView(R.id.iv_filter_salenum)
    ImageView mFilterSaleNumIv;
    @BindView(R.id.tv_filter_price)
    TextView mFilterPriceTv;
    @BindView(R.id.iv_filter_price)
    ImageView mFilterPriceIv;

    /**
     * The tab whose style and sortOrder are active. switchFilter reads it to restyle the previous
     * tab, and onViewClick compares against it to detect a second tap on the same tab.
     */
    private FilterType currentFilter = FilterType.FILTER_ALL;
    private boolean backToMain = false;
    /**
     * The sort value sent with every request. It is null until initView calls
     * switchFilter(FILTER_ALL), which sets it to "all".
     */
    private String sortOrder;
    /**
     * The filter value sent with every request. It is null at start, "1" after the switch is
     * toggled on and "" after it is toggled off again.
     */
    private String canChange;
    private IntegralGoodsAdapter goodsAdapter;
    private static int itemMargin = ScreenUtil.dp2px(MegouApplication.getAppContext(), 25);
    private int selectedIndex = -1;
    private String avatarUrl;
    private String nickname;
    enum FilterType {
        FILTER_ALL,
        FILTER_PRICE,
        FILTER_NUM,
    }

    @Override
    protected boolean showTitleBar() {
        return false;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getStatusLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_integral_mall_new;
    }

    @Override
    public void initView() {
        mTopBar.setTitle(StringUtils.localize("積分商城"));
        mTopBar.setBackgroundColor(getResources().getColor(R.color.color_FA3027));
        mTopBar.getTitleView().setTextColor(getResources().getColor(R.color.config_color_white));
        mTopBar.addLeftBackButton(R.color.config_color_white).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // avatarUrl and nickname are filled by initParams, so they appear only if that ran before
        // this method. No image is requested when the URL is null or empty.
        if(!com.blankj.utilcode.util.StringUtils.isEmpty(avatarUrl)){
            ImageLoader.create(this)
                    .setPlaceholderResId(R.drawable.ic_userheader_placeholder)
                    .setErrorResId(R.drawable.ic_userheader_placeholder)
                    .setUrl(avatarUrl)
                    .loadInto(mHeadImgIv);
        }
        mTxvNickname.setText(nickname);
        initRecyclerView();
        // The tags on the two sortable tab texts hold the sort direction, 0 or 1. They must be set
        // before switchFilter or a tab tap casts them to int, because a missing tag would fail to
        // unbox.
        mFilterPriceTv.setTag(0);
        mFilterSaleNumTv.setTag(0);
        mLlChange.setTag(0);
        switchFilter(FilterType.FILTER_ALL);
        // The first load shows the loading overlay and treats the result as page 1 data.
        loadGoods(true, true);
    }

    @Override
    public void initParams() {
        super.initParams();

        // The status bar is tinted to match the top bar, and the content is fitted below it.
        immersionBar = ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.color_FA3027);
        immersionBar.statusBarDarkFont(true, 0.2f).init();
        if(getIntent()!=null){
            avatarUrl = this.getIntent().getStringExtra("avatar");
            nickname = this.getIntent().getStringExtra("name");

        }
    }

    /**
     * Pull-to-refresh reloads page 1 with the current filters and shows no loading overlay.
     */
    @Override
    public void onRefresh() {
        page = 1;
        loadGoods(true, false);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request: it is 2 after the first load and 3 after the next.
        page++;
        loadGoods(false, false);
    }

    /**
     * Used after a filter change. It resets to page 1 and shows the overlay, so the new result
     * replaces the old list.
     */
    private void reloadFirstPage() {
        page = 1;
        loadGoods(true, true);
    }

    /**
     * isInitRv marks a first-page load and decides two things: whether errors roll back the page
     * counter, and whether a server message becomes the empty state. isShowLoading only controls
     * the overlay. The request reads page, sortOrder and canChange at call time, so callers set
     * them first.
     */
    private void loadGoods(boolean isInitRv, boolean isShowLoading) {
        if (isShowLoading) {
            showLoading();
        }

        ApiClient.getInstance().getIntegralGoods(page, sortOrder, canChange).subscribe(new ApiSubscriber<ApiIntegralGoodsListBean>() {

            @Override
            public void handleApiError(ApiException e) {
                // A failed load-more gives its page number back, so the next attempt retries it.
                if (!isInitRv) {
                    page--;
                    finishLoadMore(false);
                }
                // On a first-page load a server message is shown as the empty state. Otherwise
                // ApiSubscriber's default handling applies.
                if (isInitRv && e != null && !TextUtils.isEmpty(e.getError_msg())) {
                    showEmpty(R.drawable.ic_network_nodata, e.getError_msg(), false);
                } else {
                    super.handleApiError(e);
                }
            }

            @Override
            public void onSuccess(ApiIntegralGoodsListBean bean) {
                // The point totals are refreshed only from page 1 responses. getCredits() is
                // dereferenced without a check, so page 1 data must include it.
                if (page == 1 && bean.getData()!= null) {
                    mTxvCurrentIntegral.setText("" + bean.getData().getCredits().getWait_use_credits());
                    mTxvChangeNum.setText("" + bean.getData().getCredits().getAlready_use_orders());
                }

                if (bean.getList() != null) {
                    showGoodsList(bean.getList());
                }
            }
        });
    }

    /**
     * One handler serves every clickable view bound by the ViewBinding class. Filter and switch
     * taps end in reloadFirstPage, and the other taps open screens through RouteNavigator.
     */
    @OnClick({R.id.linear_integral_detail, R.id.tv_integral_rule, R.id.ll_can_change, R.id.ll_filter_salenum,
            R.id.ll_filter_saleprice, R.id.tv_filter_all,R.id.linear_integral_order})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.linear_integral_detail: {
                RouteNavigator.getInstance().openUserIntegralDetail();
                break;
            }
            case R.id.tv_filter_all: {
                switchFilter(FilterType.FILTER_ALL);
                reloadFirstPage();
                break;
            }
            case R.id.ll_filter_salenum: {
                // a second tap on the active filter flips the sort direction
                if (currentFilter == FilterType.FILTER_NUM) {
                    // Example: tag 0 becomes (0 + 1) % 2 = 1 and the up arrow shows, and a further
                    // tap gives (1 + 1) % 2 = 0.
                    int sortFlag = (int) mFilterSaleNumTv.getTag();
                    mFilterSaleNumTv.setTag((sortFlag + 1) % 2);
                }
                // switchFilter runs after the flip, so the arrow reads the new tag.
                switchFilter(FilterType.FILTER_NUM);
                reloadFirstPage();
                break;
            }
            case R.id.ll_filter_saleprice: {
                // A first tap on the price tab keeps the stored direction. Only a repeat tap on
                // the active tab flips it.
                if (currentFilter == FilterType.FILTER_PRICE) {
                    int sortFlag = (int) mFilterPriceTv.getTag();
                    mFilterPriceTv.setTag((sortFlag + 1) % 2);
                }
                switchFilter(FilterType.FILTER_PRICE);
                reloadFirstPage();
                break;
            }
            case R.id.ll_can_change: {
                // isEmpty treats the initial null the same as "", so the first tap turns the
                // filter on with "1".
                if (com.blankj.utilcode.util.StringUtils.isEmpty(canChange)) {
                    canChange = "1";
                    mLlChange.setBackgroundResource(R.drawable.integral_change_button_unselect);
                } else {
                    canChange = "";
                    mLlChange.setBackgroundResource(R.drawable.integral_change_button_select);
                }

                reloadFirstPage();
                break;
            }
            case R.id.tv_integral_rule: {
                RouteNavigator.getInstance().openWebviewType12();
                break;
            }
            case R.id.linear_integral_order: {
                RouteNavigator.getInstance().openShopOrderListCredit(0,1);
                break;

            }
            default:
                break;
        }
    }

    private void initRecyclerView() {
        // The grid always has two columns.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        goodsAdapter = new IntegralGoodsAdapter();
        mRecyclerView.setAdapter(goodsAdapter);
        mRecyclerView.addItemDecoration(new GoodsListDecoration(this, false));
        setupItemClick();
    }

    private void setupItemClick() {
        goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The position is checked against the adapter's data, so a click reported for a row no
            // longer in the list is ignored.
            if (position >= 0 && position < adapter.getData().size()) {
                ApiGoodsItemBean bean = (ApiGoodsItemBean) adapter.getData().get(position);
                // Both goods_id and the item's own id are passed, together with the
                // GoodsDetailsActivity.TYPE_CREDITS mode.
                RouteNavigator.getInstance().openShopGoodsDetailsWithSecond(bean.getGoods_id(), bean.getId(), GoodsDetailsActivity.TYPE_CREDITS);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The default handling finishes this screen first, and MainActivity is started afterwards
        // only when backToMain is set.
        super.onBackPressed();
        if (backToMain) {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Page 1 ends the refresh and replaces the list, and later pages are appended. Paging stops
     * once current_page reaches last_page.
     */
    private void showGoodsList(ApiIntegralGoodsListBean.ApiGoodsListItem list) {
        if (list.getList() != null && list.getList().size() > 0) {

            if (page == 1) {
                finishRefresh();
                goodsAdapter.setNewData(list.getList());
            } else {
                goodsAdapter.addData(list.getList());
            }
            // Example: current_page 2 with last_page 3 ends a normal load-more. current_page 3
            // with last_page 3 marks the list complete, so no further load-more fires. A first
            // page that is not the last ends with finishRefresh alone.
            if (list.getCurrent_page() >= list.getLast_page()) {
                finishLoadMoreWithNoMoreData();
            } else {
                if (page != 1) {
                    finishLoadMore();
                }
            }
            if (mRecyclerView.getLayoutManager() != null) {
                // Only a replaced list scrolls back to the top. Appended pages keep the scroll
                // position.
                if (page == 1) mRecyclerView.getLayoutManager().scrollToPosition(0);
            }

            showContent();
        } else {
            // An empty first page shows the empty state, while an empty later page just ends
            // paging.
            if (page == 1) {
                showEmpty(R.drawable.ic_order_empty, StringUtils.localize("暂无商品"), false);
            } else {
                finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Restyles the tabs in two passes. The tab in currentFilter goes back to grey normal text,
     * then the requested tab is bolded, its arrow is set from its tag and sortOrder is chosen.
     * Passing the already active tab is harmless, because the second pass restores its style.
     */
    private void switchFilter(FilterType flag) {
        switch (currentFilter) {
            case FILTER_ALL: {
                mFilterAllTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                mFilterAllTv.setTypeface(Typeface.DEFAULT);
                break;
            }

            case FILTER_PRICE: {
                mFilterPriceTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                mFilterPriceTv.setTypeface(Typeface.DEFAULT);
                break;
            }

            case FILTER_NUM: {
                mFilterSaleNumTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                mFilterSaleNumTv.setTypeface(Typeface.DEFAULT);
                break;
            }

        }
        currentFilter = flag;

        switch (flag) {
            case FILTER_ALL: {
                mFilterAllTv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                mFilterAllTv.setTypeface(Typeface.DEFAULT_BOLD);
                // The all tab sets both arrows to the neutral icon and sends "all".
                sortOrder = "all";
                mFilterPriceIv.setImageResource(R.drawable.ic_filter_default);
                mFilterSaleNumIv.setImageResource(R.drawable.ic_filter_default);
                break;
            }

            case FILTER_PRICE: {
                mFilterPriceTv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                mFilterPriceTv.setTypeface(Typeface.DEFAULT_BOLD);
                // tag 1 means ascending, anything else descending
                int tag = (int) mFilterPriceTv.getTag();
                // Example: tag 1 gives the up arrow and "credits_asc", and tag 0 gives the down
                // arrow and "credits_desc".
                int sortRes = tag != 1 ? R.drawable.ic_filter_down : R.drawable.ic_filter_up;
                mFilterPriceIv.setImageResource(sortRes);
                mFilterSaleNumIv.setImageResource(R.drawable.ic_filter_default);
                sortOrder = tag == 1?"credits_asc":"credits_desc";
                break;
            }

            case FILTER_NUM: {
                mFilterSaleNumTv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                mFilterSaleNumTv.setTypeface(Typeface.DEFAULT_BOLD);
                int sortRes = (int) mFilterSaleNumTv.getTag() != 1 ? R.drawable.ic_filter_down
                        : R.drawable.ic_filter_up;
                mFilterSaleNumIv.setImageResource(sortRes);
                mFilterPriceIv.setImageResource(R.drawable.ic_filter_default);
                // On this tab only the arrow follows the tag. The sort value sent is "sale" in
                // both directions.
                sortOrder = "sale";
                break;
            }

        }
    }
}
