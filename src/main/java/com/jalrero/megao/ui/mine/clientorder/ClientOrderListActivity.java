/*
 * Shows a paged, refreshable list of client orders that the user can filter by order status and
 * search by keyword, and opens details, shipment tracking or a buyer chat page from each row. The
 * current status code, the keyword and the inherited page counter are shared state that every
 * server request reads. Any filter change goes through filterByStatus, which recolours the tabs
 * and then refreshes; a refresh clears the search and starts again from page 1. Results go to
 * bindOrderList, which replaces the adapter data on page 1 and appends it on later pages. An error
 * rolls the page counter back.
 */
package com.jalrero.megao.ui.mine.clientorder;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.order.ApiOrderDetailsBean;
import com.jalrero.megao.entity.order.ApiOrderListBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.mine.clientorder.adapter.ClientOrderListAdapter;
import com.jalrero.megao.widget.dialog.TaxExplainDialog;
import com.vit.arch.base.ui.VRefreshBaseA;
import com.vit.arch.helper.VerticalSpacesItemDecoration;
import com.vit.vmui.util.ScreenUtil;
import com.vit.vmui.layout.MUILinearLayout;
import com.vit.vmui.widget.dialog.BottomListDialog;
import com.vit.vmui.widget.topbar.MUITopBar;

