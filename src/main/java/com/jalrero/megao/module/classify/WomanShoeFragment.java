/*
 * Shows a browsable goods screen: a banner image, six category buttons, a horizontal brand strip
 * and a four-tab pager, each tab a two-column goods grid with paging and a favourite toggle.
 * initData builds the tabs, pages and indicator, requests the category ids, brands and banner,
 * configures the four grids and loads tab 0. Every goods request goes through one of four loaders
 * that pass the tab's sort value, that tab's page counter, and the shared selectedCateId and
 * selectedKey filters to buildClassifyParams. Category clicks, brand selection and page changes
 * update these shared fields, reset the counters and reload the visible tab from page 1. An
 * event-bus message can retry the category request until it has succeeded once.
 */
package com.jalrero.megao.module.classify;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.util.EventMessages;
import com.jalrero.megao.util.EmptyViewHelper;
import com.jalrero.megao.util.ImageLoader;
import com.jalrero.megao.util.Navigator;
import com.jalrero.megao.util.SpaceItemDecoration;
import com.jalrero.megao.util.StringEncoder;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.util.ViewPagerAdapter;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.CollectApi;
import com.jalrero.megao.bean.api.ApiClassifyDataBean;
import com.jalrero.megao.bean.rx.RxClassifyBean;
import com.jalrero.megao.bean.rx.RxGoodsListBean;
import com.jalrero.megao.module.classify.adapter.ClassifyBrandRcyAdapter;
import com.jalrero.megao.module.classify.adapter.ClassifyFragmentRcyAdapter;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RetrofitUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：女鞋
 */

