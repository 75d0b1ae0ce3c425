/*
 * Lists the goods of one full-reduction promotion in a two-column grid, under a header showing the
 * promotion's title, banner and discount rule. initParams reads the promotion id and a from-home
 * flag from the launch intent into a ProductFilter. initView then requests page 1, and refresh,
 * load-more and every sort-tab click reload using filterState.toQueryMap with mPage.
 * showReductionDetail replaces the grid's data and showReductionList appends to it. Adding to cart
 * is a chain: login check, permission check, goods detail fetch, SKU dialog, then the cart update
 * once a SKU is chosen.
 */
package com.jalrero.megao.ui.category;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.base.activity.MvpRefreshActivity;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.CheckHasPermissionBean;
import com.jalrero.megao.entity.FullReductionData;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.MainActivity;
import com.jalrero.megao.ui.category.adapter.FullRecdutionAdapter;
import com.jalrero.megao.ui.category.filter.ProductFilter;
import com.jalrero.megao.ui.category.presenter.FullReductionPresenter;
import com.jalrero.megao.ui.category.promotion.FullReductionView;
import com.jalrero.megao.widget.decoration.GoodsListDecoration;
import com.jalrero.megao.widget.dialog2.GoodsSkuSelectDialog;
import com.vit.arch.widget.popup.NavPopup;
import com.vit.vmui.widget.topbar.MUITopBar;

import org.greenrobot.eventbus.EventBus;

/**
 * 满减活动列表页面
 */
@Route(path = "/full/reduction")
public class FullReductionActivity extends MvpRefreshActivity<FullReductionPresenter> implements FullReductionView, GoodsSkuSelectDialog.SkuSelectCallback {
    /* 页码 */
    private int mPage = 1;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;



