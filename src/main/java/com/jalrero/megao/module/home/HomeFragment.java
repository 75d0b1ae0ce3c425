/*
 * Shows the paged home screen: it zips a fashion-goods request with a page-layout request, turns
 * each layout block into a typed HomeItem for HomeRcyAdapter, and caches page one as JSON so the
 * screen can be rebuilt when there is no network. initView starts the first load, while the
 * load-more listener and pull-to-refresh advance or reset pageNum, and a failed later page steps
 * pageNum back. After each load attempt an update check runs, and its completion fetches a popup
 * ad that is shown at most once and only while the fragment is resumed and not hidden. Cart and
 * message counts travel over EventBus, which also drives the two message badges and triggers
 * reloads on integer events.
 */
package com.jalrero.megao.module.home;

import android.os.Handler;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.umeng.analytics.MobclickAgent;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxCarNumBean;
import com.jalrero.megao.bean.rx.RxControlDataBean;
import com.jalrero.megao.bean.rx.RxFashionGoodBean;
import com.jalrero.megao.bean.rx.RxHomeDataBean;
import com.jalrero.megao.bean.rx.RxMessageNum;
import com.jalrero.megao.bean.rx.RxPageListBean;
import com.jalrero.megao.bean.rx.RxPopupAdBean;
import com.jalrero.megao.net.update.UpdateCallback;
import com.jalrero.megao.net.update.UpdateParser;
import com.jalrero.megao.net.update.UpdateService;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RxZipModel;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.ImageLoader2;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.weiget.refresh.RefreshHeaderHandler;

import in.srain.cube.views.ptr.msrefresh.MSRefreshPtrLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

public class HomeFragment extends BaseFragment {
    //---------------views---------------
    ImmersionBar immersionBar;

    @BindView(R.id.rcy_home)
    RecyclerView rcyHome;
    @BindView(R.id.ptr)
    MSRefreshPtrLayout ptr;
    @BindView(R.id.rl_top_container)
    View rlTopContainer;
    @BindView(R.id.v_statebar)
    View vStateBar;
    @BindView(R.id.ll_actionbar_container)
    View llActionBarContainer;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    @BindView(R.id.iv_msg_black)
    ImageView ivMsgBlack;
    @BindView(R.id.iv_msg_white)
    ImageView ivMsgWhite;

    private HomeRcyAdapter adapter;
    private LinearLayoutManager layoutManager;

    //---------------data---------------
    private int pageNum = 1;
    private String keyword = "";
    private QBadgeView whiteBadge;
    private QBadgeView blackBadge;

    /**
     * Set when initView finds no connection and shows the cache; cleared by cacheHomeData after
     * the next successful load. While set, load more requests page 2, because the cache only ever
     * holds page 1.
     */
    private boolean offline = false;
    /**
     * True until any load succeeds; a failure before then falls back to the cached page.
     */
    private boolean firstLoad = true;
    private boolean loadMoreEnabled = true;
    /**
     * popupShown keeps the ad from appearing a second time in this fragment's lifetime; resumed is
     * false from onPause or hiding until the next resume or unhide, and showPopupAd does nothing
     * while it is false.
     */
    private boolean popupShown = false;
    private boolean resumed = true;

    /**
     * Last fetched ad, kept so onResume or onHiddenChanged can show it later if it arrived while
     * the fragment was paused or hidden.
     */
    private RxPopupAdBean.RxPopupListBean popupAd;

    /**
     * Besides returning the layout, registers this fragment on EventBus and creates the status-bar
     * helper with a transparent bar so initView can attach it to vStateBar.
     */
    @Override
    public int getLayoutId() {
        registerEventBus();
        immersionBar = ImmersionBar.with(getActivity(), this).transparentStatusBar();
        return R.layout.frag_home;
    }

