/*
 * Shows a product's HTML description as a list header above a two-column, paged grid of
 * recommended goods for a brand. newInstance packs the description and brand id into arguments;
 * initData reads them, builds the header and adapter in initViews, then requests page 1. Each page
 * response goes through showGoodsList, which replaces the grid data for page 1, appends for later
 * pages and decides whether load-more stays on. Tapping an item's image shows an overlay with
 * delete and "suits me" actions, and the "suits me" collect state is also updated through EventBus
 * events. Because the header sits at adapter position 0, data index i appears at adapter position
 * i + 1 throughout.
 */
package com.jalrero.megao.module.gooddetails;

import android.os.Build;
import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.FavoriteParams;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxGuessYouLikeBean;
import com.jalrero.megao.bean.rx.RxLikeStateBean;
import com.jalrero.megao.module.guesslike.RvGuessLikeMegaoAdapter;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商品详情-推荐模块
 */

public class GoodDetailsFragment extends BaseFragment {
    @BindView(R.id.rv)
    RecyclerView rv;

    private GridLayoutManager layoutManager;
    /**
     * Last page requested; starts at 1 and is only moved back after a failed request for a later
     * page.
     */
    int page = 1;
    private RvGuessLikeMegaoAdapter adapter;
    String description = "";
    private String brandId;
    private int itemPosition = -1;
    /**
     * Holds an adapter position, so it counts the header, and -1 means no overlay is open.
     */
    private int expandedPosition = -1;//浮层模式选中位置
    private View headerView;
    private LinearLayout headLayout;
    /**
     * Gets the page number recorded each time load-more advances, and is emptied in initData.
     */
    List<Integer> loadedPages = new ArrayList<>();
    private boolean headerInitialized = false;//标记头部是否已初始化

