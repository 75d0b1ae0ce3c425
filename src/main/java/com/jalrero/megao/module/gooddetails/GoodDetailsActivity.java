/*
 * Shows one product's detail screen and lets the user claim coupons, pick a specification
 * combination and quantity, add the product to the cart, buy it directly, favorite it or share it.
 * initViews wires up the cart badge, the pager, the quantity footer and the coupon popup, then
 * loadGoodsDetails fetches the cart count and the product data. showGoodsDetails fills the page,
 * and the attribute lists from the same response feed the specification popup. The popup's adapter
 * reports choices through onSpecSelected and onSpecPreview, which keep specSelected, currentPrice
 * and stock in step. The popup's join and buy buttons then match specSelected against each SKU's
 * value combination to find the prod_id to send, while EventBus events keep the cart badge and
 * other screens' favorite state in sync.
 */
package com.jalrero.megao.module.gooddetails;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import io.reactivex.Observable;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.blankj.utilcode.util.EmptyUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jalrero.megao.MyApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.base.BaseActivity;
import com.jalrero.megao.bean.api.ApiShopCartSubmitBean;
import com.jalrero.megao.bean.rx.RxCarNumBean;
import com.jalrero.megao.bean.rx.RxCouponBean;
import com.jalrero.megao.bean.rx.RxCouponListBean;
import com.jalrero.megao.bean.rx.RxGoodDetailsBean;
import com.jalrero.megao.bean.rx.RxJoinCarNumBean;
import com.jalrero.megao.bean.rx.RxLikeStateBean;
import com.jalrero.megao.bean.rx.RxOrderDetailsBean;
import com.jalrero.megao.module.coupon.adapter.CouponGetAdapter;
import com.jalrero.megao.module.gooddetails.adapter.GoodDetailsPagerAdapter;
import com.jalrero.megao.module.gooddetails.adapter.PopwinRvAdapter;
import com.jalrero.megao.module.share.ShareGoodsDialog;
import com.jalrero.megao.module.shop.CartSubmitHelper;
import com.jalrero.megao.net.rxjava.ApiException;
import com.jalrero.megao.net.rxjava.ApiWrapper;
import com.jalrero.megao.net.rxjava.NetworkSubscriber;
import com.jalrero.megao.net.rxjava.RxZipModel;
import com.jalrero.megao.utils.BannerSizer;
import com.jalrero.megao.utils.EventMessages;
import com.jalrero.megao.utils.ImageLoader;
import com.jalrero.megao.utils.IntentParams;
import com.jalrero.megao.utils.LocalImageLoader;
import com.jalrero.megao.utils.Navigator;
import com.jalrero.megao.utils.PriceCalculator;
import com.jalrero.megao.utils.PriceFormatter;
import com.jalrero.megao.utils.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

import com.jalrero.megao.weiget.BottomTitlePopup;

/**
 * 商品详情界面
 */

public class GoodDetailsActivity extends BaseActivity implements View.OnClickListener, SkuSelectionListener {

