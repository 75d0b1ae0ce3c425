/*
 * Shows a secondary page. It reads a page id, a title and a back-to-home flag from the launching
 * intent, then loads paged index data for that id into a multi-type list. loadGoods serves the
 * first load, refresh and load-more, and the page field decides whether results replace or append;
 * a failed request rolls the page back. buildHomeItems flattens each section into an optional
 * header item followed by its detail items, mapping server type codes to adapter item types.
 * Without an id, the screen shows a toast and goes back instead of loading.
 */
package com.jalrero.megao.ui.home;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jalrero.megao.R;
import com.jalrero.megao.entity.HomeMultipleItem;
import com.jalrero.megao.entity.index.ApiIndexBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.ui.home.adapter.HomeMultipleItemAdapter;
import com.vit.arch.widget.popup.NavPopup;
import com.vit.arch.base.ui.VRefreshBaseA;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * The page field holds the page that loadGoods will request. onRefresh sets it to 1, onLoadMore
 * adds one before requesting, and a failed request above page 1 subtracts it back so the next
 * load-more retries the same page.
 */
public class IndexActivity extends VRefreshBaseA {
    /* 页码 */
    private int page = 1;


    @BindView(R.id.topbar)
    MUITopBar mTopBar;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * 二级页面的id
     */
    private String flagId;

    /**
     * 二级页面的数据
     */
    private String flagData;

    /**
     * 是否返回到主页显示
     */
    private boolean backToHome = false;

    /**
     * Created in initView. Page 1 results replace its data and later pages are appended to it.
     */
    HomeMultipleItemAdapter adapter;

