/*
 * Shows a category screen made of a top banner, six category rows, a horizontal brand strip and
 * four tabbed two-column product grids, all fed by one classify endpoint. initData wires these
 * pieces in a fixed order, fetches the categories, brands and banner, and loads page 1 of the
 * visible tab. Every product request is built by buildClassifyUrl, using the tab index as order_by
 * and the shared filter fields selectedCateId and selectedBrand. Each tab keeps its own page
 * counter, which is reset to 1 whenever a filter or the tab changes and is advanced by load-more.
 * Row taps toggle entries in tabStates, heart taps toggle favorites through collectGoods, and a
 * type 1 ClassifyEvent can retry the classify load.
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
import android.util.Log;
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
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.SpaceItemDecoration;
import com.jalrero.megao.utils.StringEncoder;
import com.jalrero.megao.utils.UrlUtils;
import com.jalrero.megao.utils.ViewPagerAdapter;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * context, subscriptions, TAG, getGson, showLoading, hideLoading, showToast and getLoadMoreView
 * are used here without being declared, so they come from BaseFragment. Network subscriptions are
 * added to subscriptions so the base class can own them.
 */
public class BoyShoeFragment extends BaseFragment {

    /**
     * Banner image. showTopBanner fills it and makes it clickable from the first img_arr entry of
     * the classify response.
     */
    @BindView(R.id.sdv)
    SimpleDraweeView sdv;
    /**
     * Row n has two texts, tvn1 and tvn2. onClick turns both red when row n becomes the selected
     * row, and resetTabColors turns them black again.
     */
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_12)
    TextView tv12;
    /**
     * The six row containers are the click targets routed to onClick.
     */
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
    /**
     * Hosts the horizontal brand strip built in initBrandList. Picking a brand there filters the
     * product grids.
     */
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    /**
     * Tab strip above viewPager. initIndicator gives it four titles taken from tabTitles.
     */
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    /**
     * Its pages are the four grids created in initPages. The page index, 0 to 3, is the tab number
     * kept in currentPage and sent as order_by.
     */
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    //推荐\上新\热销\价格 tab标签
    private List<String> tabTitles = new ArrayList<>();

    //每个界面
    private List<View> pageViews = new ArrayList<>();
    /**
     * Wraps pageViews in the order they were added, so pager index n shows pageViews element n.
     */
    private ViewPagerAdapter pagerAdapter;

    //推荐页
    private RecyclerView recommendRecycler;
    /**
     * Each of the four grid adapters starts with null data and receives its pages through the
     * matching show*Goods method.
     */
    private ClassifyFragmentRcyAdapter recommendAdapter;
    //上新页
    private RecyclerView newRecycler;
    private ClassifyFragmentRcyAdapter newAdapter;
    //热销页
    private RecyclerView hotRecycler;
    private ClassifyFragmentRcyAdapter hotAdapter;
    //价格页
    private RecyclerView priceRecycler;
    private ClassifyFragmentRcyAdapter priceAdapter;

    List<Integer> cateIds = new ArrayList<>();//分类界面 点击的cate_id
    /**
     * Index of the visible tab: 0 recommend, 1 new, 2 hot, 3 price. onPageSelected updates it, and
     * every filter change reads it to decide which tab to reload.
     */
    private int currentPage = 0;
    /**
     * Holds keys "1" to "6" for the six rows, all seeded true by initTabs. True means the next tap
     * selects the row. False marks the selected row, whose next tap clears the category filter.
     */
    private Map<String, Boolean> tabStates = new HashMap<>();
    /**
     * Key of the row most recently passed to setTabSelected, or empty before any row tap. onClick
     * uses it to set the previously selected row back to true when a different row is picked.
     */
    private String lastTabKey = "";
    /**
     * Category filter sent as nextcate_id. An empty value means no category filter, because
     * buildClassifyUrl skips empty values.
     */
    private String selectedCateId = "";
    private String pendingKey = "";

    //recommend
    private int recommendPage = 1;
    //new
    private int newPage = 1;
    //hot
    private int hotPage = 1;
    //price
    private int pricePage = 1;


    /**
     * Brand filter chosen in the brand strip and sent as the single key_list entry. An empty value
     * sends no key_list.
     */
    private String selectedBrand = "";

    /**
     * initData passes this to loadClassifyData. Nothing in this class changes it, so the first
     * classify request is made on each initData call.
     */
    private boolean needLoad = true;
    /**
     * Cleared by the first successful classify response. onEvent passes it to loadClassifyData, so
     * event-driven refetches happen only while no classify load has succeeded yet.
     */
    private boolean needReload = true;

    @Override
    public int getLayoutId() {
        super.prepare();
        return R.layout.frag_boy_shoe;
    }

    @Override
    public void initData() {

        // Order matters here. tabTitles must be filled before initIndicator builds titles from it,
        // and initPages must create the four RecyclerViews before the init*List methods attach
        // adapters to them.
        initTabs();
        initPages();
        initIndicator();

        // Fills cateIds, the brand strip and the banner when it succeeds. loadPage below does not
        // wait for it, and on its first call sends neither a category nor a brand filter, since
        // both fields start empty.
        loadClassifyData(needLoad);

        initRecommendList();

        initNewList();

        initHotList();

        initPriceList();

        // currentPage starts at 0, so this requests page 1 of the recommend tab and moves the
        // pager there.
        loadPage(currentPage);

    }

    /**
     * Titles are added in pager order, so tabTitles index n labels page n. All six row states
     * start true, meaning no row is selected yet.
     */
    private void initTabs() {

        tabTitles.add("推荐");
        tabTitles.add("上新");
        tabTitles.add("热销");
        tabTitles.add("价格");

        tabStates.put("1", true);
        tabStates.put("2", true);
        tabStates.put("3", true);
        tabStates.put("4", true);
        tabStates.put("5", true);
        tabStates.put("6", true);

    }

    /**
     * Sends key 3 with no category, no brands, order 0 and page 1. Only the category ids, brand
     * list and banner are read from the response, and its goods list is ignored. When needLoad is
     * false nothing is sent.
     */
    private void loadClassifyData(boolean needLoad) {
        if (needLoad) {
            subscriptions.add(ApiWrapper.getInstance().getClassifyData
                    (buildClassifyUrl(3, "", "", "", 0, 1))
                    .subscribe(new NetworkSubscriber() {
                        @Override
                        public void onSuccess(Object o) {
                            handleResult((RxClassifyBean) o);
                        }

                        // cateIds is appended to rather than replaced. Clearing needReload makes
                        // later type 1 events skip the request.
                        public void handleResult(RxClassifyBean bean) {

                            /**
                             * 分类的cate_id
                             */
                            cateIds.addAll(bean.getCate_list());
                            initBrandList(bean.getKey_list());
                            showTopBanner(bean);
                            needReload = false;
                        }



                    }));
        }
    }

    /**
     * Uses only the first img_arr entry, both for the image and for the click target. An empty
     * array leaves sdv with no image and no listener.
     */
    private void showTopBanner(RxClassifyBean classifyBean) {
        if (classifyBean.getImg_arr().size() > 0) {
            ImageLoader.getInstance().loadImage(sdv, classifyBean.getImg_arr().get(0).getImg(), 400, 400);
            sdv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On each tap the entry's url type and formatted id are read again from
                    // classifyBean and handed to Navigator.
                    Navigator.navigate((Activity) context,
                            classifyBean.getImg_arr().get(0).getUrl().getType(),
                            UrlUtils.formatId(classifyBean.getImg_arr().get(0).getUrl().getId()),
                            "");

                }
            });
        }
    }

    /**
     * Called with the key_list of each successful classify response. It installs a new adapter
     * each time, so the strip shows the latest list in one horizontal row.
     */
    private void initBrandList(List<RxClassifyBean.KeyList> beans) {
        ClassifyBrandRcyAdapter adapter =
                new ClassifyBrandRcyAdapter(R.layout.rv_classify_brand, beans);

        rvGoods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));

        rvGoods.setAdapter(adapter);

        adapter.setOnBrandSelectListener(new ClassifyBrandRcyAdapter.OnBrandSelectListener() {
            @Override
            public void onBrandSelect(String brand) {
                // The chosen brand becomes the filter for every later request from any tab,
                // including load-more pages. It stays until another brand is picked.
                selectedBrand = "";
                selectedBrand = brand;
                showLoading();
                resetPages();

                // Reloads only the visible tab from page 1. All counters are reset first, so the
                // new filter replaces the old results.
                switch (currentPage) {
                    case 0:
                        loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                        break;
                    case 1:
                        loadNewPage(newPage, selectedCateId, selectedBrand);
                        break;
                    case 2:
                        loadHotPage(hotPage, selectedCateId, selectedBrand);
                        break;
                    case 3:
                        loadPricePage(pricePage, selectedCateId, selectedBrand);
                        break;
                }
            }
        });
    }

    /**
     * Sets up tab 0 as a two-column vertical grid with spacing of 20 on each side. It adds
     * load-more paging, item taps that open the goods target, and heart taps that toggle the
     * favorite. initNewList, initHotList and initPriceList repeat this wiring for tabs 1 to 3,
     * each with its own recycler, adapter and counter.
     */
    private void initRecommendList() {
        // Starts with no data. The first page arrives later through showRecommendGoods.
        recommendAdapter = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);

        recommendRecycler.setLayoutManager(new GridLayoutManager(context, 2,
                GridLayoutManager.VERTICAL, false));
        recommendRecycler.setAdapter(recommendAdapter);
        recommendRecycler.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));

        // Load-more starts enabled. showRecommendGoods ends it when a batch comes back short and
        // marks each full batch complete so the next one can be requested.
        recommendAdapter.setLoadMoreView(getLoadMoreView());
        recommendAdapter.setEnableLoadMore(true);
        // The counter is incremented before the request, so it holds the last page asked for. A
        // network error on a later page rolls it back.
        recommendAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                recommendPage++;
                loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
            }
        });


        // position indexes recommendAdapter's current data, so a tap resolves to the bean at that
        // position of the loaded list.
        recommendRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = recommendAdapter.getData().get(position);
                Navigator.navigate((Activity) context, bean.getUrl().getType(),
                        UrlUtils.formatId(bean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = recommendAdapter.getData().get(position);
                // The heart view is looked up now so collectGoods can swap its image once the
                // server answers.
                ImageView heart = (ImageView) adapter.getViewByPosition(recommendRecycler, position,
                        R.id.iv_heart);

                // A user who is not logged in is sent to login and no request is made. Otherwise
                // is_conn 1, meaning already favorited, sends action "0" to remove it, and any
                // other value sends "1" to add it.
                if (MyApplication.isLogin()) {
                    if (1 == bean.getIs_conn()) {
                        collectGoods((Activity) context, getGson(),
                                bean.getGoods_id(), "0", "goods", null, heart, bean);
                    } else {
                        collectGoods((Activity) context, getGson(),
                                bean.getGoods_id(), "1", "goods", null, heart, bean);
                    }
                } else {
                    Navigator.toLogin((Activity) context,"");
                }
            }
        });

    }

    /**
     * Requests one page for tab 0 with order_by 0 and the given filters. First loads and load-more
     * pages both come through here. The callbacks capture page, so each response is applied as the
     * page that was requested, even if the counter has moved since.
     */
    private void loadRecommendPage(int page, String cateId, String brand) {
        subscriptions.add(ApiWrapper.getInstance().getClassifyData
                (buildClassifyUrl(3, cateId, brand, "", 0, page))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((RxClassifyBean) o);
                    }

                    public void handleResult(RxClassifyBean bean) {
                        // Loading is hidden on all three outcomes: success, API failure and error.
                        hideLoading();

                        showRecommendGoods(bean.getGoods_list(), page);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        // An API failure shows the empty view on the recommend grid whatever the
                        // page number was, and leaves recommendPage as it is.
                        EmptyViewHelper.showEmptyView(recommendAdapter, recommendRecycler, context,
                                getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        // On error the loading state is cleared. A failed later page rolls the
                        // counter back and marks load-more as failed so it can be retried.
                        hideLoading();
                        if (page > 1) {
                            // Example: a load-more raised the counter to 3 and that request
                            // errors. The counter goes back to 2, so the next load-more asks for
                            // page 3 again.
                            recommendPage = page - 1;
                            recommendAdapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Example: page 1 with 16 items replaces the list and calls loadMoreComplete, so scrolling to
     * the end requests page 2. If page 2 then brings 7 items, they are appended and loadMoreEnd
     * stops further requests.
     */
    private void showRecommendGoods(List<RxGoodsListBean> beans, int page) {

        // Only a null or empty first page shows the empty view. An empty later page adds nothing
        // and just ends load-more below.
        if ((beans == null || beans.size() == 0) && page == 1) {
            EmptyViewHelper.showEmptyView(recommendAdapter, recommendRecycler, context,
                    getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }

        if (beans != null) {
            if (page == 1) {
                recommendAdapter.setNewData(beans);
            } else {
                recommendAdapter.addData(beans);
            }
            // A batch of fewer than 15 items is treated as the last one. An empty page 1 also
            // lands here and ends load-more.
            if (beans.size() < 15) {
                recommendAdapter.loadMoreEnd();
            } else {
                recommendAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Same wiring as initRecommendList, applied to tab 1 with newRecycler, newAdapter and newPage.
     */
    private void initNewList() {
        newAdapter = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);

        newRecycler.setLayoutManager(new GridLayoutManager(context, 2,
                GridLayoutManager.VERTICAL, false));
        newRecycler.setAdapter(newAdapter);
        newRecycler.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));

        newAdapter.setLoadMoreView(getLoadMoreView());
        newAdapter.setEnableLoadMore(true);
        newAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                newPage++;
                loadNewPage(newPage, selectedCateId, selectedBrand);
            }
        });
        newRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = newAdapter.getData().get(position);

                Navigator.navigate((Activity) context, bean.getUrl().getType(),
                        UrlUtils.formatId(bean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = newAdapter.getData().get(position);
                ImageView heart = (ImageView) adapter.getViewByPosition(newRecycler, position,
                        R.id.iv_heart);

                if (MyApplication.isLogin()) {
                    if (1 == bean.getIs_conn()) {
                        collectGoods((Activity) context, getGson(),
                                bean.getGoods_id(), "0", "goods", null, heart, bean);
                    } else {
                        collectGoods((Activity) context, getGson(),
                                bean.getGoods_id(), "1", "goods", null, heart, bean);
                    }
                } else {
                    Navigator.toLogin((Activity) context, "");
                }

            }
        });
    }

    /**
     * Same flow as loadRecommendPage, but it sends order_by 1 and updates newAdapter and newPage.
     * An error on a later page rolls newPage back by one.
     */
    private void loadNewPage(int page, String cateId, String brand) {
        subscriptions.add(ApiWrapper.getInstance().getClassifyData
                (buildClassifyUrl(3, cateId, brand, "", 1, page))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((RxClassifyBean) o);
                    }

                    public void handleResult(RxClassifyBean bean) {
                        hideLoading();

                        showNewGoods(bean.getGoods_list(), page);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmptyView(newAdapter, newRecycler, context,
                                getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        if (page > 1) {
                            newPage = page - 1;
                            newAdapter.loadMoreFail();
                        }
                    }
                }));

    }

    /**
     * Same empty-view, replace-or-append and 15-item end rule as showRecommendGoods, applied to
     * newAdapter.
     */
    private void showNewGoods(List<RxGoodsListBean> beans, int page) {

        if ((beans == null || beans.size() == 0) && page == 1) {
            EmptyViewHelper.showEmptyView(newAdapter, newRecycler, context,
                    getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }

        if (beans != null) {
            if (page == 1) {
                newAdapter.setNewData(beans);
            } else {
                newAdapter.addData(beans);
            }
            if (beans.size() < 15) {
                newAdapter.loadMoreEnd();
            } else {
                newAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Same wiring as initRecommendList, applied to tab 2 with hotRecycler, hotAdapter and hotPage.
     */
    private void initHotList() {
        hotAdapter = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);

        hotRecycler.setLayoutManager(new GridLayoutManager(context, 2,
                GridLayoutManager.VERTICAL, false));
        hotRecycler.setAdapter(hotAdapter);
        hotRecycler.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));

        hotAdapter.setLoadMoreView(getLoadMoreView());
        hotAdapter.setEnableLoadMore(true);
        hotAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                hotPage++;
                loadHotPage(hotPage, selectedCateId, selectedBrand);
            }
        });
        hotRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = hotAdapter.getData().get(position);

                Navigator.navigate((Activity) context, bean.getUrl().getType(), UrlUtils.formatId(bean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = hotAdapter.getData().get(position);
                ImageView heart = (ImageView) adapter.getViewByPosition(hotRecycler, position,
                        R.id.iv_heart);

                if (MyApplication.isLogin()) {
                    if (1 == bean.getIs_conn()) {
                        collectGoods((Activity) context, getGson(),
                                bean.getGoods_id(), "0", "goods", null, heart, bean);
                    } else {
                        collectGoods((Activity) context, getGson(),
                                bean.getGoods_id(), "1", "goods", null, heart, bean);
                    }
                } else {
                    Navigator.toLogin((Activity) context, "");
                }
            }
        });

    }

    /**
     * Same flow as loadRecommendPage, but it sends order_by 2 and updates hotAdapter and hotPage.
     */
    private void loadHotPage(int page, String cateId, String brand) {
        subscriptions.add(ApiWrapper.getInstance().getClassifyData
                (buildClassifyUrl(3, cateId, brand, "", 2, page))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((RxClassifyBean) o);
                    }

                    public void handleResult(RxClassifyBean bean) {
                        hideLoading();

                        showHotGoods(bean.getGoods_list(), page);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmptyView(hotAdapter, hotRecycler, context,
                                getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        if (page > 1) {
                            hotPage = page - 1;
                            hotAdapter.loadMoreFail();
                        }
                    }
                }));

    }

    /**
     * Same empty-view, replace-or-append and 15-item end rule as showRecommendGoods, applied to
     * hotAdapter.
     */
    private void showHotGoods(List<RxGoodsListBean> beans, int page) {

        if ((beans == null || beans.size() == 0) && page == 1) {
            EmptyViewHelper.showEmptyView(hotAdapter, hotRecycler, context,
                    getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }

        if (beans != null) {
            if (page == 1) {
                hotAdapter.setNewData(beans);
            } else {
                hotAdapter.addData(beans);
            }
            if (beans.size() < 15) {
                hotAdapter.loadMoreEnd();
            } else {
                hotAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Same wiring as initRecommendList, applied to tab 3 with priceRecycler, priceAdapter and
     * pricePage.
     */
    private void initPriceList() {
        priceAdapter = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);

        priceRecycler.setLayoutManager(new GridLayoutManager(context, 2,
                GridLayoutManager.VERTICAL, false));
        priceRecycler.setAdapter(priceAdapter);
        priceRecycler.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));

        priceAdapter.setLoadMoreView(getLoadMoreView());
        priceAdapter.setEnableLoadMore(true);
        priceAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                pricePage++;
                loadPricePage(pricePage, selectedCateId, selectedBrand);
            }
        });
        priceRecycler.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = priceAdapter.getData().get(position);

                Navigator.navigate((Activity) context, bean.getUrl().getType(),
                        UrlUtils.formatId(bean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = priceAdapter.getData().get(position);
                ImageView heart = (ImageView) adapter.getViewByPosition(priceRecycler, position,
                        R.id.iv_heart);

                if (MyApplication.isLogin()) {
                    if (1 == bean.getIs_conn()) {
                        collectGoods((Activity) context, getGson(),
                                bean.getGoods_id(), "0", "goods", null, heart, bean);
                    } else {
                        collectGoods((Activity) context, getGson(),
                                bean.getGoods_id(), "1", "goods", null, heart, bean);
                    }
                } else {
                    Navigator.toLogin((Activity) context, "");
                }
            }
        });
    }

    /**
     * Same flow as loadRecommendPage, but it sends order_by 3 and updates priceAdapter and
     * pricePage.
     */
    private void loadPricePage(int page, String cateId, String brand) {
        subscriptions.add(ApiWrapper.getInstance().getClassifyData
                (buildClassifyUrl(3, cateId, brand, "", 3, page))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        handleResult((RxClassifyBean) o);
                    }

                    public void handleResult(RxClassifyBean bean) {
                        hideLoading();

                        showPriceGoods(bean.getGoods_list(), page);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmptyView(priceAdapter, priceRecycler, context,
                                getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        hideLoading();
                        if (page > 1) {
                            pricePage = page - 1;
                            priceAdapter.loadMoreFail();
                        }
                    }
                }));

    }

    /**
     * Same empty-view, replace-or-append and 15-item end rule as showRecommendGoods, applied to
     * priceAdapter.
     */
    private void showPriceGoods(List<RxGoodsListBean> beans, int page) {
        if ((beans == null || beans.size() == 0) && page == 1) {
            EmptyViewHelper.showEmptyView(priceAdapter, priceRecycler, context,
                    getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }

        if (beans != null) {
            if (page == 1) {
                priceAdapter.setNewData(beans);
            } else {
                priceAdapter.addData(beans);
            }
            if (beans.size() < 15) {
                priceAdapter.loadMoreEnd();
            } else {
                priceAdapter.loadMoreComplete();
            }
        }
    }

    /**
     * Handles taps on the six category rows. Each tap resets all page counters, shows loading and
     * blackens every row. It then toggles the tapped row: a true state makes it the selected row
     * with its category filter, and a false state clears the category filter. Both paths reload
     * the visible tab with the resulting filters.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6})
    public void onClick(View v) {
        // Counters are reset before any branch runs, so the reload below asks for page 1 whichever
        // tab is visible.
        resetPages();
        switch (v.getId()) {
            case R.id.ll_1:
                showLoading();
                // All twelve texts turn black first, and only the select branch then paints this
                // row red.
                resetTabColors();

                // tabStates.get returns a Boolean that is unboxed here. initTabs seeds every key
                // from "1" to "6", so these lookups find a value.
                if (tabStates.get("1")) {
                    // If a different row was selected before, its state goes back to true so its
                    // next tap selects it again. Example: with row 2 selected, tapping row 4 sets
                    // "2" to true, "4" to false and lastTabKey to "4".
                    if (!StringUtils.isEmpty(lastTabKey) && !lastTabKey.equals("1")) {
                        tabStates.put(lastTabKey, true);
                    }
                    // Marks row 1 as the selected row and records "1" as lastTabKey.
                    setTabSelected("1", false);
                    // Row n reads cateIds index n-1 once the list holds it. Until then the
                    // previous selectedCateId is kept.
                    if (cateIds.size() > 0) {
                        selectedCateId = String.valueOf(cateIds.get(0));
                    }
                    tv11.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv12.setTextColor(getResources().getColor(R.color.color_ef4b4b));

                    // Uses the visible tab's page counter, which onClick resets to 1 first.
                    switch (currentPage) {
                        case 0:
                            loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                            break;
                        case 1:
                            loadNewPage(newPage, selectedCateId, selectedBrand);
                            break;
                        case 2:
                            loadHotPage(hotPage, selectedCateId, selectedBrand);
                            break;
                        case 3:
                            loadPricePage(pricePage, selectedCateId, selectedBrand);
                            break;
                    }
                } else {

                    if (!StringUtils.isEmpty(lastTabKey) && !lastTabKey.equals("2")) {
                        tabStates.put(lastTabKey, true);
                    }
                    // A second tap on the selected row lands here. Its state returns to true and
                    // selectedCateId is emptied, so the reload sends no nextcate_id. Example:
                    // tapping row 1 twice reloads first with the first category id, then with no
                    // category filter.
                    setTabSelected("1", true);
                    selectedCateId = "";
                    resetTabColors();

                    switch (currentPage) {
                        case 0:
                            loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                            break;
                        case 1:
                            loadNewPage(newPage, selectedCateId, selectedBrand);
                            break;
                        case 2:
                            loadHotPage(hotPage, selectedCateId, selectedBrand);
                            break;
                        case 3:
                            loadPricePage(pricePage, selectedCateId, selectedBrand);
                            break;
                    }
                }

                break;
            case R.id.ll_2:
                showLoading();
                resetTabColors();

                if (tabStates.get("2")) {
                    if (!StringUtils.isEmpty(lastTabKey) && !lastTabKey.equals("2")) {
                        tabStates.put(lastTabKey, true);
                    }
                    setTabSelected("2", false);
                    // Row 2 reads index 1. With fewer than two ids loaded, the previous filter
                    // stays.
                    if (cateIds.size() > 1) {
                        selectedCateId = String.valueOf(cateIds.get(1));
                    }
                    tv21.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv22.setTextColor(getResources().getColor(R.color.color_ef4b4b));

                    switch (currentPage) {
                        case 0:
                            loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                            break;
                        case 1:
                            loadNewPage(newPage, selectedCateId, selectedBrand);
                            break;
                        case 2:
                            loadHotPage(hotPage, selectedCateId, selectedBrand);
                            break;
                        case 3:
                            loadPricePage(pricePage, selectedCateId, selectedBrand);
                            break;
                    }
                } else {

                    if (!StringUtils.isEmpty(lastTabKey) && !lastTabKey.equals("2")) {
                        tabStates.put(lastTabKey, true);
                    }
                    // Same deselect path as row 1: the state returns to true and the category
                    // filter is emptied before the reload.
                    setTabSelected("2", true);
                    selectedCateId = "";
                    resetTabColors();

                    switch (currentPage) {
                        case 0:
                            loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                            break;
                        case 1:
                            loadNewPage(newPage, selectedCateId, selectedBrand);
                            break;
                        case 2:
                            loadHotPage(hotPage, selectedCateId, selectedBrand);
                            break;
                        case 3:
                            loadPricePage(pricePage, selectedCateId, selectedBrand);
                            break;
                    }
                }


                break;
            case R.id.ll_3:
                showLoading();
                resetTabColors();

                if (tabStates.get("3")) {
                    if (!StringUtils.isEmpty(lastTabKey) && !lastTabKey.equals("3")) {
                        tabStates.put(lastTabKey, true);
                    }
                    setTabSelected("3", false);
                    // Row 3 reads index 2, and only once cateIds holds at least three ids.
                    if (cateIds.size() > 2) {
                        selectedCateId = String.valueOf(cateIds.get(2));
                    }
                    tv31.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv32.setTextColor(getResources().getColor(R.color.color_ef4b4b));

                    switch (currentPage) {
                        case 0:
                            loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                            break;
                        case 1:
                            loadNewPage(newPage, selectedCateId, selectedBrand);
                            break;
                        case 2:
                            loadHotPage(hotPage, selectedCateId, selectedBrand);
                            break;
                        case 3:
                            loadPricePage(pricePage, selectedCateId, selectedBrand);
                            break;
                    }
                } else {

                    if (!StringUtils.isEmpty(lastTabKey) && !lastTabKey.equals("3")) {
                        tabStates.put(lastTabKey, true);
                    }
                    setTabSelected("3", true);
                    resetTabColors();
                    selectedCateId = "";

                    switch (currentPage) {
                        case 0:
                            loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                            break;
                        case 1:
                            loadNewPage(newPage, selectedCateId, selectedBrand);
                            break;
                        case 2:
                            loadHotPage(hotPage, selectedCateId, selectedBrand);
                            break;
                        case 3:
                            loadPricePage(pricePage, selectedCateId, selectedBrand);
                            break;
                    }
                }

                break;
            case R.id.ll_4:
                showLoading();
                resetTabColors();

                if (tabStates.get("4")) {
                    if (!StringUtils.isEmpty(lastTabKey) && !lastTabKey.equals("4")) {
                        tabStates.put(lastTabKey, true);
                    }
                    setTabSelected("4", false);
                    // Row 4 reads index 3, and only once cateIds holds at least four ids.
                    if (cateIds.size() > 3) {
                        selectedCateId = String.valueOf(cateIds.get(3));
                    }
                    tv41.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv42.setTextColor(getResources().getColor(R.color.color_ef4b4b));

                    switch (currentPage) {
                        case 0:
                            loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                            break;
                        case 1:
                            loadNewPage(newPage, selectedCateId, selectedBrand);
                            break;
                        case 2:
                            loadHotPage(hotPage, selectedCateId, selectedBrand);
                            break;
                        case 3:
                            loadPricePage(pricePage, selectedCateId, selectedBrand);
                            break;
                    }
                } else {

                    if (!StringUtils.isEmpty(lastTabKey) && !lastTabKey.equals("4")) {
                        tabStates.put(lastTabKey, true);
                    }
                    setTabSelected("4", true);
                    selectedCateId = "";
                    resetTabColors();

                    switch (currentPage) {
                        case 0:
                            loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                            break;
                        case 1:
                            loadNewPage(newPage, selectedCateId, selectedBrand);
                            break;
                        case 2:
                            loadHotPage(hotPage, selectedCateId, selectedBrand);
                            break;
                        case 3:
                            loadPricePage(pricePage, selectedCateId, selectedBrand);
                            break;
                    }
                }

                break;
            case R.id.ll_5:
                showLoading();
                resetTabColors();

                if (tabStates.get("5")) {
                    if (!StringUtils.isEmpty(lastTabKey) && !lastTabKey.equals("5")) {
                        tabStates.put(lastTabKey, true);
                    }
                    setTabSelected("5", false);

                    // Row 5 reads index 4, and only once cateIds holds at least five ids.
                    if (cateIds.size() > 4) {
                        selectedCateId = String.valueOf(cateIds.get(4));
                    }

                    tv51.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv52.setTextColor(getResources().getColor(R.color.color_ef4b4b));

                    switch (currentPage) {
                        case 0:
                            loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                            break;
                        case 1:
                            loadNewPage(newPage, selectedCateId, selectedBrand);
                            break;
                        case 2:
                            loadHotPage(hotPage, selectedCateId, selectedBrand);
                            break;
                        case 3:
                            loadPricePage(pricePage, selectedCateId, selectedBrand);
                            break;
                    }
                } else {

                    if (!StringUtils.isEmpty(lastTabKey) && !lastTabKey.equals("5")) {
                        tabStates.put(lastTabKey, true);
                    }
                    setTabSelected("5", true);
                    selectedCateId = "";
                    resetTabColors();

                    switch (currentPage) {
                        case 0:
                            loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                            break;
                        case 1:
                            loadNewPage(newPage, selectedCateId, selectedBrand);
                            break;
                        case 2:
                            loadHotPage(hotPage, selectedCateId, selectedBrand);
                            break;
                        case 3:
                            loadPricePage(pricePage, selectedCateId, selectedBrand);
                            break;
                    }
                }

                break;
            case R.id.ll_6:
                showLoading();
                resetTabColors();

                if (tabStates.get("6")) {

                    if (!StringUtils.isEmpty(lastTabKey) && !lastTabKey.equals("6")) {
                        tabStates.put(lastTabKey, true);
                    }
                    setTabSelected("6", false);
                    // Row 6 reads index 5, and only once cateIds holds at least six ids.
                    if (cateIds.size() > 5) {
                        selectedCateId = String.valueOf(cateIds.get(5));
                    }
                    tv61.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv62.setTextColor(getResources().getColor(R.color.color_ef4b4b));

                    switch (currentPage) {
                        case 0:
                            loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                            break;
                        case 1:
                            loadNewPage(newPage, selectedCateId, selectedBrand);
                            break;
                        case 2:
                            loadHotPage(hotPage, selectedCateId, selectedBrand);
                            break;
                        case 3:
                            loadPricePage(pricePage, selectedCateId, selectedBrand);
                            break;
                    }
                } else {

                    if (!StringUtils.isEmpty(lastTabKey) && !lastTabKey.equals("6")) {
                        tabStates.put(lastTabKey, true);
                    }
                    setTabSelected("6", true);
                    selectedCateId = "";
                    resetTabColors();

                    switch (currentPage) {
                        case 0:
                            loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                            break;
                        case 1:
                            loadNewPage(newPage, selectedCateId, selectedBrand);
                            break;
                        case 2:
                            loadHotPage(hotPage, selectedCateId, selectedBrand);
                            break;
                        case 3:
                            loadPricePage(pricePage, selectedCateId, selectedBrand);
                            break;
                    }
                }

                break;
        }
    }

    /**
     * Paints all twelve row texts black. onClick calls it on every row tap, so afterwards at most
     * the newly selected row is red.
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
     * Records key as lastTabKey even when select is true, so after a deselect lastTabKey still
     * names the row that was just cleared.
     */
    private void setTabSelected(String key, boolean select) {
        lastTabKey = key;
        tabStates.put(key, select);

    }

    /**
     * Both filter paths call this before reloading. It resets all four counters, while loadPage
     * resets only the one tab it loads.
     */
    private void resetPages() {
        recommendPage = 1;
        newPage = 1;
        hotPage = 1;
        pricePage = 1;
    }

    /**
     * Inflates the same list layout four times, one per tab, and keeps the RecyclerView from each.
     * The order they are added in fixes tab indexes 0 to 3 as recommend, new, hot and price, which
     * must match tabTitles and the switches on currentPage.
     */
    private void initPages() {

        View pageOne = LayoutInflater.from(context).inflate(R.layout.vp_recycleview, null);
        recommendRecycler = (RecyclerView) pageOne.findViewById(R.id.rcy);

        View pageTwo = LayoutInflater.from(context).inflate(R.layout.vp_recycleview, null);
        newRecycler = (RecyclerView) pageTwo.findViewById(R.id.rcy);

        View pageThree = LayoutInflater.from(context).inflate(R.layout.vp_recycleview, null);
        hotRecycler = (RecyclerView) pageThree.findViewById(R.id.rcy);

        View pageFour = LayoutInflater.from(context).inflate(R.layout.vp_recycleview, null);
        priceRecycler = (RecyclerView) pageFour.findViewById(R.id.rcy);

        pageViews.add(pageOne);
        pageViews.add(pageTwo);
        pageViews.add(pageThree);
        pageViews.add(pageFour);


        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);

        // Pages can be selected by swiping or through a title tap in initIndicator. Either way
        // onPageSelected updates currentPage and reloads through loadPage.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Every tab change reloads that tab from page 1 with the current filters.
                currentPage = i;
                loadPage(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Resets only that tab's counter to 1 and requests it, so a tab revisited later reloads from
     * its first page with the filters in effect at that moment. An index outside 0 to 3 loads
     * nothing but is still passed to the pager.
     */
    private void loadPage(int currentPage) {

        switch (currentPage) {
            case 0:
                recommendPage = 1;
                loadRecommendPage(recommendPage, selectedCateId, selectedBrand);
                break;
            case 1:
                newPage = 1;
                loadNewPage(newPage, selectedCateId, selectedBrand);
                break;
            case 2:
                hotPage = 1;
                loadHotPage(hotPage, selectedCateId, selectedBrand);
                break;
            case 3:
                pricePage = 1;
                loadPricePage(pricePage, selectedCateId, selectedBrand);
                break;
        }

        viewPager.setCurrentItem(currentPage);
    }

    /**
     * Sends a favorite add ("1") or remove ("0") request for one goods id, with type "goods" and a
     * null uid list. Only a successful response changes the bean and the heart, and a failed
     * request leaves both as they were.
     */
    private void collectGoods(Activity activity, Gson gson, String id,
                              final String action, String type,
                              List<String> uids, final ImageView heart,
                              final RxGoodsListBean bean) {

        subscriptions.add(ApiWrapper.getInstance().getString
                (CollectApi.buildCollectParams(activity, gson, id, action, type, uids))
                .subscribe(new NetworkSubscriber() {
                    @Override
                    public void onSuccess(Object o) {
                        onResult((String) o);
                    }

                    public void onResult(String result) {

                        // On success, is_conn is set to match the action, so the next heart tap
                        // sends the opposite action. Example: with is_conn 0, a tap sends "1", and
                        // success sets is_conn to 1, shows the pressed heart and toasts the
                        // collect message.
                        if ("1" .equals(action)) {
                            bean.setIs_conn(1);
                            heart.setImageResource(R.mipmap.icon_heart_press);
                            showToast(R.string.collect_sucess);
                        } else {
                            bean.setIs_conn(0);
                            heart.setImageResource(R.mipmap.icon_heart_normal);
                            showToast(R.string.cancle_collect);
                        }
                    }
                }));
    }

    /**
     * Builds the catelist request. It is a JSON object of type catelist whose body holds the
     * token, key, a filter block, the page number, a page size of "16" and client type "android".
     * The object is serialized with Gson and then encoded by UrlUtils.encodeParams followed by
     * StringEncoder.encode.
     */
    private String buildClassifyUrl(int key, String nextcate, String brand1,
                                    String brand2, int order_by, int page) {

        // Logs the inputs under the base class TAG. The page number is not logged.
        Log.i(TAG, "getUrlCode   key: " + key);
        Log.i(TAG, "getUrlCode   nextcate_id:    " + nextcate);
        Log.i(TAG, "getUrlCode   brand1:    " + brand1);
        Log.i(TAG, "getUrlCode   brand2:   " + brand2);
        Log.i(TAG, "getUrlCode   order_by:    " + order_by);

        ApiClassifyDataBean bean = new ApiClassifyDataBean();
        bean.setType("catelist");

        ApiClassifyDataBean.CateList catelist = new ApiClassifyDataBean.CateList();
        catelist.setToken(MyApplication.getToken());

        // String.valueOf of an int is never empty, so key is always set. Every caller here passes
        // 3, giving "3".
        if (!StringUtils.isEmpty(String.valueOf(key))) {
            catelist.setKey(String.valueOf(key));
        }

        ApiClassifyDataBean.CateList.SeleList selelist =
                new ApiClassifyDataBean.CateList.SeleList();


        // An empty category id leaves nextcate_id unset rather than sending an empty string.
        if (!StringUtils.isEmpty(nextcate)) {
            selelist.setNextcate_id(nextcate);
        }

        // brand2 is added only together with a non-empty brand1. Every call here passes an empty
        // brand2, so key_list carries at most one brand.
        if (!StringUtils.isEmpty(brand1)) {
            List<String> key_list = new ArrayList<>();
            key_list.add(brand1);
            if (!StringUtils.isEmpty(brand2)) {
                key_list.add(brand2);
            }
            selelist.setKey_list(key_list);
        }

        // order_by is always sent, and the recommend tab's 0 goes out as "0".
        if (!StringUtils.isEmpty(String.valueOf(order_by))) {
            selelist.setOrder_by(String.valueOf(order_by));
        }

        catelist.setSelelist(selelist);
        // Example: loadHotPage(3, "7", "") produces nextcate_id "7", no key_list, order_by "2" and
        // pages "3".
        catelist.setPages(String.valueOf(page));
        catelist.setMaxperpage("16");
        catelist.setType("android");

        bean.setCatelist(catelist);

        String json = getGson().toJson(bean);

        // The two encoders run in this order, and the result is the argument
        // ApiWrapper.getClassifyData receives.
        return StringEncoder.encode(UrlUtils.encodeParams(json));

    }

    /**
     * 初始化指示器
     */
    private void initIndicator() {
        // Builds a four-title tab strip, colors it, and binds it to viewPager so the strip and the
        // pages stay in step.
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setScrollPivotX(0.8f);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 4 to match tabTitles and the four pages. A larger count would make
                // getTitleView read past the end of tabTitles.
                return 4;
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(tabTitles.get(index));
                titleView.setTextSize(16);
                titleView.setNormalColor(Color.parseColor("#333333"));
                titleView.setSelectedColor(Color.parseColor("#fc3d5d"));
                // A title tap only moves the pager. onPageSelected then updates currentPage and
                // does the reload.
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#fc3d5d"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(navigator);
        // ViewPagerHelper.bind forwards pager scrolls and selections to the indicator so the strip
        // follows swipes.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * eventbus 接收分类事件通知，类型为 1 时重新加载分类数据
     * @param classifyEvent
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.ClassifyEvent classifyEvent){
        // Other event types are ignored. For type 1, needReload is false after any successful
        // classify load, which makes loadClassifyData send nothing.
        switch (classifyEvent.getType()){
            case 1:
                loadClassifyData(needReload);
                break;
        }
    }
}
