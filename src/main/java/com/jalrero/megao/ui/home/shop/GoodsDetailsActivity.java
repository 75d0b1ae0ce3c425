/*
 * Shows one goods item in three kinds, chosen by the goodsType extra: normal, warehouse and
 * credits. Each kind uses its own details request, price text and bottom buttons. initParams reads
 * the launch extras, initData sets up the status bar and EventBus, and initView wires the views
 * and calls loadGoods. loadGoods hands a successful response to bindGoodsData, which fills the
 * banner, prices, availability message and agency, warehouse, label and activity sections. The SKU
 * dialog reports back through onSkuChanged, onBuyNowClick and onAddToCartClick, all reading the
 * shared goodsData, selectedSku and goodsType fields. Goods are reloaded on a logged-in resume, on
 * login and StopEvent posts, on a new intent and on retry.
 */
package com.jalrero.megao.ui.home.shop;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.blankj.utilcode.util.ToastUtils;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.aliyun.player.source.VidAuth;
import com.google.android.material.appbar.AppBarLayout;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.entity.ApiAgentShareBean;
import com.jalrero.megao.entity.ApiEmptyDataBean;
import com.jalrero.megao.entity.ApiUserInfoBean;
import com.jalrero.megao.entity.JumpWarehouseOrderBean;
import com.jalrero.megao.entity.LoggedInUser;
import com.jalrero.megao.entity.PriceAdjustItem;
import com.jalrero.megao.entity.agent.ApiAdjustPriceConfigBean;
import com.jalrero.megao.entity.cart.ApiCartNumBean;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsBean;
import com.jalrero.megao.entity.goods.ApiSimilarGoodsBean;
import com.jalrero.megao.entity.goods.GoodsBannerTypeBean;
import com.jalrero.megao.entity.goods.GoodsDetailPictureBean;
import com.jalrero.megao.entity.init.NetEmptyDataBean;
import com.jalrero.megao.entity.video.ApiVideoBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.network.BaseObserver;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.api.ApiRepository;
import com.jalrero.megao.share.ShareHelper;
import com.jalrero.megao.ui.MainActivity;
import com.jalrero.megao.ui.home.shop.adapter.SimilarGoodsItemAdapter;
import com.jalrero.megao.ui.mine.createwarehouse.ui.CreatehouseConfirmOrderActivity;
import com.jalrero.megao.util.ApiConfig;
import com.jalrero.megao.util.ClipboardUtils;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.utils.image.ImageSaveUtil;
import com.jalrero.megao.widget.banner.BannerMode;
import com.jalrero.megao.widget.banner.GoodsDetailBanner;
import com.jalrero.megao.widget.decoration.GoodsListDecoration;
import com.jalrero.megao.widget.dialog.ExplainDialog;
import com.jalrero.megao.widget.dialog2.AgencyPriceDialog;
import com.jalrero.megao.widget.dialog2.GoodsSkuSelectDialog;
import com.jalrero.megao.widget.span.CenteredImageSpan;
import com.nex3z.flowlayout.FlowLayout;
import com.vit.arch.base.ui.VBaseA;
import com.vit.arch.widget.popup.NavMorePopup;
import com.vit.vmui.util.ScreenUtil;
import com.vit.vmui.widget.dialog.BottomListDialog;
import com.vit.vmui.widget.dialog.DialogButton;
import com.vit.vmui.widget.dialog.MessageDialog;
import com.vit.vmui.widget.roundwidget.MUIRoundButton;
import com.vit.vmui.widget.topbar.MUITopBar;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * 商品详情页
 */
@Route(path = "/shop/goods/detailss")
public class GoodsDetailsActivity extends VBaseA implements GoodsSkuSelectDialog.SkuSelectCallback, AgencyPriceDialog.OnSubmitClickListener {
    /**
     * Built in initData. enterImageFullscreen and exitImageFullscreen reuse it to switch the
     * status bar font, so it must exist before the banner can enter image mode.
     */
    private ImmersionBar immersionBar;

    /**
     * These values are compared against goodsType, which initParams reads from the
     * "key_flag_integer_type" extra and which defaults to TYPE_NORMAL.
     */
    public static final int TYPE_WAREHOUSE = 2;
    public static final int TYPE_CREDITS = 3;
    /**
     * Fragment tags let switchDetailTab find fragments it already added, so switching tabs reuses
     * them instead of stacking new ones.
     */
    private static final String TAG_GOODS_DESC = "tag_goods_desc";
    private static final String TAG_BUY_READ = "tag_buy_read";

    /**
     * Computed once when the class loads, from the application context's screen width minus 100
     * px. On a 1080 px wide screen it is 980. onAppBarOffsetChanged pauses the banner video once
     * the app bar has scrolled at least this far.
     */
    private static final int bannerCollapseThreshold = ScreenUtil.getScreenWidth(MegouApplication.getAppContext()) - 100;
    @BindView(R.id.topbar)
    MUITopBar mTopBar;
    @BindView(R.id.al_scroll)
    AppBarLayout scrollAl;
    @BindView(R.id.banner)
    GoodsDetailBanner banner;
    @BindView(R.id.tv_goods_name)
    TextView mGoodsNameTv;
    @BindView(R.id.tv_goods_warehouse)
    TextView mGoodsWarehouseTv;
    @BindView(R.id.tv_goods_price)
    TextView mGoodsPriceTv;
    @BindView(R.id.tv_goods_original_price)
    TextView mGoodsSubPriceTv;
    @BindView(R.id.iv_collect)
    ImageView mCollectIv;
    @BindView(R.id.tv_read_buy)
    TextView mBuyReadTv;
    @BindView(R.id.tv_goods_desc)
    TextView mGoodsDescTv;
    @BindView(R.id.tv_goods_closed_des)
    TextView mGoodsClosedDesTv;
    @BindView(R.id.fl_container)
    FrameLayout containerFl;
    @BindView(R.id.ll_container)
    LinearLayout containerLl;
    @BindView(R.id.status_bar)
    View statusBar;
    @BindView(R.id.ll_sku_selected_container)
    View mSkuSelectedContainerV;
    @BindView(R.id.tv_select_sku)
    TextView mSkuSelectedTv;
    @BindView(R.id.tv_check_more_goods)
    TextView mCheckMoreGoodsTv;
    @BindView(R.id.fl_agency_container)
    View mAgencyContainerV;
    @BindView(R.id.ll_agency_price_container)
    View mAgencyPriceContainerV;
    @BindView(R.id.tv_agency_price)
    TextView mAgencyPriceTv;
    @BindView(R.id.btn_agency_add)
    Button mAgencyAddBtn;
    @BindView(R.id.ll_warehouse)
    View warehouseContainerV;
    @BindView(R.id.view_warehouse)
    View warehouseV;
    @BindView(R.id.tv_warehouse_num)
    TextView warehouseNumTv;
    @BindView(R.id.tv_warehouse_edit_share)
    TextView warehouseEditShareTv;
    @BindView(R.id.tv_to_change)
    TextView changeTv;
    @BindView(R.id.tv_join_cart)
    TextView joinCartTv;
    @BindView(R.id.tv_to_buy)
    TextView buyTv;
    @BindView(R.id.tv_restriction)
    TextView restrictionTv;
    @BindView(R.id.tv_activity_time)
    TextView activityTimeTv;
    @BindView(R.id.tv_activity_title)
    TextView activityTitle;
    @BindView(R.id.tv_fra_title)
    TextView fraTitleTv;
    @BindView(R.id.fl_label_container)
    FlowLayout labelContainerFl;
    @BindView(R.id.ll_activity_conatiner)
    View activityConatinerLl;
    @BindView(R.id.ll_full_reduction)
    View fullReductionLl;
    @BindView(R.id.view_full_reduction)
    View fullReductionView;
    @BindView(R.id.ll_promotion)
    View mPromotionLl;
    @BindView(R.id.ll_lable_container)
    View lableContainerLl;
    @BindView(R.id.ll_cart_container)
    View mShopCartLl;
    /**
     * These views are looked up by hand in initView rather than bound by ButterKnife. They stay
     * null until initView runs.
     */
    LinearLayout customerServiceContainer;
    ImageView goodsTypeLogoIv;
    TextView recommendationTitleTv;
    TextView loadStatusTv;
    RecyclerView recommendationRecycler;
    SimilarGoodsItemAdapter similarGoodsAdapter;
    /**
     * Starts in its layout visibility. Both initView and loadUserInfo only ever make it visible,
     * and only when the cached user info allows price adjustment.
     */
    MUIRoundButton priceAdjustBtn;
    private QBadgeView badgeView;
    /**
     * Taken from the "key_flag_id" extra and replaced by onNewIntent. Most requests send it as a
     * string, but loadSimilarGoods parses it with Integer.parseInt.
     */
    private String goodsId;
    /**
     * Sent with the credits details request and with the credits exchange settlement.
     */
    private String goodsSecondId;
    /**
     * Filled by loadGoodsDetail just before it opens the agency goods page.
     */
    private String agencyId;
    /**
     * Created lazily by ensureSkuDialog and then kept. It holds the goodsData it was built with,
     * even after later reloads rebind goodsData.
     */
    private GoodsSkuSelectDialog skuDialog;
    private AgencyPriceDialog priceAdjustDialog;
    /**
     * Holds the last data bound by bindGoodsData. It is null until the first successful load,
     * which is why several handlers check it.
     */
    private ApiGoodsDetailsBean.Data goodsData;
    /**
     * Set or cleared on each bind. The banner callbacks pass it to playVideo, which does nothing
     * when it is null.
     */
    private ApiGoodsDetailsBean.VideoInfo videoInfo;
    /**
     * Set only by the dialog's onSkuChanged callback. While it is null, both buy-now and
     * add-to-cart stop with the "choose full spec" toast.
     */
    private ApiGoodsDetailsBean.SkuItem selectedSku;
    private boolean backToMainOnExit = false;
    /**
     * Set true only when this activity paused the video because of scrolling. This lets the scroll
     * handler resume only the pauses it caused itself.
     */
    boolean isBannerCollapsed = false;
    /**
     * Set from onNewIntent and consumed at most once by the next bindGoodsData.
     */
    private boolean shareOnLoad;
    private ApiAgentShareBean agentShareBean;
    /**
     * Decides what onPermissionResult does after storage permission is granted. True downloads the
     * banner video; false saves the long-pressed image in imageUrl.
     */
    private boolean isSaveImagePending = false;
    private String imageUrl;
    /**
     * Rebuilt by showPriceAdjustDialog. loadPriceAdjustConfig fills scaleRates and
     * fixedAdjustAmounts from comma-separated config strings. The button handler treats a null
     * priceAdjustItems as "config not fetched yet".
     */
    private List<PriceAdjustItem> priceAdjustItems;
    private double[] scaleRates;
    private double[] fixedAdjustAmounts;
    private boolean isOnShelf;
    /**
     * These two heights become the top and bottom padding of the container while it is fullscreen
     * on the decor view. They are measured in initView.
     */
    private int statusBarHeight;
    private int bottomBarHeight;
    /**
     * 商品类型，默认普通商品
     */
    private int goodsType = TYPE_NORMAL;
    public static final int TYPE_NORMAL = 1;

