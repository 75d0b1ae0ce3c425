/*
 * Shows a category screen made of a banner image, six clickable category blocks, a horizontal
 * brand strip and four swipeable goods grids that each request the same listing with a different
 * sort index (order_by 0 to 3). initData builds the four grids, sends one request whose reply
 * fills the brand strip, the banner and the category id list, and loads the first grid. Every
 * listing request goes through buildUrlCode, which folds the shared filters cateId and brandKey
 * with a sort index and a page number into an encoded payload. Clicking a block or a brand, or
 * switching page, resets the page counters and reloads only the grid on screen; the other grids
 * reload from page 1 when swiped to. Each grid pages forward through load-more callbacks, and its
 * heart icon sends a collect or uncollect request.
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
import com.jalrero.megao.util.ViewPagerAdapter;
import com.jalrero.megao.util.UrlUtils;
import com.jalrero.megao.util.ImageLoader;
import com.jalrero.megao.util.EventMessages;
import com.jalrero.megao.util.Navigator;
import com.jalrero.megao.util.EmptyViewHelper;
import com.jalrero.megao.util.SpaceItemDecoration;
import com.jalrero.megao.util.StringEncoder;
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
 * Holds the filter state that every request reads: cateId from the selected block, brandKey from
 * the brand strip, tabIndex for the visible grid, and one page counter per grid.
 */
public class BagFragment extends BaseFragment {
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
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;

    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Built over pageViews, so its positions 0 to 3 are the grid order that tabIndex, selectTab
     * and order_by all use.
     */
    private ViewPagerAdapter pagerAdapter;
    /**
     * Filled by initTabs; the indicator's getTitleView indexes it by position, so it must hold
     * four titles before the indicator lays out.
     */
    private List<String> tabTitles = new ArrayList<>();

    /**
     * Set by initViewPager from four inflated copies of one layout; initPageOne to initPageFour
     * dereference them, so initViewPager has to run first.
     */
    private RecyclerView rvPage1, rvPage2, rvPage3, rvPage4;
    private List<View> pageViews = new ArrayList<>();

    private ClassifyFragmentRcyAdapter adapterPage1, adapterPage2, adapterPage3, adapterPage4;
    /**
     * Category ids taken from the classify reply; block N reads index N-1. Filled by addAll, so
     * each successful loadClassify appends to what is already here.
     */
    List<Integer> cateIds = new ArrayList<>();
    /**
     * Index of the grid on screen, 0 to 3, written in onPageSelected; block and brand clicks use
     * it to pick which load method to call.
     */
    private int tabIndex = 0;
    /**
     * Keyed "1" to "6", one per block. true means the block is off and its next click turns it on;
     * false means it is on and its next click turns it off.
     */
    private Map<String, Boolean> tabSelectedMap = new HashMap<>();
    /**
     * Key of the last block clicked, whether it was turned on or off. Before a different block is
     * turned on, onClick sets this key back to true so that at most one block counts as on.
     */
    private String selectedTabKey = "";
    /**
     * Empty means no category filter, because buildUrlCode leaves the category id out when it is
     * empty.
     */
    private String cateId = "";
    private String pendingTabKey = "";
    /**
     * Each grid's counter starts at 1; load-more raises it before requesting, and the matching
     * onError lowers it again when that later page fails.
     */
    private int pageNo1 = 1;
    private int pageNo2 = 1;
    private int pageNo3 = 1;
    private int pageNo4 = 1;
    /**
     * Empty means no brand filter, in which case buildUrlCode sends no key list.
     */
    private String brandKey = "";
    /**
     * Passed to loadClassify by initData; while it is true the classify request is sent on
     * creation.
     */
    private boolean loadOnCreate = true;

    /**
     * Starts true and becomes false after the first successful classify reply, so ClassifyEvent
     * retries the request only until one has succeeded.
     */
    private boolean reloadOnEvent = true;

    /**
     * Event registration happens here, alongside returning frag_bag, so onEvent can receive
     * ClassifyEvent from the time the layout is requested.
     */
    @Override
    public int getLayoutId() {
        initEventBus();
        return R.layout.frag_bag;
    }

    @Override
    public void initData() {
        // Order matters: tabTitles and tabSelectedMap must be filled before the indicator or any
        // block click reads them, and initViewPager must create rvPage1 to rvPage4 before
        // initPageOne to initPageFour configure them.
        initTabs();
        // Only queues the request; its callback fills the brand strip and banner later, after the
        // views exist.
        loadClassify(loadOnCreate);
        initViewPager();
        initMagicIndicator();

        initPageOne();
        initPageTwo();
        initPageThree();
        initPageFour();

        // Comes last so loadPageOne finds adapterPage1 already set; it loads grid 0 from page 1
        // with empty filters.
        selectTab(0);

    }

