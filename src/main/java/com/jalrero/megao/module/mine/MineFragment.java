/*
 * Drives the personal-center screen: a two-column product grid whose adapter header holds the
 * profile, order-status badges, counters, a logistics ticker and an ad banner. Data arrives
 * through loadMineData, which zips the user-center request with the banner request. If that fails,
 * loadRecommendGoods zips a generic goods list with the same banner instead. Both paths end in
 * bindBanner, and the user path also fills the header through bindMineData. The fragment refetches
 * on creation, on every resume and whenever it is unhidden, while EventBus messages trigger
 * reloads, reset the header after logout or update the message badges.
 */
package com.jalrero.megao.module.mine;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.EmptyUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.gyf.barlibrary.ImmersionBar;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseFragment;
import com.jalrero.megao.bean.rx.RxAddDataBean;
import com.jalrero.megao.bean.rx.RxGoodBean;
import com.jalrero.megao.bean.rx.RxMineDataBean;
import com.jalrero.megao.bean.rx.RxMineExpressListBean;
import com.jalrero.megao.bean.rx.RxMineQrCodeBean;
import com.jalrero.megao.bean.rx.RxNewOrDiscountGoodBean;
import com.jalrero.megao.module.adapter.GuessYourLikeMegaoAdapter;
import com.jalrero.megao.module.mine.adapter.LogisticsBannerAdapter;
import com.jalrero.megao.module.share.ShareIncomeDialog;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RxZipModel;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.IdUtils;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.ImageLoader2;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.permission.PermissionRequest;
import com.jalrero.megao.weiget.verticalbanner.VerticalBannerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;
import io.reactivex.Observable;
import org.greenrobot.eventbus.EventBus;
import com.umeng.analytics.MobclickAgent;

