/*
 * Shows a two-pane category browser: a title list of top-level categories, and a second list of
 * the selected category's children under a banner image. loadCategories fetches the tree on start
 * and on each pull-to-refresh, fills the title list and selects one entry. selectCategory is the
 * single path that marks the selection, loads the banner and swaps the children. An index passed
 * to setStickyIndex waits in pendingPosition until the next load or show, which applies it and
 * resets it to -1. The status bar setup built in initData under IMMERSION_TAG is reapplied in
 * initView and each time the fragment becomes visible.
 */
package com.jalrero.megao.ui.category;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.entity.category.ApiCategoryBean;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.category.adapter.CategoryNaviFirstAdapter;
import com.jalrero.megao.ui.category.adapter.CategoryNaviTitleAdapter;
import com.vit.arch.base.ui.VRefreshBaseF;
import com.vit.vmui.widget.topbar.MUITopBar;

import java.util.List;

/**
 * 主分类页面的分类fragment
 */
public class CategoryNaviFragment extends VRefreshBaseF {


    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.rcy_category)
    RecyclerView mCategoryRcy;
    @BindView(R.id.rcy_title)
    RecyclerView mCategoryTitleRcy;
    /**
     *  状态栏
     */
    private ImmersionBar immersionBar;

    private CategoryNaviFirstAdapter firstAdapter;
    private CategoryNaviTitleAdapter titleAdapter;
    private ImageView categoryImage;
    /**
     * Index requested through setStickyIndex but not applied yet; -1 means none, and each place
     * that applies it resets it to -1 afterwards.
     */
    private int pendingPosition = -1;

    @Override
    public void initView() {
        // The tagged bar exists only after initData has built it; the null checks skip the re-init
        // otherwise.
        if (immersionBar != null && immersionBar.getTag(IMMERSION_TAG) !=null){
            immersionBar.getTag(IMMERSION_TAG).init();
        }
        // 初始化 topbar
        mTopBar.setTitle(StringUtils.localize("分类"));
        firstAdapter = new CategoryNaviFirstAdapter();
        mCategoryRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        mCategoryRcy.setAdapter(firstAdapter);
        mCategoryRcy.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        categoryImage = new ImageView(getContext());
        categoryImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Banner image above the first-level list: full width, fixed height from SizeUtils.dp2px(75).
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, SizeUtils.dp2px(75));
        categoryImage.setLayoutParams(layoutParams);
        // Added as a header so the banner scrolls with the children list and sits above its first
        // item.
        firstAdapter.addHeaderView(categoryImage);

        /**
         * 一级分类item点击事件
         */
        firstAdapter.setOnCategoryClickListener(new CategoryNaviFirstAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(ApiCategoryBean.CategoryItem item) {
                // A child click opens the goods filter for that category by name and id; the null
                // arguments and false flag are passed as they are.
                RouteNavigator.getInstance().openShopGoodsFilterByCate(item.getName(), null,null,item.getId(),false);
            }
        });

        mCategoryTitleRcy.setLayoutManager(new LinearLayoutManager(getContext()));
        titleAdapter = new CategoryNaviTitleAdapter();
        mCategoryTitleRcy.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectCategory(position);
            }
        });

        // The loading dialog stays up until the first response, whose onSuccess dismisses it.
        showLoadingDialog();
        loadCategories();

    }
    /**
     * Positions at or past the list size are ignored, so any call while the title list is empty
     * does nothing. Otherwise every flag is cleared before one is set, leaving exactly one
     * highlighted title. The banner then loads that item's image, and the children list is
     * replaced and scrolled back to the top.
     */
    private void selectCategory(int position){
        List<ApiCategoryBean.CategoryItem> list = titleAdapter.getData();
        if (position>=list.size()){
            return;
        }
        for (ApiCategoryBean.CategoryItem item:list){
            item.setSelected(false);
        }
        ApiCategoryBean.CategoryItem item = list.get(position);
        item.setSelected(true);
        titleAdapter.notifyDataSetChanged();

        ImageLoader.create(getContext())
                .setUrl(item.getImage())
                .loadInto(categoryImage);

        firstAdapter.setNewData(item.getChildren());
        mCategoryRcy.scrollToPosition(0);
    }

    /**
     * Only stores the index; it takes effect on the next successful load or the next time the
     * fragment is shown.
     */
    public void setStickyIndex(int stickyIndex) {
        pendingPosition = stickyIndex;
    }

    @Override
    public void initData() {
        super.initData();
        // Only pull-to-refresh is used; the whole tree comes from one request, and onLoadMore is
        // empty.
        setLoadMoreEnabled(false);
        // White status bar with dark icons, stored under IMMERSION_TAG so initView and
        // onHiddenChanged can fetch the same setup and init it again.
        immersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.config_color_white)
                .statusBarDarkFont(true,0.2f)
                .addTag(IMMERSION_TAG);
    }

    private void loadCategories() {
        ApiClient.getInstance().getCategoryTree().subscribe(new ApiSubscriber<ApiCategoryBean>() {
            @Override
            public void onSuccess(ApiCategoryBean bean) {
                // Both the loading dialog and the refresh indicator are stopped before the data is
                // checked, so a null or empty response still ends the spinner.
                CategoryNaviFragment.this.dismissLoadingView();
                CategoryNaviFragment.this.stopRefreshing();
                if (bean == null){
                    return;
                }
                // An empty list leaves the current titles and children as they were.
                if (bean.getList().size()>0){
                    titleAdapter.setNewData(bean.getList());
                    // A pending index of 0 takes the else branch, which also selects 0. For
                    // example, pendingPosition 3 selects the fourth title and is then reset to -1.
                    if (pendingPosition>0){
                        selectCategory(pendingPosition);
                        pendingPosition = -1;
                    }else {
                        selectCategory(0);
                    }
                }
            }
        });
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        loadCategories();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_navi_category;
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Nothing happens on hide; the steps below run each time the fragment is shown again.
        if (hidden){
            return;
        }
        if (immersionBar != null && immersionBar.getTag(IMMERSION_TAG)!=null){
            immersionBar.getTag(IMMERSION_TAG).init();
        }
        // Reselects on every show, so without a pending index the view returns to the first
        // category; with no titles loaded yet, selectCategory ignores the call.
        if (pendingPosition >= 0) {
            selectCategory(pendingPosition);
            pendingPosition = -1;
        }else {
            selectCategory(0);
        }

    }
}