    /**
     * The four titles are in grid order 0 to 3, matching sort indexes 0 to 3. All six block keys
     * start true, so no block is on at first and onClick never unboxes a missing key.
     */
    private void initTabs() {
        tabTitles.add("推荐");
        tabTitles.add("上新");
        tabTitles.add("热销");
        tabTitles.add("价格");
        tabSelectedMap.put("1", true);
        tabSelectedMap.put("2", true);
        tabSelectedMap.put("3",true);
        tabSelectedMap.put("4",true);
        tabSelectedMap.put("5",true);
        tabSelectedMap.put("6",true);
    }

    /**
     * Fetches the first page of the sort-0 listing with the current filters and uses only the
     * category list, brand keys and banner images from the reply; its goods are not shown. With
     * the flag false nothing is sent.
     */
    private void loadClassify(boolean loadOnCreate) {
        if (loadOnCreate) {
            subscriptions.add(ApiWrapper.getInstance().getClassifyData(buildUrlCode(4, cateId, brandKey, "", 0, pageNo1))
                    .subscribe(new NetworkSubscriber<RxClassifyBean>(){
                        @Override
                        public void onSuccess(RxClassifyBean rxClassifyBean) {
                            // Appended after any ids already present; the six blocks read indexes
                            // 0 to 5 and each checks the size first.
                            cateIds.addAll(rxClassifyBean.getCate_list());
                            initBrandList(rxClassifyBean.getKey_list());
                            showBanner(rxClassifyBean);
                            // From here on a ClassifyEvent passes false to loadClassify, so the
                            // request is not sent again.
                            reloadOnEvent = false;
                        }
                    }));
        }
    }