    /**
     * Returns null while no goods are loaded, and every caller checks for that. Because the dialog
     * is built only once, later binds do not rebuild it. The three booleans and goodsType are
     * passed straight to the dialog's constructor.
     */
    private GoodsSkuSelectDialog ensureSkuDialog() {
        if (skuDialog == null) {
            if (goodsData == null) {
                return null;
            }
            skuDialog = new GoodsSkuSelectDialog(this, goodsData, this, true, false, goodsType);
        }
        return skuDialog;
    }

    /**
     * Later blocks overwrite earlier ones, so the order matters. The delivery-origin block after
     * the price replaces or hides whatever the goods_source switch wrote. The credits block after
     * the availability checks overrides their message and SKU row. Returns without touching any
     * view when data is null.
     */
    private void bindGoodsData(ApiGoodsDetailsBean.Data data) {
        if (data == null) {
            return;
        }
        goodsData = data;
        // The flag is cleared before sharing, so a later rebind does not share again. Credits
        // goods never share here. The cover is the first image path, or an empty string when there
        // are no images.
        if (shareOnLoad && goodsType != TYPE_CREDITS) {
            shareOnLoad = false;
            String goodsName = data.getName();
            String coverImage = goodsData.getImages() != null && goodsData.getImages().size() > 0 ? goodsData.getImages().get(0).getPath() : "";
            ShareHelper.shareGoods(this, goodsId, goodsName, goodsData.getAgency_id(), coverImage, goodsType, agentShareBean);
        }
        List<GoodsBannerTypeBean> bannerList = new ArrayList<>();
        boolean hasVideo = false;

        // 视频
        if (data.getVideo_info() != null && !TextUtils.isEmpty(data.getVideo_info().getId())) {
            hasVideo = true;
            videoInfo = data.getVideo_info();
            GoodsBannerTypeBean videoBean = new GoodsBannerTypeBean(0, data.getVideo_info());
            videoBean.videoInfo = data.getVideo_info();
            bannerList.add(videoBean);
            banner.setPlayTime(videoInfo.getDuration() * 1000L);
        } else {
            // Clearing the field on a rebind without video makes later replay and download
            // callbacks no-ops, because playVideo checks for null.
            videoInfo = null;
        }

        // 图片
        if (data.getImages() != null && data.getImages().size() > 0) {
            // Each image is wrapped with the activity logo and new-goods logo and tagged as banner
            // type 1, after the optional type-0 video.
            int imageCount = data.getImages().size();
            for (int i = 0; i < imageCount; i++) {
                GoodsDetailPictureBean bean = new GoodsDetailPictureBean(data.getActivity_logo(), data.getNew_goods_logo(), data.getImages().get(i).getPath());
                bannerList.add(new GoodsBannerTypeBean(1, bean));
            }
        }

        // hasVideo tells the banner that its first item is the video. With no video and no images,
        // a placeholder image is shown instead.
        if (bannerList.size() > 0) {
            banner.setBannerData(bannerList, hasVideo);
            banner.setBannerMode(BannerMode.Small);
        } else {
            // 默认占位图
            banner.showDefaultImage();
        }
        // 商品名
        if (data.getName() != null) {
            // For TYPE_CREDITS, getCredits_goods() must be non-null. For sources 1 and 2,
            // setWarehouseNameTag then replaces this text with data.getName() plus an icon.
            mGoodsNameTv.setText(goodsType == TYPE_CREDITS ? data.getCredits_goods().getName() : data.getName());
            // Sources 2 and 1 also prefix the name with an icon through setWarehouseNameTag.
            // Source 0 only sets the origin text, and any other value leaves it unchanged. The
            // warehouse block further down still decides the final origin label.
            switch (data.goods_source) {
                case 2:
                    mGoodsWarehouseTv.setVisibility(View.VISIBLE);
                    mGoodsWarehouseTv.setText("发货地：香港");
                    setWarehouseNameTag(data.getName(), R.mipmap.hk_mail);
                    break;
                case 1:
                    mGoodsWarehouseTv.setVisibility(View.VISIBLE);
                    mGoodsWarehouseTv.setText("发货地：保税仓");
                    setWarehouseNameTag(data.getName(), R.mipmap.ic_tax);
                    break;
                case 0:
                    mGoodsWarehouseTv.setVisibility(View.VISIBLE);
                    mGoodsWarehouseTv.setText("发货地：海外");
                    break;
            }
        }

        // 价格
        if (goodsType == TYPE_WAREHOUSE) {
            //判断价格是否有区间
            if (data.getMax_warehouse_price() != data.getMin_warehouse_price()) {
                mGoodsPriceTv.setText("建仓价：" + PriceFormatter.formatRmbSmart(this, data.getMin_warehouse_price()) + "-" + PriceFormatter.formatRmbSmart(this, data.getMax_warehouse_price()));
            } else {
                mGoodsPriceTv.setText("建仓价：" + PriceFormatter.formatRmbSmart(this, data.getMin_warehouse_price()));
            }
        } else {
            // For the user's own goods, the sale price shows as a range only when min and max
            // differ and ApiConfig allows ranges. The cost price goes into the struck-through sub
            // price; the strike-through flag is set in initView.
            if (data.getIs_mine() == 1) {
                if (data.min_sale_price != data.max_sale_price && ApiConfig.getInstance().isShowPriceRange()) {
                    mGoodsPriceTv.setText(PriceFormatter.formatRmbSmart(this, data.min_sale_price) + "-" + PriceFormatter.formatYuanPrice(data.max_sale_price));
                } else {
                    mGoodsPriceTv.setText(PriceFormatter.formatRmbSmart(this, data.getSale_price()));
                }
                mGoodsSubPriceTv.setText(PriceFormatter.formatRmbSmart(this, data.getCost_price()));
            } else if (goodsType == TYPE_CREDITS) {
                // A positive credit count shows credits plus cash, for example 200 credits and a
                // cash part as "200積分+" followed by the formatted price. Otherwise only the count
                // is shown. The sale price becomes the struck-through reference.
                if (data.getCredits_goods().getUse_credits() > 0) {
                    mGoodsPriceTv.setText(data.getCredits_goods().getUse_credits() + "積分+" + PriceFormatter.formatYuanSmart(data.getCredits_goods().getCredits_price()));
                } else {
                    mGoodsPriceTv.setText(data.getCredits_goods().getUse_credits() + "積分");
                }
                mGoodsSubPriceTv.setText(PriceFormatter.formatRmbSmart(this, data.getSale_price()));
                // A can_exchange of 0 disables and greys the exchange button.
                if (data.getCredits_goods().getCan_exchange() == 0) {
                    changeTv.setEnabled(false);
                    changeTv.setBackgroundColor(getResources().getColor(R.color.color_999999));
                }
            } else {
                mGoodsPriceTv.setText(PriceFormatter.formatRmbSmart(this, data.getSale_price()));
            }
        }

        // 发货地
        if (data.getWarehouse() != null && goodsType != TYPE_CREDITS) {
            mGoodsWarehouseTv.setVisibility(View.VISIBLE);
            mGoodsWarehouseTv.setText("发货地：" + data.getWarehouse());
        } else {
            mGoodsWarehouseTv.setVisibility(View.GONE);
        }

        showFullReduction(data);
        // 收藏
        if (data.getIs_collect() == 1) {
            mCollectIv.setSelected(true);
        } else {
            mCollectIv.setSelected(false);
        }

        // Each bind shows the description tab.
        switchDetailTab(true);

        // 是否可购买
        if ((goodsData.getBuyer_reading() == null || goodsData.getBuyer_reading().length() == 0)) {
            mBuyReadTv.setEnabled(false);
        }
        // Only the first matching reason is shown, checked in this order: off the shelf, zero
        // stock, not allowed for warehouse building, preferential goods without authority, sale
        // price below cost price. isGoodsOffShelf is set only in the first case. It later blocks
        // sharing and drops the name when opening warehouse creation.
        if (data.getIs_bracket() == 0) {
            isGoodsOffShelf = true;
            mGoodsClosedDesTv.setVisibility(View.VISIBLE);
            mGoodsClosedDesTv.setText("该商品已下架，请查看其它商品");
            mSkuSelectedContainerV.setVisibility(View.GONE);
            mCheckMoreGoodsTv.setVisibility(View.VISIBLE);
        } else if (data.getStock() == 0) {
            mGoodsClosedDesTv.setVisibility(View.VISIBLE);
            mGoodsClosedDesTv.setText("该商品已售罄，请查看其他商品");
            mSkuSelectedContainerV.setVisibility(View.GONE);
            mCheckMoreGoodsTv.setVisibility(View.VISIBLE);
        } else if (goodsType == TYPE_WAREHOUSE && data.getIs_warehouse() == 0) {
            mGoodsClosedDesTv.setVisibility(View.VISIBLE);
            mGoodsClosedDesTv.setText("该商品暂时不能建仓，请查看其他商品");
            mSkuSelectedContainerV.setVisibility(View.GONE);
            mCheckMoreGoodsTv.setVisibility(View.VISIBLE);
        } else if (goodsData.special_goods_auth == 0 && goodsData.is_preferential_goods == 1) {
            if (goodsData.preferential_activity_is_enabled == 1) {
                mGoodsClosedDesTv.setText("您暂无权限购买该商品，请查看其它商品");
            } else {
                mGoodsClosedDesTv.setText("特惠活动暂未开启，请查看其它商品");
            }
            mGoodsClosedDesTv.setVisibility(View.VISIBLE);
            mSkuSelectedContainerV.setVisibility(View.GONE);
            mCheckMoreGoodsTv.setVisibility(View.VISIBLE);
        } else if (data.getSale_price() < data.getCost_price()) {
            mGoodsClosedDesTv.setVisibility(View.VISIBLE);
            mGoodsClosedDesTv.setText("商品信息维护中，请稍后下单");
            mSkuSelectedContainerV.setVisibility(View.GONE);
            mCheckMoreGoodsTv.setVisibility(View.VISIBLE);
        } else {
            mGoodsClosedDesTv.setText("");
            mGoodsClosedDesTv.setVisibility(View.GONE);
            // In the sellable case, credits goods hide the SKU row here. The credits block below
            // then shows it again in a disabled state.
            mSkuSelectedContainerV.setVisibility(goodsType == TYPE_CREDITS ? View.GONE : View.VISIBLE);

            mCheckMoreGoodsTv.setVisibility(View.GONE);
        }

        // For credits goods, any availability message set above is cleared. The SKU row shows the
        // fixed property string and is disabled, so tapping it cannot open the dialog.
        if (goodsType == TYPE_CREDITS) {
            mSkuSelectedTv.setText(goodsData.getProperty_str());
            mGoodsClosedDesTv.setText("");
            mGoodsClosedDesTv.setVisibility(View.GONE);
            mSkuSelectedContainerV.setVisibility(View.VISIBLE);
            mSkuSelectedContainerV.setEnabled(false);
            mCheckMoreGoodsTv.setVisibility(View.GONE);
        }

        // 是否是代理商品
        if (data.getIs_mine() == 1 && goodsType != TYPE_WAREHOUSE) {
            if (data.shop_auth == 0) {
                warehouseV.setVisibility(View.VISIBLE);
                warehouseEditShareTv.setVisibility(View.VISIBLE);
            } else if (data.shop_auth == 1) {
                mAgencyContainerV.setVisibility(View.VISIBLE);
            }

            if (data.getIs_shelves() == 0) {
                isOnShelf = false;
            } else if (data.getIs_shelves() == 1) {
                isOnShelf = true;
            }

            // The add-to-shelf button shows when the goods are not shelved or the shop lacks
            // authority. Otherwise the agency price appears, formatted from agency_sale_price.
            if (data.getIs_shelves() == 0 || data.shop_auth == 0) {
                mAgencyAddBtn.setVisibility(View.VISIBLE);
                mAgencyPriceContainerV.setVisibility(View.GONE);
            } else {
                mAgencyAddBtn.setVisibility(View.GONE);
                mAgencyPriceContainerV.setVisibility(View.VISIBLE);
                String agencyPrice = PriceFormatter.formatRmbSmart(this, data.getAgency_sale_price());
                mAgencyPriceTv.setText(agencyPrice);
            }
        } else {
            mAgencyContainerV.setVisibility(View.GONE);
        }

        // 是否能建仓
        if (data.getIs_warehouse() == 1 && goodsType != TYPE_WAREHOUSE) {
            warehouseNumTv.setText(data.getStart_shooting_num() + "件起拍");
            warehouseContainerV.setVisibility(View.VISIBLE);
        } else {
            warehouseContainerV.setVisibility(View.GONE);
        }

        // 商品标签
        if (data.getLabel() != null && data.getLabel().size() > 0) {
            // The old labels are removed first so that a reload does not duplicate them.
            labelContainerFl.removeAllViews();

            for (int i = 0; i < data.getLabel().size(); i++) {
                TextView textView = createLabelView(data.getLabel().get(i).getName());
                labelContainerFl.addView(textView);
            }
            lableContainerLl.setVisibility(View.VISIBLE);
        } else {
            lableContainerLl.setVisibility(View.GONE);
        }

        showActivityInfo(data.getActivity_info());
    }