public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * The white and black message icons each get their own badge, and the badge-count handler
     * always writes the same number to both.
     */
    @BindView(R.id.iv_msg_white)
    ImageView ivMsgWhite;
    @BindView(R.id.iv_msg_black)
    ImageView ivMsgBlack;
    @BindView(R.id.rcy)
    RecyclerView rcyMine;
    @BindView(R.id.rl_actionbar_container)
    View rlActionBarContainer;
    /**
     * Badge views are created in initBadges after the header views have been looked up; each wraps
     * one target view and is updated through setBadgeNumber or setBadgeText.
     */
    private QBadgeView payBadge;
    private QBadgeView sendBadge;
    private QBadgeView takeBadge;
    private QBadgeView evaluateBadge;
    private QBadgeView collectBadge;
    private QBadgeView afterSaleBadge;
    private QBadgeView whiteMsgBadge;
    private QBadgeView blackMsgBadge;
    private QBadgeView brandBadge;
    private ImmersionBar immersionBar;
    @BindView(R.id.v_statebar)
    View vStateBar;
    /**
     * Last successful user-center response; the logout event sets it back to null.
     */
    private RxMineDataBean mineData = null;//个人中心数据
    private GridLayoutManager gridLayoutManager;//网格布局
    private View headerView;//头部
    private TextView collectText;
    private TextView brandText;
    private TextView footprintText;
    private TextView couponText;
    private GuessYourLikeMegaoAdapter guessLikeAdapter;//推荐列表适配器
    private VerticalBannerView logisticsBanner;//物流信息banner
    private LogisticsBannerAdapter logisticsAdapter;//物流信息adapter
    private TextView loginText;//登录按钮
    private View userInfoLayout;//已经登录个人信息布局
    private SimpleDraweeView avatarView;//用户头像
    private TextView nickText;//用户昵称
    private SimpleDraweeView svipIcon;//svip标志
    private BGABanner banner;//广告轮播
    private ImageView payIcon;//待付款
    private ImageView sendIcon;//待发货
    private ImageView takeIcon;//待收货
    private ImageView evaluateIcon;//待评价
    private ImageView afterSaleIcon;//售后
    /******************** 个人信息*******************/
    private String avatarUrl = "";//头像地址
    /**
     * userNick, sex and subordinate are copied from each successful user-center response and later
     * passed on by click navigation; the logout event puts subordinate back to "0".
     */
    private String userNick = "";//昵称
    private int sex;//性别
    private String subordinate = "0";//0是非推广员
    /***********************************************/
    private boolean needRefresh = true;//尚未加载过数据，显示时需弹出加载框

    /**
     * Builds the ImmersionBar and registers for EventBus before the layout id is returned, so both
     * exist before initView runs; initView finishes configuring this same bar instance.
     */
    @Override
    public int getLayoutId() {
        immersionBar = ImmersionBar.with(getActivity(), this)
                .transparentStatusBar()//透明状态栏
                .addTag(tag);
        registerEventBus();//注册eventbus
        return R.layout.frag_mine;
    }

    @Override
    public void initView() {
        // Binds the status bar to the placeholder view and applies it; the tag lets onResume and
        // onHiddenChanged look up and re-apply this configuration later.
        immersionBar.statusBarView(vStateBar)
                .statusBarColor(R.color.transparent)
                .addTag(tag)
                .init();
        //初始化网格布局
        initRecyclerView();

        // Inflated without a parent because the adapter hosts it as its header, so it scrolls
        // together with the grid.
        headerView = LayoutInflater.from(getContext()).inflate(R.layout.head_mine, null);
        guessLikeAdapter.addHeaderView(headerView);

        // A blank view 1px tall is inserted at header index 0, ahead of the main header inside the
        // adapter's header layout.
        View view = new View(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        view.setLayoutParams(layoutParams);
        guessLikeAdapter.addHeaderView(view,0);

        headerView.findViewById(R.id.iv_qrcode).setOnClickListener(this);
        headerView.findViewById(R.id.ll_collect).setOnClickListener(this);
        headerView.findViewById(R.id.ll_brand).setOnClickListener(this);
        headerView.findViewById(R.id.ll_clock).setOnClickListener(this);
        headerView.findViewById(R.id.ll_coupon).setOnClickListener(this);
        headerView.findViewById(R.id.ll_mine_diary).setOnClickListener(this);
        headerView.findViewById(R.id.ll_mine_income).setOnClickListener(this);
        collectText = (TextView) headerView.findViewById(R.id.tv_collect);
        brandText = (TextView) headerView.findViewById(R.id.tv_brand);
        footprintText = (TextView) headerView.findViewById(R.id.tv_clock);
        couponText = (TextView) headerView.findViewById(R.id.tv_coupon);
        logisticsBanner = (VerticalBannerView) headerView.findViewById(R.id.vbv_logistics);
        // Opens the logistics dialog only when the adapter exists and holds entries. The list is
        // wrapped in a serializable bean, and the banner's current position is passed as "index"
        // alongside it.
        logisticsBanner.setOnClickListener(v -> {
            if (!EmptyUtils.isEmpty(logisticsAdapter) && !EmptyUtils.isEmpty(logisticsAdapter.getExpressList())) {
                DialogFragment fragment = LogisticsDialog.newInstance();
                Bundle bundle = new Bundle();
                RxMineExpressListBean mineExpressListBean = new RxMineExpressListBean();
                mineExpressListBean.setExpressList(logisticsAdapter.getExpressList());
                bundle.putSerializable("expressList", mineExpressListBean);
                bundle.putInt("index", logisticsBanner.getPosition());
                fragment.setArguments(bundle);
                fragment.show(getFragmentManager(), tag);
            }

        });
        banner = (BGABanner) headerView.findViewById(R.id.banner);

        svipIcon = (SimpleDraweeView) headerView.findViewById(R.id.sdv_svip);
        avatarView = (SimpleDraweeView) headerView.findViewById(R.id.sdv_head);
        loginText = (TextView) headerView.findViewById(R.id.tv_login);
        userInfoLayout = headerView.findViewById(R.id.ll_user_info);
        nickText = (TextView) headerView.findViewById(R.id.tv_nick);
        nickText.setOnClickListener(this);
        loginText.setOnClickListener(this);
        avatarView.setOnClickListener(this);
        headerView.findViewById(R.id.ll_order_all).setOnClickListener(this);
        headerView.findViewById(R.id.ll_order_w_pay).setOnClickListener(this);
        headerView.findViewById(R.id.ll_order_w_send).setOnClickListener(this);
        headerView.findViewById(R.id.ll_order_w_take).setOnClickListener(this);
        headerView.findViewById(R.id.ll_order_w_evaluate).setOnClickListener(this);
        headerView.findViewById(R.id.ll_order_after_sale).setOnClickListener(this);
        payIcon = (ImageView) headerView.findViewById(R.id.iv_order_w_pay);
        sendIcon = (ImageView) headerView.findViewById(R.id.iv_order_w_send);
        takeIcon = (ImageView) headerView.findViewById(R.id.iv_order_w_take);
        evaluateIcon = (ImageView) headerView.findViewById(R.id.iv_order_w_evaluate);
        afterSaleIcon = (ImageView) headerView.findViewById(R.id.iv_order_after_sale);
        // Must run after the views above are looked up, because each badge binds to one of them as
        // its target.
        initBadges();

        // First load; onResume and onHiddenChanged request the same data again later.
        loadMineData(0);
    }

    /**
     * 初始化网格布局
     */
    private void initRecyclerView() {
        guessLikeAdapter = new GuessYourLikeMegaoAdapter(R.layout.item_guess_like, null);
        // Each grid cell opens the product detail page for the goods id of the clicked item.
        guessLikeAdapter.setOnItemClickListener((BaseQuickAdapter adapter, android.view.View view, int position) -> {
            Navigator.toGoodsDetails(getContext(), ((RxGoodBean) adapter.getData().get(position)).getGoods_id());
        });
        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rcyMine.setLayoutManager(gridLayoutManager);
        rcyMine.setAdapter(guessLikeAdapter);
        rcyMine.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // While the header layout's top edge sits at 0, the list is at its very top; any
                // scroll that moves it switches to the opaque action-bar state. This runs on every
                // scroll event, but setActionBarVisible only acts when the state actually changes.
                if (guessLikeAdapter.getHeaderLayout().getTop() == 0) {
                    setActionBarVisible(true);
                } else {
                    setActionBarVisible(false);
                }

            }
        });
    }

    private void initBadges() {
        // Dot-style badges for the two favourites counters use zero padding and a 3dp text size;
        // bindMineData drives them with setBadgeText rather than with a number.
        brandBadge = new QBadgeView(context);
        brandBadge.bindTarget(collectText)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgePadding(0f, false)
                .setBadgeTextSize(3f, true);


        collectBadge = new QBadgeView(context);
        collectBadge.bindTarget(brandText)
                .setBadgeGravity(Gravity.END | Gravity.TOP)
                .setBadgePadding(0f, false)
                .setBadgeTextSize(3f, true);

        // All five order-status badges share one style: white text on a red background with 2dp
        // padding at the icon's top-right corner.
        payBadge = new QBadgeView(context);
        payBadge.bindTarget(payIcon)
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_ef4b4b))
                .setBadgePadding(2f, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);

        sendBadge = new QBadgeView(context);
        sendBadge.bindTarget(sendIcon)
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_ef4b4b))
                .setBadgePadding(2f, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);

        takeBadge = new QBadgeView(context);
        takeBadge.bindTarget(takeIcon)
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_ef4b4b))
                .setBadgePadding(2f, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);

        evaluateBadge = new QBadgeView(context);
        evaluateBadge.bindTarget(evaluateIcon)
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_ef4b4b))
                .setBadgePadding(2f, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);

        afterSaleBadge = new QBadgeView(context);
        afterSaleBadge.bindTarget(afterSaleIcon)
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_ef4b4b))
                .setBadgePadding(2f, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);

        // Message badges use larger padding, larger text and a small gravity offset; the other
        // message badge below is configured identically.
        whiteMsgBadge = new QBadgeView(context);
        whiteMsgBadge.bindTarget(ivMsgWhite)
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_ef4b4b))
                .setBadgePadding(Float.valueOf("4"), true)
                .setBadgeTextSize(10f, true)
                .setGravityOffset(5f, -1f, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);

        blackMsgBadge = new QBadgeView(context);
        blackMsgBadge.bindTarget(ivMsgBlack)
                .setBadgeTextColor(ContextCompat.getColor(context, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(context, R.color.color_ef4b4b))
                .setBadgePadding(Float.valueOf("4"), true)
                .setBadgeTextSize(10f, true)
                .setGravityOffset(5f, -1f, true)
                .setBadgeGravity(Gravity.END | Gravity.TOP);
    }

    /**
     * 获取个人中心数据
     */
    private void loadMineData(int page) {
        // Cleared as soon as any load starts, so onHiddenChanged shows its loading dialog only
        // until the first request has been issued.
        needRefresh = false;
        // zip waits for both responses and pairs them into one Model2. If either request errors,
        // the zipped stream errors and onFail runs instead, so the header and banner are never
        // bound from half a result.
        Observable.zip(
                ApiWrapper.getInstance().getMineData("User.userList"),//个人中心数据

                ApiWrapper.getInstance().getAddData("Advertising.bestPage", "user_adv_position_1"),//广告banner

                RxZipModel.Model2::new
        ).compose(bindToLifecycle()).subscribe(new NetworkSubscriber(context, false, false) {

            @Override
            public void onSuccess(Object o) {
                handleMineData((RxZipModel.Model2<RxMineDataBean, RxAddDataBean>) o);
            }

            public void handleMineData(RxZipModel.Model2<RxMineDataBean, RxAddDataBean> data) {
                // Dismisses a loading dialog that onHiddenChanged may have shown.
                MineFragment.this.hideLoading();

                // Caches the profile fields that click navigation later passes to the
                // edit-profile, QR code and settings screens.
                mineData = data.getModel1();
                userNick = mineData.getUser_nick();
                sex = mineData.getSex();
                subordinate = mineData.getSubordinate();

                // The avatar URL is taken from the response's back_pic field.
                bindMineData(data.getModel1(), page, mineData.getBack_pic());

                bindBanner(data.getModel2());
            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                MineFragment.this.hideLoading();

                // Fallback path: the grid and banner are filled from the generic goods list
                // instead, and page is passed through unchanged.
                loadRecommendGoods(page);
            }
        });
    }


    /**
     * 获取推荐商品
     */
    private void loadRecommendGoods(int page) {

        // Requests a goods list with fixed arguments together with the same banner slot that
        // loadMineData uses.
        Observable.zip(
                ApiWrapper.getInstance().getNewOrDiscountGoodBean("Goods.newGoodsList", "0",
                        "1", "0",
                        "", "", 1),//推荐商品

                ApiWrapper.getInstance().getAddData("Advertising.bestPage", "user_adv_position_1"),//广告banner

                RxZipModel.Model2::new
        ).compose(bindToLifecycle()).subscribe(new NetworkSubscriber(context) {

            @Override
            public void onSuccess(Object o) {
                handleRecommendData((RxZipModel.Model2<RxNewOrDiscountGoodBean, RxAddDataBean>) o);
            }

            public void handleRecommendData(RxZipModel.Model2<RxNewOrDiscountGoodBean, RxAddDataBean> data) {
                MineFragment.this.hideLoading();

                /***********广告banner*********/
                bindBanner(data.getModel2());

                List<RxGoodBean> guessLikeList;
                // Caps the grid at 20 items: a 25-item list shows its first 20, while a 12-item
                // list shows all 12. subList gives a view backed by the response list.
                if (data.getModel1().getGoods_list().size() > 20) {
                    guessLikeList = data.getModel1().getGoods_list().subList(0, 20);
                } else {
                    guessLikeList = data.getModel1().getGoods_list();
                }

                guessLikeAdapter.setNewData(guessLikeList);

            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                MineFragment.this.hideLoading();
            }
        });

    }

    /**
     * Switches the header from the login button to the signed-in layout and fills every header
     * section from one user-center response.
     */
    private void bindMineData(RxMineDataBean mineData, int page, String backPic) {
        /**************个人信息*************/
        loginText.setVisibility(android.view.View.GONE);
        userInfoLayout.setVisibility(android.view.View.VISIBLE);
        nickText.setText(mineData.getUser_nick());
        // The svip mark follows the app-wide merchant flag, not a field of this response.
        if (MyApplication.isMerchant()) {
            svipIcon.setVisibility(android.view.View.VISIBLE);
            ImageLoader2.getInstance().loadResource(getContext(), svipIcon, R.mipmap.ic_mine_svip, true);
        } else {
            svipIcon.setVisibility(android.view.View.GONE);
        }

        // Reloads the avatar only when the URL changed. After logout avatarUrl is null, so the
        // next response always loads it again, even if the URL matches the earlier one.
        if (avatarUrl == null || !avatarUrl.equals(backPic)) {
            avatarUrl = backPic;
            ImageLoader2.getInstance().loadImage(avatarView, avatarUrl, 120, 120);
        }

        /************订单待处理信息下标*********/
        payBadge.setBadgeNumber(mineData.getPay_count());
        // Pay, send, take, evaluate and after-sale counts are written straight from their response
        // fields.
        sendBadge.setBadgeNumber(mineData.getShipping_count());
        takeBadge.setBadgeNumber(mineData.getShippingto_count());
        evaluateBadge.setBadgeNumber(mineData.getComm_count());
        afterSaleBadge.setBadgeNumber(mineData.getBack_count());

        // 是否显示商品收藏小红点
        if (mineData.getIs_favorites_hint() == 1) {
            // Only a hint flag of exactly 1 sets the single-space text; 0 or any other value sets
            // the empty text.
            brandBadge.setBadgeText(" ");
        } else {
            brandBadge.setBadgeText("");
        }

        // 是否显示品牌小红点
        if (mineData.getIs_brand_hint() == 1) {
            collectBadge.setBadgeText(" ");
        } else {
            collectBadge.setBadgeText("");
        }

        /*****************商品推荐*******************/
        List<RxGoodBean> guessLikeList;
        // Same 20-item cap as in loadRecommendGoods.
        if (mineData.getRecommend_list().size() > 20) {
            guessLikeList = mineData.getRecommend_list().subList(0, 20);
        } else {
            guessLikeList = mineData.getRecommend_list();
        }

        guessLikeAdapter.setNewData(guessLikeList);
        // When the response list is empty, the recommendation title container is hidden; the grid
        // is then empty too, because setNewData has just received that empty list.
        if (mineData.getRecommend_list().size() <= 0) {
            headerView.findViewById(R.id.rl_recommend_container).setVisibility(android.view.View.GONE);
        } else {
            headerView.findViewById(R.id.rl_recommend_container).setVisibility(android.view.View.VISIBLE);

        }

        // Counters are shown as decimal strings; the logout event resets these same four views to
        // "0".
        collectText.setText(String.valueOf(mineData.getFavorite_number()));
        brandText.setText(String.valueOf(mineData.getCollect_brnad()));
        footprintText.setText(String.valueOf(mineData.getFootprint_number()));
        couponText.setText(String.valueOf(mineData.getDiscount_coupon_number()));

        /****************物流信息******************/
        if (!EmptyUtils.isEmpty(mineData.getExpress_info())) {
            // The logistics adapter is created once and reused; later responses only replace its
            // list.
            if (EmptyUtils.isEmpty(logisticsAdapter)) {
                logisticsAdapter = new LogisticsBannerAdapter(mineData.getExpress_info());
                logisticsBanner.setAdapter(logisticsAdapter);
            } else {
                logisticsAdapter.setExpressList(mineData.getExpress_info());
            }
            logisticsBanner.setVisibility(android.view.View.VISIBLE);
            // With two or more entries the ticker rotates, and a single entry stays still.
            // onResume and onHiddenChanged later turn auto-play on again regardless of the count.
            if (mineData.getExpress_info().size() > 1) {
                logisticsBanner.setAutoPlay(true);
            } else {
                logisticsBanner.setAutoPlay(false);
            }
        } else {
            if (logisticsBanner != null) {
                logisticsBanner.setVisibility(android.view.View.GONE);
            }
        }
    }

    private void bindBanner(RxAddDataBean addDataBean) {
        // setData runs before the size check, so the banner is also given the list when it is
        // empty. Auto-play is set first, so the banner rotates whenever there are several ads.
        banner.setAutoPlayAble(addDataBean.getContent().size() > 1);
        banner.setData(R.layout.banner_fresco, getBannerImages(addDataBean), null);

        if (addDataBean.getContent().size() > 0) {
            // With exactly one ad, auto-play is turned off. It is turned back on above when
            // several ads arrive.
            if (addDataBean.getContent().size() == 1) {
                banner.setAutoPlayAble(false);
            }
            // The banner is resized to full screen width using the first ad's height-to-width
            // ratio, both parsed from strings. For example, screenWidth 1080 and a 750 x 402 ad
            // give 1080 * 402 / 750 = 578.88, truncated to 578. The multiplication happens first,
            // so the ratio is not lost to integer division.
            ViewGroup.LayoutParams layoutParams = banner.getLayoutParams();
            layoutParams.width = MyApplication.screenWidth;
            layoutParams.height = MyApplication.screenWidth * Integer.valueOf(addDataBean.getContent().get(0).getHeight()) / Integer.valueOf(addDataBean.getContent().get(0).getWidth());
            banner.setLayoutParams(layoutParams);

            // Every page loads its image with the first ad's width and height plus the 750 x 402
            // reference size, so all ads are scaled as if they shared the first one's proportions.
            banner.setAdapter((BGABanner.Adapter<android.view.View, String>) (banner1, itemView, model, position) -> {

                SimpleDraweeView bannerImage = (SimpleDraweeView) itemView.findViewById(R.id.sdv_banner);

                ImageLoader.getInstance().loadScaledImage(bannerImage, model, addDataBean.getContent().get(0).getWidth(), addDataBean.getContent().get(0).getHeight(), 750, 402);

            });
        }
        // The delegate is set on every call, even when there are no ads. A tap looks up the ad at
        // the tapped position and navigates by that ad's url type and parsed id.
        banner.setDelegate((banner1, itemView, model, position) -> Navigator.toAdTarget(context, addDataBean.getContent().get(position).getUrl().getType(), IdUtils.parseId(addDataBean.getContent().get(position)
                .getUrl().getId())));
    }

    /**
     * Collects image URLs in response order, so list index i matches the content index i that the
     * click delegate reads; no ads gives an empty list.
     */
    private List<String> getBannerImages(RxAddDataBean addDataBean) {
        List<String> list = new ArrayList<>();

        for (int i = 0; i < addDataBean.getContent().size(); i++) {
            list.add(addDataBean.getContent().get(i).getImg());
        }
        return list;
    }

    /**
     * 显示分享弹窗
     */
    private void showShareDialog() {
        // Shows the loading dialog first; the success and failure callbacks both hide it again.
        showLoading();
        // The invitation data comes from its own request, and the dialog shows its invitation code
        // and QR image.
        ApiWrapper.getInstance().getMineQrCodeData().subscribe(new NetworkSubscriber(context) {

            @Override
            public void onSuccess(Object o) {
                handleQrCode((RxMineQrCodeBean) o);
            }

            public void handleQrCode(RxMineQrCodeBean bean) {
                MineFragment.this.hideLoading();
                // A null response only hides the loading dialog, and no share dialog appears.
                if (bean != null) {
                    ShareIncomeDialog.newInstance(bean.getInvitation_code(), bean.getQr_code_img()).show(getFragmentManager(), MineFragment.this.tag);
                }

            }

            @Override
            public void onFail(ApiException e) {
                super.onFail(e);
                MineFragment.this.hideLoading();
            }
        });
    }

    /**
     * 事件处理，接收通过eventbus发过来的消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.ReturnHomeEvent event) {
        // Type 0 reloads with page 0, and every other type reloads with page 1; the page only
        // travels on to bindMineData or to the fallback loader.
        if (event.getType() == 0) {
            loadMineData(0);
        } else {
            loadMineData(1);
        }
    }

    @OnClick({2131296835, 2131296836, 2131296614, 2131296615, 2131296612, 2131296611, 2131296565, 2131296564})
    @Override
    public void onClick(android.view.View v) {
        // One switch serves the header views wired in initView and the views bound by ButterKnife.
        // Cases that share an action fall through, such as avatar and nickname.
        switch (v.getId()) {
            case R.id.sdv_head:
            case R.id.tv_nick://编辑资料信息点击
                // Passes the profile cached by the last successful load; before any load, these
                // are still the field defaults.
                Navigator.toEditProfile(context, userNick, avatarUrl, sex);
                break;
            case R.id.tv_login://登录按钮点击
                Navigator.toLogin(context);
                break;
            case R.id.iv_qrcode://我的二维码
                Navigator.toQrCode(context, userNick, avatarUrl);
                break;
            case R.id.ll_collect://我的收藏-商品
                Navigator.toGoodsCollection(context);
                break;
            case R.id.ll_brand://我的收藏-品牌
                Navigator.toBrandCollection(context);
                break;
            case R.id.ll_clock://足迹
                Navigator.toFootprint(context);
                break;
            case R.id.ll_coupon://优惠券
                Navigator.toCoupons(context);
                break;
            case R.id.ll_order_all://全部订单
                Navigator.toOrderList(context);
                break;
            case R.id.ll_order_w_pay://待支付
                // Each order tab posts an integer code on EventBus and then opens the order list
                // with a status string from "0" to "3".
                EventBus.getDefault().post(5001);
                Navigator.toOrderList(context, "0");
                break;
            case R.id.ll_order_w_send://待发货
                EventBus.getDefault().post(5002);
                Navigator.toOrderList(context, "1");
                break;
            case R.id.ll_order_w_take://待收货
                EventBus.getDefault().post(5003);
                Navigator.toOrderList(context, "2");
                break;
            case R.id.ll_order_w_evaluate://待评价
                EventBus.getDefault().post(5004);
                Navigator.toOrderList(context, "3");
                break;
            case R.id.ll_order_after_sale://退换货/售后
                Navigator.toAfterSale(context);

                break;
            case R.id.iv_service_white://客服
            case R.id.iv_service_black:
                Navigator.toCustomerService(context, 3);

                break;
            case R.id.iv_setting_white://设置
            case R.id.iv_setting_black:
                Navigator.toSettings(context, userNick, avatarUrl, sex);
                break;
            case R.id.iv_msg_white://消息
            case R.id.iv_msg_black:
                Navigator.toMessageCenter(context);

                break;
            case R.id.ll_mine_diary://我的日记
                Navigator.openMyDiary(context);
                break;
            case R.id.ll_mine_income://我的收益
                try {
                    // Checks run in order: a guest goes to login, and a signed-in user whose
                    // subordinate is empty or "0" gets the share dialog. Any other value opens the
                    // income page. Each break inside the try leaves the switch.
                    if (!MyApplication.isLoggedIn()) { // 跳登录界面
                        Navigator.toLogin(context);
                        break;
                    }

                    if (EmptyUtils.isEmpty(subordinate) || subordinate.equals("0")) {
                        showShareDialog();

                        break;
                    }

                    Navigator.toIncome(context);

                } catch (Exception e) {

                }

                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Hands permission results to PermissionRequest together with this fragment.
        PermissionRequest.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * visible=true is the scrolled-to-top state: it hides the opaque bar container and makes the
     * status bar transparent with light text. false shows the container with a white status bar
     * and dark text. The visibility checks keep ImmersionBar from re-initialising on every scroll
     * event.
     */
    private void setActionBarVisible(boolean visible) {

        if (visible) {

            if (rlActionBarContainer.getVisibility() != android.view.View.GONE) {
                rlActionBarContainer.setVisibility(android.view.View.GONE);

                immersionBar.statusBarColor(R.color.transparent)
                        .statusBarDarkFont(false)
                        .addTag(tag)
                        .init();
            }
        } else {
            if (rlActionBarContainer.getVisibility() != android.view.View.VISIBLE) {
                rlActionBarContainer.setVisibility(android.view.View.VISIBLE);

                immersionBar.statusBarColor(R.color.color_ffffff)
                        .statusBarDarkFont(true, 0.2f)
                        .addTag(tag)
                        .init();
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(Integer stateCode) {
        // Only code 5 is acted on. Other Integer events, including the order-tab codes this
        // fragment posts itself, fall to default.
        switch (stateCode) {
            case 5://退出登录成功
                // 恢复初始状态
                nickText.setText("");
                // Null rather than empty forces bindMineData to reload the avatar on the next
                // signed-in response.
                avatarUrl = null;
                userInfoLayout.setVisibility(android.view.View.GONE);
                loginText.setVisibility(android.view.View.VISIBLE);

                // The avatar is reset with an empty URL, at a size scaled from a 750-wide design:
                // screenWidth 1080 gives 1080 * 130 / 750 = 187 after integer division, passed as
                // strings.
                ImageLoader.getInstance().loadImage(avatarView, "", String.valueOf(MyApplication.screenWidth * 130 / 750), String.valueOf(MyApplication.screenWidth * 130 / 750));
                logisticsBanner.setAutoPlay(false);
                logisticsBanner.setVisibility(android.view.View.GONE);
                brandBadge.setBadgeNumber(0);
                collectBadge.setBadgeNumber(0);
                payBadge.setBadgeNumber(0);
                sendBadge.setBadgeNumber(0);
                afterSaleBadge.setBadgeNumber(0);
                evaluateBadge.setBadgeNumber(0);
                takeBadge.setBadgeNumber(0);
                collectText.setText("0");
                footprintText.setText("0");
                couponText.setText("0");
                brandText.setText("0");
                blackMsgBadge.setBadgeNumber(0);
                whiteMsgBadge.setBadgeNumber(0);
                // With mineData and subordinate cleared, the header matches a fresh signed-out
                // state until the next successful load refills them.
                mineData = null;
                subordinate = "0";
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // Restarts the ticker even when it holds one entry, re-applies the tagged status-bar setup
        // only while the fragment is visible, then refetches all data. Finally it starts the
        // analytics page that onPause ends.
        super.onResume();

        if (logisticsBanner != null) {
            logisticsBanner.setAutoPlay(true);
        }

        if (isVisible()) {
            if (immersionBar != null && immersionBar.getTag(tag) != null) {
                immersionBar.getTag(tag).init();
            }
        }


        loadMineData(0);

        MobclickAgent.onPageStart("Mine");

    }

    @Override
    public void onPause() {
        // Stops the ticker and closes the analytics page opened in onResume.
        super.onPause();
        if (logisticsBanner != null) {
            logisticsBanner.setAutoPlay(false);
        }

        MobclickAgent.onPageEnd("Mine");

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.BadgeCountEvent badgeCountEvent) {
        // EventBus is registered in getLayoutId, before initView creates the badges, so an event
        // can arrive while both badges are still null; it is dropped in that case.
        if (badgeCountEvent == null) return;

        if (blackMsgBadge != null && whiteMsgBadge != null) {
            blackMsgBadge.setBadgeNumber(badgeCountEvent.getCount());
            whiteMsgBadge.setBadgeNumber(badgeCountEvent.getCount());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Unhiding mirrors onResume: the status bar is re-applied, data is refetched and the
        // ticker restarts, but the loading dialog appears only if no load has started yet. Hiding
        // only stops the ticker.
        super.onHiddenChanged(hidden);
        if (!hidden) {

            if (needRefresh) {
                showLoading();
            }

            if (immersionBar != null && immersionBar.getTag(tag) != null) {
                immersionBar.getTag(tag).init();
            }
            loadMineData(0);

            if (logisticsBanner != null) {
                logisticsBanner.setAutoPlay(true);
            }
        } else {
            if (logisticsBanner != null) {
                logisticsBanner.setAutoPlay(false);
            }
        }
    }
}