    @Override
    public void initParams() {
        super.initParams();
        // initView depends on the values read here. If an extra is absent, flagId and flagData
        // stay null and backToHome stays false.
        if (getIntent() != null) {
            flagId = getIntent().getStringExtra("key_flag_id");
            flagData = getIntent().getStringExtra("key_flag_data");
            backToHome = getIntent().getBooleanExtra("key_flag_boolean", false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.include_comm_topber_refreshlayout_recylerview_layout;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getContentContainerId() {
        return R.id.refreshlayout;
    }

    @Override
    public void initView() {
        mTopBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        mTopBar.addRightImageButton(R.drawable.ic_nav_more).setOnClickListener(v -> {
            showNavMenu(v);
        });
        // A title from the intent shows at once, and a non-empty page_title on page 1 replaces it
        // later.
        if (flagData != null) {
            mTopBar.setTitle(flagData);
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HomeMultipleItemAdapter();
        mRecyclerView.setAdapter(adapter);
        // A null id leaves nothing to request, so the screen leaves instead. The loading status
        // shown below is cleared by showContent in either callback of loadGoods.
        if (flagId != null) {
            showStatus(0, "加载中...", false);
            loadGoods();
        } else {
            showToast("二级页面id错误");
            onBackPressed();
        }
    }

    /**
     * 展示菜单
     */
    private void showNavMenu(View v) {
        // Home, category, cart and mine pass the indexes 0 to 3 to openMainMain, notify opens the
        // shop message screen, and any other type does nothing.
        showNavPopup(v, false, type -> {
            if (type == NavPopup.NavType.NAV_HOME) {
                RouteNavigator.getInstance().openMainMain(0);
            } else if (type == NavPopup.NavType.NAV_CATEGORY) {
                RouteNavigator.getInstance().openMainMain(1);
            } else if (type == NavPopup.NavType.NAV_CART) {
                RouteNavigator.getInstance().openMainMain(2);
            } else if (type == NavPopup.NavType.NAV_MINE) {
                RouteNavigator.getInstance().openMainMain(3);
            } else if (type == NavPopup.NavType.NAV_NOTIFY) {
                RouteNavigator.getInstance().openShopMessage();
            }
        });
    }

    /**
     * Reads page and flagId at call time, so callers set page before calling.
     */
    private void loadGoods() {
        ApiClient.getInstance().getIndexData(page, flagId).subscribe(new ApiSubscriber<ApiIndexBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                // Undoes the increment from onLoadMore so a retry asks for the same page. Example:
                // load-more from page 2 sets page to 3, the request fails, and page goes back to
                // 2; page 1 is left as it is.
                if (page > 1) {
                    page--;
                }
                showContent();
                // Both finish calls are made with false so whichever of refresh or load-more is
                // running ends as failed.
                finishRefresh(false);
                finishLoadMore(false);
            }

            @Override
            public void onSuccess(ApiIndexBean indexBean) {
                finishRefresh();
                finishLoadMore();
                showContent();
                // A null body or list leaves the adapter unchanged, since the indicators and
                // status were already finished above.
                if (indexBean != null && indexBean.getList() != null) {
                    // Only page 1 may retitle the screen, and only with a non-empty page_title, so
                    // later pages keep the current title.
                    if (page == 1 && !TextUtils.isEmpty(indexBean.getList().getPage_title())) {
                        flagData = indexBean.getList().getPage_title();
                        mTopBar.setTitle(flagData);
                    }
                    List<HomeMultipleItem> list = buildHomeItems(indexBean.getData(), indexBean.getList().getData());
                    showPageData(indexBean.getList(), list);
                }
            }
        });
    }

    /**
     * Page 1 replaces the adapter content and does not touch the no-more-data state. Later pages
     * append, then compare current_page with last_page: with current 3 and last 3, setNoMoreData
     * is called; with current 2 and last 3, load-more stays open.
     */
    private void showPageData(ApiIndexBean.ApiIndex list, List<HomeMultipleItem> homeItems) {
        if (page == 1) {
            adapter.setNewData(homeItems);
        } else {
            adapter.addData(homeItems);
            if (list.getCurrent_page() >= list.getLast_page()) {
                setNoMoreData();
            } else {
                finishLoadMore();
            }
        }
    }

    /**
     * Keeps section order. Each section yields a header when its title or vice_title is non-empty,
     * then one item per detail with a mapped type. The data list is iterated directly, so it must
     * not be null.
     */
    private List<HomeMultipleItem> buildHomeItems(ApiIndexBean.CateData cateData, List<ApiIndexBean.ApiIndex_Data> data) {
        List<HomeMultipleItem> list = new ArrayList<>();
        for (ApiIndexBean.ApiIndex_Data itemData : data) {
            //公用头部
            if (itemData != null && (!TextUtils.isEmpty(itemData.getTitle()) || !TextUtils.isEmpty(itemData.getVice_title()))) {
                list.add(new HomeMultipleItem(itemData.getTitle(), itemData.getVice_title()));
            }

            // A null section, or one without details, adds at most its header and is otherwise
            // skipped.
            List<ApiIndexBean.ApiIndex_Details> details = itemData == null ? null : itemData.getDetails();
            if (details == null) {
                continue;
            }
            int length = details.size();
            for (int i = 0; i < length; i++) {
                ApiIndexBean.ApiIndex_Details multipleItem = details.get(i);
                // Server type codes map to adapter item types; for example, type 1 becomes item
                // type 2 and type 6 becomes 11. A code with no case, such as 12, leaves item null,
                // and that detail is dropped.
                HomeMultipleItem item = null;
                // 接口类型映射为列表条目类型
                switch (multipleItem.getType()) {
                    case 1:
                        item = new HomeMultipleItem(2, multipleItem);
                        break;
                    case 2:
                        item = new HomeMultipleItem(7, multipleItem);
                        break;
                    case 3:
                        item = new HomeMultipleItem(3, multipleItem);
                        break;
                    case 4:
                        item = new HomeMultipleItem(8, multipleItem);
                        break;
                    case 5:
                        item = new HomeMultipleItem(9, multipleItem);
                        break;
                    case 6:
                        item = new HomeMultipleItem(11, multipleItem);
                        break;
                    case 7:
                        item = new HomeMultipleItem(4, multipleItem);
                        break;
                    case 8:
                        item = new HomeMultipleItem(5, multipleItem);
                        break;
                    case 9:
                        item = new HomeMultipleItem(12, multipleItem);
                        break;
                    case 10:
                        item = new HomeMultipleItem(10, multipleItem);
                        break;
                    case 11:
                        item = new HomeMultipleItem(6, multipleItem);
                        break;
                    case 13:
                        item = new HomeMultipleItem(13, multipleItem);
                        break;
                }
                if (item != null) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    /**
     * 刷新操作
     */
    @Override
    public void onRefresh() {
        // Restarting at page 1 makes onSuccess replace the adapter data and allows page_title to
        // retitle the screen.
        page = 1;
        loadGoods();
    }

    /**
     * 加载操作
     */
    @Override
    public void onLoadMore() {
        // Incremented before the request, and handleApiError rolls it back if the request fails.
        page = page + 1;
        loadGoods();
    }

    @Override
    public void onBackPressed() {
        // The parent handles back first. With the intent flag set, the main screen is then opened
        // with index 0, and this also applies when initView leaves because the id is missing.
        super.onBackPressed();
        if (backToHome) {
            RouteNavigator.getInstance().openMainMain(0);
        }
    }
}
