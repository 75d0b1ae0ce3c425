/*
 * A product-listing screen for one category. It shows a banner, a horizontal brand strip, six
 * subcategory buttons and a four-tab pager. The tabs differ only in the order_by value they send:
 * 0 for recommended, 1 new, 2 hot, 3 price. Each tab has its own RecyclerView, adapter and page
 * counter (p1 to p4). All four tabs share one subcategory filter (cateId_sub) and one brand filter
 * (lastBrandKey). Changing a filter, the brand or the tab resets every counter to 1 and reloads
 * only the tab on screen. Other tabs pick up the filters on their next load. Each request is a
 * JSON body from getUrlCode sent through ApiWrapper. Responses either replace the list (page 1) or
 * append to it, and pages of 15 drive load-more.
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
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.CollectApi;
import com.jalrero.megao.bean.api.ApiClassifyDataBean;
import com.jalrero.megao.bean.rx.RxClassifyBean;
import com.jalrero.megao.bean.rx.RxGoodsListBean;
import com.jalrero.megao.utils.EmptyViewHelper;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.SpaceItemDecoration;
import com.jalrero.megao.utils.StringEncoder;
import com.jalrero.megao.utils.UrlUtils;
import com.jalrero.megao.utils.ViewPagerAdapter;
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

public class ManShoeFragment extends BaseFragment {

    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.ll_1)
    LinearLayout ll1;
    @BindView(R.id.ll_2)
    LinearLayout ll2;
    @BindView(R.id.ll_3)
    LinearLayout ll3;
    @BindView(R.id.ll_4)
    LinearLayout ll4;
    @BindView(R.id.ll_5)
    LinearLayout ll5;
    @BindView(R.id.ll_6)
    LinearLayout ll6;
    @BindView(R.id.tv_11)
    TextView tv11;
    @BindView(R.id.tv_12)
    TextView tv12;
    @BindView(R.id.tv_21)
    TextView tv21;
    @BindView(R.id.tv_22)
    TextView tv22;
    @BindView(R.id.tv_31)
    TextView tv31;
    @BindView(R.id.tv_32)
    TextView tv32;
    @BindView(R.id.tv_41)
    TextView tv41;
    @BindView(R.id.tv_42)
    TextView tv42;
    @BindView(R.id.tv_51)
    TextView tv51;
    @BindView(R.id.tv_52)
    TextView tv52;
    @BindView(R.id.tv_61)
    TextView tv61;
    @BindView(R.id.tv_62)
    TextView tv62;

    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.layout_appbar)
    AppBarLayout layoutAppbar;
    /**
     * These four are created in initPages, not bound from the fragment layout, so they stay null
     * until initData has run initPages.
     */
    private RecyclerView rvPage1;
    private RecyclerView rvPage2;
    private RecyclerView rvPage3;
    private RecyclerView rvPage4;
    @BindView(R.id.sdv)
    SimpleDraweeView sdv;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    /**
     * The four tab labels. Their order fixes the tab index that currentPage and the switch blocks
     * use.
     */
    private List<String> tabTitles = new ArrayList<>();
    /**
     * Page views in tab order, handed to the ViewPager adapter. Index 0 holds rvPage1's parent
     * view.
     */
    private List<View> pageViews = new ArrayList<>();
    private ViewPagerAdapter pagerAdapter;
    private ClassifyFragmentRcyAdapter page1Adapter;
    /**
     * Index of the tab on screen (0 to 3), updated only in onPageSelected. Brand and subcategory
     * clicks use it to pick which tab to reload.
     */
    private int currentPage = 0;
    /**
     * 分类按钮的选中状态
     */
    private Map<String, Boolean> checkedMap = new HashMap<>();
    /**
     * Key ("1" to "6") of the last subcategory button passed to setTabSelected, or empty before
     * any click. onClick uses it to mark the previous button as unselected.
     */
    private String lastKey = "";
    /**
     * Subcategory ids from the first brand response, in button order. Button n uses the entry at
     * index n-1.
     */
    List<Integer> cate_id = new ArrayList<>();
    /**
     * Subcategory id sent as nextcate_id. Empty means no subcategory filter, and getUrlCode then
     * leaves the field unset.
     */
    private String cateId_sub = "";
    private ClassifyFragmentRcyAdapter page2Adapter;
    private ClassifyFragmentRcyAdapter page3Adapter;
    private ClassifyFragmentRcyAdapter page4Adapter;
    /**
     * Stays true until a brand response succeeds. onEvent passes it to loadBrand, so the event
     * fetches brands only while none have loaded.
     */
    private boolean boolean_first = true;
    private String keyToCheck = "";
    /**
     * Page counters per tab, all starting at 1. Load-more increments them, a transport error on a
     * later page decrements them, and every filter or tab change resets all four to 1.
     */
    private int p1 = 1;
    private int p2 = 1;
    private int p3 = 1;
    private int p4 = 1;
    /**
     * Brand key from the brand strip, sent as the first key_list entry. Empty means no brand
     * filter.
     */
    private String lastBrandKey = "";
    /**
     * Passed to loadBrand from initData. Nothing in this class changes it, so the first initData
     * always requests brands.
     */
    private boolean boolean_firstHttp = true;

    /**
     * Registers for EventBus here because this runs before initData, so onEvent can receive
     * ClassifyEvent once the views exist.
     */
    @Override
    public int getLayoutId() {
        registerEventBus();
        return R.layout.frag_man_shoe;
    }

    /**
     * Order matters. initPages must create rvPage1 to rvPage4 before the initPage*Recycler calls
     * attach adapters to them. selectPage(0) runs last, because it calls loadRecommend, whose
     * callbacks use page1Adapter.
     */
    @Override
    public void initData() {
        //初始化tab和标签
        initTabs();
        initPages();
        initMagicIndicator();
        loadBrand(boolean_firstHttp);
        // 推荐
        this.initPage1Recycler();
        // 上新
        this.initPage2Recycler();
        // 热销
        this.initPage3Recycler();
        // 价格
        this.initPage4Recycler();

        selectPage(0);
    }

    /**
     * Every button starts as true, which in checkedMap means not selected. A click flips a button
     * to false (selected).
     */
    private void initTabs() {
        tabTitles.add("推荐");
        tabTitles.add("上新");
        tabTitles.add("热销");
        tabTitles.add("价格");
        checkedMap.put("1", true);
        checkedMap.put("2", true);
        checkedMap.put("3", true);
        checkedMap.put("4", true);
        checkedMap.put("5", true);
        checkedMap.put("6", true);
    }


    /**
     * The request uses page 1, order_by 0, and no subcategory or brand. It is used only for its
     * cate_list, key_list and img_arr, not its goods. Nothing is sent when b is false.
     */
    private void loadBrand(boolean b) {
        if (b) {
            compositeSubscription.add(ApiWrapper.getInstance().getClassifyData(getUrlCode(2, "", "", "", 0, 1))
                    .subscribe(new NetworkSubscriber<RxClassifyBean>() {
                        @Override
                        public void onSuccess(RxClassifyBean rxClassifyBean) {
                            // addAll appends, so cate_id holds ids from each successful brand
                            // response in arrival order. The buttons index it from 0.
                            cate_id.addAll(rxClassifyBean.getCate_list());
                            List<RxClassifyBean.KeyList> list = rxClassifyBean.getKey_list();
                            //下载品牌列表rv
                            setBrandList(list);
                            //下載上栏banner
                            bannerDownload(rxClassifyBean);
                            // Cleared only on success, so a failed load lets a later ClassifyEvent
                            // retry.
                            boolean_first = false;
                        }
                    }));
        }
    }

    /**
     * 下載上栏banner
     *
     * @param rxClassifyBean
     */
    private void bannerDownload(RxClassifyBean rxClassifyBean) {
        // Only the first banner image is shown, at 400x400. With an empty img_arr the banner keeps
        // its prior state and gets no click listener.
        if (rxClassifyBean.getImg_arr().size() > 0) {
            ImageLoader.getInstance().loadImage(sdv, rxClassifyBean.getImg_arr().get(0).getImg(), 400, 400);
            sdv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener captures rxClassifyBean, so a tap navigates with the url type
                    // and formatted id of the response that set the image.
                    Navigator.jumpTo((Activity) mContext, rxClassifyBean.getImg_arr().get(0).getUrl().getType(),
                            UrlUtils.formatId(rxClassifyBean.getImg_arr().get(0).getUrl().getId()), "");
                }
            });
        }
    }

    /**
     * 下載品牌列表rv
     *
     * @param list
     */
    private void setBrandList(List<RxClassifyBean.KeyList> list) {
        // The brand adapter is replaced on each successful brand load. Its select callback drives
        // the brand filter below.
        ClassifyBrandRcyAdapter adapter_brand = new ClassifyBrandRcyAdapter(R.layout.rv_classify_brand, list);
        // HORIZONTAL gives a single scrolling row of brands.
        rvGoods.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        rvGoods.setAdapter(adapter_brand);
        adapter_brand.setOnBrandSelectListener(new ClassifyBrandRcyAdapter.OnBrandSelectListener
                () {
            @Override
            public void onBrandSelect(String brand_key) {
                lastBrandKey = "";
                // The chosen brand becomes the filter for all four tabs. Only the tab on screen
                // reloads now, from page 1; the other tabs use the brand on their
                // next load.
                lastBrandKey = brand_key;
                p1 = p2 = p3 = p4 = 1;
                // The load callbacks below close this loading indicator on success, API failure or
                // transport error.
                showLoading();
                switch (currentPage) {
                    case 0:
                        loadRecommend(p1, cateId_sub, lastBrandKey);
                        break;
                    case 1:
                        loadNew(p2, cateId_sub, lastBrandKey);
                        break;
                    case 2:
                        loadHot(p3, cateId_sub, lastBrandKey);
                        break;
                    case 3:
                        loadPrice(p4, cateId_sub, lastBrandKey);
                        break;
                }
            }
        });
    }

    /**
     * Each tab page is a separate inflation of vp_recycleview, and rvPage1 to rvPage4 come from
     * the view with id rcy in each. With a null parent the layout's root layout params are not
     * applied at inflation.
     */
    private void initPages() {
        View page1View = LayoutInflater.from(mContext).inflate(R.layout.vp_recycleview, null);
        rvPage1 = (RecyclerView) page1View.findViewById(R.id.rcy);
        View page2View = LayoutInflater.from(mContext).inflate(R.layout.vp_recycleview, null);
        rvPage2 = (RecyclerView) page2View.findViewById(R.id.rcy);
        View page3View = LayoutInflater.from(mContext).inflate(R.layout.vp_recycleview, null);
        rvPage3 = (RecyclerView) page3View.findViewById(R.id.rcy);
        View page4View = LayoutInflater.from(mContext).inflate(R.layout.vp_recycleview, null);
        rvPage4 = (RecyclerView) page4View.findViewById(R.id.rcy);
        pageViews.add(page1View);
        pageViews.add(page2View);
        pageViews.add(page3View);
        pageViews.add(page4View);
        // The pager shows pageViews in list order, so tab index 0 to 3 maps to rvPage1 to rvPage4.
        pagerAdapter = new ViewPagerAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // This runs when a title click or a swipe changes the tab, so both paths trigger a
                // reload.
                currentPage = position;
                // Every page change reloads that tab from page 1 with the current
                // filters.
                p1 = p2 = p3 = p4 = 1;
                selectPage(currentPage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Loads the given tab's current page with the shared filters, then moves the pager there.
     * Pages 0 to 3 map to order_by 0 to 3, and any other value only moves the pager.
     */
    private void selectPage(int page) {
        switch (page) {
            case 0:
                loadRecommend(p1, cateId_sub, lastBrandKey);
                break;
            case 1:
                loadNew(p2, cateId_sub, lastBrandKey);
                break;
            case 2:
                loadHot(p3, cateId_sub, lastBrandKey);
                break;
            case 3:
                loadPrice(p4, cateId_sub, lastBrandKey);
                break;
        }
        viewPager.setCurrentItem(page);
    }

    /**
     * 初始化第一个页面的 rv
     */
    private void initPage1Recycler() {
        // Starts with no data. showRecommend fills it on the first successful response.
        page1Adapter = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);
        // Two columns, vertical.
        rvPage1.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        rvPage1.setAdapter(page1Adapter);
        // Applies a 20-unit inset on all four sides of each grid cell.
        rvPage1.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));
        // Load-more uses the base fragment's footer view and is enabled from the start. The
        // adapter calls the listener below when the user scrolls to the end.
        page1Adapter.setLoadMoreView(getLoadMoreView());
        page1Adapter.setEnableLoadMore(true);
        // Each load-more asks for the next page with the current subcategory and brand; p1 steps
        // back if that request fails.
        page1Adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                p1++;
                loadRecommend(p1, cateId_sub, lastBrandKey);
            }
        });
        //添加点击事件
        rvPage1.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position indexes the adapter's current data. A tap opens the item's link type
                // and formatted id.
                RxGoodsListBean bean = page1Adapter.getData().get(position);
                Navigator.jumpTo((Activity) mContext, bean.getUrl().getType(), UrlUtils.formatId(bean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = page1Adapter.getData().get(position);
                // The heart icon for this row is fetched so toggleFavorite can change its image
                // once the request succeeds.
                ImageView iv = (ImageView) adapter.getViewByPosition(rvPage1, position, R.id.iv_heart);
                if (MyApplication.isLogin()) {
                    // is_conn 1 means the item is already a favorite, so useapi "0" removes it and
                    // any other value sends "1" to add it. Users not logged in go to the login
                    // screen and nothing is sent.
                    if (1 == bean.getIs_conn()) {
                        toggleFavorite((Activity) mContext, getGson(), bean.getGoods_id(), "0", "goods", null, iv, bean);
                    } else {
                        toggleFavorite((Activity) mContext, getGson(), bean.getGoods_id(), "1", "goods", null, iv, bean);
                    }
                } else {
                    Navigator.toLogin((Activity) mContext, "");
                }
            }
        });
    }

    /**
     * Requests order_by 0 for the given page. Success hides loading and passes the list to
     * showRecommend. An API failure also shows the empty view over rvPage1. A transport error hides
     * loading and, for a later page, steps p1 back and marks load-more failed.
     */
    private void loadRecommend(int pages, String nextcate_id, String brand) {
        compositeSubscription.add(ApiWrapper.getInstance().getClassifyData(getUrlCode(2, nextcate_id, brand, "", 0, pages))
                .subscribe(new NetworkSubscriber<RxClassifyBean>() {
                    @Override
                    public void onSuccess(RxClassifyBean bean) {
                        hideLoading();
                        showRecommend(bean.getGoods_list(), pages);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmptyView(page1Adapter, rvPage1, mContext, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        // Only load-more requests (pages above 1) undo the counter. Example: p1
                        // goes from 2 to 1 after a failed page 2, so the next scroll retries page
                        // 2. A failed page 1 leaves the list as it was.
                        if (pages > 1) {
                            p1--;
                            page1Adapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Results for page 1 replace the list, and later pages append. Page size 15 matches maxperpage
     * in getUrlCode. Example: page 1 with 15 items completes and allows another load, while page 2
     * with 7 items ends load-more. A null list changes nothing.
     */
    private void showRecommend(List<RxGoodsListBean> goods_list, int pages) {
        // An empty first page shows the "no goods" view. An empty later page just appends nothing
        // and ends load-more.
        if (goods_list != null && goods_list.size() == 0 && pages == 1) {
            EmptyViewHelper.showEmptyView(page1Adapter, rvPage1, mContext, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }
        if (goods_list != null) {
            if (pages == 1) {
                page1Adapter.setNewData(goods_list);
            } else {
                page1Adapter.addData(goods_list);
            }
            if (goods_list.size() < 15) {
                page1Adapter.loadMoreEnd();
            } else {
                page1Adapter.loadMoreComplete();
            }
        }
    }

    /**
     * 第二个页面 上新
     */
    private void initPage2Recycler() {
        page2Adapter = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);
        rvPage2.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        rvPage2.setAdapter(page2Adapter);
        rvPage2.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));
        page2Adapter.setLoadMoreView(getLoadMoreView());
        page2Adapter.setEnableLoadMore(true);
        page2Adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                p2++;
                loadNew(p2, cateId_sub, lastBrandKey);
            }
        });
        rvPage2.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = page2Adapter.getData().get(position);
                Navigator.jumpTo((Activity) mContext, bean.getUrl().getType(), UrlUtils.formatId(bean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = page2Adapter.getData().get(position);
                ImageView iv = (ImageView) adapter.getViewByPosition(rvPage2, position, R.id.iv_heart);
                if (MyApplication.isLogin()) {
                    if (1 == bean.getIs_conn()) {
                        toggleFavorite((Activity) mContext, getGson(), bean.getGoods_id(), "0", "goods", null, iv, bean);
                    } else {
                        toggleFavorite((Activity) mContext, getGson(), bean.getGoods_id(), "1", "goods", null, iv, bean);
                    }
                } else {
                    Navigator.toLogin((Activity) mContext, "");
                }
            }
        });
    }

    /**
     * Same flow as loadRecommend but for the new-arrivals tab: order_by 1, counter p2,
     * page2Adapter and rvPage2. The parameter name hides the field cateId_sub, so the value passed
     * in is used.
     */
    private void loadNew(int pages, String cateId_sub, String brand) {
        compositeSubscription.add(ApiWrapper.getInstance().getClassifyData(getUrlCode(2, cateId_sub, brand, "", 1, pages))
                .subscribe(new NetworkSubscriber<RxClassifyBean>() {
                    @Override
                    public void onSuccess(RxClassifyBean bean) {
                        hideLoading();
                        showNew(bean.getGoods_list(), pages);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmptyView(page2Adapter, rvPage2, mContext, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (pages > 1) {
                            p2--;
                            page2Adapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Same rules as showRecommend for page2Adapter: page 1 replaces the list, later pages append,
     * and fewer than 15 items ends load-more.
     */
    private void showNew(List<RxGoodsListBean> goods_list, int pages) {
        if (goods_list != null && goods_list.size() == 0 && pages == 1) {
            EmptyViewHelper.showEmptyView(page2Adapter, rvPage2, mContext, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }
        if (goods_list != null) {
            if (pages == 1) {
                page2Adapter.setNewData(goods_list);
            } else {
                page2Adapter.addData(goods_list);
            }
            if (goods_list.size() < 15) {
                page2Adapter.loadMoreEnd();
            } else {
                page2Adapter.loadMoreComplete();
            }
        }
    }

    /**
     * 热销
     */
    private void initPage3Recycler() {
        page3Adapter = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);
        rvPage3.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        rvPage3.setAdapter(page3Adapter);
        rvPage3.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));
        page3Adapter.setLoadMoreView(getLoadMoreView());
        page3Adapter.setEnableLoadMore(true);
        page3Adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                p3++;
                loadHot(p3, cateId_sub, lastBrandKey);
            }
        });
        rvPage3.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = page3Adapter.getData().get(position);
                Navigator.jumpTo((Activity) mContext, bean.getUrl().getType(), UrlUtils.formatId(bean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = page3Adapter.getData().get(position);
                ImageView iv = (ImageView) adapter.getViewByPosition(rvPage3, position, R.id.iv_heart);
                if (MyApplication.isLogin()) {
                    if (1 == bean.getIs_conn()) {
                        toggleFavorite((Activity) mContext, getGson(), bean.getGoods_id(), "0", "goods", null, iv, bean);
                    } else {
                        toggleFavorite((Activity) mContext, getGson(), bean.getGoods_id(), "1", "goods", null, iv, bean);
                    }
                } else {
                    Navigator.toLogin((Activity) mContext, "");
                }
            }
        });
    }

    /**
     * Hot tab: order_by 2, counter p3, page3Adapter and rvPage3. Failure handling matches
     * loadRecommend.
     */
    private void loadHot(int pages, String cateId_sub, String brand) {
        compositeSubscription.add(ApiWrapper.getInstance().getClassifyData(getUrlCode(2, cateId_sub, brand, "", 2, pages))
                .subscribe(new NetworkSubscriber<RxClassifyBean>() {
                    @Override
                    public void onSuccess(RxClassifyBean bean) {
                        hideLoading();
                        showHot(bean.getGoods_list(), pages);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmptyView(page3Adapter, rvPage3, mContext, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (pages > 1) {
                            p3--;
                            page3Adapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Same replace-or-append and 15-item end rule, applied to page3Adapter.
     */
    private void showHot(List<RxGoodsListBean> goods_list, int pages) {
        if (goods_list != null && goods_list.size() == 0 && pages == 1) {
            EmptyViewHelper.showEmptyView(page3Adapter, rvPage3, mContext, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }
        if (goods_list != null) {
            if (pages == 1) {
                page3Adapter.setNewData(goods_list);
            } else {
                page3Adapter.addData(goods_list);
            }
            if (goods_list.size() < 15) {
                page3Adapter.loadMoreEnd();
            } else {
                page3Adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Price tab list. Same grid, spacing, load-more and click wiring as the other tabs, bound to
     * rvPage4, page4Adapter and p4.
     */
    private void initPage4Recycler() {
        page4Adapter = new ClassifyFragmentRcyAdapter(R.layout.rv_search_result_item, null);
        rvPage4.setLayoutManager(new GridLayoutManager(mContext, 2, LinearLayoutManager.VERTICAL, false));
        rvPage4.setAdapter(page4Adapter);
        rvPage4.addItemDecoration(new SpaceItemDecoration(20, 20, 20, 20));
        page4Adapter.setLoadMoreView(getLoadMoreView());
        page4Adapter.setEnableLoadMore(true);
        page4Adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                p4++;
                loadPrice(p4, cateId_sub, lastBrandKey);
            }
        });
        rvPage4.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = page4Adapter.getData().get(position);
                Navigator.jumpTo((Activity) mContext, bean.getUrl().getType(), UrlUtils.formatId(bean.getUrl().getId()), "");
            }

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                RxGoodsListBean bean = page4Adapter.getData().get(position);
                ImageView iv = (ImageView) adapter.getViewByPosition(rvPage4, position, R.id.iv_heart);
                if (MyApplication.isLogin()) {
                    if (1 == bean.getIs_conn()) {
                        toggleFavorite((Activity) mContext, getGson(), bean.getGoods_id(), "0", "goods", null, iv, bean);
                    } else {
                        toggleFavorite((Activity) mContext, getGson(), bean.getGoods_id(), "1", "goods", null, iv, bean);
                    }
                } else {
                    Navigator.toLogin((Activity) mContext, "");
                }
            }
        });
    }

    /**
     * Price tab: order_by 3, counter p4, page4Adapter and rvPage4. Failure handling matches
     * loadRecommend.
     */
    private void loadPrice(int pages, String cateId_sub, String brand) {
        compositeSubscription.add(ApiWrapper.getInstance().getClassifyData(getUrlCode(2, cateId_sub, brand, "", 3, pages))
                .subscribe(new NetworkSubscriber<RxClassifyBean>() {
                    @Override
                    public void onSuccess(RxClassifyBean bean) {
                        hideLoading();
                        showPrice(bean.getGoods_list(), pages);
                    }

                    @Override
                    public void onFail(RetrofitUtil.APIException e) {
                        super.onFail(e);
                        hideLoading();
                        EmptyViewHelper.showEmptyView(page4Adapter, rvPage4, mContext, getResources().getString(R.string.null_shop), R.mipmap.null_content);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoading();
                        if (pages > 1) {
                            p4--;
                            page4Adapter.loadMoreFail();
                        }
                    }
                }));
    }

    /**
     * Same replace-or-append and 15-item end rule, applied to page4Adapter.
     */
    private void showPrice(List<RxGoodsListBean> goods_list, int pages) {
        if (goods_list != null && goods_list.size() == 0 && pages == 1) {
            EmptyViewHelper.showEmptyView(page4Adapter, rvPage4, mContext, getResources().getString(R.string.null_shop), R.mipmap.null_content);
        }
        if (goods_list != null) {
            if (pages == 1) {
                page4Adapter.setNewData(goods_list);
            } else {
                page4Adapter.addData(goods_list);
            }
            if (goods_list.size() < 15) {
                page4Adapter.loadMoreEnd();
            } else {
                page4Adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Toggles one of six subcategory buttons. If the clicked button is unselected (true in
     * checkedMap), it becomes selected and turns red. The previous button is set back to true, and
     * cateId_sub becomes that button's id from cate_id. If it is already selected, it is cleared
     * and the filter is removed. Either way, only the tab on screen reloads from page 1.
     */
    @OnClick({R.id.ll_1, R.id.ll_2, R.id.ll_3, R.id.ll_4, R.id.ll_5, R.id.ll_6})
    public void onClick(View view) {
        // Reset before any branch so every tab starts again from page 1 under the new subcategory
        // filter.
        p1 = p2 = p3 = p4 = 1;
        switch (view.getId()) {
            case R.id.ll_1:
                showLoading();
                selectNullTab();
                // Unboxes the map value. This works because initTabs stored all six keys before
                // any click.
                if (checkedMap.get("1")) {
                    //红色
                    if (!StringUtils.isEmpty(lastKey) && !lastKey.equals("1")) {
                        checkedMap.put(lastKey, true);
                    }
                    // Stores false for the clicked button and records it as lastKey for the next
                    // click.
                    setTabSelected("1", false);
                    // Button 1 reads cate_id index 0. With an empty cate_id, cateId_sub keeps its
                    // old value.
                    if (cate_id.size() > 0) {
                        cateId_sub = String.valueOf(cate_id.get(0));
                    }
                    // selectNullTab has already set all labels to black, so only this button's two
                    // labels end up red.
                    tv11.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv12.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (currentPage) {
                        case 0:
                            loadRecommend(p1, cateId_sub, lastBrandKey);
                            break;
                        case 1:
                            loadNew(p2, cateId_sub, lastBrandKey);
                            break;
                        case 2:
                            loadHot(p3, cateId_sub, lastBrandKey);
                            break;
                        case 3:
                            loadPrice(p4, cateId_sub, lastBrandKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(lastKey) && !lastKey.equals("2")) {
                        checkedMap.put(lastKey, true);
                    }
                    // Clicking a selected button sets it back to true and clears the filter. The
                    // reload then asks for all subcategories.
                    setTabSelected("1", true);
                    cateId_sub = "";
                    selectNullTab();
                    switch (currentPage) {
                        case 0:
                            loadRecommend(p1, cateId_sub, lastBrandKey);
                            break;
                        case 1:
                            loadNew(p2, cateId_sub, lastBrandKey);
                            break;
                        case 2:
                            loadHot(p3, cateId_sub, lastBrandKey);
                            break;
                        case 3:
                            loadPrice(p4, cateId_sub, lastBrandKey);
                            break;
                    }
                }
                break;
            case R.id.ll_2:
                showLoading();
                selectNullTab();
                if (checkedMap.get("2")) {
                    //红色
                    if (!StringUtils.isEmpty(lastKey) && !lastKey.equals("2")) {
                        checkedMap.put(lastKey, true);
                    }
                    setTabSelected("2", false);
                    if (cate_id.size() > 0) {
                        // Button 2 reads cate_id index 1. The guard checks only that cate_id is
                        // not empty.
                        cateId_sub = String.valueOf(cate_id.get(1));
                    }
                    tv21.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv22.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (currentPage) {
                        case 0:
                            loadRecommend(p1, cateId_sub, lastBrandKey);
                            break;
                        case 1:
                            loadNew(p2, cateId_sub, lastBrandKey);
                            break;
                        case 2:
                            loadHot(p3, cateId_sub, lastBrandKey);
                            break;
                        case 3:
                            loadPrice(p4, cateId_sub, lastBrandKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(lastKey) && !lastKey.equals("2")) {
                        checkedMap.put(lastKey, true);
                    }
                    setTabSelected("2", true);
                    cateId_sub = "";
                    selectNullTab();
                    switch (currentPage) {
                        case 0:
                            loadRecommend(p1, cateId_sub, lastBrandKey);
                            break;
                        case 1:
                            loadNew(p2, cateId_sub, lastBrandKey);
                            break;
                        case 2:
                            loadHot(p3, cateId_sub, lastBrandKey);
                            break;
                        case 3:
                            loadPrice(p4, cateId_sub, lastBrandKey);
                            break;
                    }
                }
                break;
            case R.id.ll_3:
                selectNullTab();
                showLoading();
                if (checkedMap.get("3")) {
                    //红色
                    if (!StringUtils.isEmpty(lastKey) && !lastKey.equals("3")) {
                        checkedMap.put(lastKey, true);
                    }
                    setTabSelected("3", false);
                    if (cate_id.size() > 0) {
                        // Button 3 reads cate_id index 2.
                        cateId_sub = String.valueOf(cate_id.get(2));
                    }
                    tv31.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv32.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (currentPage) {
                        case 0:
                            loadRecommend(p1, cateId_sub, lastBrandKey);
                            break;
                        case 1:
                            loadNew(p2, cateId_sub, lastBrandKey);
                            break;
                        case 2:
                            loadHot(p3, cateId_sub, lastBrandKey);
                            break;
                        case 3:
                            loadPrice(p4, cateId_sub, lastBrandKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(lastKey) && !lastKey.equals("3")) {
                        checkedMap.put(lastKey, true);
                    }
                    setTabSelected("3", true);
                    selectNullTab();
                    cateId_sub = "";
                    switch (currentPage) {
                        case 0:
                            loadRecommend(p1, cateId_sub, lastBrandKey);
                            break;
                        case 1:
                            loadNew(p2, cateId_sub, lastBrandKey);
                            break;
                        case 2:
                            loadHot(p3, cateId_sub, lastBrandKey);
                            break;
                        case 3:
                            loadPrice(p4, cateId_sub, lastBrandKey);
                            break;
                    }
                }
                break;
            case R.id.ll_4:
                selectNullTab();
                showLoading();
                if (checkedMap.get("4")) {
                    //红色
                    if (!StringUtils.isEmpty(lastKey) && !lastKey.equals("4")) {
                        checkedMap.put(lastKey, true);
                    }
                    setTabSelected("4", false);
                    if (cate_id.size() > 0) {
                        // Button 4 reads cate_id index 3.
                        cateId_sub = String.valueOf(cate_id.get(3));
                    }
                    tv41.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv42.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (currentPage) {
                        case 0:
                            loadRecommend(p1, cateId_sub, lastBrandKey);
                            break;
                        case 1:
                            loadNew(p2, cateId_sub, lastBrandKey);
                            break;
                        case 2:
                            loadHot(p3, cateId_sub, lastBrandKey);
                            break;
                        case 3:
                            loadPrice(p4, cateId_sub, lastBrandKey);
                            break;
                    }

                } else {
                    if (!StringUtils.isEmpty(lastKey) && !lastKey.equals("4")) {
                        checkedMap.put(lastKey, true);
                    }
                    setTabSelected("4", true);
                    cateId_sub = "";
                    selectNullTab();
                    switch (currentPage) {
                        case 0:
                            loadRecommend(p1, cateId_sub, lastBrandKey);
                            break;
                        case 1:
                            loadNew(p2, cateId_sub, lastBrandKey);
                            break;
                        case 2:
                            loadHot(p3, cateId_sub, lastBrandKey);
                            break;
                        case 3:
                            loadPrice(p4, cateId_sub, lastBrandKey);
                            break;
                    }
                }
                break;
            case R.id.ll_5:
                selectNullTab();
                showLoading();
                if (checkedMap.get("5")) {
                    //红色
                    if (!StringUtils.isEmpty(lastKey) && !lastKey.equals("5")) {
                        checkedMap.put(lastKey, true);
                    }
                    setTabSelected("5", false);
                    if (cate_id.size() > 0) {
                        // Button 5 reads cate_id index 4.
                        cateId_sub = String.valueOf(cate_id.get(4));
                    }
                    tv51.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv52.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (currentPage) {
                        case 0:
                            loadRecommend(p1, cateId_sub, lastBrandKey);
                            break;
                        case 1:
                            loadNew(p2, cateId_sub, lastBrandKey);
                            break;
                        case 2:
                            loadHot(p3, cateId_sub, lastBrandKey);
                            break;
                        case 3:
                            loadPrice(p4, cateId_sub, lastBrandKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(lastKey) && !lastKey.equals("5")) {
                        checkedMap.put(lastKey, true);
                    }
                    setTabSelected("5", true);
                    cateId_sub = "";
                    selectNullTab();
                    switch (currentPage) {
                        case 0:
                            loadRecommend(p1, cateId_sub, lastBrandKey);
                            break;
                        case 1:
                            loadNew(p2, cateId_sub, lastBrandKey);
                            break;
                        case 2:
                            loadHot(p3, cateId_sub, lastBrandKey);
                            break;
                        case 3:
                            loadPrice(p4, cateId_sub, lastBrandKey);
                            break;
                    }
                }
                break;
            case R.id.ll_6:
                selectNullTab();
                showLoading();
                if (checkedMap.get("6")) {
                    //红色
                    if (!StringUtils.isEmpty(lastKey) && !lastKey.equals("6")) {
                        checkedMap.put(lastKey, true);
                    }
                    setTabSelected("6", false);
                    if (cate_id.size() > 0) {
                        // Button 6 reads cate_id index 5, so all six buttons need cate_id to hold
                        // at least six ids.
                        cateId_sub = String.valueOf(cate_id.get(5));
                    }
                    tv61.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    tv62.setTextColor(getResources().getColor(R.color.color_ef4b4b));
                    switch (currentPage) {
                        case 0:
                            loadRecommend(p1, cateId_sub, lastBrandKey);
                            break;
                        case 1:
                            loadNew(p2, cateId_sub, lastBrandKey);
                            break;
                        case 2:
                            loadHot(p3, cateId_sub, lastBrandKey);
                            break;
                        case 3:
                            loadPrice(p4, cateId_sub, lastBrandKey);
                            break;
                    }
                } else {
                    if (!StringUtils.isEmpty(lastKey) && !lastKey.equals("6")) {
                        checkedMap.put(lastKey, true);
                    }
                    setTabSelected("6", true);
                    cateId_sub = "";
                    selectNullTab();
                    switch (currentPage) {
                        case 0:
                            loadRecommend(p1, cateId_sub, lastBrandKey);
                            break;
                        case 1:
                            loadNew(p2, cateId_sub, lastBrandKey);
                            break;
                        case 2:
                            loadHot(p3, cateId_sub, lastBrandKey);
                            break;
                        case 3:
                            loadPrice(p4, cateId_sub, lastBrandKey);
                            break;
                    }
                }
                break;
        }
    }

    /**
     * aBoolean false marks the key as selected, and true as unselected. lastKey is updated either
     * way.
     */
    private void setTabSelected(String key, boolean aBoolean) {
        lastKey = key;
        checkedMap.put(key, aBoolean);
    }

    /**
     * Runs on the main thread because it may start loadBrand, whose callbacks touch views. Only
     * event type 1 is handled, and other types do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.ClassifyEvent eventMessage) {
        switch (eventMessage.getType()) {
            case 1:
                loadBrand(boolean_first);
                break;
        }
    }

    /**
     * useapi "1" adds a favorite and "0" removes it. The bean flag and heart icon change only
     * after the request succeeds, so a failed request leaves both as they were. An item with
     * position-held state keeps the updated is_conn for later taps.
     */
    private void toggleFavorite(Activity act, Gson gson, String goods_id, final String useapi, final String type, List<String> list, final ImageView iv, final RxGoodsListBean bean) {
        compositeSubscription.add(ApiWrapper.getInstance().getString(CollectApi.getUrlCode(act, gson, goods_id, useapi, type, list))
                .subscribe(new NetworkSubscriber<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Example: an item with is_conn 0 sends "1", and on success becomes
                        // is_conn 1 with the pressed heart and the collected toast.
                        if ("1".equals(useapi)) {
                            bean.setIs_conn(1);
                            iv.setImageResource(R.mipmap.icon_heart_press);
                            showToast(R.string.collect_sucess);
                        } else {
                            bean.setIs_conn(0);
                            iv.setImageResource(R.mipmap.icon_heart_normal);
                            showToast(R.string.cancle_collect);
                        }
                    }
                }));
    }

    /**
     * Sets all twelve button labels to black. onClick calls it before colouring the chosen button
     * red.
     */
    private void selectNullTab() {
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
     * 构建分类请求参数并编码
     *
     * @return 编码后的请求参数
     */
    private String getUrlCode(int classifyId, String nextcate_id, String brand1, String brand2, int order_by, int pages) {
        // Builds a catelist request and returns its JSON after UrlUtils.encodeParams and
        // StringEncoder.encode. Empty strings leave their fields unset instead of sending empty
        // values.
        Log.i(TAG, "getUrlCode   key: " + classifyId);
        Log.i(TAG, "getUrlCode   nextcate_id:    " + nextcate_id);
        Log.i(TAG, "getUrlCode   brand1:    " + brand1);
        Log.i(TAG, "getUrlCode   brand2:   " + brand2);
        Log.i(TAG, "getUrlCode   order_by:    " + order_by);

        ApiClassifyDataBean bean = new ApiClassifyDataBean();
        bean.setType("catelist");
        ApiClassifyDataBean.CateList catelistBean = new ApiClassifyDataBean.CateList();
        catelistBean.setToken(MyApplication.getToken());
        // String.valueOf of an int is never empty, so key is always set, for example "2" for the
        // calls in this class.
        if (!StringUtils.isEmpty(String.valueOf(classifyId))) {
            catelistBean.setKey(String.valueOf(classifyId));
        }

        ApiClassifyDataBean.CateList.SeleList seleListBean = new ApiClassifyDataBean.CateList.SeleList();
        // An empty nextcate_id means no subcategory filter. The field stays unset and the server
        // gets no nextcate_id.
        if (!StringUtils.isEmpty(nextcate_id)) {
            seleListBean.setNextcate_id(nextcate_id);
        }
        // brand2 is added only when brand1 is present. Example: brand1 "x" and brand2 "" give
        // key_list ["x"]. An empty brand1 leaves key_list unset even if brand2 has a value.
        if (!StringUtils.isEmpty(brand1)) {
            List<String> key_list = new ArrayList<>();
            key_list.add(brand1);
            if (!StringUtils.isEmpty(brand2)) {
                key_list.add(brand2);
            }
            seleListBean.setKey_list(key_list);
        }
        // Like key, order_by is always set because the int's string form is never empty: "0" for
        // recommended through "3" for price.
        if (!StringUtils.isEmpty(String.valueOf(order_by))) {
            seleListBean.setOrder_by(String.valueOf(order_by));
        }
        catelistBean.setSelelist(seleListBean);
        // pages and the fixed page size of 15 go in as strings. The show* methods compare the
        // result size against the same 15 to decide whether more pages exist.
        catelistBean.setPages(String.valueOf(pages));
        catelistBean.setMaxperpage("15");
        catelistBean.setType("android");

        bean.setCatelist(catelistBean);

        // The whole ApiClassifyDataBean, with catelist and its selelist nested inside, is
        // serialized to JSON before encoding.
        String s = getGson().toJson(bean);
        android.util.Log.i(TAG, "getUrlCode: " + StringEncoder.encode(UrlUtils.encodeParams(s)));
        return StringEncoder.encode(UrlUtils.encodeParams(s));
    }

    /**
     * Builds the tab strip from tabTitles and links it to viewPager. Title taps change the pager,
     * and ViewPagerHelper keeps the indicator in step with swipes and page changes.
     */
    private void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Scroll pivot of 0.8 of the strip's width, used when the navigator scrolls to keep the
        // selected title in view.
        commonNavigator.setScrollPivotX(0.8f);
        // Adjust mode spreads the four titles to fill the width instead of scrolling.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The title count comes from tabTitles, so initTabs must run before this navigator
                // is laid out.
                return tabTitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setText(tabTitles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#333333"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#fc3d5d"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Changing the pager item fires onPageSelected, which resets the counters
                        // and reloads the chosen tab.
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 40dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 40));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(Color.parseColor("#fc3d5d"));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Without this binding the indicator line would not follow the pager's scroll or selected
        // page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

}