    /**
     * Uses only the first entry of img_arr; with an empty list the banner gets neither an image
     * nor a click listener. A click navigates with that entry's url type and its id passed through
     * UrlUtils.convertId.
     */
    private void showBanner(final RxClassifyBean rxClassifyBean) {
        if (rxClassifyBean.getImg_arr().size() > 0) {
            ImageLoader.getInstance().loadImage(sdv, rxClassifyBean.getImg_arr().get(0).getImg(), 400, 400);
            sdv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Navigator.jumpTo((Activity) context, rxClassifyBean.getImg_arr().get(0).getUrl().getType(), UrlUtils.convertId(rxClassifyBean.getImg_arr().get(0).getUrl().getId()), "");
                }
            });
        }
    }


    /**
     * Shows the brand keys in a horizontal list. Choosing one replaces brandKey, resets every page
     * counter to 1 and reloads only the grid on screen; the other grids pick up the new brand when
     * selectTab reloads them on swipe. Each call creates a fresh adapter and layout manager,
     * replacing those from any earlier call.
     */
    private void initBrandList(List<RxClassifyBean.KeyList> keyList) {
        ClassifyBrandRcyAdapter adapter = new ClassifyBrandRcyAdapter(R.layout.rv_classify_brand, keyList);
        rvGoods.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        rvGoods.setAdapter(adapter);

        adapter.setOnBrandSelectListener(new ClassifyBrandRcyAdapter.OnBrandSelectListener() {
            @Override
            public void onBrandSelect(String key) {
                brandKey = "";
                brandKey = key;
                // All four counters reset because brandKey filters every grid, so none should
                // continue from a page of the old filter.
                pageNo1 = pageNo2 = pageNo3 = pageNo4 = 1;
                // Ended by hideLoading in whichever of onSuccess, onFail or onError the chosen
                // load method receives.
                showLoading();

                // tabIndex only takes the pager positions 0 to 3, so exactly one of these four
                // loads runs.
                switch (tabIndex) {
                    case 0:
                        loadPageOne(pageNo1, cateId, brandKey);
                        break;
                    case 1:
                        loadPageTwo(pageNo2, cateId, brandKey);
                        break;
                    case 2:
                        loadPageThree(pageNo3, cateId, brandKey);
                        break;
                    case 3:
                        loadPageFour(pageNo4, cateId, brandKey);
                        break;
                }
            }
        });

    }

    /**
     * Sets grid 0 as a two-column vertical grid with load-more, item taps that navigate and a
     * heart child view that toggles collection. It starts with null data, so the grid stays empty
     * until loadPageOne delivers a page.
     */
    private void initPageOne() {
        adapterPage1 = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);
        rvPage1.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
        rvPage1.setAdapter(adapterPage1);
        rvPage1.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));

        // Armed before any data arrives; showGoodsPageOne later calls loadMoreEnd or
        // loadMoreComplete to stop it or let it fire again.
        adapterPage1.setLoadMoreView(getLoadMoreView());
        adapterPage1.setEnableLoadMore(true);
        adapterPage1.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is advanced before the request, so pageNo1 holds the last page asked
                // for. Other reloads on this tab reset it to 1 first.
                pageNo1++;
                loadPageOne(pageNo1, cateId, brandKey);
            }
        });
        rvPage1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes adapterPage1's data directly, the list that setNewData and
                // addData built.
                RxGoodsListBean rxGoodsListBean = adapterPage1.getData().get(position);
                Navigator.jumpTo((Activity) context, rxGoodsListBean.getUrl().getType(), UrlUtils.convertId(rxGoodsListBean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final RxGoodsListBean rxGoodsListBean = adapterPage1.getData().get(position);
                // The heart view is looked up now so toggleCollect can swap its image once the
                // request succeeds.
                final ImageView iv_heart = (ImageView) adapter.getViewByPosition(rvPage1, position, R.id.iv_heart);
                // Logged-out taps open login instead of sending a collect request.
                if (MyApplication.isLogin()) {
                    // is_conn 1 means already collected, so "0" is sent to remove it; any other
                    // value sends "1" to add it.
                    if (1 == rxGoodsListBean.getIs_conn()) {
                        toggleCollect((Activity) context, getGson(), rxGoodsListBean.getGoods_id(), "0", "goods", null, iv_heart,rxGoodsListBean);
                    }else {
                        toggleCollect((Activity) context, getGson(), rxGoodsListBean.getGoods_id(), "1", "goods", null, iv_heart,rxGoodsListBean);
                    }

                }else {
                    Navigator.toLogin((Activity) context, "", "");
                }
            }
        });
    }

    /**
     * Requests grid 0's listing with sort 0 for the given page. page is final so the callbacks can
     * tell a first load from a load-more. Example: load-more raises pageNo1 from 2 to 3 and
     * requests page 3; onError sets pageNo1 back to 2 and marks load-more failed, so the retry
     * asks for page 3 again.
     */
    private void loadPageOne(final int page, String cateId, String brandKey) {

        subscriptions.add(ApiWrapper.getInstance().getClassifyData(buildUrlCode(4, cateId, brandKey, "", 0, page))
                .subscribe(new NetworkSubscriber<RxClassifyBean>(){
                    @Override
                    public void onSuccess(RxClassifyBean rxClassifyBean) {
                        hideLoading();
                        showGoodsPageOne(rxClassifyBean.getGoods_list(),page);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmptyView(adapterPage1, rvPage1, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // A first-page error leaves pageNo1 at 1 and the grid's content untouched.
                        if (page > 1) {
                            pageNo1--;
                            adapterPage1.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Example: page 1 with 16 items replaces the data and keeps load-more armed; page 2 with 14
     * items is appended and ends load-more, since 14 is under 15. Page 1 with an empty or null
     * list shows the empty view. A null list on a later page changes nothing, so load-more is
     * neither completed nor ended.
     */
    private void showGoodsPageOne(List<RxGoodsListBean> goods_list, int page) {
        // The empty view is only for page 1; an empty later page falls through to loadMoreEnd
        // below.
        if ((goods_list == null || goods_list.size() == 0) && page == 1) {
            EmptyViewHelper.showEmptyView(adapterPage1, rvPage1, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }
        if (goods_list != null) {
            if (page == 1) {
                adapterPage1.setNewData(goods_list);
            } else {
                adapterPage1.addData(goods_list);
            }
            // 15 items or more counts as a full page; buildUrlCode asks for 16 per page.
            if (goods_list.size() < 15) {
                adapterPage1.loadMoreEnd();
            } else {
                adapterPage1.loadMoreComplete();
            }
        }

    }

    /**
     * Sets up grid 1 exactly as initPageOne does grid 0, with adapterPage2, rvPage2 and pageNo2.
     */
    private void initPageTwo() {
        adapterPage2 = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);
        rvPage2.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
        rvPage2.setAdapter(adapterPage2);
        rvPage2.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));

        adapterPage2.setLoadMoreView(getLoadMoreView());
        adapterPage2.setEnableLoadMore(true);
        adapterPage2.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; onError in loadPageTwo lowers it again when this
                // later page fails.
                pageNo2++;
                loadPageTwo(pageNo2, cateId, brandKey);
            }
        });
        rvPage2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean rxGoodsListBean = adapterPage2.getData().get(position);
                Navigator.jumpTo((Activity) context, rxGoodsListBean.getUrl().getType(), UrlUtils.convertId(rxGoodsListBean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final RxGoodsListBean rxGoodsListBean = adapterPage2.getData().get(position);
                final ImageView iv_heart = (ImageView) adapter.getViewByPosition(rvPage2, position, R.id.iv_heart);
                // Logged-out taps open login; logged-in taps send "0" when is_conn is 1 and "1"
                // otherwise.
                if (MyApplication.isLogin()) {
                    if (1 == rxGoodsListBean.getIs_conn()) {
                        toggleCollect((Activity) context, getGson(), rxGoodsListBean.getGoods_id(), "0", "goods", null, iv_heart,rxGoodsListBean);
                    }else {
                        toggleCollect((Activity) context, getGson(), rxGoodsListBean.getGoods_id(), "1", "goods", null, iv_heart,rxGoodsListBean);
                    }

                }else {
                    Navigator.toLogin((Activity) context, "", "");
                }
            }
        });
    }

    /**
     * Requests grid 1's listing with sort 1, using the same callbacks as loadPageOne but with
     * pageNo2, adapterPage2 and rvPage2.
     */
    private void loadPageTwo(final int page, String cateId, String brandKey) {
        subscriptions.add(ApiWrapper.getInstance().getClassifyData(buildUrlCode(4, cateId, brandKey, "", 1, page))
                .subscribe(new NetworkSubscriber<RxClassifyBean>(){
                    @Override
                    public void onSuccess(RxClassifyBean rxClassifyBean) {
                        hideLoading();
                        showGoodsPageTwo(rxClassifyBean.getGoods_list(),page);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmptyView(adapterPage2, rvPage2, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Rolls pageNo2 back only for a load-more page, so a retry requests the
                        // same page again.
                        if (page > 1) {
                            pageNo2--;
                            adapterPage2.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Same rules as showGoodsPageOne for grid 1: an empty first page shows the empty view, page 1
     * replaces, later pages append, and fewer than 15 items ends load-more.
     */
    private void showGoodsPageTwo(List<RxGoodsListBean> goods_list, int page) {
        if ((goods_list == null || goods_list.size() == 0) && page == 1) {
            EmptyViewHelper.showEmptyView(adapterPage2, rvPage2, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }
        if (goods_list != null) {
            if (page == 1) {
                adapterPage2.setNewData(goods_list);
            } else {
                adapterPage2.addData(goods_list);
            }
            if (goods_list.size() < 15) {
                adapterPage2.loadMoreEnd();
            } else {
                adapterPage2.loadMoreComplete();
            }
        }
    }

    /**
     * Sets up grid 2 like initPageOne, with adapterPage3, rvPage3 and pageNo3.
     */
    private void initPageThree() {
        adapterPage3 = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);
        rvPage3.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
        rvPage3.setAdapter(adapterPage3);
        rvPage3.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));

        adapterPage3.setLoadMoreView(getLoadMoreView());
        adapterPage3.setEnableLoadMore(true);
        adapterPage3.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; onError in loadPageThree lowers it again when this
                // later page fails.
                pageNo3++;
                loadPageThree(pageNo3, cateId, brandKey);
            }
        });

        rvPage3.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean rxGoodsListBean = adapterPage3.getData().get(position);
                Navigator.jumpTo((Activity) context, rxGoodsListBean.getUrl().getType(), UrlUtils.convertId(rxGoodsListBean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final RxGoodsListBean rxGoodsListBean = adapterPage3.getData().get(position);
                final ImageView iv_heart = (ImageView) adapter.getViewByPosition(rvPage3, position, R.id.iv_heart);
                if (MyApplication.isLogin()) {
                    if (1 == rxGoodsListBean.getIs_conn()) {
                        toggleCollect((Activity) context, getGson(), rxGoodsListBean.getGoods_id(), "0", "goods", null, iv_heart,rxGoodsListBean);
                    }else {
                        toggleCollect((Activity) context, getGson(), rxGoodsListBean.getGoods_id(), "1", "goods", null, iv_heart,rxGoodsListBean);
                    }

                }else {
                    // Logged-out taps on grids 2 and 3 go through Navigator.toLoginPage with one
                    // extra argument, where grids 0 and 1 call Navigator.toLogin with two.
                    Navigator.toLoginPage((Activity) context, "");
                }
            }
        });

    }

    /**
     * Requests grid 2's listing with sort 2, using the same callbacks as loadPageOne but with
     * pageNo3, adapterPage3 and rvPage3.
     */
    private void loadPageThree(final int page, String cateId, String brandKey) {
        subscriptions.add(ApiWrapper.getInstance().getClassifyData(buildUrlCode(4, cateId, brandKey, "", 2, page))
                .subscribe(new NetworkSubscriber<RxClassifyBean>(){
                    @Override
                    public void onSuccess(RxClassifyBean rxClassifyBean) {
                        hideLoading();
                        showGoodsPageThree(rxClassifyBean.getGoods_list(),page);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmptyView(adapterPage3, rvPage3, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Rolls pageNo3 back only for a load-more page, so a retry requests the
                        // same page again.
                        if (page > 1) {
                            pageNo3--;
                            adapterPage3.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Same rules as showGoodsPageOne, for grid 2 and adapterPage3.
     */
    private void showGoodsPageThree(List<RxGoodsListBean> goods_list, int page) {
        if ((goods_list == null || goods_list.size() == 0) && page == 1) {
            EmptyViewHelper.showEmptyView(adapterPage3, rvPage3, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }
        if (goods_list != null) {
            if (page == 1) {
                adapterPage3.setNewData(goods_list);
            } else {
                adapterPage3.addData(goods_list);
            }
            if (goods_list.size() < 15) {
                adapterPage3.loadMoreEnd();
            } else {
                adapterPage3.loadMoreComplete();
            }
        }
    }

    /**
     * Sets up grid 3 like initPageOne, with adapterPage4, rvPage4 and pageNo4.
     */
    private void initPageFour() {
        adapterPage4 = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);
        rvPage4.setLayoutManager(new GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false));
        rvPage4.setAdapter(adapterPage4);
        rvPage4.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));

        adapterPage4.setLoadMoreView(getLoadMoreView());
        adapterPage4.setEnableLoadMore(true);
        adapterPage4.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request; onError in loadPageFour lowers it again when this
                // later page fails.
                pageNo4++;
                loadPageFour(pageNo4, cateId, brandKey);
            }
        });

        rvPage4.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean rxGoodsListBean = adapterPage4.getData().get(position);
                Navigator.jumpTo((Activity) context, rxGoodsListBean.getUrl().getType(), UrlUtils.convertId(rxGoodsListBean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final RxGoodsListBean rxGoodsListBean = adapterPage4.getData().get(position);
                final ImageView iv_heart = (ImageView) adapter.getViewByPosition(rvPage4, position, R.id.iv_heart);
                if (MyApplication.isLogin()) {
                    if (1 == rxGoodsListBean.getIs_conn()) {
                        toggleCollect((Activity) context, getGson(), rxGoodsListBean.getGoods_id(), "0", "goods", null, iv_heart,rxGoodsListBean);
                    }else {
                        toggleCollect((Activity) context, getGson(), rxGoodsListBean.getGoods_id(), "1", "goods", null, iv_heart,rxGoodsListBean);
                    }

                }else {
                    Navigator.toLoginPage((Activity) context, "");
                }
            }
        });
    }

    /**
     * Same flow as loadPageOne, for tab 3 with sort 3.
     */
    private void loadPageFour(final int page, String cateId, String brandKey) {
        subscriptions.add(ApiWrapper.getInstance().getClassifyData(buildUrlCode(4, cateId, brandKey, "", 3, page))
                .subscribe(new NetworkSubscriber<RxClassifyBean>() {
                    @Override
                    public void onSuccess(RxClassifyBean rxClassifyBean) {
                        hideLoading();
                        showGoodsPageFour(rxClassifyBean.getGoods_list(), page);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmptyView(adapterPage4, rvPage4, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (page > 1) {
                            pageNo4--;
                            adapterPage4.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Same rules as showGoodsPageOne, for grid 3 and adapterPage4.
     */
    private void showGoodsPageFour(List<RxGoodsListBean> goods_list, int page) {
        if ((goods_list == null || goods_list.size() == 0) && page == 1) {
            EmptyViewHelper.showEmptyView(adapterPage4, rvPage4, context, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }
        if (goods_list != null) {
            if (page == 1) {
                adapterPage4.setNewData(goods_list);
            } else {
                adapterPage4.addData(goods_list);
            }
            if (goods_list.size() < 15) {
                adapterPage4.loadMoreEnd();
            } else {
                adapterPage4.loadMoreComplete();
            }

        }
    }

    /**
     * Sends the collect request built by CollectApi, with isCollect "1" to add or "0" to remove,
     * for type "goods" and a null goods_arr. Only onSuccess updates anything: the bean's is_conn,
     * the heart image and a toast. The bean update matters because the tap handlers read is_conn
     * to choose the next request, so after a failure the next tap sends the same request again.
     */
    private void toggleCollect(Activity activity, Gson gson, String goodsId, final String isCollect, String type, List<String> goods_arr, final ImageView iv_heart, final RxGoodsListBean rxGoodsListBean) {
        subscriptions.add(ApiWrapper.getInstance().getString(CollectApi.buildCollectParams(activity, gson, goodsId, isCollect, type, goods_arr))
        .subscribe(new NetworkSubscriber<String>() {
            @Override
            public void onSuccess(String s) {
                // Any value other than "1" is treated as removal.
                if ("1".equals(isCollect)) {

                    rxGoodsListBean.setIs_conn(1);
                    iv_heart.setImageResource(R.mipmap.icon_heart_press);
                    showToast(R.string.collect_sucess);
                } else {
                    rxGoodsListBean.setIs_conn(0);
                    iv_heart.setImageResource(R.mipmap.icon_heart_normal);
                    showToast(R.string.cancle_collect);
                }
                }
        }));
    }

    /**
     * Each block toggles a category filter. Turning one on sets the previous block back to off,
     * takes cateId from cateIds at index N-1 when present, colours its two texts red and reloads
     * the grid on screen from page 1; turning it off clears cateId and reloads. Example: block 2
     * is on and block 5 is clicked, so key "2" becomes true, "5" false, cateId becomes cateIds[4]
     * when the list holds five or more ids, and tv51 and tv52 turn red. Clicking 5 again sets "5"
     * to true and cateId to "", and leaves all texts black.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6})
    public void onClick(View view) {
        // Every counter resets because cateId filters all four grids; only the grid on screen
        // reloads here, and the others reload through selectTab on swipe.
        pageNo1 = pageNo2 = pageNo3 = pageNo4 = 1;
        switch (view.getId()) {
            case R.id.ll_1:
                // Clears all block colours first, so at most one block's pair ends red.
                resetTabColors();
                showLoading();
                // get returns a Boolean that is unboxed here, which relies on initTabs having put
                // all six keys.
                if (tabSelectedMap.get("1")) {
                    // Switches the previously on block back to off, so its next click turns it on
                    // again.
                    if (!StringUtils.isEmpty(selectedTabKey) && !selectedTabKey.equals("1")) {
                        tabSelectedMap.put(selectedTabKey, true);
                    }
                    setTabSelected("1",false);
                    // Block N reads cateIds index N-1 once the list holds it. Until then the
                    // previous cateId is kept.
                    if (cateIds.size() > 0) {
                        cateId = String.valueOf(cateIds.get(0));
                    }
                    tv11.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv12.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    // Picks the load method from tabIndex in the same way as onBrandSelect.
                    switch (tabIndex) {
                        case 0:
                            loadPageOne(pageNo1, cateId, brandKey);
                            break;
                        case 1:
                            loadPageTwo(pageNo2, cateId, brandKey);
                            break;
                        case 2:
                            loadPageThree(pageNo3, cateId, brandKey);
                            break;
                        case 3:
                            loadPageFour(pageNo4, cateId, brandKey);
                            break;
                    }

                } else {
                    if (!StringUtils.isEmpty(selectedTabKey) && !selectedTabKey.equals("2")) {
                        tabSelectedMap.put(selectedTabKey, true);
                    }
                    setTabSelected("1",true);
                    // An empty cateId drops the category filter from buildUrlCode's request.
                    cateId = "";
                    switch (tabIndex) {
                        case 0:
                            loadPageOne(pageNo1, cateId, brandKey);
                            break;
                        case 1:
                            loadPageTwo(pageNo2, cateId, brandKey);
                            break;
                        case 2:
                            loadPageThree(pageNo3, cateId, brandKey);
                            break;
                        case 3:
                            loadPageFour(pageNo4, cateId, brandKey);
                            break;
                    }
                }
                break;
            case R.id.ll_2:
                resetTabColors();
                showLoading();
                if (tabSelectedMap.get("2")) {
                    if (!StringUtils.isEmpty(selectedTabKey) && !selectedTabKey.equals("2")) {
                        tabSelectedMap.put(selectedTabKey, true);
                    }
                    setTabSelected("2",false);
                    // Block 2 reads index 1, and only once cateIds holds at least two ids.
                    if (cateIds.size() > 1) {
                        cateId = String.valueOf(cateIds.get(1));
                    }
                    tv21.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv22.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (tabIndex) {
                        case 0:
                            loadPageOne(pageNo1, cateId, brandKey);
                            break;
                        case 1:
                            loadPageTwo(pageNo2, cateId, brandKey);
                            break;
                        case 2:
                            loadPageThree(pageNo3, cateId, brandKey);
                            break;
                        case 3:
                            loadPageFour(pageNo4, cateId, brandKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(selectedTabKey) && !selectedTabKey.equals("2")) {
                        tabSelectedMap.put(selectedTabKey, true);
                    }

                    setTabSelected("2",true);
                    cateId = "";
                    switch (tabIndex) {
                        case 0:
                            loadPageOne(pageNo1, cateId, brandKey);
                            break;
                        case 1:
                            loadPageTwo(pageNo2, cateId, brandKey);
                            break;
                        case 2:
                            loadPageThree(pageNo3, cateId, brandKey);
                            break;
                        case 3:
                            loadPageFour(pageNo4, cateId, brandKey);
                            break;
                    }
                }
                break;
            case R.id.ll_3:
                resetTabColors();
                showLoading();
                if (tabSelectedMap.get("3")) {
                    if (!StringUtils.isEmpty(selectedTabKey) && !selectedTabKey.equals("3")) {
                        tabSelectedMap.put(selectedTabKey, true);
                    }
                    setTabSelected("3",false);
                    // Block 3 reads index 2, and only once cateIds holds at least three ids.
                    if (cateIds.size() > 2) {
                        cateId = String.valueOf(cateIds.get(2));
                    }
                    tv31.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv32.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (tabIndex) {
                        case 0:
                            loadPageOne(pageNo1, cateId, brandKey);
                            break;
                        case 1:
                            loadPageTwo(pageNo2, cateId, brandKey);
                            break;
                        case 2:
                            loadPageThree(pageNo3, cateId, brandKey);
                            break;
                        case 3:
                            loadPageFour(pageNo4, cateId, brandKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(selectedTabKey) && !selectedTabKey.equals("3")) {
                        tabSelectedMap.put(selectedTabKey, true);
                    }
                    setTabSelected("3",true);
                    cateId = "";
                    switch (tabIndex) {
                        case 0:
                            loadPageOne(pageNo1, cateId, brandKey);
                            break;
                        case 1:
                            loadPageTwo(pageNo2, cateId, brandKey);
                            break;
                        case 2:
                            loadPageThree(pageNo3, cateId, brandKey);
                            break;
                        case 3:
                            loadPageFour(pageNo4, cateId, brandKey);
                            break;
                    }
                }
                break;
            case R.id.ll_4:
                resetTabColors();
                showLoading();
                if (tabSelectedMap.get("4")) {
                    if (!StringUtils.isEmpty(selectedTabKey) && !selectedTabKey.equals("4")) {
                        tabSelectedMap.put(selectedTabKey, true);
                    }
                    setTabSelected("4",false);
                    // Block 4 reads index 3, and only once cateIds holds at least four ids.
                    if (cateIds.size() > 3) {
                        cateId = String.valueOf(cateIds.get(3));
                    }
                    tv41.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv42.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (tabIndex) {
                        case 0:
                            loadPageOne(pageNo1, cateId, brandKey);
                            break;
                        case 1:
                            loadPageTwo(pageNo2, cateId, brandKey);
                            break;
                        case 2:
                            loadPageThree(pageNo3, cateId, brandKey);
                            break;
                        case 3:
                            loadPageFour(pageNo4, cateId, brandKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(selectedTabKey) && !selectedTabKey.equals("4")) {
                        tabSelectedMap.put(selectedTabKey, true);
                    }
                    setTabSelected("4",true);
                    cateId = "";
                    resetTabColors();

                    switch (tabIndex) {
                        case 0:
                            loadPageOne(pageNo1, cateId, brandKey);
                            break;
                        case 1:
                            loadPageTwo(pageNo2, cateId, brandKey);
                            break;
                        case 2:
                            loadPageThree(pageNo3, cateId, brandKey);
                            break;
                        case 3:
                            loadPageFour(pageNo4, cateId, brandKey);
                            break;
                    }
                }
                break;
            case R.id.ll_5:
                showLoading();
                resetTabColors();
                if (tabSelectedMap.get("5")) {
                    if (!StringUtils.isEmpty(selectedTabKey) && !selectedTabKey.equals("5")) {
                        tabSelectedMap.put(selectedTabKey, true);
                    }
                    setTabSelected("5",false);
                    // Block 5 reads index 4, and only once cateIds holds at least five ids.
                    if (cateIds.size() > 4) {
                        cateId = String.valueOf(cateIds.get(4));
                    }
                    tv51.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv52.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (tabIndex) {
                        case 0:
                            loadPageOne(pageNo1, cateId, brandKey);
                            break;
                        case 1:
                            loadPageTwo(pageNo2, cateId, brandKey);
                            break;
                        case 2:
                            loadPageThree(pageNo3, cateId, brandKey);
                            break;
                        case 3:
                            loadPageFour(pageNo4, cateId, brandKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(selectedTabKey) && !selectedTabKey.equals("5")) {
                        tabSelectedMap.put(selectedTabKey, true);
                    }
                    setTabSelected("5",true);
                    cateId = "";
                    resetTabColors();

                    switch (tabIndex) {
                        case 0:
                            loadPageOne(pageNo1, cateId, brandKey);
                            break;
                        case 1:
                            loadPageTwo(pageNo2, cateId, brandKey);
                            break;
                        case 2:
                            loadPageThree(pageNo3, cateId, brandKey);
                            break;
                        case 3:
                            loadPageFour(pageNo4, cateId, brandKey);
                            break;
                    }
                }
                break;
            case R.id.ll_6:
                showLoading();
                resetTabColors();
                if (tabSelectedMap.get("6")) {
                    if (!StringUtils.isEmpty(selectedTabKey) && !selectedTabKey.equals("6")) {
                        tabSelectedMap.put(selectedTabKey, true);
                    }
                    setTabSelected("6",false);
                    // Block 6 reads index 5, and only once cateIds holds at least six ids.
                    if (cateIds.size() > 5) {
                        cateId = String.valueOf(cateIds.get(5));
                    }
                    tv61.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv62.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (tabIndex) {
                        case 0:
                            loadPageOne(pageNo1, cateId, brandKey);
                            break;
                        case 1:
                            loadPageTwo(pageNo2, cateId, brandKey);
                            break;
                        case 2:
                            loadPageThree(pageNo3, cateId, brandKey);
                            break;
                        case 3:
                            loadPageFour(pageNo4, cateId, brandKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(selectedTabKey) && !selectedTabKey.equals("6")) {
                        tabSelectedMap.put(selectedTabKey, true);
                    }
                    setTabSelected("6",true);
                    cateId = "";
                    switch (tabIndex) {
                        case 0:
                            loadPageOne(pageNo1, cateId, brandKey);
                            break;
                        case 1:
                            loadPageTwo(pageNo2, cateId, brandKey);
                            break;
                        case 2:
                            loadPageThree(pageNo3, cateId, brandKey);
                            break;
                        case 3:
                            loadPageFour(pageNo4, cateId, brandKey);
                            break;
                    }
                }
                break;
        }
    }

    //修改key的选中状态
    private void setTabSelected(String key, boolean isSelected) {
        // Records key as the last block clicked even when it is being switched off. The stored
        // flag is what the next click on that block reads: false makes that click turn it off,
        // true makes it turn it on.
        selectedTabKey = key;
        tabSelectedMap.put(key, isSelected);
    }

    /**
     * Sets all twelve block texts to color_000000; onClick then reddens only the chosen block's
     * pair.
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
     * Inflates four copies of vp_recycleview with no parent and takes each copy's rcy
     * RecyclerView. The order pageViews is filled in fixes grid positions 0 to 3, which must match
     * the sort indexes in selectTab and the four indicator titles.
     */
    private void initViewPager() {
        View view1 = LayoutInflater.from(context).inflate(R.layout.vp_recycleview, null);
        rvPage1 = (RecyclerView) view1.findViewById(R.id.rcy);

        View view2 = LayoutInflater.from(context).inflate(R.layout.vp_recycleview, null);
        rvPage2 = (RecyclerView) view2.findViewById(R.id.rcy);

        View view3 = LayoutInflater.from(context).inflate(R.layout.vp_recycleview, null);
        rvPage3 = (RecyclerView) view3.findViewById(R.id.rcy);

        View view4 = LayoutInflater.from(context).inflate(R.layout.vp_recycleview, null);
        rvPage4 = (RecyclerView) view4.findViewById(R.id.rcy);

        pageViews.add(view1);
        pageViews.add(view2);
        pageViews.add(view3);
        pageViews.add(view4);

        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // tabIndex is updated before the load so later brand and block clicks reload this
                // grid.
                tabIndex = position;
                // Every page change reloads that grid from page 1 with the current filters,
                // discarding any later pages it had loaded.
                selectTab(tabIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Resets the counter of the grid at position, requests its page 1 with sort index equal to
     * position, then shows that page. A position outside 0 to 3 loads nothing.
     */
    private void selectTab(int position) {
        switch (position) {
            case 0:
                pageNo1 = 1;
                loadPageOne(pageNo1, cateId, brandKey);

                break;
            case 1:
                pageNo2 = 1;
                loadPageTwo(pageNo2, cateId, brandKey);
                break;
            case 2:
                pageNo3 = 1;
                loadPageThree(pageNo3, cateId, brandKey);
                break;
            case 3:
                pageNo4 = 1;
                loadPageFour(pageNo4, cateId, brandKey);
                break;
        }
        viewPager.setCurrentItem(position);
    }

    /**
     * Builds the request bean, serializes it with Gson, then passes the JSON through
     * UrlUtils.encode and StringEncoder.encode; the result goes to getClassifyData. Every call
     * sets type "catelist", 16 items per page and client type "android". Example: cateId "",
     * brandKey "", order_by 1, pages 2 gives no category id and no key list, with order_by "1" and
     * pages "2".
     */
    private String buildUrlCode(int isReq, String cate_id, String brandKey, String type, int order_by, int pages) {
        ApiClassifyDataBean apiClassifyDataBean = new ApiClassifyDataBean();
        apiClassifyDataBean.setType("catelist");

        ApiClassifyDataBean.CateList cateListBean = new ApiClassifyDataBean.CateList();
        // Read on every call, so a token change applies from the next request on.
        cateListBean.setToken(MyApplication.getToken());
        // String.valueOf of an int is never empty, so the key is always set; the same holds for
        // order_by below.
        if (!StringUtils.isEmpty(String.valueOf(isReq))) {
            cateListBean.setKey(String.valueOf(isReq));
        }

        ApiClassifyDataBean.CateList.SeleList seleListBean = new ApiClassifyDataBean.CateList.SeleList();
        if (!StringUtils.isEmpty(cate_id))
            seleListBean.setNextcate_id(cate_id);
        // A key list is sent only with a brand; type follows the brand only when non-empty, and
        // every call site passes "" for it.
        if (!StringUtils.isEmpty(brandKey)) {
            List<String> key_list = new ArrayList<>();
            key_list.add(brandKey);
            if (!StringUtils.isEmpty(type)) {
                key_list.add(type);
            }
            seleListBean.setKey_list(key_list);
        }
        if (!StringUtils.isEmpty(String.valueOf(order_by)))
            seleListBean.setOrder_by(String.valueOf(order_by));
        cateListBean.setSelelist(seleListBean);

        cateListBean.setPages(String.valueOf(pages));
        cateListBean.setMaxperpage("16");
        cateListBean.setType("android");
        apiClassifyDataBean.setCatelist(cateListBean);

        String data = getGson().toJson(apiClassifyDataBean);
        return (StringEncoder.encode(UrlUtils.encode(data)));
    }


    /**
     * Four titles with a fixed-width line indicator, bound to the pager so the indicator follows
     * swipes. A title tap only changes the pager's page; the grid then loads through
     * onPageSelected.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(context);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Fixed at 4, so tabTitles.get(position) needs four entries and the pager needs
                // four pages.
                return 4;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int position) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(position));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#fc3d5d"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // No load here; the page change reaches onPageSelected, which calls
                        // selectTab.
                        viewPager.setCurrentItem(position);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the 40 dp set below rather than at the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#fc3d5d"));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    /**
     * Delivered on the main thread. Code 1 resends the classify request only while reloadOnEvent
     * is still true, that is until one reply has succeeded; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.ClassifyEvent event) {
        switch (event.getCode()) {
            case 1:
                loadClassify(reloadOnEvent);
                break;
        }
    }



}
