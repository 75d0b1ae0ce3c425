/*
 * Fetches pages of album posts from getAlbumBanner, building each query from the page number, the
 * sort index, the trimmed keyword and any non-zero sale or share filter. Page 1 replaces the data
 * in both the grid and the list adapter, later pages are appended to both, and `page` advances
 * only on success, so load-more always asks for the page after the last one loaded. Because both
 * adapters are kept filled, changing the layout only swaps the RecyclerView's adapter. Filter taps
 * change state and highlights, but nothing is sent until a reload.
 */
package com.jalrero.megao.ui.album;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.base.fragment.BaseFragment;
import com.jalrero.megao.entity.ApiHomeBannerBean;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.album.adapter.AlbumGrideAdapter;
import com.jalrero.megao.ui.album.adapter.AlbumListAdapter;
import com.jalrero.megao.ui.album.adapter.SpinnerAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The album tab: the goods posts to save and share, as a grid or a list, paged by pull and
 * load-more. They are searched by name, sorted from the drop-down (推荐, 上新, price down, price
 * up) and filtered in the drawer by sale state and share state.
 */
public class AlbumFragment extends BaseFragment {

    @BindView(R.id.topbar) MUITopBar mTopBar;
    @BindView(R.id.iv_clear) View ivClear;
    @BindView(R.id.recyclerview) RecyclerView recyclerView;
    @BindView(R.id.et_search) EditText searchEt;
    @BindView(R.id.dl_content) DrawerLayout mContentDl;
    @BindView(R.id.ll_filter_container) LinearLayout llFilterContainer;
    @BindView(R.id.refreshlayout) RefreshLayout refreshLayout;
    @BindView(R.id.iv_list_switch) ImageView ivListSwitch;
    @BindView(R.id.tv_sale) TextView tvSale;
    @BindView(R.id.tv_spinner) TextView tvSpinner;
    @BindView(R.id.ll_filter_album) LinearLayout llFilter;
    @BindView(R.id.lv_switch) LottieAnimationView lottieAnimationView;
    @BindView(R.id.tv_not_sale_out) TextView tvNotSaleOut;
    @BindView(R.id.tv_shared) TextView tvShared;
    @BindView(R.id.tv_not_share) TextView tvNotShare;
    @BindView(R.id.rcy_filter) RecyclerView mFilterRcy;
    @BindView(R.id.iv_arrow) ImageView ivArrow;

    private final AlbumGrideAdapter gridAdapter = new AlbumGrideAdapter();
    private final AlbumListAdapter listAdapter = new AlbumListAdapter();
    private final SpinnerAdapter spinnerAdapter = new SpinnerAdapter();

