/*
 * Builds the home tab as a VirtualLayoutManager list backed by a DelegateAdapter, filled by
 * HomePresenter through the HomeView callbacks: banners, nav titles, paged home sections, then a
 * two-column goods grid. Loading has two phases. Load-more asks for further home data pages until
 * onDataLoaded sets useSecondaryLoading, and after that it pages the goods list through likePage,
 * one request at a time. Refresh and login-state events reset both phases and reload the banner,
 * nav, home data and user info. Banner and detail clicks are routed by their type code through
 * jumpByType.
 */
package com.jalrero.megao.ui.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.delegateholder.DelegateHolderListener;
import com.jalrero.megao.base.fragment.MvpRefreshFragment;
import com.jalrero.megao.entity.ApiUserInfoBean;
import com.jalrero.megao.entity.goods.ApiGoodsListBean;
import com.jalrero.megao.entity.home.ApiHomeBannerBean;
import com.jalrero.megao.entity.home.ApiHomeDataBean;
import com.jalrero.megao.entity.home.ApiHomeNavBean;
import com.jalrero.megao.entity.home.BannerItem;
import com.jalrero.megao.entity.home.BaseJumpDataBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.MainActivity;
import com.jalrero.megao.ui.home.adapter.BannerDelegateAdapter;
import com.jalrero.megao.ui.home.adapter.HomeNavTitleAdapter;
import com.jalrero.megao.ui.home.adapter.LikeGoodsAdpater;
import com.jalrero.megao.ui.home.adapter.LikeGoodsTitleAdapter;
import com.jalrero.megao.ui.home.presenter.HomePresenter;
import com.jalrero.megao.ui.home.view.HomeView;
import com.vit.vmui.util.ScreenUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class MHomeFragment extends MvpRefreshFragment<HomePresenter> implements HomeView {
    private ImmersionBar immersionBar;
    /**
     * Key under which initConfig stores the status-bar setup so that initViews and onHiddenChanged
     * can look it up and reapply it.
     */
    private final String immersionTag = "MHomeFragment";
    /* 首页数据页码 */
    private int currentPage = 1;


    /**
     * Page size sent with every home data request.
     */
    private static final int PAGE_SIZE = 50;

    private static final float SCROLL_DISTANCE_LIMIT = 250.0F;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    @BindView(R.id.ib_message)
    ImageButton messageIb;

    @BindView(R.id.fl_message)
    View mMessageBlackV;

    @BindView(R.id.iv_request_cargo)
    ImageView requestCargoIv;

    @BindView(R.id.iv_search)
    ImageView searchIv;

    @BindView(R.id.tv_hint)
    TextView searchHintTv;

    private DelegateAdapter delegateAdapter;
    private BannerDelegateAdapter bannerAdapter;
    private LikeGoodsAdpater likeGoodsAdapter;
    private VirtualLayoutManager layoutManager;
    private LinearLayout titleBar;

    /**
     * Stays false while home data pages are still being requested. onDataLoaded sets it true,
     * which switches onLoadMore to the goods list, and onRefresh sets it back to false.
     */
    private boolean useSecondaryLoading = false;
    /**
     * Last goods page requested, where 0 means none yet. onLoadMore increments it before each
     * request, and onRefreshDone steps it back by one while it is above 0.
     */
    private int likePage = 0;

    private boolean isFirstLoad = true;
    private Map<Integer, Integer> positionCache = new HashMap<>();

    private boolean isRefreshEnabled = true;

    /**
     * Shared list backing navTitleAdapter. showNavItems changes it in place, so the adapter sees
     * the new items without being rebuilt.
     */
    private List<ApiHomeNavBean.ApiHomeNavDetailItem> navItems;

    private QBadgeView messageBadge;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mhome;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Prevents overlapping goods requests. It is cleared when a request starts and set again by
     * showGoodsList or onRefreshDone.
     */
    private boolean canLoadMoreLikeGoods = true;

    @Override
    public int getRefreshViewId() {
        return R.id.refreshlayout;
    }

    private HomeNavTitleAdapter navTitleAdapter;

    @Override
    public void addDelegateAdapters(List<DelegateAdapter.Adapter> adapters) {
        delegateAdapter.addAdapters(adapters);
    }

    /**
     * The presenter's list is changed in place: navTitleAdapter is inserted at index 1. The list
     * therefore needs at least one adapter beforehand, or add throws IndexOutOfBoundsException.
     */
    @Override
    public void setDelegateAdapters(List<DelegateAdapter.Adapter> adapters) {
        // Replacing the whole adapter list needs a full data-set notification. Page 1's list heads
        // with the banner, and the nav titles follow it.
        adapters.add(1, navTitleAdapter);
        delegateAdapter.setAdapters(adapters);
        delegateAdapter.notifyDataSetChanged();
    }

    public MainActivity getMainActivity() {
        // The cast is unchecked, so the fragment must be attached to a MainActivity; when it is
        // detached, getActivity returns null.
        return ((MainActivity) getActivity());
    }

    /**
     * Expects result and its data to be non-null. The badge count comes from msg_num, the user
     * name is saved only when it is non-empty, and the info and id are saved on every call.
     */
    @Override
    public void showUserInfo(ApiUserInfoBean result) {
        //成功获取用户信息才保存基本的个人信息
        messageBadge.setBadgeNumber(result.getData().getMsg_num());
        // An empty shop_level_id and the value "0" are handled alike here.
        if (TextUtils.isEmpty(result.getData().getShop_level_id()) || TextUtils.equals(result.getData().getShop_level_id(), "0")) {
            //tab切换控制非商家模式下
            getMainActivity().resetNavView();
        }
        if (!TextUtils.isEmpty(result.getData().getUsername()))
            MegouApplication.saveUserName(result.getData().getUsername());

        MegouApplication.saveUserInfo(result.getData());
        MegouApplication.saveUserId(result.getData().getId());
    }

    @Override
    public Context getHostContext() {
        return getContext();
    }

    @Override
    public void initViews() {
        // The null checks cover the case where the bar or its tagged copy has not been set up.
        if (immersionBar != null && immersionBar.getTag(immersionTag) != null) {
            immersionBar.getTag(immersionTag).init();
        }
        navItems = new ArrayList<>();
        titleBar = rootView.findViewById(R.id.titlebar);
        // Must exist before the presenter calls below lead to setDelegateAdapters, which inserts
        // this adapter into the list.
        navTitleAdapter = new HomeNavTitleAdapter(getContext(), navItems);

        layoutManager = new VirtualLayoutManager(requireContext());

        mRecyclerView.setLayoutManager(layoutManager);

        delegateAdapter = new DelegateAdapter(layoutManager, false);
        mRecyclerView.setAdapter(delegateAdapter);

        // Starts with an empty list. showBanners fills it, and the same instance is passed on
        // every loadHomeData call.
        bannerAdapter = new BannerDelegateAdapter(getContext(), 6, new ArrayList<>(), true);

        // Only onItemClick acts, and only for non-null data; the other two callbacks do nothing.
        bannerAdapter.setListener(new DelegateHolderListener<BannerItem>() {
            @Override
            public void onItemClick(View view, int position, BannerItem data) {
                if (data != null)
                    onBannerClick(view, position, data);
            }

            @Override
            public void onGoodsItemClick(View view, int position, ApiHomeDataBean.GoodsList datal) {

            }

            @Override
            public void onCateBrandItemClick(View view, int position, ApiHomeDataBean.CateAndBrandList data, boolean switchMoreCate, boolean isBrand) {

            }
        });
        // Badge on the message frame. Its count comes from showUserInfo, and it is set to 0 on
        // logout.
        messageBadge = new QBadgeView(getContext());
        messageBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff0000));
        messageBadge.bindTarget(mMessageBlackV).setBadgePadding(3.0F, true);
        // The first load passes true as the third argument to loadHomeData, while onRefresh and
        // onLoadMore pass false.
        presenter.loadBanner();
        presenter.loadNav();
        //加载数据
        presenter.loadHomeData(currentPage, PAGE_SIZE, true, bannerAdapter);
    }

    @Override
    public void initConfig() {
        super.initConfig();
        // The bar is stored under immersionTag so that it can be reapplied later.
        immersionBar = ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.config_color_white)
                .statusBarDarkFont(true, 0.2f)
                .addTag(immersionTag);
    }

    private void initLikeGoodsAdapter() {
        // Two-column grid with 15dp left and right margins and 6dp gaps between cells.
        GridLayoutHelper columnHelper = new GridLayoutHelper(2);
        columnHelper.setMargin(ScreenUtil.dp2px(getContext(), 15), 0, ScreenUtil.dp2px(getContext(), 15), 0);    //设置外边距
        columnHelper.setHGap(ScreenUtil.dp2px(getContext(), 6));
        columnHelper.setVGap(ScreenUtil.dp2px(getContext(), 6));
        columnHelper.setAutoExpand(false);

        // Built lazily when the first goods page arrives. The item click opens details only for an
        // id that is non-empty and not "0".
        likeGoodsAdapter = new LikeGoodsAdpater(getContext(), columnHelper, 100, null);
        likeGoodsAdapter.setOnItemClickListener(new LikeGoodsAdpater.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ApiGoodsListBean.Data data) {
                if (!TextUtils.isEmpty(data.id) && !"0".equals(data.id)) {
                    RouteNavigator.getInstance().openShopGoodsDetails(data.id);
                }
            }
        });
    }

    @OnClick({R.id.ll_search_bar, R.id.fl_message, R.id.iv_request_cargo})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_search_bar:
                RouteNavigator.getInstance().openGoodsSearch(null);
                break;
            case R.id.iv_request_cargo:
                RouteNavigator.getInstance().openRequestCargo();
                break;
            case R.id.fl_message:
                RouteNavigator.getInstance().openShopMessage();
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resets both paging phases: home data returns to page 1, goods paging returns to none,
        // and the goods guard is reopened.
        currentPage = 1;
        likePage = 0;
        useSecondaryLoading = false;
        canLoadMoreLikeGoods = true;
        // The grid adapter is null until the first goods page has loaded.
        if (likeGoodsAdapter != null) {
            likeGoodsAdapter.setData(null);
        }
        presenter.loadBanner();
        presenter.loadNav();
        presenter.loadHomeData(currentPage, PAGE_SIZE, false, bannerAdapter);
        presenter.loadUserInfo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar is reapplied only when the fragment becomes visible again.
        if (hidden) {
        } else {
            if (immersionBar != null && immersionBar.getTag(immersionTag) != null) {
                immersionBar.getTag(immersionTag).init();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParamHolders.LoginStateHolder event) {
        // Any login change reloads everything, and a logout also clears the badge and resets the
        // main activity's navigation.
        onRefresh();
        if (!event.isLoggedIn()) {
            //未登录设置
            messageBadge.setBadgeNumber(0);
            getMainActivity().resetNavView();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // User info is reloaded on resume only when getUserVisibleHint reports the fragment as
        // visible.
        if (getUserVisibleHint())
            presenter.loadUserInfo();
    }

    @Override
    public void onDataLoaded() {
        // From here on, onLoadMore requests goods pages instead of home data pages.
        useSecondaryLoading = true;
    }

    @Override
    public void showNavItems(List<ApiHomeNavBean.ApiHomeNavDetailItem> items) {
        if (items != null) {
            navItems.clear();
            navItems.addAll(items);
            // Sorted by the items' natural ordering, so the item type must be Comparable. A null
            // argument keeps the current items.
            Collections.sort(navItems);
            navTitleAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // In the first phase, currentPage is incremented before the request; for example, 1
        // becomes 2. In the second phase, a call made while a goods request is in flight does
        // nothing.
        if (!useSecondaryLoading) {
            presenter.loadHomeData(++currentPage, PAGE_SIZE, false, bannerAdapter);
        } else {
            if (canLoadMoreLikeGoods) {
                canLoadMoreLikeGoods = false;
                presenter.loadGoodsList(++likePage);
            }
        }

    }

    @Override
    public void showGoodsList(List<ApiGoodsListBean.Data> data) {
        canLoadMoreLikeGoods = true;
        if (likeGoodsAdapter == null) {
            initLikeGoodsAdapter();
        }
        // likePage 1 is the first goods page: the title and grid adapters are appended after the
        // home content, and the grid gets fresh data. Example: the first second-phase load-more
        // moves likePage from 0 to 1 and adds both adapters, and later pages only append to the
        // grid.
        if (likePage == 1) {
            delegateAdapter.addAdapter(new LikeGoodsTitleAdapter(getContext(),
                    1,
                    99));
            delegateAdapter.addAdapter(likeGoodsAdapter);
            likeGoodsAdapter.setData(data);
        } else {
            likeGoodsAdapter.addData(data);
        }
    }

    @Override
    public void onRefreshDone() {
        // Steps the goods page back so the next load-more asks for it again, and reopens the
        // guard. Example: likePage 3 becomes 2, and onLoadMore then requests 3.
        if (likePage > 0) {
            likePage--;
        }
        canLoadMoreLikeGoods = true;
    }

    @Override
    public void showBanners(List<ApiHomeBannerBean> data) {
        bannerAdapter.setBannerData(data);
    }

    @Override
    public void onBannerClick(View view, int position, BannerItem data) {
        // Banners converted from home data jump with isBanner false and the others with true,
        // which selects the banner or notice filter screen in jumpByType.
        if (data.formHomeConversion)
            jumpByType(data.type, data, false);
        else
            jumpByType(data.type, data, true);
    }

    @Override
    public void onCateBrandClick(View view, int position, ApiHomeDataBean.CateAndBrandList data, boolean switchMoreCate, boolean isBrand) {
        // With switchMoreCate, the position is posted on the event bus as an IndexHolder instead
        // of opening a screen. Otherwise an empty or "0" id does nothing, and brands and
        // categories open different filter screens.
        if (switchMoreCate) {
            EventBus.getDefault().post(new ParamHolders.IndexHolder(position));
        } else {
            if (TextUtils.isEmpty(data.id) || "0".equals(data.id)) return;
            if (isBrand) {
                RouteNavigator.getInstance().openShopGoodsFilterByBrand(data.name, data.id,true);
            } else {
                RouteNavigator.getInstance().openShopGoodsFilterByCate(data.name,null,data.id,null, false);
            }
        }
    }

    @Override
    public void onGoodsClick(View view, int position, ApiHomeDataBean.GoodsList data) {
        if (!TextUtils.isEmpty(data.id) && !"0".equals(data.id)) {
            RouteNavigator.getInstance().openShopGoodsDetails(data.id);
        }
    }

    @Override
    public void onDetailClick(View view, int position, ApiHomeDataBean.DetailData data) {
        // Detail items always take the non-banner route.
        jumpByType(data.skip_type, data, false);

    }

    /**
     * @param isBanner 是否是banner跳转
     * @param <T>      T extends  BaseJumpDataBean
     */
    private <T extends BaseJumpDataBean> void jumpByType(int type, T data, boolean isBanner) {
        // Type 1 opens a web link, 2 goods details, 3, 8, 9 and 12 filtered goods lists with a
        // fixed title, 5 a secondary page, 7 full-reduction, 10 and 11 screens that ignore data,
        // and 15 the activity filter; other codes do nothing. Cases that use an id skip it when it
        // is empty or "0".
        switch (type) {
            case 1:
                if (!TextUtils.isEmpty(data.link))
                    RouteNavigator.getInstance().openWebviewUrl(data.link);
                break;
            case 2:
                if (!TextUtils.isEmpty(data.goods_id) && !"0".equals(data.goods_id)) {
                    RouteNavigator.getInstance().openShopGoodsDetails(data.goods_id);
                }
                break;
            case 3:
                if (!TextUtils.isEmpty(data.id) && !"0".equals(data.id)) {
                    // The banner route passes only the id and a title, while the notice route also
                    // passes true.
                    if (isBanner) {
                        RouteNavigator.getInstance().openShopGoodsFilterByBanner(data.id, "星河优选");
                    } else {
                        RouteNavigator.getInstance().openShopGoodsFilterByNotice(data.id, "星河优选", true);
                    }
                }
                break;
            case 5:
                // 二级页面
                if (!TextUtils.isEmpty(data.link_shop_page_id) && !"0".equals(data.link_shop_page_id)) {
                    RouteNavigator.getInstance().openShopMainIndexJumpBack(data.link_shop_page_id,"", false);
                }
                break;
            case 7:
                if (!TextUtils.isEmpty(data.fra_id) && !"0".equals(data.fra_id)) {
                    RouteNavigator.getInstance().openFullReduction(data.fra_id,false);
                }
                break;
            case 8:
                //今日推荐
                if (!TextUtils.isEmpty(data.id) && !"0".equals(data.id)) {
                    if (isBanner) {
                        RouteNavigator.getInstance().openShopGoodsFilterByBanner(data.id, "今日推荐");
                    } else {
                        RouteNavigator.getInstance().openShopGoodsFilterByNotice(data.id, "今日推荐", true);
                    }
                }
                break;
            case 9:
                if (!TextUtils.isEmpty(data.id) && !"0".equals(data.id)) {
                    if (isBanner) {
                        RouteNavigator.getInstance().openShopGoodsFilterByBanner(data.id, "");
                    } else {
                        RouteNavigator.getInstance().openShopGoodsFilterByNotice(data.id, "", true);
                    }
                }
                break;
            case 10:
                RouteNavigator.getInstance().openCreateWarehouseSimple("", true, false);
                break;
            case 11:
                RouteNavigator.getInstance().openRequestCargo();
                break;
            case 12:
                //分类上新
                if (!TextUtils.isEmpty(data.id) && !"0".equals(data.id)) {
                    if (isBanner) {
                        RouteNavigator.getInstance().openShopGoodsFilterByBanner(data.id, "分类上新");
                    } else {
                        // In the non-banner case, type 12 uses the index filter instead of the
                        // notice filter used by types 3, 8 and 9.
                        RouteNavigator.getInstance().openShopGoodsFilterByIndex(data.id,"分类上新", true,true,false);
                    }
                }
                break;
            case 15:
                // activity_id is passed on without the empty or "0" check that the id-based cases
                // apply.
                RouteNavigator.getInstance().openShopGoodsFilterActivity(data.activity_id, false);
                break;
        }
    }

}
