/*
 * Runs a paged goods search: buildQuery merges the route's RqGoodsListBean conditions, the current
 * search text, the chosen sort and the drawer's selected items into one map, and loadGoods sends
 * it for a page, replacing the grid on page 1 and appending otherwise. Search, sort, submitted
 * filters and pull-to-refresh restart at page 1, while load-more asks for the page after the last
 * success. The drawer's columns come from three independent requests and appear only once all
 * three have succeeded; until then buildQuery adds no drawer keys.
 */
package com.jalrero.megao.ui.home.shop;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.ApiGoodsListBean;
import com.jalrero.megao.entity.goods.ApiBrandValueListBean;
import com.jalrero.megao.entity.goods.ApiGoodsItemBean;
import com.jalrero.megao.entity.goods.ApiGoodsLableListBean;
import com.jalrero.megao.entity.goods.ApiSkuValueListBean;
import com.jalrero.megao.entity.goods.GoodsFilterColumn;
import com.jalrero.megao.entity.goods.GoodsFilterItem;
import com.jalrero.megao.entity.request.RqGoodsListBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.home.shop.adapter.GoodsCardAdapter;
import com.jalrero.megao.ui.home.shop.adapter.GoodsFilterColumnAdapter;
import com.jalrero.megao.util.FilterUtils;
import com.jalrero.megao.util.StringUtils;
import com.vit.arch.base.ui.VRefreshBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 商品筛选列表: goods narrowed by the RqGoodsListBean the route hands over (key_flag_data), sorted
 * by sales or price (tapping again flips the order), searched by name, and filtered in the side
 * drawer by labels, brands and sku properties.
 */