    @Override
    public void initView() {
        // Binds the helper to the status-bar spacer with a transparent color and stores this state
        // under tag, which onResume and onHiddenChanged later restore through getTag(tag).init().
        immersionBar.statusBarView(vStateBar).statusBarColor(R.color.transparent).addTag(tag).init();

        // The loading view stays up until a network load succeeds or fails, or a non-empty cache
        // is shown; each of those paths calls hideLoading.
        showLoading();
        initRecycler();
        initPtrLayout(ptr);
        initBadges();

        // Hides the top container for the length of a pull-to-refresh and shows it again when the
        // refresh ends.
        ptr.addPtrUIHandler(new RefreshHeaderHandler(new RefreshHeaderHandler.RefreshVisibilityListener() {
            @Override
            public void onRefreshStart() {
                rlTopContainer.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onRefreshEnd() {
                rlTopContainer.setVisibility(View.VISIBLE);
            }
        }));

        // With no connection the cached page 1 is shown and offline is set, which changes what
        // load more requests; otherwise page 1 is fetched with offline false.
        if (!NetworkUtils.isConnected()) {
            offline = true;
            loadCachedData();
        } else {
            loadHomeData(pageNum, false);
        }


        // Cart and message counts load independently of the page data; their results are posted on
        // EventBus rather than applied here.
        loadCartNum();
        loadMessageNum();
    }

    /**
     * Fetches the unread message count and posts it as a BadgeCountEvent, which the
     * BadgeCountEvent handler below applies to both badges.
     */
    private void loadMessageNum() {
        // 信息数量
        ApiWrapper.getInstance().getMessagetNum()
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context, true, false) {
                    @Override
                    public void onSuccess(Object o) {
                        RxMessageNum rxMessageNum = (RxMessageNum) o;
                        handleMessageNum(rxMessageNum);
                    }

                    public void handleMessageNum(RxMessageNum rxMessageNum) {
                        try {
                            // Integer.valueOf throws on a null or non-numeric count; the exception
                            // is swallowed, so the badges simply keep their previous number.
                            EventBus.getDefault().post(new EventMessages.BadgeCountEvent(Integer.valueOf(rxMessageNum.getCount())));
                        } catch (Exception e) {
                        }
                    }

                });
    }

    /**
     * Both message icons get a badge with identical styling; every count update sets both, so
     * whichever icon is showing carries the same number.
     */
    private void initBadges() {
        blackBadge = new QBadgeView(context);
        whiteBadge = new QBadgeView(context);

        // badges on the message icons, anchored to the top end corner
        blackBadge.bindTarget(ivMsgBlack)
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_ef4b4b))
                .setBadgePadding(Float.valueOf("4"), true)
                .setBadgeTextSize(10.0f, true)
                .setGravityOffset(5.0f, -1.0f, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);

        whiteBadge.bindTarget(ivMsgWhite)
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_ef4b4b))
                .setBadgePadding(Float.valueOf("4"), true)
                .setBadgeTextSize(10.0f, true)
                .setGravityOffset(5.0f, -1.0f, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);
    }

    /**
     * Pull-to-refresh entry: resets to page 1 and passes the current offline flag, so a refresh
     * that succeeds after an offline start clears it in cacheHomeData.
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        loadHomeData(pageNum, offline);
    }

    /**
     * One handler for all the bound top-bar views; ids with no case in the switch fall through it
     * with no action.
     */
    @OnClick({R.id.ll_actionbar_btm_container, R.id.ll_actionbar_container,
            R.id.iv_az_black, R.id.iv_az_white,
            R.id.iv_msg_black, R.id.iv_msg_white,
            R.id.rl_search_gray, R.id.rl_search_white,
            R.id.iv_top})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_az_black:
            case R.id.iv_az_white: {
                Navigator.toAzPage(context);
                break;
            }
            case R.id.iv_msg_black:
            case R.id.iv_msg_white: {
                Navigator.toMessageCenter(context);
                break;
            }
            case R.id.rl_search_gray:
            case R.id.rl_search_white: {
                Navigator.toSearch(context);
                break;
            }
            case R.id.iv_top: {
                rcyHome.getLayoutManager().scrollToPosition(0);
                rcyHome.smoothScrollToPosition(0);
                break;
            }
        }
    }

    //---------------recycler---------------
    private void initRecycler() {
        // The 1-pixel header sits at adapter position 0, so findFirstCompletelyVisibleItemPosition
        // returns 0 only when the list is scrolled all the way to the top, which is what
        // onScrolled uses to switch the action bar.
        adapter = new HomeRcyAdapter(null);
        View headerView = new View(context);
        headerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        adapter.addHeaderView(headerView);
        rcyHome.setLayoutManager(new LinearLayoutManager(context));
        rcyHome.setAdapter(adapter);

        adapter.setLoadMoreView(getLoadMoreView());
        adapter.setEnableLoadMore(true);
        // Online each load more asks for the next page; offline it asks for page 2 because the
        // shown content is cached page 1. For example after showing the cache pageNum becomes 2,
        // and once that succeeds offline is cleared and later scrolls request 3, 4 and so on.
        adapter.setOnLoadMoreListener(() -> {
                    if (offline) {
                        pageNum = 2;
                    } else {
                        pageNum++;
                    }
                    loadHomeData(pageNum, offline);
                }
                , rcyHome);
        // Kept as a LinearLayoutManager field so onScrolled can query the first completely visible
        // position on every scroll without a cast.
        layoutManager = (LinearLayoutManager) rcyHome.getLayoutManager();
        rcyHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The back-to-top button is hidden while the list is dragged or flinging and shown
                // again as soon as it comes to rest.
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_SETTLING: {
                        ivTop.setVisibility(View.GONE);
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_DRAGGING: {
                        ivTop.setVisibility(View.GONE);
                        break;
                    }
                    case RecyclerView.SCROLL_STATE_IDLE: {
                        ivTop.setVisibility(View.VISIBLE);

                        break;
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // At the very top the action bar is hidden over a transparent status bar; at any
                // other position it is shown with a white status bar.
                if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    updateActionBar(true);
                } else {
                    updateActionBar(false);
                }

            }
        });

        // reload the first page when the adapter asks for a refresh
        adapter.setStateListener(refresh -> {
            if (refresh) {
                pageNum = 1;
                loadHomeData(pageNum, false);
            }
        });
    }

    //---------------network---------------
    private void loadHomeData(int pageNum, boolean offline) {
        Observable.zip(ApiWrapper.getInstance().getHomeFashionGoodData(pageNum),
                ApiWrapper.getInstance().getHomeData("Page.pageInfo", "0", pageNum == 1 ? 0 : -1),
                RxZipModel.Model2::new)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object o) {
                        // Model1 is the goods response and Model2 the layout response, matching
                        // the order of the two sources passed to zip.
                        RxZipModel.Model2<RxFashionGoodBean, RxHomeDataBean> rxModel2 = (RxZipModel.Model2<RxFashionGoodBean, RxHomeDataBean>) o;
                        handleHomeData(rxModel2);
                    }

                    public void handleHomeData(RxZipModel.Model2<RxFashionGoodBean, RxHomeDataBean> rxModel2) {
                        onRefreshEnd();
                        RxHomeDataBean rxHomeDataBean = rxModel2.getModel2();
                        // For later pages the returned layout blocks are dropped, leaving only the
                        // fashion block built below; for example page 3 yields a one-entry list
                        // that showItems appends to what is already shown.
                        if (pageNum > 1) {
                            rxHomeDataBean.getPage_list().clear();
                        }
                        List<RxPageListBean> pageList = rxHomeDataBean.getPage_list();
                        RxPageListBean fashionBean = buildFashionPage(rxModel2.getModel1());
                        // The fashion block is always added last, so on page 1 it comes after
                        // every server layout block.
                        pageList.add(fashionBean);

                        // Runs only on success: it clears firstLoad and, for a load issued
                        // offline, offline, and it saves page 1 as the fallback for a later start
                        // without network.
                        cacheHomeData(rxHomeDataBean, pageNum, offline);
                        buildItems(pageList, pageNum, rxModel2.getModel1());
                        hideLoading();
                        // The update check, and so the popup ad after it, runs after every load,
                        // successful or failed.
                        checkUpdate();
                    }

                    // On failure the cache is shown if nothing has loaded yet, the footer shows
                    // its load-more failure state, and a later page steps pageNum back one; for
                    // example failing page 4 leaves pageNum at 3, and the next load more asks for
                    // 4 again.
                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        hideLoading();
                        checkUpdate();
                        hideLoading();
                        if (firstLoad) {
                            loadCachedData();
                        }
                        adapter.loadMoreFail();
                        if (pageNum > 1) {
                            HomeFragment.this.pageNum = pageNum - 1;
                        }
                    }
                });

    }


    /**
     * Checks for an app update against the base address read from the megao.baseUrl system
     * property, with a built-in default, using UpdateService and UpdateParser; the ad fetch starts
     * only from onComplete, so it waits for this check to finish.
     */
    private void checkUpdate() {
        org.lzh.framework.updatepluginlib.UpdateBuilder.create()
                .setUrl(System.getProperty("megao.baseUrl", "https://api.jalrero.com"))
                .setCheckWorker(UpdateService.class)
                .setUpdateParser(new UpdateParser())
                .setCheckCallback(new UpdateCallback() {
                    @Override
                    public void onComplete() {
                        loadPopupAd();
                    }
                })
                .check();
    }

    /**
     * Stores the ad in popupAd before trying to show it, so a response that arrives while the
     * fragment is paused is shown on the next resume.
     */
    private void loadPopupAd() {
        ApiWrapper.getInstance().getHomePopupAdData()
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context) {
                    @Override
                    public void onSuccess(Object o) {
                        RxPopupAdBean response = (RxPopupAdBean) o;
                        handlePopupAd(response);
                    }

                    public void handlePopupAd(RxPopupAdBean response) {
                        popupAd = response.getPop_list();
                        showPopupAd(popupAd);

                    }
                });
    }

    /**
     * Returns early when the ad was already shown, the fragment is paused or hidden, or there is
     * no ad.
     */
    private void showPopupAd(RxPopupAdBean.RxPopupListBean rxAd) {
        if (popupShown || !resumed || EmptyUtils.isEmpty(rxAd)) {
            return;
        }

        View popupView = LayoutInflater.from(context).inflate(R.layout.pop_home_ad, null);
        SimpleDraweeView adView = popupView.findViewById(R.id.sdv_ad);

        // ad is 0.618 of the screen width, height keeps the image's aspect ratio
        int imgW = (int) (MyApplication.screenWidth * .618);
        // The height follows the server's aspect ratio: on a 1080 px screen imgW is 667, and a
        // 600x800 ad gives 667 * (800/600) = 889.
        int imgH = (int) (imgW * ((double) rxAd.getHeight() / rxAd.getWidth()));
        ImageLoader2.getInstance().loadImage(adView, rxAd.getImage(), imgW, imgH, rxAd.getWidth(), rxAd.getHeight());
        BasePopupWindow pop = new BasePopupWindow(context);
        pop.setContentView(popupView);
        pop.showPopupWindow();
        // Set right after showing, so later resume or unhide calls cannot open the popup again.
        popupShown = true;
        View closeView = popupView.findViewById(R.id.ll_close);
        // Tapping the surrounding container dismisses the popup; tapping the image opens the ad
        // target and dismisses only when the ad has a url object.
        popupView.findViewById(R.id.container).setOnClickListener(view -> pop.dismiss());
        adView.setOnClickListener(view -> {
            if (!EmptyUtils.isEmpty(rxAd.getUrl())) {
                Navigator.toAdTarget(context, rxAd.getUrl().getType(), IdUtils.parseId(rxAd.getUrl().getId()));
                if (pop != null) {
                    pop.dismiss();
                }
            }
        });

        // reveal the close button after a short delay
        new Handler().postDelayed(() -> {
            // The close button animates over 500 ms between 0 and the ad view's measured height,
            // read at the moment the delayed task runs.
            Animation animation = SimpleAnimationUtils.getTranslateVerticalAnimation(0, adView.getMeasuredHeight(), 500);
            closeView.setVisibility(View.VISIBLE);
            closeView.startAnimation(animation);
        }, 300);
    }

    /**
     * Wraps the goods response in a synthetic block named "fashion" so buildItems turns it into
     * item type 27 like any server block.
     */
    private RxPageListBean buildFashionPage(RxFashionGoodBean response) {
        RxPageListBean fashionBean = new RxPageListBean();
        RxControlDataBean controlDataBean = new RxControlDataBean();
        fashionBean.setControl_name("fashion");
        controlDataBean.setRxFashionGoodBean(response);
        fashionBean.setControl_data(controlDataBean);
        return fashionBean;
    }

    /**
     * Only page 1 is written to homePosts, so the cache always reflects the most recent successful
     * first page; later pages are never stored.
     */
    private void cacheHomeData(RxHomeDataBean responseBean, int pageNum, boolean wasOffline) {
        firstLoad = false;
        if (wasOffline) {
            offline = false;
        }
        if (pageNum == 1) {
            MyApplication.appHelper.putString("homePosts", getGson().toJson(responseBean));
        }
    }

    /**
     * Maps each block's name and show type to a view type: goodsList, brandList and customList
     * turn show types 1–5 into 0–4, 5–9 and 10–14; carousel and seckill give 15 and 20 for any
     * show type; customShowcase, customShowcase2, title, auxiliaryBlank and articleList give one
     * type for show type 1 and the next type otherwise (16/17, 18/19, 21/22, 23/24, 25/26);
     * fashion, navHyBrid and dynamicImgInfo give 27–29. For example brandList with show type 3
     * becomes 7; unknown names, and the three list names with other show types, add nothing.
     */
    private void buildItems(List<RxPageListBean> list, int pageNum, RxFashionGoodBean fashionGoods) {
        List<HomeItem> items = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            switch (list.get(i).getControl_name()) {
                case "goodsList": {
                    switch (list.get(i).getShow_type()) {
                        case 1: {
                            items.add(new HomeItem(0, list.get(i).getControl_data()));
                            break;
                        }
                        case 2: {
                            items.add(new HomeItem(1, list.get(i).getControl_data()));
                            break;
                        }
                        case 3: {
                            items.add(new HomeItem(2, list.get(i).getControl_data()));
                            break;
                        }
                        case 4: {
                            items.add(new HomeItem(3, list.get(i).getControl_data()));
                            break;
                        }
                        case 5: {
                            items.add(new HomeItem(4, list.get(i).getControl_data()));
                            break;
                        }
                    }
                    break;
                }
                case "brandList": {
                    switch (list.get(i).getShow_type()) {
                        case 1: {
                            items.add(new HomeItem(5, list.get(i).getControl_data()));
                            break;
                        }
                        case 2: {
                            items.add(new HomeItem(6, list.get(i).getControl_data()));
                            break;
                        }
                        case 3: {
                            items.add(new HomeItem(7, list.get(i).getControl_data()));
                            break;
                        }
                        case 4: {
                            items.add(new HomeItem(8, list.get(i).getControl_data()));
                            break;
                        }
                        case 5: {
                            items.add(new HomeItem(9, list.get(i).getControl_data()));
                            break;
                        }
                    }
                    break;
                }
                case "customList": {
                    switch (list.get(i).getShow_type()) {
                        case 1: {
                            items.add(new HomeItem(10, list.get(i).getControl_data()));
                            break;
                        }
                        case 2: {
                            items.add(new HomeItem(11, list.get(i).getControl_data()));
                            break;
                        }
                        case 3: {
                            items.add(new HomeItem(12, list.get(i).getControl_data()));
                            break;
                        }
                        case 4: {
                            items.add(new HomeItem(13, list.get(i).getControl_data()));
                            break;
                        }
                        case 5: {
                            items.add(new HomeItem(14, list.get(i).getControl_data()));
                            break;
                        }
                    }
                    break;
                }
                case "carousel": {
                    switch (list.get(i).getShow_type()) {
                        case 2: {
                        }
                    }
                    items.add(new HomeItem(15, list.get(i).getControl_data()));
                    break;
                }
                case "customShowcase": {
                    switch (list.get(i).getShow_type()) {
                        case 1: {
                            items.add(new HomeItem(16, list.get(i).getControl_data()));
                            break;
                        }
                        default: {
                            items.add(new HomeItem(17, list.get(i).getControl_data()));
                            break;
                        }
                    }
                    break;
                }
                case "customShowcase2": {
                    switch (list.get(i).getShow_type()) {
                        case 1: {
                            items.add(new HomeItem(18, list.get(i).getControl_data()));
                            break;
                        }
                        default: {
                            items.add(new HomeItem(19, list.get(i).getControl_data()));
                            break;
                        }
                    }
                    break;
                }
                case "seckill": {
                    switch (list.get(i).getShow_type()) {
                        case 2: {
                        }
                    }
                    items.add(new HomeItem(20, list.get(i).getControl_data()));
                    break;
                }
                case "title": {
                    switch (list.get(i).getShow_type()) {
                        case 1: {
                            items.add(new HomeItem(21, list.get(i).getControl_data()));
                            break;
                        }
                        default: {
                            items.add(new HomeItem(22, list.get(i).getControl_data()));
                            break;
                        }
                    }
                    break;
                }
                case "auxiliaryBlank": {
                    switch (list.get(i).getShow_type()) {
                        case 1: {
                            items.add(new HomeItem(23, list.get(i).getControl_data()));
                            break;
                        }
                        default: {
                            items.add(new HomeItem(24, list.get(i).getControl_data()));
                            break;
                        }
                    }
                    break;
                }
                case "articleList": {
                    switch (list.get(i).getShow_type()) {
                        case 1: {
                            items.add(new HomeItem(25, list.get(i).getControl_data()));
                            break;
                        }
                        default: {
                            items.add(new HomeItem(26, list.get(i).getControl_data()));
                            break;
                        }
                    }
                    break;
                }
                case "fashion": {
                    items.add(new HomeItem(27, list.get(i).getControl_data()));
                    break;
                }
                case "navHyBrid": {
                    items.add(new HomeItem(28, list.get(i).getControl_data()));
                    break;
                }
                case "dynamicImgInfo": {
                    items.add(new HomeItem(29, list.get(i).getControl_data()));
                    break;
                }
            }

        }

        showItems(items, pageNum, fashionGoods);
    }


    /**
     * Page 1 replaces the adapter's data and later pages append. Fewer than 20 goods ends paging,
     * otherwise the footer is marked complete so another page can load; for example 12 goods ends
     * it. With null goods, as on the cache path, the footer state is left as it is.
     */
    private void showItems(List<HomeItem> items, int pageNum, RxFashionGoodBean additionalData) {
        if (items == null) {
            return;
        }
        if (pageNum == 1) {
            adapter.setNewData(items);
        } else {
            adapter.addData(items);
        }
        if (EmptyUtils.isNotEmpty(additionalData)) {
            if (additionalData.getGoods_list().size() < 20) {
                adapter.loadMoreEnd();
            } else {
                adapter.loadMoreComplete();
            }
        }
    }

    /**
     * Rebuilds page 1 from the homePosts JSON with no goods data, so paging state is untouched; an
     * empty cache leaves the loading view showing, and parse errors are printed and otherwise
     * ignored.
     */
    private void loadCachedData() {
        try {
            String postsJson = MyApplication.appHelper.getString("homePosts");
            if (!StringUtils.isEmpty(postsJson)) {
                RxHomeDataBean posts = getGson().fromJson(postsJson, RxHomeDataBean.class);
                List<RxPageListBean> list = posts.getPage_list();
                buildItems(list, 1, null);
                hideLoading();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the cart count and posts it as a CartNumEvent carrying a string; nothing in this
     * fragment displays it.
     */
    private void loadCartNum() {
        ApiWrapper.getInstance().getCarNumData()
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(context, false, false) {
                    @Override
                    public void onSuccess(Object o) {
                        RxCarNumBean response = (RxCarNumBean) o;
                        handleCarNum(response);
                    }

                    public void handleCarNum(RxCarNumBean response) {
                        EventBus.getDefault().post(new EventMessages.CartNumEvent(String.valueOf(response.getCart_number())));
                    }

                });
    }

    /**
     * visible is true when the list is at the very top: then the action bar is hidden over a
     * transparent bar with light icons, otherwise it is shown with a white bar and dark icons. The
     * visibility checks mean the status bar is re-initialised only when the state actually
     * changes, not on every scroll callback.
     */
    private void updateActionBar(boolean visible) {
        if (visible) {
            if (llActionBarContainer.getVisibility() != View.GONE) {
                llActionBarContainer.setVisibility(View.GONE);
                immersionBar.statusBarColor(R.color.transparent)
                        .statusBarDarkFont(false)
                        .addTag(tag).init();
            }
        } else {
            if (llActionBarContainer.getVisibility() != View.VISIBLE) {
                llActionBarContainer.setVisibility(View.VISIBLE);
                immersionBar.statusBarColor(R.color.color_ffffff)
                        .statusBarDarkFont(true, 0.2f)
                        .addTag(tag).init();
            }
        }
    }

    /**
     * Event 5 posts a cart count of "0", reloads page 1 and clears both badges; event 6 reloads
     * the cart count and page 1. Any other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer event) {
        switch (event) {
            case 5: {
                EventBus.getDefault().post(new EventMessages.CartNumEvent("0"));
                onRefresh();
                whiteBadge.setBadgeNumber(0);
                blackBadge.setBadgeNumber(0);
                return;
            }
            case 6: {
                loadCartNum();
                onRefresh();
                break;
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.BadgeCountEvent event) {
        // The badges are null until initView has run, so a count that arrives earlier is dropped.
        if (event == null || whiteBadge == null || blackBadge == null) {
            return;
        }
        whiteBadge.setBadgeNumber(event.getCount());
        blackBadge.setBadgeNumber(event.getCount());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.CartRefreshEvent event) {
        loadCartNum();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.MessageRefreshEvent event) {
        loadMessageNum();
    }

    /**
     * Only while visible does it restore this fragment's status-bar style and retry any pending
     * popup; the analytics page start runs either way and pairs with onPageEnd in onPause.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isVisible()) {
            if (immersionBar != null
                    && immersionBar.getTag(tag) != null) {
                immersionBar.getTag(tag).init();
            }
            resumed = true;
            showPopupAd(popupAd);
        }
        MobclickAgent.onPageStart("Home");
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        MobclickAgent.onPageEnd("Home");
    }

    /**
     * Unhiding restores the status bar and retries the popup only when a tagged bar exists; hiding
     * clears resumed so no popup can appear while the fragment is hidden.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (immersionBar != null
                    && immersionBar.getTag(tag) != null) {
                immersionBar.getTag(tag).init();
                resumed = true;
                showPopupAd(popupAd);
            }
        } else {
            resumed = false;
        }
    }
}