    private boolean isGoodsOffShelf;

    /**
     * ButterKnife routes every listed view id to this method, and the switch branches on the
     * clicked id. Several branches return early, which skips any following break.
     */
    @OnClick({R.id.ll_cart_container, R.id.ll_collect_container, R.id.ll_sku_selected_container, R.id.tv_to_buy, R.id.tv_join_cart, R.id.tv_check_more_goods, R.id.tv_read_buy, R.id.tv_goods_desc, R.id.ll_customer_service_container, R.id.ll_service_container, R.id.btn_agency_add, R.id.ll_warehouse, R.id.tv_edit_share, R.id.tv_warehouse_edit_share, R.id.tv_to_change, R.id.ll_full_reduction, R.id.btn_agency_price_adjust, R.id.tv_activity_title, 2131296662})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.ll_cart_container: {
                RouteNavigator.getInstance().openShopCart(goodsType);
            }
            break;
            case R.id.ll_collect_container: {
                // This branch opens the login screen without the toast that checkLoggedIn shows.
                // It toggles the collect state based on the icon's current selection.
                if (!MegouApplication.isLoggedIn()) {
                    RouteNavigator.getInstance().openAccountLogin();
                    return;
                }
                boolean isSelected = mCollectIv.isSelected();
                toggleCollect(!isSelected);
            }
            break;
            case R.id.ll_customer_service_container: {
                if (!MegouApplication.isLoggedIn()) {
                    RouteNavigator.getInstance().openAccountLogin();
                    return;
                }
                RouteNavigator.getInstance().openUserCustomerContact();
            }
            break;
            case R.id.ll_service_container: {
                if (!checkLoggedIn()) return;
                RouteNavigator.getInstance().noOpY();
            }
            break;
            case R.id.ll_sku_selected_container: {
                // ensureSkuDialog returns the same instance after the first call. The dialog is
                // shown only when goods are loaded and it is not already open.
                if (ensureSkuDialog() != null && !ensureSkuDialog().isShowing()) {
                    ensureSkuDialog().show();
                }
            }
            break;
            case R.id.tv_check_more_goods: {
                // Switches the main screen to tab 0 and then leaves this page through
                // onBackPressed, so an image-mode banner is closed first.
                RouteNavigator.getInstance().openMainMain(0);
                onBackPressed();
            }
            break;
            case R.id.tv_join_cart:
            // Join-cart and buy-now open the same SKU dialog. Which action follows depends on the
            // dialog's callback: onAddToCartClick or onBuyNowClick.
            case R.id.tv_to_buy: {
                if (!checkLoggedIn()) return;

                if (ensureSkuDialog() != null && !ensureSkuDialog().isShowing()) {
                    ensureSkuDialog().show();
                }
            }
            break;
            case R.id.tv_read_buy: {
                // Each tab switches only when its content is present in the loaded goods.
                if (goodsData != null && goodsData.getBuyer_reading() != null) {
                    switchDetailTab(false);
                }
            }
            break;
            case R.id.tv_goods_desc: {
                if (goodsData != null && goodsData.getDesc() != null) {
                    switchDetailTab(true);
                }
            }
            break;
            case R.id.ll_warehouse: {
                // The goods name is passed only when the goods are not off the shelf; otherwise
                // null is passed.
                RouteNavigator.getInstance().openCreateWarehouse(!isGoodsOffShelf ? goodsData.getName() : null, goodsId, true, false);
            }
            break;
            case R.id.tv_warehouse_edit_share:
            case R.id.tv_edit_share: {
                if (goodsData != null) {
                    RouteNavigator.getInstance().openEditShare(goodsId);
                }
            }
            break;
            case R.id.btn_agency_add: {
                // Preferential goods cannot be shelved. For other goods, a confirm dialog calls
                // addToShelf(false) when the user accepts.
                if (goodsData.is_preferential_goods == 1) {
                    ToastUtils.showShort(StringUtils.localize("特惠商品不支持店铺上架"));
                    return;
                }
                new MessageDialog.MessageDialogBuilder(this)
                        .setMessage(StringUtils.localize("是否将商品添加到货架？"))
                        .addDialogButton(new DialogButton(this, StringUtils.localize("取消"), new DialogButton.DialogButtonListener() {
                            @Override
                            public void onClick(MessageDialog dialog, int index) {
                                dialog.dismiss();
                            }
                        }))
                        .addDialogButton(new DialogButton(this,

                                StringUtils.localize("确定"), new DialogButton.DialogButtonListener() {
                            @Override
                            public void onClick(MessageDialog dialog, int index) {
                                dialog.dismiss();
                                addToShelf(false);
                            }
                        }))
                        .show();
            }
            break;
            case R.id.tv_to_change: {
                if (!checkLoggedIn()) return;
                // The exchange uses the first SKU with quantity 1. The full-reduction id is passed
                // only if it parses to a positive integer, so "0" becomes null and "12" stays
                // "12".
                if (!com.blankj.utilcode.util.StringUtils.isEmpty(goodsData.getSkus().get(0).getId())) {
                    String fraId = null;
                    if (goodsData.getFra_id() != null) {
                        if (Integer.parseInt(goodsData.getFra_id()) > 0) {
                            fraId = goodsData.getFra_id();
                        }
                    }
                    RouteNavigator.getInstance().openShopOrderSettlementSku(goodsData.getSkus().get(0).getId(),
                            1, fraId, goodsData.getGoods_id(), goodsSecondId);
                }
            }
            break;
            case R.id.ll_full_reduction: {
                RouteNavigator.getInstance().openFullReduction(goodsData.getFra_id(), false);
            }
            break;
            case R.id.btn_agency_price_adjust: {
                // The first tap fetches the adjust config, whose success handler then calls
                // loadGoodsDetail. Later taps go straight to loadGoodsDetail. The return skips the
                // shared break.
                if (priceAdjustItems == null) {
                    loadPriceAdjustConfig(true);
                } else {
                    loadGoodsDetail();
                }
                return;
            }
            case R.id.tv_activity_title: {
                if (goodsData != null && goodsData.getActivity_info() != null) {
                    showActivityExplain(goodsData.getActivity_info().getDesc());
                }
            }
        }
    }

    /**
     * Refreshes the cached LoggedInUser data and stores the username. If the user may now adjust
     * prices, the adjust button is shown; nothing here hides it again.
     */
    private void loadUserInfo() {
        ApiClient.getInstance().getUserInfo(1).subscribe(new ApiSubscriber<ApiUserInfoBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ApiUserInfoBean data) {
                hideLoadingDialog();
                if (data != null) {
                    LoggedInUser.logIn_setUserInfo(data);

                    if (LoggedInUser.userInfoBean.getData().getCan_price_adjustment() == 1) {
                        priceAdjustBtn.setVisibility(View.VISIBLE);
                    }
                }

                if (data != null && data.getData() != null && data.getData().getUsername() != null) {
                    MegouApplication.saveUserName(data.getData().getUsername());
                }
            }
        });
    }

    /**
     * Full reduction is shown for any non-empty id other than "0". Titles longer than 12
     * characters are cut to 12 characters plus "...", and the shortened title is written back into
     * data. A 20-character title becomes its first 12 characters plus "...", and cutting it again
     * gives the same text.
     */
    private void showFullReduction(ApiGoodsDetailsBean.Data data) {
        if (!TextUtils.isEmpty(data.getFra_id())
                && !"0".equals(data.getFra_id())) {
            fullReductionLl.setVisibility(View.VISIBLE);

            if (data.getFra_title().length() > 12) {
                data.setFra_title(data.getFra_title().substring(0, 12) + "...");
            }

            fraTitleTv.setText(data.getFra_title());

            if (data.getFra_is_overlying() == 1) {
                restrictionTv.setVisibility(View.VISIBLE);
            } else {
                restrictionTv.setVisibility(View.GONE);
            }
        } else {
            fullReductionLl.setVisibility(View.GONE);
            fullReductionView.setVisibility(View.GONE);
        }
    }

    /**
     * Type 3 is shown as a discount and type 4 as a limited-time special. Both show start and end
     * times in "yyyy.MM.dd HH:mm:ss" form. Any other type, or null, hides the activity row.
     */
    private void showActivityInfo(ApiGoodsDetailsBean.ActivityInfo activityInfo) {
        if (activityInfo == null) {
            fullReductionView.setVisibility(View.GONE);
            activityConatinerLl.setVisibility(View.GONE);
        } else {
            if (activityInfo.getType() == 3) {
                activityConatinerLl.setVisibility(View.VISIBLE);
                activityTitle.setText("折扣");
                activityTimeTv.setText(getString(R.string.shopgoods_details_activity_timeV2
                        , PriceFormatter.formatWithPattern("yyyy.MM.dd HH:mm:ss", activityInfo.getStart_time())
                        , PriceFormatter.formatWithPattern("yyyy.MM.dd HH:mm:ss", activityInfo.getEnd_time())));
            } else if (activityInfo.getType() == 4) {
                activityConatinerLl.setVisibility(View.VISIBLE);
                activityTitle.setText("限时特价");
                activityTimeTv.setText(getString(R.string.shopgoods_details_activity_timeV2
                        , PriceFormatter.formatWithPattern("yyyy.MM.dd HH:mm:ss", activityInfo.getStart_time())
                        , PriceFormatter.formatWithPattern("yyyy.MM.dd HH:mm:ss", activityInfo.getEnd_time())));

            } else {
                fullReductionView.setVisibility(View.GONE);
                activityConatinerLl.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Fetches playback credentials for the video id and builds a VidAuth. The download path hides
     * the loading dialog itself. The replay path hides it in startVideoPlayback. For inline play,
     * the banner's player listener hides it on prepare or error.
     */
    private void playVideo(ApiGoodsDetailsBean.VideoInfo videoInfo, boolean isVideoFull, boolean isGotoAlbum) {
        if (videoInfo != null && !TextUtils.isEmpty(videoInfo.getId())) {
            showLoadingDialog();
            ApiClient.getInstance().getVideo(videoInfo.getId()).subscribe(new ApiSubscriber<ApiVideoBean>() {
                @Override
                public void handleApiError(ApiException e) {
                    super.handleApiError(e);
                    hideLoadingDialog();
                }

                @Override
                public void onSuccess(ApiVideoBean data) {
                    if (data == null || data.data == null || data.data.aliyunvod == null) {
                        return;
                    }

                    VidAuth vidAuth = new VidAuth();
                    vidAuth.setVid(data.data.aliyunvod.VideoId);
                    vidAuth.setPlayAuth(data.data.aliyunvod.PlayAuth);

                    if (isGotoAlbum) {
                        hideLoadingDialog();
                        banner.downloadVideo(vidAuth);
                    } else {
                        startVideoPlayback(vidAuth, isVideoFull, videoInfo);
                    }
                }
            });
        }
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    /**
     * Home, category, cart and mine map to main tabs 0 to 3. Sharing is refused for off-shelf
     * goods; otherwise it uses the first image path, or an empty string.
     */
    private void handleNavClick(NavMorePopup.NavType navType) {
        if (navType == NavMorePopup.NavType.NAV_HOME) {
            RouteNavigator.getInstance().openMainMain(0);
        } else if (navType == NavMorePopup.NavType.NAV_CATEGORY) {
            RouteNavigator.getInstance().openMainMain(1);
        } else if (navType == NavMorePopup.NavType.NAV_CART) {
            RouteNavigator.getInstance().openMainMain(2);
        } else if (navType == NavMorePopup.NavType.NAV_MINE) {
            RouteNavigator.getInstance().openMainMain(3);
        } else if (navType == NavMorePopup.NavType.NAV_NOTIFY) {
            RouteNavigator.getInstance().openShopMessage();
        } else if (navType == NavMorePopup.NavType.NAV_SHARE) {
            if (isGoodsOffShelf) {
                showToast("商品已下架");
            } else {
                String imageUrl = "";
                if (goodsData != null && goodsData.getImages() != null && goodsData.getImages().size() > 0) {
                    imageUrl = goodsData.getImages().get(0).getPath();
                }
                shareGoods(imageUrl);
            }
        }
    }

    private void showMoreMenu(View anchorView) {
        showNavMorePopup(anchorView, false, this::handleNavClick);
    }

    /**
     * Reacts only while the banner shows position 0, where bindGoodsData puts the video. With a
     * threshold of 980, scrolling to offset -1000 while playing pauses the video, and scrolling
     * back to -500 resumes it.
     */
    private void onAppBarOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (banner == null) {
            return;
        }

        if (banner.getCurrentPosition() != 0) {
            return;
        }

        if (Math.abs(verticalOffset) >= bannerCollapseThreshold && banner.isPlaying()) {
            banner.pausePlay();
            isBannerCollapsed = true;
        } else if (Math.abs(verticalOffset) < bannerCollapseThreshold && isBannerCollapsed) {
            banner.resumePlay();
            isBannerCollapsed = false;
        }
    }

    /**
     * Captured in onAttachedToWindow with the height forced to the screen width.
     * exitImageFullscreen restores it when the container goes back into the list.
     */
    private ViewGroup.LayoutParams originalContainerParams;

    /**
     * 放大播放容器
     */
    private void enterImageFullscreen() {
        // Both guards make repeated enter requests do nothing. The container is moved out of the
        // page layout onto the window's decor view at full size, black, and padded clear of the
        // status bar and bottom bar.
        if (isImageAnimating) {
            return;
        }
        if (isImageFullscreen) {
            return;
        }
        isImageFullscreen = true;
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // The container must leave its current parent first, because an Android view can have only
        // one parent.
        containerLl.removeView(containerFl);

        containerFl.setBackgroundColor(Color.BLACK);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        containerFl.setPadding(0, statusBarHeight, 0, bottomBarHeight);
        decorView.addView(containerFl, lp);
        immersionBar.
                statusBarDarkFont(false)
                .fullScreen(false)
                .init();
        banner.setBannerMode(BannerMode.Large);

        // Slides the banner from half the parent's height above into place over 400 ms. The
        // listener holds isImageAnimating true for that time, so enter and exit requests are
        // ignored during the slide.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, 0,
                Animation.RELATIVE_TO_PARENT, -0.5f,
                Animation.RELATIVE_TO_PARENT, 0);

        animation.setDuration(400);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isImageAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isImageAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        banner.startAnimation(animation);
    }

    /**
     * 还原播放容器
     */
    private void exitImageFullscreen() {
        // Reverses enterImageFullscreen. The container goes back at index 0, so it is again the
        // first child of containerLl, with its saved square params, white background and no
        // padding.
        if (isImageAnimating) {
            return;
        }
        isImageFullscreen = false;
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        decorView.removeView(containerFl);

        containerFl.setBackgroundColor(Color.WHITE);
        containerFl.setLayoutParams(originalContainerParams);

        containerFl.setPadding(0, 0, 0, 0);

        containerLl.addView(containerFl, 0);

        immersionBar.
                statusBarDarkFont(true, 0.2f)
                .init();

        banner.setBannerMode(BannerMode.Small);
    }

    private boolean isImageFullscreen = false, isImageAnimating;

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        int width = ScreenUtil.getScreenWidth(this);
        ViewGroup.LayoutParams lp = containerFl.getLayoutParams();

        originalContainerParams = lp;
        if (originalContainerParams == null) {
            originalContainerParams = new ViewGroup.LayoutParams(width, width);
        } else {
            originalContainerParams.height = width;
        }

        containerFl.setLayoutParams(originalContainerParams);
    }

    @Override
    public void onBuyNowClick(int number) {
        if (!checkLoggedIn()) return;
        if (selectedSku == null) {
            showToast("请选择完整规格");
            return;
        }
        if (number <= 0) {
            showToast("请选择数量");
            return;
        }

        // 是否满足限购条件
        int restrictNum = Integer.parseInt(goodsData.getRestrict_num());
        if (restrictNum > 0 && number > restrictNum) {
            showToast("限购" + restrictNum + "件");
            return;
        }

        // 满减id
        String fraId = null;
        if (goodsData.getFra_id() != null) {
            if (Integer.parseInt(goodsData.getFra_id()) > 0) {
                fraId = goodsData.getFra_id();
            }
        }

        // 建仓是否满足起拍件数
        if (goodsType == TYPE_WAREHOUSE) {
            if (number >= goodsData.getStart_shooting_num()) {
                // 下单
                JumpWarehouseOrderBean jumpWarehouseOrderBean = new JumpWarehouseOrderBean(selectedSku.getId(), number);
                Gson jsonHelper = new Gson();
                String jsonStr = jsonHelper.toJson(jumpWarehouseOrderBean, JumpWarehouseOrderBean.class);
                RouteNavigator.getInstance().openCreateWarehouseOrder(CreatehouseConfirmOrderActivity.FLAG_TYPE_DEFAULT, jsonStr);
            } else {
                showToast("未达到起拍件数要求");
            }
        } else {
            // Non-warehouse goods go to settlement with the full-reduction id worked out above.
            RouteNavigator.getInstance().openShopOrderSettlementSku(selectedSku.getId(), number, fraId, goodsId, "");
        }

        // Runs after either order path and after the start-count toast, but not after the earlier
        // returns.
        if (ensureSkuDialog() != null) {
            ensureSkuDialog().dismiss();
        }
    }

    @Override
    public void onSkuChanged( ApiGoodsDetailsBean.SkuItem skuItem) {
        selectedSku = skuItem;
        if (skuItem == null) {
            mSkuSelectedTv.setText("请选择");
        } else {
            String[] valueNameArray = skuItem.getValue_name_array();
            StringBuilder stringBuilder = new StringBuilder();
            for (int i = 0; i < valueNameArray.length; i++) {
                stringBuilder.append(" ");
                stringBuilder.append(valueNameArray[i]);
            }
            mSkuSelectedTv.setText(stringBuilder.toString());
        }
    }

    private ArrayList<String> valueNameList;

    @Override
    public void onAddToCartClick(int buyCount) {
        if (!checkLoggedIn()) return;
        if (selectedSku == null) {
            showToast("请选择完整规格");
            return;
        }
        if (buyCount <= 0) {
            showToast("请选择数量");
            return;
        }
        if (goodsType == TYPE_WAREHOUSE) {
            addWarehouseToCart(String.valueOf(buyCount), selectedSku.getId());
        } else {
            addToCart(String.valueOf(buyCount), selectedSku.getId());
        }
    }

    @Override
    public void onDialogDismissed() {
        if (skuDialog != null && skuDialog.isShowing()) {
            skuDialog.dismiss();
            loadGoods();
        }
    }

    // ===================================切换
    private void switchDetailTab(boolean isDescFragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        Fragment descFragment = fm.findFragmentByTag(TAG_GOODS_DESC);
        Fragment readFragment = fm.findFragmentByTag(TAG_BUY_READ);
        Fragment showFragment;
        String tag = isDescFragment ? TAG_GOODS_DESC : TAG_BUY_READ;
        if (tag.equals(TAG_GOODS_DESC)) {
            if (descFragment == null) {
                showFragment = GoodsDescFragment.newInstance(goodsData.getDesc() != null ? goodsData.getDesc() : "");
                ((GoodsDescFragment) showFragment).disableScroll();
            } else {
                showFragment = descFragment;
            }
        } else {
            if (readFragment == null) {
                showFragment = GoodsDescFragment.newInstance("<p><img src=\"" + (goodsData.getBuyer_reading() != null ? goodsData.getBuyer_reading() : "") + "\" />");
                ((GoodsDescFragment) showFragment).disableScroll();
            } else {
                showFragment = readFragment;
            }
        }
        if (showFragment != descFragment && descFragment != null) {
            ft.hide(descFragment);
        }
        if (showFragment != readFragment && readFragment != null) {
            ft.hide(readFragment);
        }

        if (showFragment.isDetached()) {
            ft.attach(showFragment);
        } else if (!showFragment.isAdded()) {
            ft.add(R.id.fl_content_container,
                    showFragment, tag);
        } else if (showFragment.isHidden()) {
            ft.show(showFragment);
        }
        int ret = ft.commitAllowingStateLoss();
        if (ret < 0) {
            getSupportFragmentManager().executePendingTransactions();
        }

        if (isDescFragment) {
            mGoodsDescTv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            mBuyReadTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        } else {
            mBuyReadTv.setTextColor(ContextCompat.getColor(this, R.color.color_333333));
            mGoodsDescTv.setTextColor(ContextCompat.getColor(this, R.color.color_999999));
        }
    }

    /**
     * Turns off the base class's default status bar handling, because initData configures its own
     * ImmersionBar.
     */
    protected boolean isDefaultImmersionBarEnabled() {
        return false;
    }

    /**
     * Choosing save clears isSaveImagePending. After permission is granted, onPermissionResult
     * then saves the long-pressed image instead of downloading video.
     */
    private void showSaveImageMenu() {
        new BottomListDialog.BottomListBuilder(this)
                .addItem("保存图片", "saveImg")
                .setCancelText("取消").setOnSheetItemClickListener(new BottomListDialog.BottomListBuilder.OnSheetItemClickListener() {
            @Override
            public void onClick( BottomListDialog dialog, View itemView, int position, String tag) {
                switch (tag) {
                    case "saveImg":
                        isSaveImagePending = false;
                        requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        break;
                }
                dialog.dismiss();
            }
        }).build().show();
    }

    /**
     * 分享前询问是否先将商品加入货架
     */
    private void showShareShelfDialog() {
        // "Not now" shares directly with a null agency id. "Join" calls addToShelf(true).
        new MessageDialog.MessageDialogBuilder(this)
                .setTitle(StringUtils.localize("分享前是否先将商品加入货架？"))
                .setMessage(StringUtils.localize("加入货架后你的小伙伴可以通过该链接查看你店铺中的商品"))
                .addAction(StringUtils.localize("暂不加入"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        dialog.dismiss();
                        if (goodsData != null) {
                            String goodsName = goodsData.getName();
                            String coverImage = goodsData.getImages() != null && goodsData.getImages().size() > 0 ? goodsData.getImages().get(0).getPath() : "";
                            ShareHelper.shareGoods(GoodsDetailsActivity.this, goodsId, goodsName, null, coverImage, goodsType, agentShareBean);
                        }
                    }
                })
                .addAction(StringUtils.localize("加入货架"), new DialogButton.DialogButtonListener() {
                    @Override
                    public void onClick(MessageDialog dialog, int index) {
                        dialog.dismiss();
                        addToShelf(true);
                    }
                })
                .show();
    }

    /**
     * 显示调价选项弹窗
     */
    private void showPriceAdjustDialog() {
        if (goodsData == null) {
            return;
        }
        if (priceAdjustItems == null) {
            priceAdjustItems = new ArrayList<>();
        }
        priceAdjustItems.clear();
        double salePrice = goodsData.getSale_price();
        // 固定金额加价
        if (fixedAdjustAmounts != null && fixedAdjustAmounts.length > 0) {
            for (int i = 0; i < fixedAdjustAmounts.length; i++) {
                double price = fixedAdjustAmounts[i] + salePrice;
                String label = "+" + PriceFormatter.formatPrice(fixedAdjustAmounts[i] / 100.0) + "元";
                priceAdjustItems.add(new PriceAdjustItem(label, price));
            }
        }
        // 按比例加价
        if (scaleRates != null && scaleRates.length > 0) {
            for (int i = 0; i < scaleRates.length; i++) {
                double price = (scaleRates[i] + 1.0) * salePrice;
                String label = "+" + (int) (scaleRates[i] * 100.0) + "%";
                priceAdjustItems.add(new PriceAdjustItem(label, price));
            }
        }
        if (priceAdjustDialog == null) {
            priceAdjustDialog = new AgencyPriceDialog(this);
            priceAdjustDialog.setOnSubmitClickListener(this);
            priceAdjustDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    com.blankj.utilcode.util.KeyboardUtils.hideSoftInput(GoodsDetailsActivity.this);
                }
            });
        }
        priceAdjustDialog.showPrices(priceAdjustItems, salePrice, goodsData.getAgency_sale_price());
    }

    /**
     * On success the cart badge is refreshed, a ReloadEvent is posted to other subscribers, and
     * the SKU dialog closes. On failure only the loading dialog is hidden, and the SKU dialog
     * stays open.
     */
    private void addToCart(String number, String skuId) {
        showLoadingDialog();
        ApiClient.getInstance().updateCartNum(number, skuId).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean data) {
                hideLoadingDialog();
                showToast("成功加入购物车");
                refreshCartBadge();
                EventBus.getDefault().post(new ParamHolders.ReloadEvent());

                if (ensureSkuDialog() != null) {
                    ensureSkuDialog().dismiss();
                }
            }
        });
    }

    /**
     * Same flow as addToCart, but uses the warehouse cart request and posts a StartEvent instead.
     */
    private void addWarehouseToCart(String number, String skuId) {
        showLoadingDialog();
        ApiClient.getInstance().modifyCartNum(number, skuId).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean data) {
                hideLoadingDialog();
                showToast("成功加入购物车");
                refreshCartBadge();
                EventBus.getDefault().post(new ParamHolders.StartEvent());

                if (ensureSkuDialog() != null) {
                    ensureSkuDialog().dismiss();
                }
            }
        });
    }

    private void shareGoods(String imageUrl) {
        if (goodsData != null) {
            String goodsName = goodsData.getName();
            ShareHelper.shareGoods(this, goodsId, goodsName, goodsData.getAgency_id(), imageUrl, goodsType, agentShareBean);
        }
    }

    /**
     * Sends the new agency price with flag 1. On success it posts a ConfirmEvent and opens the
     * goods details page again for this goodsId.
     */
    private void updateAgentPrice(String price) {
        showLoadingDialog();
        ApiClient.getInstance().setAgencyGoodsValue(goodsId, price, 1).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean data) {
                hideLoadingDialog();
                showToast("售价调整成功");
                EventBus.getDefault().post(new ParamHolders.ConfirmEvent());
                RouteNavigator.getInstance().openShopGoodsDetails(goodsId);
            }
        });
    }

    /**
     * 收藏或取消收藏商品
     */
    private void toggleCollect(final boolean isSave) {
        showLoadingDialog();
        ApiClient.getInstance().toggleCollect(goodsId, isSave).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean data) {
                hideLoadingDialog();
                EventBus.getDefault().post(new ParamHolders.ResumeEvent());
                mCollectIv.setSelected(isSave);
            }
        });
    }

    /**
     * The view count is reported for normal goods only, from initView. The result and any error
     * are ignored.
     */
    private void reportGoodsView() {
        ApiRepository.getInstance().updateGoodsView(goodsId, 1).subscribe(new BaseObserver<NetEmptyDataBean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onApiError(ApiException e) {

            }

            @Override
            public void onSuccess(NetEmptyDataBean data) {

            }
        });
    }

    /**
     * Parses comma lists, so "0.1,0.2" becomes [0.1, 0.2]. Any parse error is swallowed. A bad
     * scale entry stops parsing there, leaving later scale slots at 0.0 and the fixed list
     * unchanged. With isAgain, success continues to loadGoodsDetail.
     */
    private void loadPriceAdjustConfig(final boolean isAgain) {
        if (isAgain) {
            showLoadingDialog();
        }
        ApiClient.getInstance().getAdjustPriceConfig().subscribe(new ApiSubscriber<ApiAdjustPriceConfigBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ApiAdjustPriceConfigBean data) {
                try {
                    if (data != null && data.getData() != null) {
                        String[] scaleArray = data.getData().getScale().split(",");
                        scaleRates = new double[scaleArray.length];
                        for (int i = 0; i < scaleArray.length; i++) {
                            scaleRates[i] = Double.valueOf(scaleArray[i]);
                        }

                        String[] fixedArray = data.getData().getFixed().split(",");
                        fixedAdjustAmounts = new double[fixedArray.length];
                        for (int i = 0; i < fixedArray.length; i++) {
                            fixedAdjustAmounts[i] = Double.valueOf(fixedArray[i]);
                        }
                    }
                } catch (Exception ignored) {
                }

                if (isAgain) {
                    hideLoadingDialog();
                    loadGoodsDetail();
                }
            }
        });
    }

    /**
     * Resets the loading dialog before showing it again. The simple goods response supplies the
     * agency id, which is passed to the agency goods page together with goodsId.
     */
    private void loadGoodsDetail() {
        hideLoadingDialog();
        showLoadingDialog();
        ApiClient.getInstance().getGoodsSimple(goodsId).subscribe(new ApiSubscriber<ApiGoodsDetailsBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                showError();
            }

            @Override
            public void onSuccess(ApiGoodsDetailsBean data) {
                if (data.getData() != null) {
                    hideLoadingDialog();
                    showContent();
                    agencyId = data.getData().getAgency_id();
                    RouteNavigator.getInstance().openAgencyShopGoodsDetails(goodsId, agencyId);
                } else {
                    showError();
                }
            }
        });
    }

    /**
     * Shows the loading status, then picks the details request by goodsType. Success with data
     * goes to bindGoodsData; success with empty data or an error shows the error state. When
     * logged in, the agent-share request runs alongside, so it may not have finished when
     * bindGoodsData shares.
     */
    private void loadGoods() {
        showStatus(0, "加载中...", false);
        Observable<ApiGoodsDetailsBean> request = null;
        // A goodsType other than these three makes no request.
        if (goodsType == TYPE_NORMAL) {
            request = ApiClient.getInstance().getGoodsDetails(goodsId);
        } else if (goodsType == TYPE_WAREHOUSE) {
            request = ApiClient.getInstance().getGoodsByOrderId(goodsId);
        } else if (goodsType == TYPE_CREDITS) {
            request = ApiClient.getInstance().getCreditsGoodsDetails(goodsId, goodsSecondId);
        }
        if (request == null) {
            return;
        }
        request.subscribe(new ApiSubscriber<ApiGoodsDetailsBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                showError();
            }

            @Override
            public void onSuccess(ApiGoodsDetailsBean data) {
                showContent();
                if (data != null && data.getData() != null) {
                    bindGoodsData(data.getData());
                } else {
                    showError();
                }
            }
        });

        if (MegouApplication.isLoggedIn()) {
            loadAgentShare();
        }
    }

    /**
     * Sends goodsId as an int. Results are appended to the adapter, and the title and status rows
     * appear only when the adapter holds at least one item. An error hides both rows.
     */
    private void loadSimilarGoods() {
        ApiClient.getInstance().getSimilarGoods(Integer.parseInt(goodsId)).subscribe(new ApiSubscriber<ApiSimilarGoodsBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                recommendationTitleTv.setVisibility(View.GONE);
                loadStatusTv.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(ApiSimilarGoodsBean data) {
                similarGoodsAdapter.addData(data.data);

                if (similarGoodsAdapter.getData().size() > 0) {
                    recommendationTitleTv.setVisibility(View.VISIBLE);
                    loadStatusTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The stored share bean is later passed to every ShareHelper.shareGoods call. Errors leave the
     * previous value in place.
     */
    private void loadAgentShare() {
        ApiClient.getInstance().getAgentShare(goodsId).subscribe(new ApiSubscriber<ApiAgentShareBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
            }

            @Override
            public void onSuccess(ApiAgentShareBean data) {
                agentShareBean = data;
            }
        });
    }

    /**
     * On success it shows a toast, calls noOpZ and posts a ConfirmEvent. The page is not rebound
     * here.
     */
    private void addToShelf(boolean isShare) {
        showLoadingDialog();
        ApiClient.getInstance().addToShelf(goodsId).subscribe(new ApiSubscriber<ApiEmptyDataBean>() {
            @Override
            public void handleApiError(ApiException e) {
                super.handleApiError(e);
                hideLoadingDialog();
            }

            @Override
            public void onSuccess(ApiEmptyDataBean data) {
                hideLoadingDialog();
                showToast("添加成功");
                RouteNavigator.getInstance().noOpZ();
                EventBus.getDefault().post(new ParamHolders.ConfirmEvent());
            }
        });
    }

    /**
     * The cart count for the current goods type sets the badge number. A missing or negative count
     * sets it to 0. Nothing happens when the badge is not set up yet.
     */
    private void refreshCartBadge() {
        ApiClient.getInstance().getCartNum(goodsType).subscribe(new ApiSubscriber<ApiCartNumBean>() {
            @Override
            public void onSuccess(ApiCartNumBean data) {
                if (data != null && data.getData().getShopcart_count() >= 0) {
                    if (badgeView != null) {
                        badgeView.setBadgeNumber(data.getData().getShopcart_count());
                    }
                } else {
                    if (badgeView != null) {
                        badgeView.setBadgeNumber(0);
                    }
                }
            }
        });
    }

    // ===================================登录判断
    private boolean checkLoggedIn() {
        if (!MegouApplication.isLoggedIn()) {
            showToast("请先登录");
            RouteNavigator.getInstance().openAccountLogin();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Gives a wrap-content label a 5 dp margin on every side.
     */
    private ViewGroup.MarginLayoutParams createLabelMargin() {
        int margin = ScreenUtil.dp2px(this, 5);
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(margin, margin, margin, margin);
        return params;
    }

    /**
     * Each label is a round button inflated from its own layout without a parent, so FlowLayout
     * supplies the layout params when it is added.
     */
    private TextView createLabelView(String text) {
        Button button = (MUIRoundButton) LayoutInflater.from(this).inflate(R.layout.include_red_bound_layout, null);
        button.setText(text);
        return button;
    }

    /**
     * The two leading spaces are replaced by the icon span, scaled by 1.2, so a 40 × 20 drawable
     * becomes 48 × 24. The third space separates the icon from the name. The result overwrites the
     * name text set earlier in bindGoodsData.
     */
    private void setWarehouseNameTag(String name, int drawableId) {
        SpannableString spannableString = new SpannableString("   " + name);
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, (int) (drawable.getIntrinsicWidth() * 1.2), (int) (drawable.getIntrinsicHeight() * 1.2));
        //如果想要图片在字串的中央对齐，可以调用我们的自定义类
        CenteredImageSpan span = new CenteredImageSpan(drawable, 2);
        spannableString.setSpan(span, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mGoodsNameTv.setText(spannableString);
    }

    /**
     * Inline play starts from the credentials with the duration in milliseconds, and the banner's
     * listener hides the loading dialog later. Replay hides it at once.
     */
    private void startVideoPlayback(VidAuth vidAuth, boolean isVideoFull, ApiGoodsDetailsBean.VideoInfo videoInfo) {
        if (!isVideoFull) {
            banner.startPlay(vidAuth, videoInfo.getDuration() * 1000L);
        } else {
            hideLoadingDialog();
            banner.replay(vidAuth);
        }
    }

    @Override
    public void initData() {
        super.initData();
        registerEventBus();
        // 沉浸式状态栏
        immersionBar = ImmersionBar.with(this)
                .titleBar(statusBar);
        immersionBar.statusBarDarkFont(true, 0.2f)
                .init();
    }

    /** The launch extras are read before initView, which loads the goods named by them. */
    @Override
    public void initParams() {
        super.initParams();
        if (getIntent() != null) {
            backToMainOnExit = getIntent().getBooleanExtra("key_flag_boolean", false);
            goodsId = getIntent().getStringExtra("key_flag_id");
            goodsSecondId = getIntent().getStringExtra("key_flag_second_id");
            // An intent without this extra gets TYPE_NORMAL.
            goodsType = getIntent().getIntExtra("key_flag_integer_type", TYPE_NORMAL);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    @Override
    public void initView() {
        if (goodsType == TYPE_WAREHOUSE) {
            mTopBar.setTitle(StringUtils.localize("建仓商品详情"));
        } else {
            mTopBar.setTitle(StringUtils.localize("商品详情"));
        }
        mTopBar.addLeftBackImageButton().setOnClickListener(this::onBackButtonClick);
        mTopBar.addRightImageButton(R.drawable.ic_nav_more).setOnClickListener(this::showMoreMenu);

        if (goodsType == TYPE_WAREHOUSE) {
            buyTv.setText(StringUtils.localize("立即建仓"));
            joinCartTv.setText(StringUtils.localize("加入建仓购物车"));
            warehouseV.setVisibility(View.VISIBLE);
            warehouseEditShareTv.setVisibility(View.VISIBLE);
        } else if (goodsType == TYPE_CREDITS) {
            buyTv.setText(StringUtils.localize("立即兌換"));
            changeTv.setVisibility(View.VISIBLE);
            joinCartTv.setVisibility(View.GONE);
        }

        customerServiceContainer = findViewById(R.id.ll_customer_service_container);
        goodsTypeLogoIv = findViewById(R.id.imv_good_type_logo);
        recommendationTitleTv = findViewById(R.id.tv_recommendation_title);
        loadStatusTv = findViewById(R.id.tv_load_status);
        loadStatusTv.setText("加载中");
        similarGoodsAdapter = new SimilarGoodsItemAdapter();
        recommendationRecycler = findViewById(R.id.rcv_recommendations);
        recommendationRecycler.setAdapter(similarGoodsAdapter);
        recommendationRecycler.addItemDecoration(new GoodsListDecoration(this, true));
        // A two-column grid with scrolling turned off, so the recommendations move with the outer
        // scrolling layout.
        recommendationRecycler.setLayoutManager(new GridLayoutManager(this, 2) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The lambda's local goodsData hides the field of the same name. Tapping a recommendation
        // opens that goods id.
        similarGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            ApiSimilarGoodsBean.SimilarGoodsData goodsData = (ApiSimilarGoodsBean.SimilarGoodsData) adapter.getData().get(position);
            RouteNavigator.getInstance().openShopGoodsDetails(goodsData.id);
        });
        badgeView = new QBadgeView(this);
        badgeView.setBadgeBackgroundColor(ContextCompat.getColor(this, R.color.color_ff0000));
        badgeView.bindTarget(mShopCartLl);

        // The status bar height and a 60 dp bottom inset become the fullscreen container padding
        // in enterImageFullscreen.
        statusBarHeight = ImmersionBar.getStatusBarHeight(this);
        bottomBarHeight = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(60.0F);
        banner.setOnItemClickListener(new GoodsDetailBanner.OnItemClickListener() {
            @Override
            public void onReplay() {
                playVideo(videoInfo, true, false);
            }

            @Override
            public void onEnterImageMode() {
                enterImageFullscreen();
            }

            @Override
            public void onExitImageMode() {
                exitImageFullscreen();
            }

            @Override
            public void onDownloadVideo() {
                isSaveImagePending = true;
                requestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

            @Override
            public void onPlayVideo() {
                playVideo(videoInfo, false, false);
            }

            @Override
            public void onImageLongClick(String url) {
                imageUrl = url;
                showSaveImageMenu();
            }
        });
        banner.setOnPlayerListener(new GoodsDetailBanner.OnPlayerListener() {
            @Override
            public void onPrepared() {
                hideLoadingDialog();
            }

            @Override
            public void onPlayError() {
                hideLoadingDialog();
            }
        });
        scrollAl.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            onAppBarOffsetChanged(appBarLayout, verticalOffset);
        });
        mGoodsSubPriceTv.getPaint().setAntiAlias(true);
        // The strike-through flag is ORed into the existing paint flags, so anti-aliasing and
        // other flags are kept.
        mGoodsSubPriceTv.getPaint().setFlags(mGoodsSubPriceTv.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        priceAdjustBtn = findViewById(R.id.btn_agency_price_adjust);
        if (MegouApplication.isLoggedIn() && LoggedInUser.userInfoBean != null && LoggedInUser.userInfoBean.getData().getCan_price_adjustment() == 1) {
            priceAdjustBtn.setVisibility(View.VISIBLE);
        }

        // Goods are requested only when an id arrived. Similar goods are requested for every kind
        // except credits.
        if (goodsId != null) {
            loadGoods();

            if (goodsType == TYPE_NORMAL) {
                reportGoodsView();
            }
        }
        if (goodsType != TYPE_CREDITS) {
            loadSimilarGoods();
        }
        loadStatusTv.setText("已加载完成");
    }

    @Override
    public int getContentContainerId() {
        return R.id.ll_goods_content_container;
    }

    @Override
    public void onPermissionResult(boolean isAllPermissionsGranted, String... permission) {
        if (isAllPermissionsGranted) {
            if (!isSaveImagePending && !TextUtils.isEmpty(imageUrl)) {
                ImageSaveUtil.saveImage(this, imageUrl);
            } else if (isSaveImagePending) {
                playVideo(videoInfo, false, true);
            }
        } else {
            ToastUtils.showShort(StringUtils.localize("请打开储存权限，否则功能无法正常使用"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(ParamHolders.LoginStateHolder loginStateHolder) {
        if (goodsId != null) {
            loadGoods();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyRefresh(ParamHolders.StopEvent stopEvent) {
        if (goodsId != null) {
            loadGoods();
        }
    }

    @Override
    protected void onDestroy() {
        // 视频
        if (banner != null) {
            banner.releasePlayer();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        if (banner != null && banner.getIsCheckImageMode()) {
            exitImageFullscreen();
            return;
        }

        super.onBackPressed();
        if (backToMainOnExit) {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (banner != null) {
            banner.stopPlay();
        }
    }

    @Override
    protected void onResume() {
        // For a logged-in user, each resume refreshes the badge (except for credits goods), the
        // user info and the goods. On first open, loadGoods therefore runs both from initView and
        // from here.
        super.onResume();
        // 视频
        if (banner != null) {
            banner.restorePlay();
        }
        if (MegouApplication.isLoggedIn()) {
            if (goodsType != TYPE_CREDITS) {
                refreshCartBadge();
            }
            loadUserInfo();
            loadGoods();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            goodsId = intent.getStringExtra("key_flag_id");
            shareOnLoad = intent.getBooleanExtra("key_flag_boolean", false);
        }
        if (goodsId != null) {
            loadGoods();
        }
    }

    @Override
    public void onMultiStatusLayoutRetryClick(View retryView) {
        loadGoods();
    }

    @OnLongClick(R.id.tv_goods_name)
    public boolean onViewLongClick(View v) {
        if (v.getId() == R.id.tv_goods_name) {
            ClipboardUtils.copyText(this, mGoodsNameTv.getText().toString());
            showToast("商品名称复制成功");
        }
        return true;
    }

    @Override
    public void onSubmit(double amount) {
        updateAgentPrice(String.valueOf(amount));
    }

    /**
     * 显示活动说明
     */
    private void showActivityExplain(String desc) {
        new ExplainDialog("活动说明", desc).setOnConfirmListener(dialog -> dialog.dismiss())
                .show(getSupportFragmentManager(), TAG);
    }
}