    /**
     * Which sort tab is active; updateFilterUi turns it into the salePriceSort and saleNumSort
     * values.
     */
    enum FilterType {
        FILTER_ALL,
        FILTER_NUM,
        FILTER_PRICE,
    }

    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.tv_all)
    TextView allTv;
    @BindView(R.id.tv_price)
    TextView priceTv;
    @BindView(R.id.tv_sales)
    TextView salesTv;
    @BindView(R.id.iv_price_indicator)
    ImageView priceIndicatorIv;
    @BindView(R.id.iv_sales_indicator)
    ImageView salesIndicatorIv;
    @BindView(R.id.iv_title_bg)
    ImageView titleBgIv;
    @BindView(R.id.tv_reduction_hint)
    TextView reductionHintTv;

    private TextView titleTv;
    private FullRecdutionAdapter goodsAdapter;

    private GoodsSkuSelectDialog skuDialog;
    /**
     * SKU picked in the dialog; onAddToCartClick stops while it is null, and a successful add
     * clears it.
     */
    private ApiGoodsDetailsBean.SkuItem selectedSku;
    /**
     * Goods whose details opened the current dialog; set when details load and cleared after a
     * successful add.
     */
    private ApiGoodsDetailsBean.Data selectedGoods;
    /**
     * Query state for every load, created in initParams, so it exists before initView makes the
     * first request. Besides the sort values, it caches the last shown title in sortOrder and the
     * last banner url in sortKey.
     */
    private ProductFilter filterState;

    FilterType filterType = FilterType.FILTER_ALL;
    /**
     * When true, leaving this screen also starts MainActivity.
     */
    private boolean fromHome = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_full_reduction;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getContentContainerId() {
        return R.id.ll_container;
    }

    /**
     * Only records the tapped tab; updateFilterUi then applies colors and sort values and reloads.
     */
    @OnClick({R.id.ll_price, R.id.ll_sales, R.id.tv_all})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_all:
                //全部
                filterType = FilterType.FILTER_ALL;
                break;

            case R.id.ll_sales:
                //销量
                filterType = FilterType.FILTER_NUM;
                break;

            case R.id.ll_price:
                //价格
                filterType = FilterType.FILTER_PRICE;
                break;
        }
        updateFilterUi();
    }

    @Override
    public void initView() {
        titleTv = mTopBar.setTitle("");
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        mTopBar.addRightImageButton(R.drawable.ic_nav_more).setOnClickListener(v -> showNavMenu(v));

        // 零尺寸的占位 view
        View placeholder = new View(this);
        // Zero-size header: it adds a header slot to the adapter without taking any space.
        placeholder.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
        goodsAdapter = new FullRecdutionAdapter();
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(goodsAdapter);
        mRecyclerView.addItemDecoration(new GoodsListDecoration(this, false));
        goodsAdapter.addHeaderView(placeholder);
        goodsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_logo:
                    case R.id.tv_goods_name:
                        // Index is checked before the item's id opens the goods details.
                        if (position >= 0 && position < adapter.getData().size()) {
                            ApiGoodsDetailsBean.Data item = (ApiGoodsDetailsBean.Data) adapter.getData().get(position);
                            RouteNavigator.getInstance().openShopGoodsDetails(item.getId());
                        }
                        break;
                    case R.id.iv_cart:
                        // The cart icon starts the add-to-cart chain instead of opening details.
                        ApiGoodsDetailsBean.Data item = (ApiGoodsDetailsBean.Data) adapter.getData().get(position);
                        addGoodsToCart(item);
                        break;
                }
            }
        });
        // First page request with true as the last argument; refresh and load-more pass false.
        presenter.loadGoods(mPage, filterState.toQueryMap(), true);
        // Both sort tabs start with tag 1, so the first click on either flips it to 0 (down arrow)
        // and the next click flips it back to 1 (up arrow).
        priceTv.setTag(1);
        salesTv.setTag(1);
    }

    @Override
    public void onAddToCartClick(int count) {
        //再次检查是否登录
        if (!checkLogin()) {
            return;
        }
        // Without a chosen SKU, only a toast is shown and nothing is sent.
        if (selectedSku == null) {
            showToast("请选择完整规格");
            return;
        }
        // A count below 1 is raised to 1, so 0 sends "1"; the request carries the SKU id, not the
        // goods id.
        addToCart(String.valueOf(Math.max(count, 1)), selectedSku.getId());
    }

    @Override
    public void onBuyNowClick(int count) {
    }

    @Override
    public void onSkuChanged(ApiGoodsDetailsBean.SkuItem selectedItem) {
        selectedSku = selectedItem;
    }

    @Override
    public void onDialogDismissed() {

    }

    @Override
    public void setLoading(boolean isRefresh) {
        // Posts StopEvent only when isRefresh is true; other calls do nothing here.
        if (isRefresh){
            EventBus.getDefault().post(new ParamHolders.StopEvent());
        }
    }

    /** The launch extras are read before initView, which loads the first page with them. */
    @Override
    public void initParams() {
        super.initParams();
        filterState = new ProductFilter();
        // When an extra is missing, the defaults remain: a null promotion id and fromHome false.
        if (getIntent()!=null) {
            filterState.fraId = getIntent().getStringExtra("key_flag_id");
            fromHome = getIntent().getBooleanExtra("key_flag_boolean", false);
        }
    }

    private void onBackClick(View v) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The screen finishes first, then MainActivity is started if the screen was opened from
        // home.
        super.onBackPressed();
        if (fromHome){
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    private void showNavMenu(View v) {
        // Menu entries map to main-screen indices 0 to 3 (home, category, cart, mine) and to the
        // message screen.
        showNavPopup(v, false, navType -> {
            if (navType == NavPopup.NavType.NAV_HOME) {
                RouteNavigator.getInstance().openMainMain(0);
            } else if (navType == NavPopup.NavType.NAV_CATEGORY) {
                RouteNavigator.getInstance().openMainMain(1);
            } else if (navType == NavPopup.NavType.NAV_CART) {
                RouteNavigator.getInstance().openMainMain(2);
            } else if (navType == NavPopup.NavType.NAV_MINE) {
                RouteNavigator.getInstance().openMainMain(3);
            } else if (navType == NavPopup.NavType.NAV_NOTIFY) {
                RouteNavigator.getInstance().openShopMessage();
            }
        });
    }

    @Override
    public void showReductionList(FullReductionData data) {
        // Appends the next page of goods to the grid.
        goodsAdapter.addData(data.list.data);
    }

    @Override
    public FullReductionPresenter createPresenter() {
        return new FullReductionPresenter(this);
    }

    @Override
    public void showReductionDetail(FullReductionData data) {
        // Header fields change only when detail data is present; the goods list is replaced either
        // way.
        if (data.data != null) {
            // The title changes only when it differs from the one cached in sortOrder. Titles
            // longer than 12 characters are cut to 12 plus "...", so a 15-character title shows
            // its first 12 characters and then the ellipsis.
            if (data.data.fra_title != null && !filterState.sortOrder.equals(data.data.fra_title)) {
                if (data.data.fra_title.length() > 12) {
                    String limitTxt = data.data.fra_title.substring(0, 12) + "...";
                    mTopBar.setTitle(limitTxt);
                } else {
                    mTopBar.setTitle(data.data.fra_title);
                }
                filterState.sortOrder = data.data.fra_title;
            }

            // An empty image hides the banner. A new url shows the banner, loads it and caches the
            // url in sortKey, so the same url is not loaded again.
            if (TextUtils.isEmpty(data.data.image)) {
                if (titleBgIv.getVisibility() == View.VISIBLE) {
                    titleBgIv.setVisibility(View.GONE);
                }
            } else if (!filterState.sortKey.equals(data.data.image)) {
                if (titleBgIv.getVisibility() == View.GONE) {
                    titleBgIv.setVisibility(View.VISIBLE);
                }
                ImageLoader.create(this)
                        .setUrl(data.data.image)
                        .loadInto(titleBgIv);
                filterState.sortKey = data.data.image;
            }

            // The rule line shows only when the critical count is non-empty and not "0" and the
            // discount is non-zero; otherwise it is hidden.
            if (!TextUtils.isEmpty(data.data.fra_critical_num) && !"0".equals(data.data.fra_critical_num) && data.data.fra_preferential_price !=0) {
                StringBuilder sb = new StringBuilder();
                // The discount is divided by 100 and shown without decimals when whole: 500 gives
                // 5, and the text reads "5元".
                double price = data.data.fra_preferential_price / 100;
                String priceStr;
                int priceNum = (int) price;
                if (price == priceNum) {
                    priceStr = priceNum + "元";
                } else {
                    priceStr = price + "元";
                }
                // fra_is_overlying equal to 1 gives the stacking wording (每满 N 件可减, 叠加减免); any
                // other value gives the single-use wording (满 N 件立减, 不可叠加).
                if (data.data.fra_is_overlying == 1) {
                    sb.append("每满").append(data.data.fra_critical_num).append("件")
                            .append("可减").append(priceStr).append("，")
                            .append("叠加减免");
                } else {
                    sb.append("满")
                            .append(data.data.fra_critical_num)
                            .append("件")
                            .append("立减")
                            .append(priceStr)
                            .append("，不可叠加");
                }
                reductionHintTv.setText(sb.toString());
                reductionHintTv.setVisibility(View.VISIBLE);
            } else {
                reductionHintTv.setVisibility(View.GONE);
            }
        }
        goodsAdapter.setNewData(data.list.data);
    }


    /**
     * When not logged in, shows a toast, opens the login screen and returns false.
     */
    private boolean checkLogin() {
        if (!MegouApplication.isLoggedIn()) {
            showToast("请先登录");
            RouteNavigator.getInstance().openAccountLogin();
            return false;
        }
        return true;
    }

    @Override
    public void onRefresh() {
        // Refresh restarts at page 1 with the current sort settings.
        mPage = 1;
        presenter.loadGoods(mPage, filterState.toQueryMap(), false);
    }

    @Override
    public void onLoadMore() {
        // mPage is raised before the request is made.
        mPage++;
        presenter.loadGoods(mPage, filterState.toQueryMap(), false);
    }

    /**
     * Second step of adding: has_permission 0 shows the server message and stops, and any other
     * value fetches details. An empty response only dismisses the dialog, which is dismissed on
     * API errors too.
     */
    private void checkPermission(String goodId) {
        showLoadingDialog();
        ApiClient.getInstance()
                .checkPermission(goodId)
                .subscribe(new ApiSubscriber<CheckHasPermissionBean>() {

                    @Override
                    public void handleApiError(ApiException ae) {
                        super.handleApiError(ae);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(CheckHasPermissionBean data) {
                        dismissLoadingDialog();
                        if (ObjectUtils.isNotEmpty(data)) {
                            if (data.getData().getHas_permission() == 0) {
                                ToastUtils.showShort(data.getData().getMessage());
                            } else {
                                loadGoodsDetail(goodId);
                            }
                        }
                    }

                });
    }

    /**
     * Final step: sends the count and SKU id. On success it closes the dialog, clears selectedSku
     * and selectedGoods, and posts ReloadEvent.
     */
    private void addToCart(String num, String goodId) {
        showLoadingDialog();
        ApiClient.getInstance()
                .updateCartNum(num, goodId)
                .subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
                    @Override
                    public void handleApiError(ApiException ae) {
                        super.handleApiError(ae);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ApiEmptyDataBean data) {
                        dismissLoadingDialog();
                        if (skuDialog != null && skuDialog.isShowing()) {
                            skuDialog.dismiss();
                        }
                        selectedSku = null;
                        selectedGoods = null;
                        showToast("成功加入购物车");

                        EventBus.getDefault().post(new ParamHolders.ReloadEvent());
                    }
                });
    }

    /**
     * Fetches details with an empty second argument; a missing body only stops the chain,
     * otherwise the data opens the SKU dialog.
     */
    private void loadGoodsDetail(String goodId) {
        showLoadingDialog();
        ApiClient.getInstance()
                .getCreditsGoodsDetails(goodId,"")
                .subscribe(new ApiSubscriber<ApiGoodsDetailsBean>() {
                    @Override
                    public void handleApiError(ApiException ae) {
                        super.handleApiError(ae);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(ApiGoodsDetailsBean data) {
                        dismissLoadingDialog();
                        if (data == null || data.getData() == null) {
                            return;
                        }
                        selectedGoods = data.getData();
                        showSkuDialog(data.getData());
                    }
                });
    }

    private void showSkuDialog(ApiGoodsDetailsBean.Data item) {
        // Builds a new dialog on every call and replaces the previous reference; this activity
        // receives the dialog's callbacks.
        skuDialog = new GoodsSkuSelectDialog(this, item, this, false, false, 0);
        if (!skuDialog.isShowing()) {
            skuDialog.show();
        }
    }

    /**
     * Start of the add chain: the login check, then the permission check for the goods id.
     */
    private void addGoodsToCart(ApiGoodsDetailsBean.Data item) {
        if (!checkLogin()) {
            return;
        }
        checkPermission(item.getId());
    }

    /**
     * All resets both sorts to -1 and restores the default icons but keeps each tab's tag, so
     * returning to price continues its toggle. Price or sales flips its own tag, sends it as that
     * sort and sets the other sort to -1. For example, with tag 1 a price click gives tag 0, a
     * down arrow and salePriceSort 0.
     */
    private void updateFilterUi() {
        switch (filterType) {
            case FILTER_ALL:
                filterState.salePriceSort = -1;
                filterState.saleNumSort = -1;
                allTv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                priceTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                salesTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                priceIndicatorIv.setImageResource(R.drawable.ic_filter_default);
                salesIndicatorIv.setImageResource(R.drawable.ic_filter_default);
                break;
            case FILTER_PRICE:
                priceTv.setTag(((int) priceTv.getTag() + 1) % 2);
                priceTv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                salesTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                allTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                int priceImgRes = (int) priceTv.getTag() != 1 ? R.drawable.ic_filter_down : R.drawable.ic_filter_up;
                priceIndicatorIv.setImageResource(priceImgRes);

                filterState.salePriceSort = (int) priceTv.getTag();
                filterState.saleNumSort = -1;
                break;
            case FILTER_NUM:
                salesTv.setTag(((int) salesTv.getTag() + 1) % 2);
                salesTv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
                priceTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                allTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
                int salesImgRes = (int) salesTv.getTag() != 1 ? R.drawable.ic_filter_down : R.drawable.ic_filter_up;
                salesIndicatorIv.setImageResource(salesImgRes);

                filterState.salePriceSort = -1;
                filterState.saleNumSort = (int) salesTv.getTag();
                break;
            default:
                break;
        }

        // Every tab click, including tapping All again, reloads from page 1.
        onRefresh();
    }

}