    @BindView(R.id.tv_good_name)
    TextView tvGoodName;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_price_discount)
    TextView tvPriceDiscount;
    @BindView(R.id.tv_price_normal)
    TextView tvPriceNormal;
    @BindView(R.id.fl)
    TagFlowLayout fl;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.tv_toolbar_title)
    TextView tvTitle;
    @BindView(R.id.tv_buy)
    TextView tvBuy;
    @BindView(R.id.tv_jion)
    TextView tvJion;
    @BindView(R.id.sdv_svip)
    SimpleDraweeView sdvSvip;
    @BindView(R.id.iv_collect)
    ImageView ivCollect;
    @BindView(R.id.iv_service)
    ImageView ivService;
    @BindView(R.id.ll_select)
    LinearLayout llSelect;
    @BindView(R.id.iv_toolbar_right)
    ImageView ivRight;
    @BindView(R.id.iv_toolbar_right1)
    ImageView ivRight1;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_max_coupon)
    TextView tvMaxCoupon;
    @BindView(R.id.tv_promotion_word)
    TextView tvPromotionWord;
    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.ll_deep_tab)
    LinearLayout llDeepTab;
    @BindView(R.id.ll_goods_container)
    LinearLayout llGoodsContainer;
    @BindView(R.id.tv_goods_detail)
    TextView tvGoodsDetail;
    @BindView(R.id.tv_goods_evaluate)
    TextView tvGoodsConfig;

    /**
     * Read from the "isGoodDetailsInto" extra and only passed along inside LikeStateEvent when the
     * favorite state changes.
     */
    private boolean fromDetailsInto;   //是否是从商品详情界面进入
    /**
     * Anchored to the toolbar cart icon in initBadge; set from the server count, from CartNumEvent
     * and after each successful add to cart.
     */
    private QBadgeView cartBadge;
    private GoodDetailsPagerAdapter pagerAdapter;

    private String goodsId;
    /**
     * Stays null until the first successful details response, so the brand, share, join and buy
     * handlers check it before using it.
     */
    private RxGoodDetailsBean goodsDetails = null;// 商品详情数据
    private TextView priceText;
    private String specSelected = "";  // 用户选中的属性
    /**
     * Selection string from the latest preview callback, built the same way as specSelected, with
     * "无" marking each empty slot.
     */
    private String specPending = "";
    /**
     * Unit price of the SKU whose value combination matches specSelected. It is empty when no SKU
     * matches, and then the quantity buttons leave the price text alone.
     */
    private String currentPrice = "";
    private String numString = "";
    /**
     * Quantity text inside the shared popup footer; the plus, minus, join and buy handlers parse
     * it with Integer.valueOf, so it must always hold digits.
     */
    private TextView numText;
    /**
     * Stock amount of the matched SKU as text; a quantity above it is reset to 1 when a selection
     * matches.
     */
    private String stock = "";
    private List<Fragment> fragments = new ArrayList<>();

    private List<TextView> tabViews = new ArrayList<>();

    /**
     * Attribute groups in display order; the index of a group lines up with the same slot in
     * specSelected, which both checkSpecSelected and the image lookup rely on.
     */
    List<RxGoodDetailsBean.GoodsAttrBean> goodsAttrs = new ArrayList<>();
    /**
     * SKU list. Concatenating one entry's value strings, with no separator, gives the key that a
     * selection is compared against to find its price, amount and prod_id.
     */
    List<RxGoodDetailsBean.GoodsAttrSBean> goodsAttrSs = new ArrayList<>();

    /**
     * True when the screen was opened with IntentParams carrying a goods id or with the
     * "isSetTask" extra; in that case leaving goes to the main screen and finishes instead of
     * going back.
     */
    private boolean fromTask;
    /**
     * Position index from the opener, empty when absent; LikeStateEvent is posted only when it is
     * set.
     */
    private String likePosition = "";
    private boolean isCollected = false;
    /**
     * Local running cart total: first set from the server count, then increased by each successful
     * add.
     */
    private Integer cartCount = 0;
    private ImageView minusView;
    private ImageView plusView;

    @Override
    protected int getLayoutId() {
        // Registers with EventBus while the layout is supplied, so the two @Subscribe onEvent
        // handlers receive CartNumEvent and GoodsLikeEvent.
        registerEventBus();
        return R.layout.activity_good_details;
    }

    @Override
    public void initViews() {
        // Dismissed by either the success or the failure handler of the details request.
        showLoadingDialog();
        ivRight1.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_good_details_car));
        ivRight.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.btn_share));
        // parseIntent must run before loadGoodsDetails because it sets goodsId. initViewPager must
        // also come before the load, because showGoodsDetails calls pagerAdapter, and
        // initPopupView must have built footView and numText before any popup uses them.
        parseIntent();
        initBadge();
        initViewPager();
        initPopupView();
        // Only builds the coupon popup here; loadCoupons fills it and shows it once its data
        // arrives.
        showCouponDialog();
        loadGoodsDetails(goodsId);
    }

    /**
     * Places a small white-on-red count badge at the top end of the toolbar cart icon, offset a
     * few pixels from the corner.
     */
    private void initBadge() {
        cartBadge = new QBadgeView(this);
        cartBadge.bindTarget(ivRight1)
                .setBadgeTextColor(ContextCompat.getColor(this, R.color.color_ffffff))
                .setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.color_ef4b4b))
                .setBadgePadding(Float.valueOf("4"), true)
                .setBadgeTextSize(10, true)
                .setGravityOffset(4, 0, true)
                .setBadgeGravity(Gravity.TOP | Gravity.END);
    }

    /**
     * Reads the goods id from one of two intent shapes: IntentParams first, then the plain extras.
     * An exception is only logged, which leaves goodsId null and the flags at their defaults.
     */
    private void parseIntent() {
        try {
            final IntentParams params = new IntentParams(getIntent());
            if (params.hasGoodsId()) {
                goodsId = params.getGoodsId();
                fromTask = true;
            } else {
                likePosition = getIntent().getStringExtra("like_position");
                fromDetailsInto = getIntent().getBooleanExtra("isGoodDetailsInto", false);
                goodsId = getIntent().getStringExtra("goods_id");
                fromTask = getIntent().getBooleanExtra("isSetTask", false);
            }
        } catch (Exception ex) {
            Log.i(tag, "获取Intent数据异常");
        }
    }

    /**
     * Sends two independent requests. One fetches the cart count for the badge, without waiting on
     * the other; the other fetches the product details that fill the page and the attribute lists.
     */
    private void loadGoodsDetails(String goodsId) {
        /**
         * 获取购物车的数量
         */
        ApiWrapper.getInstance()
                .getCarNumData()
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this, false, false) {
                    @Override
                    public void onSuccess(Object data) {
                        handleCarNum((RxCarNumBean) data);
                    }

                    public void handleCarNum(RxCarNumBean carNumBean) {
                        cartCount = Integer.valueOf(carNumBean.getCart_number());
                        cartBadge.setBadgeNumber(cartCount);
                        // The posted CartNumEvent also reaches this activity's own onEvent, which
                        // sets the badge again, or sets it to 0 when there is no auth header.
                        EventBus.getDefault().post(
                                new EventMessages.CartNumEvent(String.valueOf(carNumBean
                                        .getCart_number())));
                    }
                });

        ApiWrapper.getInstance()
                .getGoodsDetailsData("Goods.goodsInfo", goodsId)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        handleGoodsDetails((RxGoodDetailsBean) data);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                        // A null argument makes showGoodsDetails hide the main coordinator layout
                        // and the bottom tab bar instead of showing partial content.
                        showGoodsDetails(null);
                    }

                    public void handleGoodsDetails(RxGoodDetailsBean goodsData) {
                        dismissLoadingDialog();
                        // goodsDetails is stored before the page is drawn. Both attribute lists
                        // are then cleared before refilling, so a reload triggered by
                        // GoodsLikeEvent replaces the rows instead of duplicating them.
                        goodsDetails = goodsData;
                        showGoodsDetails(goodsData);
                        goodsAttrs.clear();
                        goodsAttrSs.clear();
                        goodsAttrSs.addAll(goodsData.getGoods_attr_s());
                        goodsAttrs.addAll(goodsData.getGoods_attr());
                    }

                });
    }

    /**
     * 如果有值， 则进行布局显示
     *
     * @param goodsDetails 商品详情数据
     */
    private void showGoodsDetails(RxGoodDetailsBean goodsDetails) {
        // Fills every section of the page from one response, or hides the content when the
        // response is null.
        if (goodsDetails != null) {
            // 展示商品信息
            if (goodsDetails.getIs_svip_goods() == 1 && MyApplication.isMerchant()) { // 是svip商品
                sdvSvip.setVisibility(View.VISIBLE);
                LocalImageLoader.getInstance().load(this, sdvSvip, R.mipmap.ic_mine_svip, true);
                rlCoupon.setVisibility(View.GONE);
            }
            // A zero value such as "0" or "0.00" hides the row. A value such as "0.50" keeps it
            // shown.
            if (StringUtils.isEmpty(goodsDetails.getMax_discounts_price()) || goodsDetails.getMax_discounts_price().matches("0+(\\.0*)?")) { // 是否有优惠券，若没有则隐藏
                rlCoupon.setVisibility(View.GONE);
            }
            if (StringUtils.isEmpty(goodsDetails.getIntroduction())) {
                tvPromotionWord.setVisibility(View.GONE);
            } else {
                tvPromotionWord.setText(goodsDetails.getIntroduction());
            }
            if (goodsDetails.getIs_collect() == 0) {
                ivCollect.setImageResource(R.mipmap.ic_good_details_collect_normal);
            } else {
                ivCollect.setImageResource(R.mipmap.ic_good_details_collect_press);
            }

            // The text is set even when the coupon row was hidden above; it shows "¥ " followed by
            // the raw discount string.
            tvMaxCoupon.setText(getString(R.string.highest_discount) + "¥ " + goodsDetails.getMax_discounts_price());
            // The banner is a square the width of the screen, and each image is requested at that
            // same width and height.
            BannerSizer.setSize(banner, MyApplication.screenWidth, MyApplication.screenWidth);
            banner.setData(R.layout.banner_good_details_fresco, goodsDetails.getGoods_gallery(), null);
            banner.setAdapter(new BGABanner.Adapter() {
                @Override
                public void fillBannerItem(BGABanner banner, View view, Object model, int position) {
                    loadBannerImage(banner, (FrameLayout) view, (String) model, position);
                }

                public void loadBannerImage(BGABanner banner, FrameLayout item, String model, int position) {
                    SimpleDraweeView simpleDraweeView = (SimpleDraweeView) item.findViewById(R.id.sdv_banner);
                    ImageLoader.getInstance().load(simpleDraweeView, model, String.valueOf(MyApplication.screenWidth), String.valueOf(MyApplication.screenWidth));
                }

            });
            // Tapping a banner image opens the preview at that index. The cast requires the
            // gallery list to be an ArrayList.
            banner.setDelegate((banner1, itemView, model, position) -> {
                Navigator.toImagePreview(GoodDetailsActivity.this, (ArrayList<String>) goodsDetails.getGoods_gallery(), position);
            });
            tvBrand.setText(goodsDetails.getBrand_name());
            tvGoodName.setText(goodsDetails.getGoods_name());

            // When is_seckill is 1, the seckill price is shown as the main price; otherwise the
            // shop price is. The market price is always shown struck through beside it.
            if (goodsDetails.getIs_seckill() == 1) {
                tvPriceDiscount.setText("¥ " + goodsDetails.getSeckill_data().getSeckill_price());
            } else {
                tvPriceDiscount.setText("¥ " + goodsDetails.getShop_price());
            }
            PriceFormatter.strikeThrough(tvPriceNormal);
            tvPriceNormal.setText("¥ " + goodsDetails.getMarket_price());
            // The tag row is hidden when the label list is empty and shown otherwise.
            fl.setVisibility(goodsDetails.getLabel_arr().size() == 0 ? View.GONE : View.VISIBLE);
            fl.setAdapter(new TagAdapter<String>(goodsDetails.getLabel_arr()) {
                @Override
                public View getView(FlowLayout parent, int position, String s) {
                    return createTagView(parent, position, s);
                }

                public TextView createTagView(FlowLayout parent, int position, String s) {
                    // Inflated with fl as the parent only for layout params and not attached
                    // (false), because TagFlowLayout attaches the returned view itself.
                    final TextView tv = (TextView) LayoutInflater.from(GoodDetailsActivity.this).inflate(R.layout.tv_good_details_tags, fl, false);
                    tv.setText(s);
                    return tv;
                }

            });

            // Each successful load replaces the description fragment, and then the pager is told
            // the list changed.
            fragments.clear();
            // The pager holds this single description page; the evaluate tab opens a separate
            // screen instead of switching pages.
            fragments.add(GoodDetailsFragment.newInstance(goodsDetails.getDescription(), goodsDetails.getBrand_id()));
            pagerAdapter.notifyDataSetChanged();
            // 变为可见，然后开始动画
            fadeInGoodsContainer();
        } else {
            coordinatorLayout.setVisibility(View.GONE);
            llDeepTab.setVisibility(View.GONE);
        }
    }

    private void fadeInGoodsContainer() {
        llGoodsContainer.setVisibility(View.VISIBLE);

        // Animates alpha from 0 to 1 over 1500 ms and applies each frame's value to the content
        // container.
        ValueAnimator alpha = ValueAnimator.ofFloat(0, 1);
        alpha.setDuration(1500);
        alpha.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (Float) animation.getAnimatedValue();
                llGoodsContainer.setAlpha(value);
            }
        });
        alpha.start();
    }

    private BottomTitlePopup couponPopup;
    private RecyclerView couponRecycler;
    private CouponGetAdapter couponAdapter;
    private List<RxCouponBean> coupons;

    private void showCouponDialog() {
        // Built once at startup with an empty adapter; loadCoupons rebuilds it only if the field
        // is empty.
        couponPopup = new BottomTitlePopup(this, 0.7f);
        couponPopup.setTitle("领取优惠券");
        couponRecycler = new RecyclerView(this);
        couponRecycler.setLayoutManager(new LinearLayoutManager(this));
        couponRecycler.setBackgroundColor(ContextCompat.getColor(this, R.color.color_f4f4f4));
        couponAdapter = new CouponGetAdapter(null);
        couponRecycler.setAdapter(couponAdapter);
        couponPopup.setContentView(couponRecycler);
        couponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the tv_operate child do anything. An already claimed coupon opens
                // its goods list, and an unclaimed one is claimed through getCoupon.
                if (view.getId() == R.id.tv_operate) {
                    if (((RxCouponBean) adapter.getData().get(position)).isGet()) {
                        // 使用优惠卷, 从商品界面, 将相关参数获取
                        RxCouponBean bean = (RxCouponBean) adapter.getData().get(position);
                        String maney = "";
                        // Builds the description passed to the coupon goods screen. Type 0 gives
                        // the fixed text, type 1 gives "消费满" + limit + "减" + discount (for example
                        // limit 100 and discount 20 give "消费满100减20"), and any other type passes
                        // an empty string.
                        if (bean.getCoupon_type() == 0) {
                            maney = "消费任意金额减";
                        } else if (bean.getCoupon_type() == 1) {
                            maney = "消费满" + bean.getLimiting_price() + "减" + bean.getDiscount_price();
                        }
                        Navigator.toCouponGoods(GoodDetailsActivity.this, "", bean.getId(), maney, "", false);
                    } else {
                        getCoupon(((RxCouponBean) adapter.getData().get(position)).getId());
                    }
                }
            }
        });

    }

    /**
     * Observable.zip waits for both coupon requests and pairs them in Model2. The list fetched
     * with 0 fills the claimable section and the list fetched with 1 fills the claimed section,
     * and the popup opens once both arrive.
     */
    private void loadCoupons(String goodsId) {
        showLoadingDialog();
        Observable.zip(
                ApiWrapper.getInstance().getGoodsCouponListData(goodsId, 0),
                ApiWrapper.getInstance().getGoodsCouponListData(goodsId, 1),
                RxZipModel.Model2::new
        )
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        handleCoupons((RxZipModel.Model2<RxCouponListBean, RxCouponListBean>) data);
                    }

                    public void handleCoupons(RxZipModel.Model2<RxCouponListBean, RxCouponListBean> data) {
                        // The same list instance is reused and cleared each time, so a refresh
                        // after a claim replaces every row.
                        if (coupons == null) {
                            coupons = new ArrayList<>();
                        }
                        coupons.clear();
                        if (data.getModel1().getDiscount_coupon_list().size() > 0) {
                            // Each non-empty section gets a header row: a bean with only a title
                            // and type 1. An empty section gets neither a header nor rows.
                            RxCouponBean rxCouponBean = new RxCouponBean();
                            rxCouponBean.setTitle("可领优惠券");
                            rxCouponBean.setType(1);
                            coupons.add(rxCouponBean);
                            coupons.addAll(data.getModel1().getDiscount_coupon_list());
                        }
                        if (data.getModel2().getDiscount_coupon_list().size() > 0) {
                            RxCouponBean rxCouponBean = new RxCouponBean();
                            rxCouponBean.setTitle("已领优惠券");
                            rxCouponBean.setType(1);
                            coupons.add(rxCouponBean);

                            for (int i = 0; i < data.getModel2().getDiscount_coupon_list().size(); i++) {
                                RxCouponBean couponBean = data.getModel2().getDiscount_coupon_list().get(i);
                                couponBean.setGet(true);
                                // A claimed coupon counts as usable for this product when its
                                // coupon_type is 0, or when its limiting price is at or below the
                                // shop price compared as doubles. For example, limit "100" against
                                // price "89.00" is not usable. This needs goodsDetails to be
                                // loaded and both strings to be numeric.
                                if (couponBean.getCoupon_type() == 0 || Double.parseDouble(couponBean.getLimiting_price()) <= Double.parseDouble(goodsDetails.getShop_price())) {
                                    couponBean.setCanUserByCurGoods(true);
                                } else {
                                    couponBean.setCanUserByCurGoods(false);
                                }
                            }
                            coupons.addAll(data.getModel2().getDiscount_coupon_list());
                        }
                        couponAdapter.setNewData(coupons);
                        if (EmptyUtils.isEmpty(couponPopup)) {
                            showCouponDialog();
                        }
                        dismissLoadingDialog();
                        // Opens the popup only if it is not already showing, so a refresh after a
                        // claim updates the visible list in place.
                        if (!couponPopup.isShowing()) {
                            couponPopup.showPopupWindow();
                        }
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * True means no claim request is running. getCoupon sets it to false while a request runs and
     * back to true on success or failure, so taps made in between are ignored.
     */
    private boolean couponBusy = true;

    private void getCoupon(String couponId) {
        if (couponBusy) {
            couponBusy = false;
            ApiWrapper.getInstance()
                    .getGetCouponData(couponId)
                    .compose(bindToLifecycle())
                    .subscribe(new NetworkSubscriber<Object>(this) {
                        @Override
                        public void onSuccess(Object obj) {
                            ToastUtils.showShort(R.string.get_coupon_success);
                            // Reloads both coupon sections so the newly claimed coupon moves from
                            // the claimable section to the claimed one.
                            loadCoupons(goodsId);
                            couponBusy = true;
                        }

                        @Override
                        public void onFail(ApiException e) {
                            super.onFail(e);
                            couponBusy = true;
                        }
                    });
        }
    }

    private BottomTitlePopup specPopup;
    private ImageView closeView;
    private TextView joinButton;
    private TextView buyButton;
    private SimpleDraweeView popThumb;
    /**
     * Attribute value name whose image the popup thumbnail shows. It is reset to "img" each time
     * the popup is reopened or closed.
     */
    private String specImageKey = "img";
    /**
     * Index of the attribute group whose values carry images, or -1 until one is found; the field
     * keeps its last value between selections.
     */
    private int selectedIndex = -1;
    /**
     * One quantity footer view, shared by every specification popup this screen builds.
     */
    private View footView;
    private PopwinRvAdapter popAdapter;

    /**
     * 显示商品规格选择弹窗
     */
    private void showSpecPopup() {
        if (this != null) {
            // Each call builds a new popup and a new adapter over the same attribute lists, with
            // this activity as the SKU listener, so selections arrive in onSpecSelected and
            // onSpecPreview.
            specPopup = new BottomTitlePopup(this, 0.7f);
            specPopup.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

            final View root = LayoutInflater.from(this).inflate(R.layout.pop_goods_specifications, null, false);
            specPopup.setContentView(root);

            RecyclerView recycler = (RecyclerView) root.findViewById(R.id.recy);
            closeView = (ImageView) root.findViewById(R.id.iv_toolbar_close);
            joinButton = (TextView) root.findViewById(R.id.tv_pop_jion);
            joinButton.setOnClickListener(this);
            buyButton = (TextView) root.findViewById(R.id.tv_pop_buy);
            buyButton.setOnClickListener(this);
            priceText = (TextView) root.findViewById(R.id.tv_price);
            popThumb = (SimpleDraweeView) root.findViewById(R.id.sdv);
            closeView.setOnClickListener(this);

            // The thumbnail starts as the product thumb at 200 px; onSpecSelected later swaps in
            // the image of the chosen attribute value.
            if (!StringUtils.isEmpty(goodsDetails.getGoods_thumb())) {
                ImageLoader.getInstance().load(popThumb, goodsDetails.getGoods_thumb(), String.valueOf(200), String.valueOf(200));
            }
            recycler.setLayoutManager(new LinearLayoutManager(this));
            recycler.setFocusable(false);
            popAdapter = new PopwinRvAdapter(R.layout.item_skuattrs, goodsAttrs, goodsAttrSs);
            popAdapter.setSkuListener(this);
            recycler.setAdapter(popAdapter);
            popAdapter.setHeaderFooterEmpty(true, true);
            // footView is reused, and a view can have only one parent, so every caller that
            // reopens the popup first removes the footer from the previous adapter.
            popAdapter.setFooterView(footView);

            specPopup.showPopupWindow();
        }
    }

    @OnClick({R.id.iv_toolbar_left, R.id.rl_coupon, R.id.iv_service, R.id.tv_jion, R.id.tv_buy, R.id.iv_toolbar_right,
            R.id.iv_toolbar_right1, R.id.tv_goods_detail, R.id.tv_goods_evaluate, R.id.ll_collect, R.id.ll_select
            , R.id.ll_brand})
    @Override
    public void onClick(View v) {
        // Handles both the ButterKnife-bound views and the popup and footer views that registered
        // this activity as their click listener.
        switch (v.getId()) {
            case R.id.ll_brand:
                if (goodsDetails != null) {
                    Navigator.toBrand(GoodDetailsActivity.this, goodsDetails.getBrand_id(), false, true);
                }
                break;
            // Select, join and buy all just open the specification popup. When a popup already
            // exists, the image key is reset and the shared footer is detached before the popup is
            // rebuilt.
            case R.id.ll_select:
                if (specPopup == null) {
                    showSpecPopup();
                } else {
                    specImageKey = "img";
                    popAdapter.removeAllFooterView();
                    showSpecPopup();
                }
                break;
            case R.id.iv_toolbar_left:
                // A screen opened from a task goes to the main screen and finishes; otherwise it
                // takes the normal back navigation.
                if (fromTask) {
                    Navigator.toMain(GoodDetailsActivity.this);
                    finish();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.rl_coupon:
                loadCoupons(goodsId);
                break;
            case R.id.iv_service:// 联系客服
                Navigator.toCustomerService(this, 3);
                break;
            case R.id.iv_toolbar_right: // 分享
                if (goodsDetails != null) {
                    Bundle args = new Bundle();
                    args.putString("flag_id", goodsId);     // 传goods_id
                    if (!EmptyUtils.isEmpty(goodsDetails.getGoods_gallery())) {
                        // The first gallery image, when there is one, becomes the share thumbnail;
                        // the keys in the Bundle are what ShareGoodsDialog receives.
                        args.putString("goods_thumb", goodsDetails.getGoods_gallery().get(0)); // 分享出去，用的是第一个图片
                    }
                    args.putString("brand_name", goodsDetails.getBrand_name());
                    args.putString("goods_name", goodsDetails.getGoods_name());
                    ShareGoodsDialog.newInstance(args).show(getSupportFragmentManager(), tag);
                }
                break;
            case R.id.iv_toolbar_right1:
                Navigator.toShopCart(this);
                break;
            case R.id.tv_jion: // 加入购物车
                if (goodsDetails != null) {
                    if (specPopup == null) {
                        showSpecPopup();
                    } else {
                        specImageKey = "img";
                        popAdapter.removeAllFooterView();
                        showSpecPopup();
                    }
                }
                break;
            case R.id.tv_buy:  // 立即购买
                if (goodsDetails != null) {
                    if (specPopup == null) {
                        showSpecPopup();
                    } else {
                        specImageKey = "img";
                        popAdapter.removeAllFooterView();
                        showSpecPopup();
                    }
                }
                break;
            case R.id.iv_plus: // 选择数量的增加
                // Adds 1 to the shown count with no upper check. If a unit price is known, the
                // price and the new count (for example "12.50" and 3) go to
                // PriceCalculator.multiply, and PriceFormatter shows the result.
                Integer num = Integer.valueOf(numText.getText().toString());
                num += 1;
                numText.setText(String.valueOf(num));
                if (!StringUtils.isEmpty(currentPrice)) {
                    String result = PriceCalculator.multiply(currentPrice, String.valueOf(num));
                    PriceFormatter.setPrice(priceText, result);
                }
                break;
            case R.id.iv_minus://选择数量的减少
                final Integer n = Integer.valueOf(numText.getText().toString());
                // The count never drops below 1. At 1, the price text falls back to the unit price
                // and a toast explains the limit.
                if (n == 1) {
                    if (!StringUtils.isEmpty(currentPrice)) {
                        priceText.setText("¥ " + currentPrice);
                    }
                    showToast(R.string.overload_num);
                } else {
                    Integer decreasedNum = n - 1;
                    numString = String.valueOf(decreasedNum);
                    numText.setText(String.valueOf(decreasedNum));
                    if (!StringUtils.isEmpty(currentPrice)) {
                        String result = PriceCalculator.multiply(currentPrice, String.valueOf(decreasedNum));
                        PriceFormatter.setPrice(priceText, result);
                    }
                }
                break;
            case R.id.ll_collect: // 按钮收藏
                // Toggles based on the model's is_collect: a value of 1 sends "0" to cancel, and
                // anything else sends "1" to collect.
                if (1 == goodsDetails.getIs_collect()) {
                    collectGoods("0", goodsId);
                } else {
                    collectGoods("1", goodsId);
                }
                break;
            case R.id.tv_pop_jion: // 加入购物车
                // After checkSpecSelected confirms every slot is chosen, each SKU's values are
                // concatenated and compared with specSelected without commas. For example, the
                // selection "Red,L," becomes "RedL" and matches the SKU with values Red and L, and
                // that SKU's prod_id is added.
                String cartNum = numText.getText().toString().trim();
                if (checkSpecSelected()) {
                    for (int j = 0; j < goodsAttrSs.size(); j++) {
                        List<RxGoodDetailsBean.GoodsAttrSBean.ValueBeanX> value = goodsAttrSs.get(j).getValue();
                        String sb = "";
                        for (int k = 0; k < value.size(); k++) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(sb).append(value.get(k).getValue());
                            sb = stringBuilder.toString();
                        }
                        if (specSelected.replace(",", "").equals(sb)) {
                            // 增加商品到购物车
                            addToCart(Integer.valueOf(goodsId),
                                    goodsAttrSs.get(j).getProd_id(),
                                    goodsDetails.getIs_erp(),
                                    Integer.valueOf(cartNum));
                            // Stops at the first matching SKU, so at most one request is sent per
                            // tap.
                            break;
                        }
                    }
                }
                break;
            case R.id.tv_pop_buy: // 立即购买
                String buyNum = numText.getText().toString().trim();
                if (checkSpecSelected()) {
                    for (int j = 0; j < goodsAttrSs.size(); j++) {
                        List<RxGoodDetailsBean.GoodsAttrSBean.ValueBeanX> value = goodsAttrSs.get(j).getValue();
                        String sb = "";
                        for (int k = 0; k < value.size(); k++) {
                            StringBuilder stringBuilder = new StringBuilder();
                            stringBuilder.append(sb).append(value.get(k).getValue());
                            sb = stringBuilder.toString();
                        }
                        // Uses the same matching as join; the popup price text is set to the SKU's
                        // unit price before the direct-buy order is submitted.
                        if (specSelected.replace(",", "").equals(sb)) {
                            priceText.setText("¥ " + goodsAttrSs.get(j).getPrice());
                            // 提交数据
                            submitDirectBuy(
                                    Integer.valueOf(goodsId),
                                    goodsAttrSs.get(j).getProd_id(),
                                    Integer.valueOf(buyNum));
                            break;
                        }
                    }
                }
                break;
            case R.id.iv_toolbar_close://关闭商品规格详情
                // Closing the popup clears the selection and resets the image key. It also
                // detaches the shared footer so the next popup can attach it.
                specPopup.dismiss();
                specImageKey = "img";
                specSelected = "";
                popAdapter.removeAllFooterView();
                break;
            case R.id.tv_goods_detail: // 商品介绍
                vp.setCurrentItem(0);
                break;
            case R.id.tv_goods_evaluate: // 商品评价
                Navigator.toGoodsEvaluate(this, goodsId);
                break;
        }
    }

    @Override
    public void onSpecSelected(String[] selections) {
        // Builds specSelected with a comma after every slot and "无" for each empty one; for
        // example, selections {"Red", ""} give "Red,无,".
        specSelected = "";
        for (int i = 0; i < selections.length; i++) {
            String slot = TextUtils.isEmpty(selections[i]) ? "无," : selections[i] + ",";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(specSelected).append(slot);
            specSelected = stringBuilder.toString();
        }
        for (int i = 0; i < goodsAttrSs.size(); i++) {// 校验选中的是否有商品
            List<RxGoodDetailsBean.GoodsAttrSBean.ValueBeanX> value = goodsAttrSs.get(i).getValue();
            String sb = "";
            for (int k = 0; k < value.size(); k++) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(sb).append(value.get(k).getValue());
                sb = stringBuilder.toString();
            }
            // On a full match, the price and stock come from that SKU, and a shown quantity above
            // the stock is reset to 1.
            if (specSelected.replace(",", "").equals(sb)) {
                currentPrice = goodsAttrSs.get(i).getPrice();
                priceText.setText("¥ " + currentPrice);
                stock = goodsAttrSs.get(i).getAmount();
                if (Integer.valueOf(numText.getText().toString()) > Integer.valueOf(stock)) {
                    numText.setText("1");
                }
            }
        }
        // split drops the trailing empty string, so "Red,无," gives ["Red", "无"], one entry per
        // attribute group in the same order as goodsAttrs.
        String[] attrIds = specSelected.split(",");
        List<String> currentAttrId = new ArrayList<>();
        for (int i = 0; i < attrIds.length; i++) {
            currentAttrId.add(attrIds[i]);
        }
        // The inner break only leaves the value loop, so selectedIndex ends up as the last
        // attribute group that has any value with a non-empty image.
        for (int i = 0; i < goodsAttrs.size(); i++) {
            for (int j = 0; j < goodsAttrs.get(i).getValue().size(); j++) {
                if (!StringUtils.isEmpty(goodsAttrs.get(i).getValue().get(j).getImg())) {
                    selectedIndex = i;
                    break;
                }
            }
        }
        if (selectedIndex != -1) {
            // While that group's slot is still "无", the previous key is kept and the thumbnail
            // does not change.
            if (!currentAttrId.get(selectedIndex).equals("无")) {
                specImageKey = currentAttrId.get(selectedIndex);
            }
            for (int i = 0; i < goodsAttrs.get(selectedIndex).getValue().size(); i++) {
                // The value whose name equals the key supplies the thumbnail; when its image is
                // "", the product thumb is used instead.
                if (specImageKey.equals(goodsAttrs.get(selectedIndex).getValue().get(i).getName())) {
                    if (!"".equals(goodsAttrs.get(selectedIndex).getValue().get(i).getImg())) {
                        ImageLoader.getInstance().load(popThumb, goodsAttrs.get(selectedIndex).getValue().get(i).getImg(), String.valueOf(200), String.valueOf(200));
                    } else {
                        ImageLoader.getInstance().load(popThumb, goodsDetails.getGoods_thumb(), String.valueOf(200), String.valueOf(200));
                    }
                }
            }
        }
    }

    @Override
    public void onSpecPreview(String[] selections) {
        // Builds the pending selection the same way onSpecSelected builds its string, slot by slot
        // with "无" for empty slots.
        specPending = "";
        for (int i = 0; i < selections.length; i++) {
            String slot = TextUtils.isEmpty(selections[i]) ? "无," : selections[i] + ",";
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(specPending).append(slot);
            specPending = stringBuilder.toString();
        }
        // clearSpecPrice compares against specSelected as it stood before this call, so it must
        // run before specSelected is overwritten with the pending string.
        clearSpecPrice();
        specSelected = specPending;
    }


    private void addToCart(int goodsId, String goodsAttrId, int isERP, int num) {
        // Sends the "Goods.addCart" request with the goods id, the SKU prod_id and the quantity
        // built by AddCartParams.
        ApiWrapper.getInstance()
                .getJoinCarNumData("Goods.addCart", AddCartParams.build(goodsId, goodsAttrId, num))
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        handleJoinResult((RxJoinCarNumBean) data);
                    }

                    public void handleJoinResult(RxJoinCarNumBean resultBean) {
                        specSelected = "";
                        // Two events are posted so that other screens holding cart data refresh
                        // after the add.
                        EventBus.getDefault().post(new EventMessages.CartRefreshEvent());
                        EventBus.getDefault().post(new EventMessages.CartChangedEvent());
                        showToast(R.string.join_shoppingcar_sucess);
                        // The badge shows the stored count plus this quantity, for example
                        // 3 + 2 = 5. cartCount keeps the new total for later additions.
                        cartCount = cartCount + num;
                        cartBadge.setBadgeNumber(cartCount);
                        // On both success and failure the selection is cleared and the popup is
                        // dismissed; only success updates the badge.
                        specPopup.dismiss();
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        specSelected = "";
                        specPopup.dismiss();
                    }
                });

    }

    private void submitDirectBuy(int goodsId, String goodsAttrId, int number) {
        // Wraps the single chosen SKU and quantity in a one-item list. It submits the list in
        // "direct" mode through "Cart.submitCart" and passes the returned order details to the
        // confirm-order screen.
        List<ApiShopCartSubmitBean.GoodsList> goodsLists = new ArrayList<>();
        ApiShopCartSubmitBean.GoodsList goodsList = new ApiShopCartSubmitBean.GoodsList();
        goodsList.setGoods_id(String.valueOf(goodsId));
        goodsList.setProd_id(goodsAttrId);
        goodsList.setNumber(String.valueOf(number));
        goodsLists.add(goodsList);
        ApiWrapper.getInstance()
                .submitShopCartData(
                        "Cart.submitCart",
                        CartSubmitHelper.buildParams("direct", goodsLists)
                )
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber(this) {
                    @Override
                    public void onSuccess(Object data) {
                        handleSubmitResult((RxOrderDetailsBean) data);
                    }

                    public void handleSubmitResult(RxOrderDetailsBean rxData) {
                        specSelected = "";
                        specPopup.dismiss();
                        // 提交完成, 进入创建订单界面
                        Navigator.toConfirmOrder(GoodDetailsActivity.this, rxData);
                    }

                    @Override
                    public void onFail(ApiException e) {
                        super.onFail(e);
                        specSelected = "";
                        specPopup.dismiss();
                    }
                });
    }

    /**
     * state "1" collects the product and "0" cancels the favorite. On success, the model's
     * is_collect is updated so the next tap toggles the other way, and the icon and isCollected
     * are set to match.
     */
    private void collectGoods(final String state, String goodsId) {
        List<String> idList = new ArrayList<>();
        idList.add(goodsId);
        ApiWrapper.getInstance()
                .getBrandArticleGoodsCollectOrCancel("goods", idList, state)
                .compose(bindToLifecycle())
                .subscribe(new NetworkSubscriber<Object>(this) {
                    @Override
                    public void onSuccess(Object data) {
                        if ("1".equals(state)) { // 收藏
                            goodsDetails.setIs_collect(1);
                            isCollected = true;
                            ivCollect.setImageResource(R.mipmap.ic_good_details_collect_press);
                            showToast(R.string.collect_sucess);
                            // When likePosition is set, the event carries it, together with
                            // fromDetailsInto, back to whichever list opened this screen.
                            if (!TextUtils.isEmpty(likePosition)) {
                                EventBus.getDefault().post(new EventMessages.LikeStateEvent(new RxLikeStateBean(Integer.valueOf(likePosition), isCollected, fromDetailsInto)));
                            }
                        } else {
                            goodsDetails.setIs_collect(0);
                            isCollected = false;
                            ivCollect.setImageResource(R.mipmap.ic_good_details_collect_normal);
                            showToast(R.string.cancle_collect);
                            if (!TextUtils.isEmpty(likePosition)) {
                                EventBus.getDefault().post(new EventMessages.LikeStateEvent(new RxLikeStateBean(Integer.valueOf(likePosition), isCollected, fromDetailsInto)));
                            }
                        }
                    }
                });
    }


    private boolean checkSpecSelected() {
        // Returns false at the first slot equal to "无", with a toast naming the attribute group at
        // the same index. An empty specSelected contains no "无" slot and passes.
        String[] attrIds = specSelected.split(",");
        for (int i = 0; i < attrIds.length; i++) {
            if ("无".equals(attrIds[i])) {
                showToast("请选择" + goodsAttrs.get(i).getName());
                return false;
            }
        }
        return true;
    }


    private void clearSpecPrice() {
        // Clears currentPrice, the price text and stock as soon as any one SKU's concatenated
        // values differ from specSelected.
        for (int i = 0; i < goodsAttrSs.size(); i++) {
            List<RxGoodDetailsBean.GoodsAttrSBean.ValueBeanX> value = goodsAttrSs.get(i).getValue();
            String sb = "";
            for (int k = 0; k < value.size(); k++) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(sb).append(value.get(k).getValue());
                sb = stringBuilder.toString();
            }
            if (!specSelected.replace(",", "").equals(sb)) {
                currentPrice = "";
                priceText.setText(currentPrice);
                stock = "";
            }
        }
    }

    private void updateSpecPrice() {
        for (int i = 0; i < goodsAttrSs.size(); i++) {
            List<RxGoodDetailsBean.GoodsAttrSBean.ValueBeanX> value = goodsAttrSs.get(i).getValue();
            String sb = "";
            for (int k = 0; k < value.size(); k++) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append(sb).append(value.get(k).getValue());
                sb = stringBuilder.toString();
            }
            if (specSelected.replace(",", "").equals(sb)) {
                currentPrice = goodsAttrSs.get(i).getPrice();
                priceText.setText("¥ " + currentPrice);
                stock = goodsAttrSs.get(i).getAmount();
                if (Integer.valueOf(numText.getText().toString()) > Integer.valueOf(stock)) {
                    numText.setText("1");
                }
            }
        }
    }

    private void updateSpecImage() {
        String[] attrIds = specSelected.split(",");
        List<String> currentAttrId = new ArrayList<>();
        for (int i = 0; i < attrIds.length; i++) {
            currentAttrId.add(attrIds[i]);
        }

        for (int i = 0; i < goodsAttrs.size(); i++) {
            for (int j = 0; j < goodsAttrs.get(i).getValue().size(); j++) {
                if (!StringUtils.isEmpty(goodsAttrs.get(i).getValue().get(j).getImg())) {
                    selectedIndex = i;
                    break;
                }
            }
        }

        if (!currentAttrId.get(selectedIndex).equals("无")) {
            specImageKey = currentAttrId.get(selectedIndex);
        }
        if (selectedIndex != -1) {
            for (int i = 0; i < goodsAttrs.get(selectedIndex).getValue().size(); i++) {
                if (specImageKey.equals(goodsAttrs.get(selectedIndex).getValue().get(i).getName())) {
                    if (!"".equals(goodsAttrs.get(selectedIndex).getValue().get(i).getImg())) {
                        ImageLoader.getInstance().load(popThumb, goodsAttrs.get(selectedIndex).getValue().get(i).getImg(), String.valueOf(200), String.valueOf(200));
                    } else {
                        ImageLoader.getInstance().load(popThumb, goodsDetails.getGoods_thumb(), String.valueOf(200), String.valueOf(200));
                    }
                }
            }
        }
    }

    private void initViewPager() {
        // The order of tabViews matches pager positions, and updateTabColor uses a page position
        // as an index into this list.
        tabViews.add(tvGoodsDetail);
        tabViews.add(tvGoodsConfig);
        pagerAdapter = new GoodDetailsPagerAdapter(getSupportFragmentManager(), fragments);
        vp.setAdapter(pagerAdapter);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                updateTabColor(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vp.setCurrentItem(0);
    }


    /**
     * Resets every tab to gray, then colors the tab at pos red; pos must be a valid index into
     * tabViews.
     */
    private void updateTabColor(int pos) {
        for (int i = 0; i < tabViews.size(); i++) {
            tabViews.get(i).setTextColor(ContextCompat.getColor(this, R.color.color_333333));
        }
        tabViews.get(pos).setTextColor(ContextCompat.getColor(this, R.color.color_f86161));
    }

    private void initPopupView() {
        // Built once per activity. Plus and minus route to onClick through this listener, and
        // numText starts with whatever text the layout gives it.
        footView = getLayoutInflater().inflate(R.layout.foot_good_details_pop, null, false);
        plusView = (ImageView) footView.findViewById(R.id.iv_plus);
        plusView.setOnClickListener(this);
        numText = (TextView) footView.findViewById(R.id.tv_num);
        minusView = (ImageView) footView.findViewById(R.id.iv_minus);
        minusView.setOnClickListener(this);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.CartNumEvent event) {
        // Without an auth header the badge shows 0; otherwise it shows the event's count parsed as
        // an integer.
        if (StringUtils.isEmpty(MyApplication.getAuthHeader())) {
            cartBadge.setBadgeNumber(0);
        } else {
            cartBadge.setBadgeNumber(Integer.valueOf(event.getNum()));
        }
    }

    // 当前商品有变动时重新加载详情
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventMessages.GoodsLikeEvent event) {
        if (event != null) {
            // Reloads the page only when the event's goods id equals the loaded product's id
            // compared as strings; this reads goodsDetails, so it expects a loaded product.
            if (StringUtils.equals(String.valueOf(goodsDetails.getGoods_id()), event.getGoodsId())) {
                loadGoodsDetails(goodsId);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Lets ShareUtils release what it holds for this activity once the screen is destroyed.
        ShareUtils.release(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page tracking is started in onResume and ended in onPause under the same "GoodsDetail"
        // name, so every visible period is recorded once.
        MobclickAgent.onPageStart("GoodsDetail");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("GoodsDetail");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every activity result to UMShareAPI so that share flows launched from the share
        // dialog can complete their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the toolbar back button, and returns false after
        // handling it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (fromTask) {
                Navigator.toMain(GoodDetailsActivity.this);
                finish();
            } else {
                onBackPressed();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