public class WomanShoeFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.sdv)
    SimpleDraweeView sdv;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.tv_21)
    TextView tv21;
    @BindView(R.id.tv_22)
    TextView tv22;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.tv_31)
    TextView tv31;
    @BindView(R.id.tv_32)
    TextView tv32;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.tv_41)
    TextView tv41;
    @BindView(R.id.tv_42)
    TextView tv42;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.tv_51)
    TextView tv51;
    @BindView(R.id.tv_52)
    TextView tv52;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.tv_61)
    TextView tv61;
    @BindView(R.id.tv_62)
    TextView tv62;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;

    /**
     * One title per tab, in pager order; the indicator reads them by index and reports a fixed
     * count of 4, so this list needs four entries.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Root views of the four pages in tab order; the ViewPagerAdapter shows them, so their
     * position here is the tab index used by pageIndex and the sort value.
     */
    private List<View> pageViews = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;
    /**
     * The grid inside each page, found by initPager; the setupPage methods configure them, so
     * initPager has to run first.
     */
    private RecyclerView rcyPage1, rcyPage2, rcyPage3,rcyPage4;
    /**
     * One adapter per tab; the loaders' callbacks write results into these, so they must exist
     * before any goods request returns.
     */
    private ClassifyFragmentRcyAdapter adapterPage1, adapterPage2, adapterPage3,adapterPage4;
    /**
     * Category ids from the first classify response, in server order; button n uses the entry at
     * index n-1, and a button whose index is missing leaves the filter unchanged.
     */
    List<Integer> cateIds = new ArrayList<>();
    /**
     * Index of the visible tab, kept in step with the pager by onPageSelected; click and brand
     * handlers use it to decide which loader to call.
     */
    private int pageIndex = 0;
    /**
     * Per-button toggle keyed "1" to "6": true means the next click selects that button, false
     * means it is selected and the next click clears the category filter.
     */
    private Map<String, Boolean> tabSelected = new HashMap<>();
    /**
     * Key of the button whose state was last set through setTabState; empty until the first
     * category click.
     */
    private String lastTabId = "";
    /**
     * Category filter sent as nextcate_id; an empty string means no category, and
     * buildClassifyParams then leaves the field out.
     */
    private String selectedCateId = "";
    private String pendingKey = "";
    /**
     * Next page each tab will request, starting at 1; load-more increments it, a failed load-more
     * steps it back, and any filter change or tab selection sets it to 1.
     */
    private int page1 = 1, page2 = 1, page3 = 1,page4=1;
    /**
     * Brand filter taken from the brand strip; when empty, buildClassifyParams sends no key list.
     */
    private String selectedKey = "";
    /**
     * Passed by initData as the reload flag, so the category request is made on first setup.
     */
    private boolean firstLoad = true;
    /**
     * Stays true until the category request succeeds; onEvent passes it on, so a retry happens
     * only while no success has been recorded.
     */
    private boolean needReload = true ;

    @Override
    public int getLayoutId() {
        // Event-bus registration happens whenever the layout id is requested, and onEvent receives
        // messages only once this has run.
        registerEventBus();
        return R.layout.frag_women_shoe;
    }

    @Override
    public void initData() {
        // Order matters here: initPager creates the page grids that the setupPage methods
        // configure and gives the pager its adapter before the indicator is bound to it.
        initTabs();
        initPager();
        initIndicator();
        //加载类目和品牌数据
        loadCategories(firstLoad);
        //加载推荐商品数据
        setupPage1();
        //加载上新商品数据
        setupPage2();
        //加载热销商品数据
        setupPage3();
        //加载价格排序商品数据
        setupPage4();
        // Loads page 1 of the first tab and makes it current; since the pager already shows item
        // 0, no page-change callback fires and only one request goes out.
        selectPage(0);
    }

    private void initTabs() {
        tabTitles.add("推荐");
        tabTitles.add("上新");
        tabTitles.add("热销");
        tabTitles.add("价格");
        // All six buttons start as not selected, so the first click on any of them applies its
        // category.
        tabSelected.put("1", true);
        tabSelected.put("2", true);
        tabSelected.put("3", true);
        tabSelected.put("4", true);
        tabSelected.put("5", true);
        tabSelected.put("6", true);
    }

    /**
     * With a false flag nothing is requested. The request uses key type 1, no category, no brand,
     * sort 0 and page 1, so the response carries the unfiltered category ids, brand list and
     * banner images.
     */
    private void loadCategories(boolean reloadCategories) {
        if (reloadCategories) {
            subscriptions.add(ApiWrapper.getInstance()
                    .getClassifyData(buildClassifyParams(1, "", "", "", 0, 1))
                    .subscribe(new NetworkSubscriber() {
                        @Override
                        public void onSuccess(Object result) {
                            handleResult((RxClassifyBean) result);
                        }

                        public void handleResult(RxClassifyBean response) {
                            // Ids are appended in the order the server returns them; their
                            // positions decide which id each category button sends.
                            cateIds.addAll(response.getCate_list());
                            setupBrandList(response.getKey_list());
                            showBanner(response);
                            // Cleared only on success, so a failed request leaves onEvent able to
                            // try again.
                            needReload = false ;
                        }
                    }));
        }
    }

    /**
     * Only the first image is used; an empty image list leaves the banner with no image and no
     * click listener.
     */
    private void showBanner(final RxClassifyBean response) {
        if (response.getImg_arr().size() > 0) {
            ImageLoader.getInstance().loadImage(sdv, response.getImg_arr().get(0).getImg(), 400, 400);
            sdv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the first image's url type and id when clicked and hands them to
                    // Navigator, with the id passed through UrlUtils.convertId first.
                    Navigator.openPage((Activity) context, response.getImg_arr().get(0).getUrl().getType(), UrlUtils.convertId(response.getImg_arr().get(0).getUrl().getId()), "");
                }
            });
        }
    }

    /**
     * Brands are shown as a single horizontal row in rvGoods; the adapter reports a chosen brand's
     * key through the listener set below.
     */
    private void setupBrandList(List<RxClassifyBean.KeyList> brands) {
        ClassifyBrandRcyAdapter adapter = new ClassifyBrandRcyAdapter(R.layout.rv_classify_brand, brands);
        rvGoods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvGoods.setAdapter(adapter);
        adapter.setOnBrandSelectListener(new ClassifyBrandRcyAdapter.OnBrandSelectListener() {
            @Override
            public void onBrandSelect(String key) {
                selectedKey = "";
                selectedKey = key;
                // All four counters go back to 1 so that no tab resumes paging from a position
                // that belonged to the previous brand.
                page1 = page2 = page3 = page4 = 1;
                // Only the visible tab reloads, from page 1. Other tabs pick up
                // the new brand when selected, because onPageSelected reloads them.
                showLoading();
                // 重新加载当前页面数据（带品牌过滤）
                switch (pageIndex) {
                    case 0:
                        loadGoodsPage1(page1, selectedCateId, selectedKey);
                        break;
                    case 1:
                        loadGoodsPage2(page2, selectedCateId, selectedKey);
                        break;
                    case 2:
                        loadGoodsPage3(page3, selectedCateId, selectedKey);
                        break;
                    case 3:
                        loadGoodsPage4(page4, selectedCateId, selectedKey);
                        break;
                }
            }
        });
    }

    /**
     * The adapter starts with no data and is filled by loadGoodsPage1. It shows a two-column
     * vertical grid with 20-pixel spacing on each side of every item, and it requests the next
     * page when the list nears its end.
     */
    private void setupPage1() {
        adapterPage1 = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);
        rcyPage1.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
        rcyPage1.setAdapter(adapterPage1);
        rcyPage1.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));
        // The page1 counter advanced by load-more is the same one that brand and category reloads
        // set back to 1.
        adapterPage1.setLoadMoreView(getLoadMoreView());
        adapterPage1.setEnableLoadMore(true);
        adapterPage1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page1++;
                loadGoodsPage1(page1, selectedCateId, selectedKey);
            }
        });
        rcyPage1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's data directly, so the clicked item is the goods
                // bean shown at that grid position.
                RxGoodsListBean rxGoodsListBean = (RxGoodsListBean) adapterPage1.getData().get(position);
                Navigator.openPage((Activity) context, rxGoodsListBean.getUrl().getType(), UrlUtils.convertId(rxGoodsListBean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean rxGoodsListBean = (RxGoodsListBean) adapterPage1.getData().get(position);
                // The heart icon is looked up by position so the favourite result can change its
                // image in place without a full reload.
                ImageView imageView = (ImageView) adapter.getViewByPosition(rcyPage1, position, R.id.iv_heart);
                // A user who is not logged in is sent to login and no favourite request is made.
                if (MyApplication.isLogin()) {
                    // is_conn of 1 means the item is already a favourite, so "0" is sent to remove
                    // it; otherwise "1" adds it. toggleCollect reads this same string to decide
                    // the icon and the new flag.
                    if (1 == rxGoodsListBean.getIs_conn()) {
                        toggleCollect((Activity) context, activityGsonCompat(), rxGoodsListBean.getGoods_id(), "0", "goods", null, imageView, rxGoodsListBean);
                    } else {
                        toggleCollect((Activity) context, activityGsonCompat(), rxGoodsListBean.getGoods_id(), "1", "goods", null, imageView, rxGoodsListBean);
                    }
                } else {
                    //登陆
                    Navigator.toLogin((Activity) context, "");
                }
            }
        });
    }

    /**
     * Tab 0 request with sort value 0. The page argument is captured as final, so each callback
     * acts on the page it asked for even if page1 has changed while the request was in flight.
     */
    private void loadGoodsPage1(final int page, String cateId, String brandKey) {
        subscriptions.add(ApiWrapper.getInstance()
                .getClassifyData(buildClassifyParams(1, cateId, brandKey, "", 0, page))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((RxClassifyBean) result);
                    }

                    public void handleResult(RxClassifyBean response) {
                        // Clears the spinner shown by category and brand handlers; on the initial
                        // load nothing was shown, and the call still runs.
                        hideLoading();
                        showGoodsPage1(response.getGoods_list(), page);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        // A failure reported by the server shows the empty view. onError below
                        // leaves the list unchanged and, for a later page, steps page1 back.
                        EmptyViewHelper.showEmpty(adapterPage1, rcyPage1, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // A failed first page changes nothing. A failed later page undoes the
                        // load-more step: if page1 went from 2 to 3 and the request failed, it
                        // returns to 2, so the next retry asks for page 3 again.
                        if (page > 1) {
                            page1--;
                            adapterPage1.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Results from page 1 replace the grid and later pages are appended. A null list leaves the
     * adapter and its load-more state as they are.
     */
    private void showGoodsPage1(List<RxGoodsListBean> goods, int page) {
        // An empty first page switches the grid to its empty view; an empty later page only ends
        // paging below.
        if (goods != null && goods.size() == 0 && page == 1) {
            EmptyViewHelper.showEmpty(adapterPage1, rcyPage1, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }
        if (goods != null) {
            if (page == 1) {
                adapterPage1.setNewData(goods);
            } else {
                adapterPage1.addData(goods);
            }
            // Fifteen is the page size sent as maxperpage, so a short page is taken as the last.
            // For example, 9 items ends load-more and 15 items allows another request; a last page
            // of exactly 15 costs one more request that comes back short.
            if (goods.size() < 15) {
                adapterPage1.loadMoreEnd();
            } else {
                adapterPage1.loadMoreComplete();
            }
        }
    }

    /**
     * Same setup as the first tab, for the second grid with its own adapter and its own page2
     * counter.
     */
    private void setupPage2() {
        adapterPage2 = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);
        rcyPage2.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
        rcyPage2.setAdapter(adapterPage2);
        rcyPage2.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));
        adapterPage2.setLoadMoreView(getLoadMoreView());
        adapterPage2.setEnableLoadMore(true);
        adapterPage2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances only this tab's counter; the other tabs keep theirs.
                page2++;
                loadGoodsPage2(page2, selectedCateId, selectedKey);
            }
        });
        rcyPage2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean rxGoodsListBean = (RxGoodsListBean) adapterPage2.getData().get(position);
                Navigator.openPage((Activity) context, rxGoodsListBean.getUrl().getType(), UrlUtils.convertId(rxGoodsListBean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same favourite handling as the first tab, using this tab's data and grid for the
                // position lookup.
                RxGoodsListBean rxGoodsListBean = (RxGoodsListBean) adapterPage2.getData().get(position);
                ImageView imageView = (ImageView) adapter.getViewByPosition(rcyPage2, position, R.id.iv_heart);
                if (MyApplication.isLogin()) {
                    if (1 == rxGoodsListBean.getIs_conn()) {
                        toggleCollect((Activity) context, activityGsonCompat(), rxGoodsListBean.getGoods_id(), "0", "goods", null, imageView, rxGoodsListBean);
                    } else {
                        toggleCollect((Activity) context, activityGsonCompat(), rxGoodsListBean.getGoods_id(), "1", "goods", null, imageView, rxGoodsListBean);
                    }
                } else {
                    Navigator.toLogin((Activity) context, "");
                }
            }
        });
    }

    /**
     * Same flow as loadGoodsPage1 but for tab 1: the sort value is 1, results go to adapterPage2,
     * and a failed load-more steps page2 back.
     */
    private void loadGoodsPage2(final int page, String cateId, String brandKey) {
        subscriptions.add(ApiWrapper.getInstance()
                .getClassifyData(buildClassifyParams(1, cateId, brandKey, "", 1, page))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((RxClassifyBean) result);
                    }

                    public void handleResult(RxClassifyBean response) {
                        hideLoading();
                        showGoodsPage2(response.getGoods_list(), page);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmpty(adapterPage2, rcyPage2, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // A first-page error leaves the list and page2 alone; only load-more
                        // failures are undone.
                        if (page > 1) {
                            page2--;
                            adapterPage2.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Same rules as the first tab: page 1 replaces, later pages append, and fewer than 15 items
     * ends paging.
     */
    private void showGoodsPage2(List<RxGoodsListBean> goods, int page) {
        if (goods != null && goods.size() == 0 && page == 1) {
            EmptyViewHelper.showEmpty(adapterPage2, rcyPage2, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }
        if (goods != null) {
            if (page == 1) {
                adapterPage2.setNewData(goods);
            } else {
                adapterPage2.addData(goods);
            }
            if (goods.size() < 15) {
                adapterPage2.loadMoreEnd();
            } else {
                adapterPage2.loadMoreComplete();
            }
        }
    }

    /**
     * Same setup as the first tab, for the third grid and its page3 counter.
     */
    private void setupPage3() {
        adapterPage3 = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);
        rcyPage3.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
        rcyPage3.setAdapter(adapterPage3);
        rcyPage3.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));
        adapterPage3.setLoadMoreView(getLoadMoreView());
        adapterPage3.setEnableLoadMore(true);
        adapterPage3.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page3++;
                loadGoodsPage3(page3, selectedCateId, selectedKey);
            }
        });
        rcyPage3.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean rxGoodsListBean = (RxGoodsListBean) adapterPage3.getData().get(position);
                Navigator.openPage((Activity) context, rxGoodsListBean.getUrl().getType(), UrlUtils.convertId(rxGoodsListBean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same favourite handling as the first tab, using this tab's adapter and grid.
                RxGoodsListBean rxGoodsListBean = (RxGoodsListBean) adapterPage3.getData().get(position);
                ImageView imageView = (ImageView) adapter.getViewByPosition(rcyPage3, position, R.id.iv_heart);
                if (MyApplication.isLogin()) {
                    if (1 == rxGoodsListBean.getIs_conn()) {
                        toggleCollect((Activity) context, activityGsonCompat(), rxGoodsListBean.getGoods_id(), "0", "goods", null, imageView, rxGoodsListBean);
                    } else {
                        toggleCollect((Activity) context, activityGsonCompat(), rxGoodsListBean.getGoods_id(), "1", "goods", null, imageView, rxGoodsListBean);
                    }
                } else {
                    Navigator.toLogin((Activity) context, "");
                }
            }
        });
    }

    /**
     * Tab 2 request with sort value 2; otherwise it behaves like loadGoodsPage1, with adapterPage3
     * and page3.
     */
    private void loadGoodsPage3(final int page, String cateId, String brandKey) {
        subscriptions.add(ApiWrapper.getInstance()
                .getClassifyData(buildClassifyParams(1, cateId, brandKey, "", 2, page))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((RxClassifyBean) result);
                    }

                    public void handleResult(RxClassifyBean response) {
                        hideLoading();
                        showGoodsPage3(response.getGoods_list(), page);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmpty(adapterPage3, rcyPage3, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        if (page > 1) {
                            page3--;
                            adapterPage3.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Same rules as the first tab: page 1 replaces, later pages append, and fewer than 15 items
     * ends paging.
     */
    private void showGoodsPage3(List<RxGoodsListBean> goods, int page) {
        if (goods != null && goods.size() == 0 && page == 1) {
            EmptyViewHelper.showEmpty(adapterPage3, rcyPage3, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }
        if (goods != null) {
            if (page == 1) {
                adapterPage3.setNewData(goods);
            } else {
                adapterPage3.addData(goods);
            }
            if (goods.size() < 15) {
                adapterPage3.loadMoreEnd();
            } else {
                adapterPage3.loadMoreComplete();
            }
        }
    }


    /**
     * Same setup as the first tab, for the fourth grid and its page4 counter.
     */
    private void setupPage4() {
        adapterPage4 = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);
        rcyPage4.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
        rcyPage4.setAdapter(adapterPage4);
        rcyPage4.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));
        adapterPage4.setLoadMoreView(getLoadMoreView());
        adapterPage4.setEnableLoadMore(true);
        adapterPage4.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                page4++;
                loadGoodsPage4(page4, selectedCateId, selectedKey);
            }
        });
        rcyPage4.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean rxGoodsListBean = (RxGoodsListBean) adapterPage4.getData().get(position);
                Navigator.openPage((Activity) context, rxGoodsListBean.getUrl().getType(), UrlUtils.convertId(rxGoodsListBean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Same favourite handling as the first tab, using this tab's adapter and grid.
                RxGoodsListBean rxGoodsListBean = (RxGoodsListBean) adapterPage4.getData().get(position);
                ImageView imageView = (ImageView) adapter.getViewByPosition(rcyPage4, position, R.id.iv_heart);
                if (MyApplication.isLogin()) {
                    if (1 == rxGoodsListBean.getIs_conn()) {
                        toggleCollect((Activity) context, activityGsonCompat(), rxGoodsListBean.getGoods_id(), "0", "goods", null, imageView, rxGoodsListBean);
                    } else {
                        toggleCollect((Activity) context, activityGsonCompat(), rxGoodsListBean.getGoods_id(), "1", "goods", null, imageView, rxGoodsListBean);
                    }
                } else {
                    Navigator.toLogin((Activity) context, "");
                }
            }
        });
    }

    /**
     * Tab 3 request with sort value 3; otherwise it behaves like loadGoodsPage1, with adapterPage4
     * and page4.
     */
    private void loadGoodsPage4(final int page, String cateId, String brandKey) {
        subscriptions.add(ApiWrapper.getInstance()
                .getClassifyData(buildClassifyParams(1, cateId, brandKey, "", 3, page))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((RxClassifyBean) result);
                    }

                    public void handleResult(RxClassifyBean response) {
                        hideLoading();
                        showGoodsPage4(response.getGoods_list(), page);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmpty(adapterPage4, rcyPage4, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        // A first-page error leaves the list alone; a load-more error moves page4
                        // back one step.
                        if (page > 1) {
                            page4--;
                            adapterPage4.loadMoreFail();
                        }
                    }
                }));
    }
    
    /**
     * Same rules as the first tab: page 1 replaces, later pages append, and fewer than 15 items
     * ends paging.
     */
    private void showGoodsPage4(List<RxGoodsListBean> goods, int page) {
        if (goods != null && goods.size() == 0 && page == 1) {
            EmptyViewHelper.showEmpty(adapterPage4, rcyPage4, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }
        if (goods != null) {
            if (page == 1) {
                adapterPage4.setNewData(goods);
            } else {
                adapterPage4.addData(goods);
            }
            if (goods.size() < 15) {
                adapterPage4.loadMoreEnd();
            } else {
                adapterPage4.loadMoreComplete();
            }
        }
    }

    private void initPager() {

        // Each page inflates the same layout with no parent and takes its grid by id; the pager
        // attaches the roots later through the adapter.
        View v1 = LayoutInflater.from(context).inflate(R.layout.vp_recycleview, null);
        rcyPage1 = (RecyclerView) v1.findViewById(R.id.rcy);
        View v2 = LayoutInflater.from(context).inflate(R.layout.vp_recycleview, null);
        rcyPage2 = (RecyclerView) v2.findViewById(R.id.rcy);
        View v3 = LayoutInflater.from(context).inflate(R.layout.vp_recycleview, null);
        rcyPage3 = (RecyclerView) v3.findViewById(R.id.rcy);
        View v4 = LayoutInflater.from(context).inflate(R.layout.vp_recycleview, null);
        rcyPage4 = (RecyclerView) v4.findViewById(R.id.rcy);
        pageViews.add(v1);
        pageViews.add(v2);
        pageViews.add(v3);
        pageViews.add(v4);
        // The adapter shows the page roots in list order, so pager position 0 to 3 matches the
        // tab, counter and sort value with the same index.
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stored before reloading so the click and brand handlers target the tab that is
                // now visible.
                pageIndex = position;
                // Every page change requests that tab's page 1 again.
                selectPage(pageIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Requests the tab's page 1, then shows it. When called from onPageSelected the item is
     * already current, and setting it again does not fire onPageSelected, so this does not loop.
     */
    private void selectPage(int item) {
        // The counter is set to 1 before the request, so a later load-more for this tab continues
        // from page 2.
        switch (item) {
            case 0:
                page1 = 1;
                loadGoodsPage1(page1, selectedCateId, selectedKey);
                break;
            case 1:
                page2 = 1;
                loadGoodsPage2(page2, selectedCateId, selectedKey);
                break;
            case 2:
                page3 = 1;
                loadGoodsPage3(page3, selectedCateId, selectedKey);
                break;
            case 3:
                page4 = 1;
                loadGoodsPage4(page4, selectedCateId, selectedKey);
                break;
        }
        // Shows the requested tab; an item outside 0 to 3 requests nothing but is still passed to
        // the pager.
        viewPager.setCurrentItem(item);
    }

    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6})
    public void onClick(View view) {
        // Every counter returns to 1 on a category click; only the visible tab reloads now, and
        // the others reload page 1 when they are selected.
        page1 = page2 = page3 = page4 = 1;
        switch (view.getId()) {
            // Each button case has the same shape. Colours are reset, then the toggle decides:
            // when the button was not selected, it becomes the only selected one, its category id
            // is applied, its two labels turn red and the visible tab reloads; when it was already
            // selected, the filter is cleared and the visible tab reloads unfiltered.
            case R.id.ll_1:
                // 重置所有TabView状态
                resetTabColors();
                showLoading();
                // The unboxed lookup relies on initTabs having stored keys "1" to "6", so these
                // gets always find a value.
                if (tabSelected.get("1")) {
                    // Re-enables the previously selected button. For example, with button 2
                    // selected ("2" is false, lastTabId is "2"), clicking button 1 puts "2" back
                    // to true, so a later click on button 2 selects it instead of clearing it.
                    if (!StringUtils.isEmpty(lastTabId) && !lastTabId.equals("1")) {
                        tabSelected.put(lastTabId, true);
                    }
                    setTabState("1", false);
                    // Applies the first category id only once categories have loaded; before that,
                    // selectedCateId keeps whatever value it had, so the request may go out
                    // without this button's category.
                    if (cateIds.size() > 0) {
                        selectedCateId = String.valueOf(cateIds.get(0));
                    }
                    tv11.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv12.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (pageIndex) {
                        case 0:
                            loadGoodsPage1(page1, selectedCateId, selectedKey);
                            break;
                        case 1:
                            loadGoodsPage2(page2, selectedCateId, selectedKey);
                            break;
                        case 2:
                            loadGoodsPage3(page3, selectedCateId, selectedKey);
                            break;
                        case 3:
                            loadGoodsPage4(page4, selectedCateId, selectedKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(lastTabId) && !lastTabId.equals("2")) {
                        tabSelected.put(lastTabId, true);
                    }
                    // Marks this button as not selected again and records it as the last one
                    // touched.
                    setTabState("1", true);
                    // An empty id removes the category condition from the request entirely.
                    selectedCateId = "";
                    resetTabColors();
                    switch (pageIndex) {
                        case 0:
                            loadGoodsPage1(page1, selectedCateId, selectedKey);
                            break;
                        case 1:
                            loadGoodsPage2(page2, selectedCateId, selectedKey);
                            break;
                        case 2:
                            loadGoodsPage3(page3, selectedCateId, selectedKey);
                            break;
                        case 3:
                            loadGoodsPage4(page4, selectedCateId, selectedKey);
                            break;
                    }
                }
                break;
            // Button 2 follows the same toggle as button 1 and uses the category id at index 1.
            case R.id.ll_2:
                resetTabColors();
                showLoading();
                if (tabSelected.get("2")) {
                    if (!StringUtils.isEmpty(lastTabId) && !lastTabId.equals("2")) {
                        tabSelected.put(lastTabId, true);
                    }
                    setTabState("2", false);
                    // Needs at least two loaded ids before index 1 is read.
                    if (cateIds.size() > 1) {
                        selectedCateId = String.valueOf(cateIds.get(1));
                    }
                    tv21.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv22.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (pageIndex) {
                        case 0:
                            loadGoodsPage1(page1, selectedCateId, selectedKey);
                            break;
                        case 1:
                            loadGoodsPage2(page2, selectedCateId, selectedKey);
                            break;
                        case 2:
                            loadGoodsPage3(page3, selectedCateId, selectedKey);
                            break;
                        case 3:
                            loadGoodsPage4(page4, selectedCateId, selectedKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(lastTabId) && !lastTabId.equals("2")) {
                        tabSelected.put(lastTabId, true);
                    }
                    setTabState("2", true);
                    selectedCateId = "";
                    resetTabColors();
                    switch (pageIndex) {
                        case 0:
                            loadGoodsPage1(page1, selectedCateId, selectedKey);
                            break;
                        case 1:
                            loadGoodsPage2(page2, selectedCateId, selectedKey);
                            break;
                        case 2:
                            loadGoodsPage3(page3, selectedCateId, selectedKey);
                            break;
                        case 3:
                            loadGoodsPage4(page4, selectedCateId, selectedKey);
                            break;
                    }
                }
                break;
            // Button 3 follows the same toggle and uses the category id at index 2, read only when
            // at least three ids are loaded.
            case R.id.ll_3:
                resetTabColors();
                showLoading();
                if (tabSelected.get("3")) {
                    if (!StringUtils.isEmpty(lastTabId) && !lastTabId.equals("3")) {
                        tabSelected.put(lastTabId, true);
                    }
                    setTabState("3", false);
                    if (cateIds.size() > 2) {
                        selectedCateId = String.valueOf(cateIds.get(2));
                    }
                    tv31.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv32.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (pageIndex) {
                        case 0:
                            loadGoodsPage1(page1, selectedCateId, selectedKey);
                            break;
                        case 1:
                            loadGoodsPage2(page2, selectedCateId, selectedKey);
                            break;
                        case 2:
                            loadGoodsPage3(page3, selectedCateId, selectedKey);
                            break;
                        case 3:
                            loadGoodsPage4(page4, selectedCateId, selectedKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(lastTabId) && !lastTabId.equals("3")) {
                        tabSelected.put(lastTabId, true);
                    }
                    setTabState("3", true);
                    resetTabColors();
                    selectedCateId = "";
                    switch (pageIndex) {
                        case 0:
                            loadGoodsPage1(page1, selectedCateId, selectedKey);
                            break;
                        case 1:
                            loadGoodsPage2(page2, selectedCateId, selectedKey);
                            break;
                        case 2:
                            loadGoodsPage3(page3, selectedCateId, selectedKey);
                            break;
                        case 3:
                            loadGoodsPage4(page4, selectedCateId, selectedKey);
                            break;
                    }
                }
                break;
            // Button 4 follows the same toggle and uses index 3; it shows the spinner before
            // resetting colours, which gives the same end state as the other cases.
            case R.id.ll_4:
                showLoading();
                resetTabColors();
                if (tabSelected.get("4")) {
                    if (!StringUtils.isEmpty(lastTabId) && !lastTabId.equals("4")) {
                        tabSelected.put(lastTabId, true);
                    }
                    setTabState("4", false);
                    // Needs at least four loaded ids before index 3 is read.
                    if (cateIds.size() > 3) {
                        selectedCateId = String.valueOf(cateIds.get(3));
                    }
                    tv41.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv42.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (pageIndex) {
                        case 0:
                            loadGoodsPage1(page1, selectedCateId, selectedKey);
                            break;
                        case 1:
                            loadGoodsPage2(page2, selectedCateId, selectedKey);
                            break;
                        case 2:
                            loadGoodsPage3(page3, selectedCateId, selectedKey);
                            break;
                        case 3:
                            loadGoodsPage4(page4, selectedCateId, selectedKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(lastTabId) && !lastTabId.equals("4")) {
                        tabSelected.put(lastTabId, true);
                    }
                    setTabState("4", true);
                    selectedCateId = "";
                    resetTabColors();
                    switch (pageIndex) {
                        case 0:
                            loadGoodsPage1(page1, selectedCateId, selectedKey);
                            break;
                        case 1:
                            loadGoodsPage2(page2, selectedCateId, selectedKey);
                            break;
                        case 2:
                            loadGoodsPage3(page3, selectedCateId, selectedKey);
                            break;
                        case 3:
                            loadGoodsPage4(page4, selectedCateId, selectedKey);
                            break;
                    }
                }
                break;
            // Button 5 follows the same toggle and uses the category id at index 4, read only when
            // at least five ids are loaded.
            case R.id.ll_5:
                resetTabColors();
                showLoading();
                if (tabSelected.get("5")) {
                    if (!StringUtils.isEmpty(lastTabId) && !lastTabId.equals("5")) {
                        tabSelected.put(lastTabId, true);
                    }
                    setTabState("5", false);
                    if (cateIds.size() > 4) {
                        selectedCateId = String.valueOf(cateIds.get(4));
                    }
                    tv51.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv52.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (pageIndex) {
                        case 0:
                            loadGoodsPage1(page1, selectedCateId, selectedKey);
                            break;
                        case 1:
                            loadGoodsPage2(page2, selectedCateId, selectedKey);
                            break;
                        case 2:
                            loadGoodsPage3(page3, selectedCateId, selectedKey);
                            break;
                        case 3:
                            loadGoodsPage4(page4, selectedCateId, selectedKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(lastTabId) && !lastTabId.equals("5")) {
                        tabSelected.put(lastTabId, true);
                    }
                    setTabState("5", true);
                    selectedCateId = "";
                    resetTabColors();
                    switch (pageIndex) {
                        case 0:
                            loadGoodsPage1(page1, selectedCateId, selectedKey);
                            break;
                        case 1:
                            loadGoodsPage2(page2, selectedCateId, selectedKey);
                            break;
                        case 2:
                            loadGoodsPage3(page3, selectedCateId, selectedKey);
                            break;
                        case 3:
                            loadGoodsPage4(page4, selectedCateId, selectedKey);
                            break;
                    }
                }
                break;
            // Button 6 follows the same toggle and uses the category id at index 5, read only when
            // at least six ids are loaded.
            case R.id.ll_6:
                resetTabColors();
                showLoading();
                if (tabSelected.get("6")) {
                    if (!StringUtils.isEmpty(lastTabId) && !lastTabId.equals("6")) {
                        tabSelected.put(lastTabId, true);
                    }
                    setTabState("6", false);
                    // With fewer than six ids loaded, button 6 is highlighted but the filter keeps
                    // its previous value.
                    if (cateIds.size() > 5) {
                        selectedCateId = String.valueOf(cateIds.get(5));
                    }
                    tv61.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv62.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (pageIndex) {
                        case 0:
                            loadGoodsPage1(page1, selectedCateId, selectedKey);
                            break;
                        case 1:
                            loadGoodsPage2(page2, selectedCateId, selectedKey);
                            break;
                        case 2:
                            loadGoodsPage3(page3, selectedCateId, selectedKey);
                            break;
                        case 3:
                            loadGoodsPage4(page4, selectedCateId, selectedKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(lastTabId) && !lastTabId.equals("6")) {
                        tabSelected.put(lastTabId, true);
                    }
                    setTabState("6", true);
                    selectedCateId = "";
                    resetTabColors();
                    switch (pageIndex) {
                        case 0:
                            loadGoodsPage1(page1, selectedCateId, selectedKey);
                            break;
                        case 1:
                            loadGoodsPage2(page2, selectedCateId, selectedKey);
                            break;
                        case 2:
                            loadGoodsPage3(page3, selectedCateId, selectedKey);
                            break;
                        case 3:
                            loadGoodsPage4(page4, selectedCateId, selectedKey);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * Turns all twelve category labels black; the click handler re-applies red to the chosen
     * button afterwards.
     */
    private void resetTabColors() {
        tv11.setTextColor(getResources().getColor(R.color.color_000000));
        tv12.setTextColor(getResources().getColor(R.color.color_000000));
        tv21.setTextColor(getResources().getColor(R.color.color_000000));
        tv22.setTextColor(getResources().getColor(R.color.color_000000));
        tv31.setTextColor(getResources().getColor(R.color.color_000000));
        tv32.setTextColor(getResources().getColor(R.color.color_000000));
        tv41.setTextColor(getResources().getColor(R.color.color_000000));
        tv42.setTextColor(getResources().getColor(R.color.color_000000));
        tv51.setTextColor(getResources().getColor(R.color.color_000000));
        tv52.setTextColor(getResources().getColor(R.color.color_000000));
        tv61.setTextColor(getResources().getColor(R.color.color_000000));
        tv62.setTextColor(getResources().getColor(R.color.color_000000));
    }

    /**
     * Records the button as the last one touched and stores its flag, where true means the next
     * click selects it and false means it is selected.
     */
    private void setTabState(String lastId, boolean isSelected) {
        lastTabId = lastId;
        tabSelected.put(lastId, isSelected);
    }

    /**
     * Sends an add or remove favourite request built by CollectApi. Only on success are the bean's
     * is_conn flag and the heart icon switched, so the next tap sends the opposite request.
     * Failures go to the subscriber's default handling and change neither.
     */
    private void toggleCollect(Activity activity, Gson gson, String goodsId, final String type, String handleType, List<String> header, final ImageView view, final RxGoodsListBean rxGoodsListBean) {
        subscriptions.add(ApiWrapper.getInstance()
                .getString(CollectApi.buildCollectRequest(activity, gson, goodsId, type, handleType, header))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object result) {
                        // The response body is not inspected; any successful response counts as
                        // the change having been applied.
                        String response = (String) result;
                        handleCollectResult(response);
                    }

                    public void handleCollectResult(String response) {
                        // "1" was sent as an add, so the item becomes a favourite with the pressed
                        // heart; any other type is treated as a removal.
                        if ("1".equals(type)) {
                            rxGoodsListBean.setIs_conn(1);
                            view.setImageResource(R.mipmap.icon_heart_press);
                            showToast(R.string.collect_sucess);
                        } else {
                            rxGoodsListBean.setIs_conn(0);
                            view.setImageResource(R.mipmap.icon_heart_normal);
                            showToast(R.string.cancle_collect);
                        }
                    }
                }));
    }

    private void initIndicator() {
        net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator commonNavigator =
                new net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator(context);
        //设置中心比
        commonNavigator.setScrollPivotX(0.8f);
        // In adjust mode the four titles share the navigator's width rather than scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at four, which must match the number of tab titles and pager pages;
                // getTitleView reads tabTitles by this index.
                return 4;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView simplePagerTitleView
                        = new net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView(context);
                // Titles fade between the two colours set below as the pager scrolls between
                // pages.
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#fc3d5d"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Moving the pager to a different item fires onPageSelected, which reloads
                        // that tab from page 1; tapping the current tab's title causes no reload.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator indicator =
                        new net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator(context);
                // In exact mode the underline keeps the fixed 40dp width set below instead of
                // following the title's width.
                indicator.setMode(net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#fc3d5d"));
                return indicator;
            }
        });

        // 设置导航器 - 绑定导航器到 MagicIndicator
        magicIndicator.setNavigator(commonNavigator);

        // 绑定 MagicIndicator 与 ViewPager
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }



    // 构建分类数据请求参数
    private String buildClassifyParams(int type, String catId, String key, String keyWords, int sortType, int pageNum) {
        // Builds the classify request and returns it encoded. For example, type 1, no category, no
        // brand, sort 2, page 3 gives key "1", a filter holding only order_by "2", pages "3",
        // maxperpage "15" and type "android".
        ApiClassifyDataBean api = new ApiClassifyDataBean();
        // 设置请求类型为分类列表
        api.setType("catelist");

        // 构建分类列表参数
        ApiClassifyDataBean.CateList catelist = new ApiClassifyDataBean.CateList();
        // The current login token is included in every request, including the one for the
        // unfiltered category list.
        catelist.setToken(MyApplication.getToken());
        // String.valueOf of an int is never empty, so the key is always set.
        if (!StringUtils.isEmpty(String.valueOf(type))) {
            catelist.setKey(String.valueOf(type));
        }

        // 设置筛选条件
        ApiClassifyDataBean.CateList.SeleList seleList = new ApiClassifyDataBean.CateList.SeleList();
        // An empty category id leaves nextcate_id unset, which is how clearing a category button
        // removes the condition.
        if (!StringUtils.isEmpty(catId)) {
            seleList.setNextcate_id(catId);
        }
        // The key list is sent only when a brand key is present; keyWords is added only alongside
        // a brand, and every caller passes it empty.
        if (!StringUtils.isEmpty(key)) {
            List<String> keyList = new ArrayList<>();
            keyList.add(key);
            if (!StringUtils.isEmpty(keyWords)) {
                keyList.add(keyWords);
            }
            seleList.setKey_list(keyList);
        }
        // As with the key, this check always passes, so order_by is sent for every request,
        // including sort value 0.
        if (!StringUtils.isEmpty(String.valueOf(sortType))) {
            seleList.setOrder_by(String.valueOf(sortType));
        }
        catelist.setSelelist(seleList);
        catelist.setPages(String.valueOf(pageNum));
        // The page size of 15 is also the threshold the show methods use to decide that paging has
        // ended.
        catelist.setMaxperpage("15");
        catelist.setType("android");
        api.setCatelist(catelist);

        // The object is serialized to JSON with the shared Gson, URL-encoded, then passed through
        // StringEncoder; that final string is what getClassifyData receives.
        String json = activityGsonCompat().toJson(api);
        return StringEncoder.encode(UrlUtils.encode(json));
    }

    /**
     * Runs on the main thread, so the category request and its UI updates start from the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.ClassifyEvent event) {
        // Only event type 1 is handled; other types are ignored.
        switch (event.getType()) {
            case 1:
                // Requests categories again only while no earlier request has succeeded, so
                // repeated events do not reload a list that has already arrived.
                loadCategories(needReload);
                break;
        }
    }
}