@Route(path = "/agent/orderlist")
public class ClientOrderListActivity extends VRefreshBaseA {
    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_filter_all)
    TextView mFilterAllTv;

    @BindView(R.id.tv_filter_underway)
    TextView mFilterUnderwayTv;

    @BindView(R.id.tv_filter_settle)
    TextView mFilterSettleTv;

    @BindView(R.id.tv_filter_close)
    TextView mFilterCloseTv;

    @BindView(R.id.ll_search_bar_parent)
    View mSearchBarParentV;

    @BindView(R.id.ll_search_bar_container)
    MUILinearLayout mSearchBarContainerV;

    @BindView(R.id.et_search)
    EditText mSearchEt;

    @BindView(R.id.tv_search_bar_right)
    TextView mSearchTv;

    @BindView(R.id.iv_clear)
    ImageView ivClear;

    /**
     * Numeric status codes sent to the server as the filter; they are not contiguous: the
     * wait-settle code is 8 and -1 means no filter.
     */
    private static final int STATUS_ALL = -1;
    private static final int STATUS_WAIT_PAY = 0;
    private static final int STATUS_WAIT_SHIP = 1;
    private static final int STATUS_WAIT_RECEIVE = 2;
    public static final int STATUS_SETTLE = 3;
    private static final int STATUS_AFTER_SALE = 4;
    public static final int STATUS_WAIT_SETTLE = 8;
    private static final int STATUS_CLOSED = 5;

    /**
     * Current filter code, read by every list request; it starts as "all" unless the intent
     * supplies another code.
     */
    private int filterStatus = STATUS_ALL;
    /**
     * Built on the first request and reused after that, so its item list is fixed once it is
     * shown.
     */
    private BottomListDialog filterDialog;
    private ClientOrderListAdapter orderAdapter;
    /**
     * 搜索关键字
     */
    private String keyword;

    @Override
    public void readIntentData() {
        super.readIntentData();
        if (getIntent() != null) {
            // A missing extra falls back to STATUS_ALL, so an intent without it opens the
            // unfiltered list.
            filterStatus = getIntent().getIntExtra("key_flag_integer_type", STATUS_ALL);
        }
    }

    @Override
    public void initView() {
        mTopBar.setTitle(StringUtils.localize("客户订单"));
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mSearchBarContainerV.setBackgroundColor(ContextCompat.getColor(this, R.color.color_F4F4F4));
        mSearchBarContainerV.setShadowAlpha(0.0f);
        mSearchBarContainerV.setShadowElevation(0);
        mSearchBarParentV.setBackgroundColor(ContextCompat.getColor(this, R.color.config_color_white));
        mSearchTv.setText(StringUtils.localize("搜索"));

        mSearchEt.setEllipsize(TextUtils.TruncateAt.END);
        mSearchEt.setHint(StringUtils.localize("收件人/手机号/订单编号/商品名称"));
        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the clear icon for non-blank text, and hides it again whenever the trimmed
                // text is empty.
                if (!ObjectUtils.isEmpty(s.toString().trim())) {
                    ivClear.setVisibility(View.VISIBLE);
                } else {
                    ivClear.setVisibility(View.INVISIBLE);
                }
            }
        });
        // Both the search and done keys start a search with the raw text. Returning false leaves
        // the action unconsumed, so the editor's default handling still runs.
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_DONE) {
                    String searchKeyword = mSearchEt.getText().toString();
                    searchOrders(searchKeyword);
                }
                return false;
            }
        });

        //list
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Adds a gap of 5 dp, converted to pixels for this screen, between order rows.
        mRecyclerView.addItemDecoration(new VerticalSpacesItemDecoration(ScreenUtil.dp2px(this, 5)));
        orderAdapter = new ClientOrderListAdapter();
        mRecyclerView.setAdapter(orderAdapter);
        // The middle tab starts labelled and tagged as wait-settle, so tapping it while on "all"
        // first filters by code 8.
        mFilterUnderwayTv.setText(StringUtils.localize("待结算"));
        mFilterUnderwayTv.setTag(STATUS_WAIT_SETTLE);
        // Each row's child views are dispatched by id, and the order is looked up by adapter
        // position; a child id not listed here does nothing.
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ApiOrderListBean.Data item = (ApiOrderListBean.Data) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.fl_goods_container:
                        RouteNavigator.getInstance().openAgentOrderDetails(item.getId());
                        break;
                    case R.id.btn_operate_express:
                        RouteNavigator.getInstance().openShopOrderExpress(item.getId(), 0);
                        break;
                    case R.id.btn_operate_contact_buyer:
                        loadOrderDetail(item.getId());
                        break;
                    case R.id.iv_question:
                        // The tax amount is divided by 100 before it is shown, e.g. 1234 becomes
                        // "12.34". The rate is passed through unchanged.
                        showTaxDialog(String.valueOf(item.shop_profit_tax / 100.0), String.valueOf(item.shop_profit_tax_rate));
                        break;
                }
            }
        });

        // Applies the starting filter, which highlights its tab and triggers a refresh; a further
        // list request follows directly after.
        filterByStatus(filterStatus);
        loadOrderList();
    }

    private void loadOrderList() {
        // Reads page, filterStatus and keyword when the call is made, so callers must set them
        // first.
        ApiClient.getInstance().getOrderListByStatus(page, filterStatus, keyword)
                .subscribe(new ApiSubscriber<ApiOrderListBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                        // A failed later page rolls the counter back so that the next load-more
                        // asks for the same page again. For example, page 3 fails, page becomes 2,
                        // and the next load-more requests 3 again. Page 1 is never decremented.
                        if (page > 1) {
                            page--;
                        }
                        ClientOrderListActivity.this.showError();
                    }

                    @Override
                    public void onSuccess(ApiOrderListBean entity) {
                        // Both indicators are stopped whatever triggered the load; a null list
                        // then binds nothing.
                        ClientOrderListActivity.this.finishRefresh();
                        ClientOrderListActivity.this.finishLoadMore();
                        if (entity.getList() != null) {
                            bindOrderList(entity.getList());
                        }
                    }
                });
    }

    private void searchOrders(String search) {
        // The trimmed text is written back into the field. An empty result still searches, which
        // loads every order for the current filter.
        String searchKeyword = search.trim();
        mSearchEt.setText(searchKeyword);
        if (searchKeyword != null) {
            keyword = searchKeyword;
            showLoading();
            // A new search always starts from the first page, so bindOrderList replaces the list
            // rather than appending to it.
            page = 1;
            loadOrderList();
        }
    }

    private void bindOrderList(ApiOrderListBean.ApiOrderListItem list) {
        if (page == 1) {
            // An empty first page shows the empty state and turns off load-more, so no later page
            // is asked for.
            if (list.getData() == null || list.getData().size() == 0) {
                //空页面
                setLoadMoreEnabled(false);
                showEmpty(R.drawable.ic_order_empty, StringUtils.localize("目前没有相关订单"), false);
            } else {
                showContent();
                setLoadMoreEnabled(true);
                resetLoadMore();
                orderAdapter.setNewData(list.getData());
            }
        } else {
            // Later pages are appended to the rows already shown.
            resetLoadMore();
            orderAdapter.addData(list.getData());
        }
        // Stops paging once the current page reaches the last page, e.g. page 3 of 3; this also
        // runs after an empty first page.
        if (list.getCurrent_page() >= list.getLast_page()) {
            //没有更多
            showNoMoreData();
        }
    }

    private void showStatusFilterDialog() {
        if (filterDialog == null) {
            // Offers the five sub-statuses the middle tab can stand for. Each item's tag is its
            // numeric code as a string, which the click handler parses back.
            BottomListDialog.BottomListBuilder builder = new BottomListDialog.BottomListBuilder(ClientOrderListActivity.this);
            builder.setTitle(StringUtils.localize("请选择"));
            builder.addItem(StringUtils.localize("待付款"), String.valueOf(STATUS_WAIT_PAY));
            builder.addItem(StringUtils.localize("待发货"), String.valueOf(STATUS_WAIT_SHIP));
            builder.addItem(StringUtils.localize("待收货"), String.valueOf(STATUS_WAIT_RECEIVE));
            builder.addItem(StringUtils.localize("售后中"), String.valueOf(STATUS_AFTER_SALE));
            builder.addItem(StringUtils.localize("待结算"), String.valueOf(STATUS_WAIT_SETTLE));
            builder.setOnSheetItemClickListener(new BottomListDialog.BottomListBuilder.OnSheetItemClickListener() {
                @Override
                public void onClick(BottomListDialog dialog, View itemView, int position, String tag) {
                    int filterStatus = Integer.valueOf(tag);
                    // Applying the choice also relabels and retags the middle tab, through
                    // filterByStatus.
                    filterByStatus(filterStatus);
                    dialog.dismiss();
                }
            });
            filterDialog = builder.build();
        }
        filterDialog.show();
    }

    private void showTaxDialog(String tax, String rate) {
        TaxExplainDialog dialog = new TaxExplainDialog(this, tax, rate);
        dialog.show();
    }

    /**
     * 筛选订单状态
     */
    private void filterByStatus(int filterStatus) {
        // Stores the code, greys all four tabs, and then highlights only the tab that owns the
        // code. Middle-tab statuses also change that tab's label and tag, so a later tap on it
        // brings the same sub-status back.
        this.filterStatus = filterStatus;
        final int color999999 = ContextCompat.getColor(this, R.color.color_999999);
        final int color333333 = ContextCompat.getColor(this, R.color.color_333333);

        mFilterAllTv.setTextColor(color999999);
        mFilterUnderwayTv.setTextColor(color999999);
        mFilterSettleTv.setTextColor(color999999);
        mFilterCloseTv.setTextColor(color999999);

        // Wait-settle is handled before the switch; it is the middle tab's starting status.
        if (filterStatus == STATUS_WAIT_SETTLE) {
            mFilterUnderwayTv.setTextColor(color333333);
            mFilterUnderwayTv.setText(StringUtils.localize("待结算"));
            mFilterUnderwayTv.setTag(filterStatus);
        } else {
            switch (filterStatus) {
                case STATUS_ALL:
                    mFilterAllTv.setTextColor(color333333);
                    break;

                case STATUS_WAIT_PAY:
                    mFilterUnderwayTv.setTextColor(color333333);
                    mFilterUnderwayTv.setText(StringUtils.localize("待付款"));
                    mFilterUnderwayTv.setTag(filterStatus);
                    break;

                case STATUS_WAIT_SHIP:
                    mFilterUnderwayTv.setTextColor(color333333);
                    mFilterUnderwayTv.setText(StringUtils.localize("待发货"));
                    mFilterUnderwayTv.setTag(filterStatus);
                    break;

                case STATUS_WAIT_RECEIVE:
                    mFilterUnderwayTv.setTextColor(color333333);
                    mFilterUnderwayTv.setText(StringUtils.localize("待收货"));
                    mFilterUnderwayTv.setTag(filterStatus);
                    break;

                case STATUS_SETTLE:
                    mFilterSettleTv.setTextColor(color333333);
                    break;

                case STATUS_AFTER_SALE:
                    mFilterUnderwayTv.setTextColor(color333333);
                    mFilterUnderwayTv.setText(StringUtils.localize("售后中"));
                    mFilterUnderwayTv.setTag(filterStatus);
                    break;

                case STATUS_CLOSED:
                    mFilterCloseTv.setTextColor(color333333);
                    break;

                // An unknown code leaves every tab grey but still refreshes with that code.
                default:
                    break;
            }
        }

        // The refresh clears any search keyword, so changing the filter always drops the current
        // search.
        showLoading();
        onRefresh();
    }

    @OnClick({
            R.id.tv_filter_all,
            R.id.tv_filter_underway,
            R.id.tv_filter_settle,
            R.id.tv_filter_close,
            R.id.tv_search_bar_right,
            R.id.iv_clear})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.tv_filter_all:
                if (filterStatus != STATUS_ALL) {
                    filterByStatus(STATUS_ALL);
                }
                break;
            case R.id.tv_filter_underway:
                // When the middle tab is not the active one, a tap reapplies the sub-status stored
                // in its tag. When it is already active, a tap opens the dialog to pick another
                // one. For example: pick wait-ship, tap "all", then tap the middle tab, and
                // wait-ship is applied again.
                if ((filterStatus == STATUS_ALL)
                        || (filterStatus == STATUS_SETTLE)
                        || (filterStatus == STATUS_CLOSED)) {
                    // The tag was stored as a boxed int by filterByStatus or initView, so this
                    // cast unboxes it.
                    filterByStatus((int) mFilterUnderwayTv.getTag());
                } else {
                    showStatusFilterDialog();
                }
                break;
            case R.id.tv_filter_settle:
                if (filterStatus != STATUS_SETTLE) {
                    filterByStatus(STATUS_SETTLE);
                }
                break;
            case R.id.tv_filter_close:
                if (filterStatus != STATUS_CLOSED) {
                    filterByStatus(STATUS_CLOSED);
                }
                break;
            case R.id.tv_search_bar_right: //搜索
                String searchKeyword = mSearchEt.getText().toString();
                searchOrders(searchKeyword);
                break;
            case R.id.iv_clear:
                // Only empties the field; the list and the stored keyword stay as they are until
                // the next search or refresh.
                mSearchEt.setText("");
                ivClear.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and every filter change come through here. They clear the search text
        // and keyword and reload from page 1.
        mSearchEt.setText("");
        mSearchEt.clearFocus();
        keyword = "";
        page = 1;
        loadOrderList();
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page; if that request fails, loadOrderList rolls the counter back.
        page++;
        loadOrderList();
    }

    private void loadOrderDetail(String orderId) {
        // The full order details are fetched only to read the buyer's user id, which opens the
        // chat web page; an error just goes to the default handler.
        ApiClient.getInstance().getOrderDetail(orderId)
                .subscribe(new ApiSubscriber<ApiOrderDetailsBean>() {
                    @Override
                    public void handleApiError(ApiException e) {
                        super.handleApiError(e);
                    }

                    @Override
                    public void onSuccess(ApiOrderDetailsBean entity) {
                        RouteNavigator.getInstance().openWebviewType3(entity.getData().getUser_id());
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_agent_order_list;

    }

    @Override
    public int getStateContainerId() {
        // The state views and pull-to-refresh use the same layout id, so both act on one
        // container.
        return R.id.refreshlayout;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }
}