    public static GoodDetailsFragment newInstance(String description, String brandId) {
        GoodDetailsFragment fragment = new GoodDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("description", description);
        bundle.putString("brand_id", brandId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // Registers for EventBus here, so onEvent can receive events as soon as the layout id is
        // requested.
        registerEventBus();
        return R.layout.frag_goods_details;
    }

    @Override
    public void initData() {
        // getArguments() is only filled by newInstance; a fragment made another way has no
        // arguments here.
        description = getArguments().getString("description");
        brandId = getArguments().getString("brand_id");
        loadedPages.clear();
        // 确保头部已加载
        initViews();
        loadGuessYouLike(page, brandId);
    }

    private void initViews() {
        headerInitialized = true;

        headerView = LayoutInflater.from(context).inflate(R.layout.head_gooddetils, null);
        WebView webView = (WebView) headerView.findViewById(R.id.web);
        setupWebView(webView);
        headLayout = (LinearLayout) headerView.findViewById(R.id.ll);

        // Two columns; the header spans the full row above the grid.
        layoutManager = new GridLayoutManager(context, 2);
        rv.setLayoutManager(layoutManager);
        adapter = new RvGuessLikeMegaoAdapter(R.layout.item_goods_list, null);
        rv.setAdapter(adapter);

        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // page is advanced before the request and stepped back if it fails. Page 1 is fetched
        // first, then load-more asks for 2, 3 and so on.
        adapter.setOnLoadMoreListener(() -> {
            loadedPages.add(page);
            page += 1;
            loadGuessYouLike(page, brandId);
        }, rv);
        // Keeps the header and footer shown even when the list is empty, so the description stays
        // visible with no goods.
        adapter.setHeaderFooterEmpty(true, true);
        adapter.setHeaderView(headerView);
        if (!StringUtils.isEmpty(description)) {
            // A null base URL with the description as inline HTML; an empty or null description
            // leaves the web view blank.
            webView.loadDataWithBaseURL(null, description, "text/html", "utf-8", null);
        }
        adapter.setOnItemChildClickListener((baseQuickAdapter, view, i) -> {
            RxGoodBean goodBean = (RxGoodBean) baseQuickAdapter.getData().get(i);
            // Data index i is at adapter position i + 1 because of the header, so the overlay of
            // item i is looked up at i + 1.
            LinearLayout ll = (LinearLayout) baseQuickAdapter.getViewByPosition(rv, i + 1, R.id.ll);

            switch (view.getId()) {
                case R.id.iv:
                    // -2 makes animateLayout leave expandedPosition as it is; it is set right
                    // below.
                    animateLayout(ll, R.anim.alpha_0_1, View.VISIBLE, -2);
                    // Only one overlay stays open: tapping data index 3 while the overlay at
                    // position 1 is open hides position 1, and expandedPosition becomes 4.
                    if (expandedPosition != -1 && expandedPosition != i + 1) {
                        LinearLayout prevLayout = (LinearLayout) baseQuickAdapter.getViewByPosition(rv, expandedPosition, R.id.ll);
                        if (prevLayout != null) {
                            animateLayout(prevLayout, R.anim.alpha_1_0, View.GONE, -2);
                        }
                    }
                    expandedPosition = i + 1;
                    break;
                case R.id.iv_delete:
                    // -1 marks that no overlay is open any more.
                    animateLayout(ll, R.anim.alpha_1_0, View.GONE, -1);
                    deleteGood(goodBean.getGoods_id(), baseQuickAdapter, i);
                    break;
                case R.id.iv_appropriate:// 适合我
                    animateLayout(ll, R.anim.alpha_1_0, View.GONE, -1);
                    // Sends the opposite of the current state: is_conn 0 requests "1" (collect),
                    // anything else requests "0".
                    if (goodBean.getIs_conn() == 0) {
                        toggleCollect(baseQuickAdapter, "1", goodBean, i);
                    } else {
                        toggleCollect(baseQuickAdapter, "0", goodBean, i);
                    }
                    break;
                case R.id.ll:
                    // Tapping the overlay itself closes it only when it is showing.
                    if (ll.getVisibility() == View.VISIBLE) {
                        animateLayout(ll, R.anim.alpha_1_0, View.GONE, -1);
                    }
                    break;
            }
        });

        adapter.setOnItemClickListener((baseQuickAdapter, view, i) -> {
            String goodId = ((RxGoodBean) baseQuickAdapter.getData().get(i)).getGoods_id();
            // The data index goes to the details screen as a string along with the goods id.
            Navigator.toGoodsDetails(context, goodId, String.valueOf(i), true);
        });
    }

    private void deleteGood(String id, BaseQuickAdapter baseQuickAdapter, int i) {
        ApiWrapper.getInstance().getDeleteGoodData("GoodsNoLike.deleteGoods", id, "goods", 2)
                .compose(bindToLifecycle()).subscribe(new NetworkSubscriber<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                // Removes by the data index captured when the delete was requested.
                baseQuickAdapter.remove(i);
            }

            @Override
            public void onFail(ApiException ex) {
                super.onFail(ex);
                GoodDetailsFragment.this.showToast(getString(R.string.delete_fail));
            }
        });
    }

    private void toggleCollect(BaseQuickAdapter baseQuickAdapter, String type, RxGoodBean goodBean, int i) {
        ApiWrapper.getInstance().getBrandOrArticleOrGoodsCollectOrCancel("Favorites.favoritesAddCancel", FavoriteParams.create("goods", goodBean.getGoods_id(), type))
                .compose(bindToLifecycle()).subscribe(new NetworkSubscriber<Object>(context) {
            @Override
            public void onSuccess(Object o) {
                if ("1".equals(type)) {
                    // The local state is changed only after the server succeeds, then position i +
                    // 1 is redrawn for the header offset.
                    goodBean.setIs_conn(1);
                    GoodDetailsFragment.this.showToast(R.string.collect_sucess);
                } else {
                    goodBean.setIs_conn(0);
                    GoodDetailsFragment.this.showToast(R.string.cancle_collect);
                }
                baseQuickAdapter.notifyItemChanged(i + 1);
            }

            @Override
            public void onFail(ApiException ex) {
                super.onFail(ex);
                GoodDetailsFragment.this.showToast(R.string.follow_failure);
            }
        });
    }

    private void loadGuessYouLike(int page, String brandId) {
        // Asks for 16 goods per page; the page and brand id passed in are the ones captured by the
        // subscriber below.
        ApiWrapper.getInstance().getGuessYouLikedBean(page, brandId, 16)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object o) {
                        RxGuessYouLikeBean data = (RxGuessYouLikeBean) o;
                        handleGuessYouLike(data);
                    }

                    public void handleGuessYouLike(RxGuessYouLikeBean data) {
                        GoodDetailsFragment.this.hideLoading();
                        List<RxGoodBean> dataList = data.getGoods_list();
                        showGoodsList(dataList, page);
                    }

                    @Override
                    public void onFail(ApiException ex) {
                        super.onFail(ex);
                        GoodDetailsFragment.this.hideLoading();
                        adapter.loadMoreFail();
                        if (page > 1) {
                            // Moves the shared page back so the next load-more asks for the same
                            // page again; a failed page 1 keeps page at 1.
                            GoodDetailsFragment.this.page = page - 1;
                        }
                    }
                });
    }

    private void showGoodsList(List<RxGoodBean> data, int page) {
        // 控制列表显示隐藏
        if (0 == data.size()) {
            headLayout.setVisibility(View.GONE);
        } else {
            headLayout.setVisibility(View.VISIBLE);
        }
        if (page == 1) {
            adapter.setNewData(data);
        } else {
            adapter.addData(data);
        }
        // A page of 15 or 16 goods keeps load-more on, while 14 or fewer, for example 10, ends it.
        if (data.size() < 15) {
            adapter.loadMoreEnd();
        } else {
            adapter.loadMoreComplete();
        }
    }

    private void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and above, lets the page load http resources even when the content is
            // served over https.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        settings.setLoadsImagesAutomatically(true);
        settings.setUseWideViewPort(true); // 适应内容大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setLoadWithOverviewMode(true);  // 自动缩放
        settings.setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
    }

    // 播放动画并切换可见性，newPosition 为 -2 时不更新选中位置
    private void animateLayout(LinearLayout layout, int animIn, int visibility, int newPosition) {
        layout.startAnimation(AnimationUtils.loadAnimation(context, animIn));
        layout.setVisibility(visibility);
        if (newPosition != -2) {
            expandedPosition = newPosition;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.LikeStateEvent event) {
        // Only events marked as coming from goods details are applied; the event's position is a
        // data index, so position + 1 is redrawn.
        if (event.getState() != null) {
            RxLikeStateBean likeStateBean = event.getState();
            if (adapter != null) {
                if (likeStateBean.isGoodDetailsInto()) {
                    RxGoodBean goodBean = adapter.getItem(likeStateBean.getPosition());
                    if (likeStateBean.isCollect()) {
                        goodBean.setIs_conn(1);
                    } else {
                        goodBean.setIs_conn(0);
                    }
                    adapter.notifyItemChanged(likeStateBean.getPosition() + 1);
                }
            }
        }
    }
}