    /**
     * Chooses which of the two adapters the RecyclerView shows.
     */
    private boolean gridMode = true;
    /**
     * Last page loaded successfully; load-more asks for page + 1.
     */
    private int page = 1;
    /** 0 any, 1 on sale (在售), 2 not sold out (未售罄). */
    private int saleStatus;
    /** 0 any, 1 shared (已分享), 2 not shared (未分享). */
    private int shareStatus;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_album;
    }

    @Override
    public void initView() {
        mTopBar.setTitle("相册");
        // One vertical LinearLayoutManager serves both adapters, so changing the layout never
        // replaces it.
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(gridAdapter);
        gridAdapter.setOnItemChildClickListener(this::onPostChildClick);
        // holderPosition picks the post handed to openUserAlbum, and position is passed along as
        // it is.
        gridAdapter.setAlbumGrideItemClicklistener((adapter, holderPosition, position, childView) ->
                RouteNavigator.getInstance().openUserAlbum(gridAdapter.getItem(holderPosition), position));
        // Tapping a tag turns it into the search keyword and reloads from page 1.
        gridAdapter.setOnTagClickListener(tag -> {
            searchEt.setText(tag);
            reload();
        });
        listAdapter.setOnItemChildClickListener(this::onPostChildClick);

        mFilterRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        mFilterRcy.setAdapter(spinnerAdapter);
        tvSpinner.setText(spinnerAdapter.getItem(spinnerAdapter.selectedIndex).name);
        spinnerAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Single choice: all marks are cleared, one is set, and its index becomes the sort
            // sent by loadPage.
            spinnerAdapter.clearSelection();
            spinnerAdapter.getItem(position).selected = true;
            spinnerAdapter.selectedIndex = position;
            tvSpinner.setText(spinnerAdapter.getItem(position).name);
            showSortList(false);
            reload();
        });

        refreshLayout.setOnRefreshListener(layout -> reload());
        // Load-more requests the page after the last one that succeeded.
        refreshLayout.setOnLoadMoreListener(layout -> loadPage(page + 1));
    }

    @Override
    public void initData() {
        loadPage(1);
    }

    private void reload() {
        loadPage(1);
    }

    /**
     * Search, sort and filter state are read when the request is built, so every page of one
     * listing uses the same query only if none of them change between loads.
     */
    private void loadPage(final int target) {
        Map<String, String> querys = new HashMap<>();
        querys.put("page", String.valueOf(target));
        // The sort index is clamped to at least 0, e.g. -1 is sent as "0".
        querys.put("sort", String.valueOf(Math.max(spinnerAdapter.selectedIndex, 0)));
        // A keyword of only spaces trims to empty and is left out of the query.
        String keyword = searchEt.getText().toString().trim();
        if (!TextUtils.isEmpty(keyword)) {
            querys.put("keyword", keyword);
        }
        // A status of 0 means any, so the parameter is left out.
        if (saleStatus != 0) {
            querys.put("sale_status", String.valueOf(saleStatus));
        }
        if (shareStatus != 0) {
            querys.put("share_status", String.valueOf(shareStatus));
        }
        ApiClient.getInstance().getAlbumBanner(querys).subscribe(new ApiSubscriber<ApiHomeBannerBean.ApiAlbumBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                // Both finish calls fail whichever request was pending; page is unchanged, so a
                // retry asks for the same page.
                refreshLayout.finishRefresh(false);
                refreshLayout.finishLoadMore(false);
            }

            @Override
            public void onSuccess(ApiHomeBannerBean.ApiAlbumBean bean) {
                refreshLayout.finishRefresh();
                // With no list data, load-more is ended while the shown posts and page stay as
                // they were.
                if (bean.list == null || bean.list.data == null) {
                    refreshLayout.finishLoadMore();
                    return;
                }
                // The only place page advances.
                page = target;
                List<ApiHomeBannerBean.ApiAlbumBean.ApiPageData> posts = bean.list.data;
                if (target == 1) {
                    gridAdapter.setNewData(posts);
                    // The list adapter gets its own copy of the list because an adapter keeps the
                    // list it is given; sharing one would put every later page into it twice. The
                    // post objects themselves are shared.
                    listAdapter.setNewData(new ArrayList<>(posts));
                } else {
                    gridAdapter.addData(posts);
                    listAdapter.addData(posts);
                }
                // E.g. current_page 3 with last_page 3 ends paging; otherwise the no-more flag is
                // cleared, so paging works again after a refresh.
                if (bean.list.current_page >= bean.list.last_page) {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                } else {
                    refreshLayout.finishLoadMore();
                    refreshLayout.setNoMoreData(false);
                }
            }
        });
    }

    /** The taps inside one post, in either layout. */
    private void onPostChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The post comes from whichever adapter fired, grid or list.
        ApiHomeBannerBean.ApiAlbumBean.ApiPageData post = (ApiHomeBannerBean.ApiAlbumBean.ApiPageData) adapter.getItem(position);
        switch (view.getId()) {
            case R.id.tv_fold_text:
                // The fold flag lives on the shared post object, so the other layout sees the same
                // state.
                post.isFold = !post.isFold;
                adapter.notifyItemChanged(position);
                break;
            case R.id.tv_edit_share:
            case R.id.tv_share:
                RouteNavigator.getInstance().openEditShare(post.id);
                break;
            case R.id.tv_look_good:
                RouteNavigator.getInstance().openShopGoodsDetails(post.id);
                break;
            case R.id.albumview:
                RouteNavigator.getInstance().openAlbumDetailActivity(getActivity(), post, view);
                break;
        }
    }

    private void showSortList(boolean show) {
        // The arrow turns 180 degrees while the sort list is open.
        llFilter.setVisibility(show ? View.VISIBLE : View.GONE);
        ivArrow.setRotation(show ? 180 : 0);
    }

    /** Marks the drawer's filter choices as chosen or not. */
    private void showFilterChoices() {
        tvSale.setSelected(saleStatus == 1);
        tvNotSaleOut.setSelected(saleStatus == 2);
        tvShared.setSelected(shareStatus == 1);
        tvNotShare.setSelected(shareStatus == 2);
    }

    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                searchEt.setText("");
                reload();
                break;
            case R.id.tv_search_bar_right:
                reload();
                break;
            case R.id.ll_filter:
                showSortList(llFilter.getVisibility() != View.VISIBLE);
                break;
            case R.id.ll_switch_layout:
                // Both adapters already hold the data, so no reload is needed.
                gridMode = !gridMode;
                recyclerView.setAdapter(gridMode ? gridAdapter : listAdapter);
                ivListSwitch.setSelected(!gridMode);
                lottieAnimationView.playAnimation();
                break;
            case R.id.ll_filter_more:
                mContentDl.openDrawer(GravityCompat.END);
                break;
            case R.id.tv_sale:
                // Tapping the chosen option clears it and tapping the other replaces it, e.g.
                // saleStatus 1 becomes 0 on tv_sale and 2 on tv_not_sale_out; nothing loads until
                // the drawer is submitted.
                saleStatus = saleStatus == 1 ? 0 : 1;
                showFilterChoices();
                break;
            case R.id.tv_not_sale_out:
                saleStatus = saleStatus == 2 ? 0 : 2;
                showFilterChoices();
                break;
            case R.id.tv_shared:
                shareStatus = shareStatus == 1 ? 0 : 1;
                showFilterChoices();
                break;
            case R.id.tv_not_share:
                shareStatus = shareStatus == 2 ? 0 : 2;
                showFilterChoices();
                break;
            case R.id.tv_filter_cancel:
                // Cancel resets both filters and reloads at once, unlike the plain option taps.
                saleStatus = 0;
                shareStatus = 0;
                showFilterChoices();
                mContentDl.closeDrawer(GravityCompat.END);
                reload();
                break;
            case R.id.tv_filter_submit:
                mContentDl.closeDrawer(GravityCompat.END);
                reload();
                break;
        }
    }
}