@Route(path = "/shop/goods/filter")
public class GoodsFilterActivity extends VRefreshBaseA {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.ll_search_bar_container)
    LinearLayout mSearchBarContainer;
    @BindView(R.id.et_search)
    EditText mSearchEt;
    @BindView(R.id.tv_search_bar_right)
    TextView mSearBarRightTv;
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
    @BindView(R.id.dl_content)
    DrawerLayout mContentDl;
    @BindView(R.id.ll_filter_container)
    LinearLayout mFilterContainer;
    @BindView(R.id.iv_avater)
    ImageView mAvaterIv;
    @BindView(R.id.iv_clear)
    ImageView ivClear;
    @BindView(R.id.rcy_filter)
    RecyclerView mFilterRcy;

    /* 排序字段: "" 综合, "sale_num" 销量, "sale_price" 价格 */
    private String sortField = "";
    /* 排序方向: "desc" or "asc" */
    private String sortOrder = "desc";
    /**
     * Set from the route's key_flag_data extra in initParams, or a blank RqGoodsListBean when that
     * extra is absent, so later reads never see null.
     */
    private RqGoodsListBean requestBean;
    /**
     * From key_flag_boolean; when true, leaving this screen also calls openMainMain(0).
     */
    private boolean backToMain;
    /**
     * The last page that loaded successfully; a failed request leaves it unchanged, so the next
     * load-more retries the same page.
     */
    private int page = 1;
    private final GoodsCardAdapter cardAdapter = new GoodsCardAdapter();
    private final GoodsFilterColumnAdapter columnAdapter = new GoodsFilterColumnAdapter();
    /**
     * Null until showColumns has all three filter lists; the reset button and buildQuery both skip
     * the drawer while it is null.
     */
    private List<GoodsFilterColumn> columns;

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_filter;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public void initParams() {
        super.initParams();
        if (getIntent() != null) {
            requestBean = (RqGoodsListBean) getIntent().getSerializableExtra("key_flag_data");
            backToMain = getIntent().getBooleanExtra("key_flag_boolean", false);
        }
        if (requestBean == null) {
            requestBean = new RqGoodsListBean();
        }
    }

    @Override
    public void initView() {
        mTopBar.addLeftBackImageButton().setOnClickListener(v -> onBackPressed());
        mTopBar.setTitle(TextUtils.isEmpty(requestBean.getPageTitle()) ? StringUtils.localize("商品列表") : requestBean.getPageTitle());
        // The route's name pre-fills the search box; from then on buildQuery reads the box, so
        // editing or clearing it changes the name condition.
        mSearchEt.setText(requestBean.getName());
        mSearchEt.setOnEditorActionListener((v, actionId, event) -> {
            // Only the keyboard's search action triggers a search; returning false leaves other
            // actions to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search();
                return true;
            }
            return false;
        });
        // Casts the tapped item to ApiGoodsItemBean and opens its details by id.
        BaseQuickAdapter.OnItemClickListener openGoods = (adapter, view, position) ->
                RouteNavigator.getInstance().openShopGoodsDetails(((ApiGoodsItemBean) adapter.getData().get(position)).getId());
        cardAdapter.setOnItemClickListener(openGoods);
        mFilterRcy.setLayoutManager(new LinearLayoutManager(this));
        mFilterRcy.setAdapter(columnAdapter);
        // Locked closed so swiping cannot open the drawer; ll_filter_more still opens it through
        // openDrawer, which the lock mode allows.
        mContentDl.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setAdapter(cardAdapter);
        updateSortViews();
        // The goods list and the filter lists load in parallel, so the first goods request runs
        // before any drawer column exists.
        loadGoods(1);
        loadFilters();
    }

    /** The query for the goods list: the route's conditions, the search text, the sort and the drawer's picks. */
    Map<String, String> buildQuery() {
        Map<String, String> query = new HashMap<>();
        put(query, "name", mSearchEt.getText().toString().trim());
        if (requestBean.getActivity_id() > 0) {
            query.put("activity_id", String.valueOf(requestBean.getActivity_id()));
        }
        put(query, "shop_index_details_id", requestBean.getShop_index_details_id());
        put(query, "notice_id", requestBean.getNotice_id());
        put(query, "appstart_id", requestBean.getAppstart_id());
        put(query, "banner_id", requestBean.getBanner_id());
        put(query, "brand_id", requestBean.getPreset_brand_id());
        put(query, "goods_cat_id_first", requestBean.getFirst_cate_id());
        put(query, "goods_cat_id_second", requestBean.getSecond_cate_id());
        put(query, "goods_cat_id_third", requestBean.getThird_cate_id());
        // An empty sortField means the combined order and adds no sort key at all.
        if (!TextUtils.isEmpty(sortField)) {
            // ProductFilter's form: the sort's field, 0 for descending, 1 for ascending
            query.put(sortField, "desc".equals(sortOrder) ? "0" : "1");
        }
        // Each column's selected ids go under one key chosen by type, and several columns of one
        // type, such as multiple sku properties, are joined with commas. brand_id may already hold
        // the route's preset brand, so a preset 5 followed by a drawer id string 7 gives brand_id
        // 5,7.
        if (columns != null) {
            for (GoodsFilterColumn column : columns) {
                String ids = FilterUtils.getSelectedIds(column).toString();
                if (ids.isEmpty()) {
                    continue;
                }
                // Any type other than label or brand counts as a sku property column.
                String key = column.getType() == GoodsFilterColumn.TYPE_LABLE ? "label_ids"
                        : column.getType() == GoodsFilterColumn.TYPE_BRAND ? "brand_id" : "sku_property_value_ids";
                query.put(key, query.containsKey(key) ? query.get(key) + "," + ids : ids);
            }
        }
        return query;
    }

    /**
     * Skips null and empty values, so unset route fields and a blank search add no key.
     */
    private static void put(Map<String, String> query, String key, String value) {
        if (!TextUtils.isEmpty(value)) {
            query.put(key, value);
        }
    }

    /**
     * The query is built when the request starts, so it reflects the search box, sort and drawer
     * picks at that moment.
     */
    private void loadGoods(final int nextPage) {
        ApiClient.getInstance().getGoodsListByQuery(nextPage, buildQuery()).subscribe(new ApiSubscriber<ApiGoodsListBean>() {
            @Override
            public void handleApiError(ApiException e) {
                // Both refresh and load-more indicators are stopped whichever kind of load failed.
                super.handleApiError(e);
                finishRefresh();
                finishLoadMore();
            }

            @Override
            public void onSuccess(ApiGoodsListBean bean) {
                finishRefresh();
                finishLoadMore();
                page = nextPage;
                List<ApiGoodsItemBean> goods = bean.getList().getData();
                // Page 1 replaces the grid after a search, sort, filter or refresh; any later page
                // appends.
                if (nextPage == 1) {
                    cardAdapter.setNewData(goods);
                } else {
                    cardAdapter.addData(goods);
                }
                // Once the returned current_page reaches last_page, further load-more is turned
                // off: current 3 of last 3 stops it, current 2 of 3 keeps it.
                if (bean.getList().getCurrent_page() >= bean.getList().getLast_page()) {
                    setNoMoreData();
                }
            }
        });
    }

    /** The drawer's columns come from three requests; they are built once all three have answered. */
    private List<ApiBrandValueListBean.ApiBrandValueItem> brandValues;
    private List<ApiSkuValueListBean.ApiSkuValueItem> skuValues;
    private List<ApiGoodsLableListBean.LableItem> labelValues;

    /**
     * Filter options are requested with the route's name, not the search box, so later searches do
     * not change the drawer's columns.
     */
    private void loadFilters() {
        Map<String, String> params = new HashMap<>();
        put(params, "name", requestBean.getName());
        ApiClient.getInstance().getBrandValueList(params).subscribe(new ApiSubscriber<ApiBrandValueListBean>() {
            @Override
            public void onSuccess(ApiBrandValueListBean bean) {
                brandValues = bean.getList();
                showColumns();
            }
        });
        ApiClient.getInstance().getSkuValuesWithGoods(params).subscribe(new ApiSubscriber<ApiSkuValueListBean>() {
            @Override
            public void onSuccess(ApiSkuValueListBean bean) {
                skuValues = bean.getData();
                showColumns();
            }
        });
        ApiClient.getInstance().getGoodsLabelList(params).subscribe(new ApiSubscriber<ApiGoodsLableListBean>() {
            @Override
            public void onSuccess(ApiGoodsLableListBean bean) {
                labelValues = bean.getList();
                showColumns();
            }
        });
    }

    private void showColumns() {
        // Each of the three callbacks calls this, and only the one that completes the set builds
        // the columns, in whatever order the answers arrive. If a request fails, its list stays
        // null and the drawer stays empty.
        if (brandValues != null && skuValues != null && labelValues != null) {
            columns = FilterUtils.buildFilterColumns(brandValues, skuValues, labelValues);
            columnAdapter.setNewData(columns);
        }
    }

    /**
     * Only the active sort's text is selected; the sales and price arrows show down for desc, up
     * for asc, and the default icon when that field is not the active one.
     */
    private void updateSortViews() {
        mFilterAllTv.setSelected(sortField.isEmpty());
        mFilterSaleNumTv.setSelected("sale_num".equals(sortField));
        mFilterPriceTv.setSelected("sale_price".equals(sortField));
        mFilterSaleNumIv.setImageResource(!"sale_num".equals(sortField) ? R.drawable.ic_filter_default
                : "desc".equals(sortOrder) ? R.drawable.ic_filter_down : R.drawable.ic_filter_up);
        mFilterPriceIv.setImageResource(!"sale_price".equals(sortField) ? R.drawable.ic_filter_default
                : "desc".equals(sortOrder) ? R.drawable.ic_filter_down : R.drawable.ic_filter_up);
    }

    /** Picks a sort; picking the current one again flips its order. */
    void sortBy(String field) {
        // From the combined order, sales gives sale_num desc, sales again gives sale_num asc, and
        // then price gives sale_price desc; a new field always starts at desc.
        if (field.equals(sortField)) {
            sortOrder = "desc".equals(sortOrder) ? "asc" : "desc";
        } else {
            sortField = field;
            sortOrder = "desc";
        }
        updateSortViews();
        loadGoods(1);
    }

    private void search() {
        // The clear icon is updated only when a search runs, not on every keystroke.
        ivClear.setVisibility(mSearchEt.getText().length() > 0 ? View.VISIBLE : View.GONE);
        loadGoods(1);
    }

    @OnClick({R.id.tv_search_bar_right, R.id.tv_filter_all, R.id.iv_clear, R.id.ll_filter_salenum, R.id.ll_filter_saleprice,
            R.id.ll_filter_more, R.id.tv_filter_cancel, R.id.tv_filter_submit})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tv_search_bar_right:
                search();
                break;
            case R.id.iv_clear:
                // Emptying the box and then searching drops the name condition and hides the clear
                // icon.
                mSearchEt.setText("");
                search();
                break;
            case R.id.tv_filter_all:
                sortBy("");
                break;
            case R.id.ll_filter_salenum:
                sortBy("sale_num");
                break;
            case R.id.ll_filter_saleprice:
                sortBy("sale_price");
                break;
            case R.id.ll_filter_more:
                mContentDl.openDrawer(Gravity.END);
                break;
            case R.id.tv_filter_cancel: // 重置
                // Reset only unselects every item and redraws the drawer; the goods list is not
                // reloaded until the submit button is tapped.
                if (columns != null) {
                    for (GoodsFilterColumn column : columns) {
                        for (GoodsFilterItem item : column.getList()) {
                            item.setSelected(false);
                        }
                    }
                    columnAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_filter_submit:
                // Submitting closes the drawer and reloads page 1 with the current picks.
                mContentDl.closeDrawer(Gravity.END);
                loadGoods(1);
                break;
        }
    }

    @Override
    public void onRefresh() {
        loadGoods(1);
    }

    @Override
    public void onLoadMore() {
        loadGoods(page + 1);
    }

    @Override
    public void onBackPressed() {
        // The normal back handling runs first, then the main screen is opened when the route asked
        // for it.
        super.onBackPressed();
        if (backToMain) {
            RouteNavigator.getInstance().openMainMain(0);
        }
    }
}
