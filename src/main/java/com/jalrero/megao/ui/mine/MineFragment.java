/*
 * Renders the account page: a header with avatar, name, phone and badge icons, order-status
 * shortcuts with count badges, a grid of tool items and an optional ad banner, all driven by the
 * user-info response. Data enters through loadUserInfo, which runs from initView when a saved user
 * exists, on every resume, when the fragment is shown again, and on a logged-in event. Its result
 * goes to updateUserInfo, which stores it in the application and redraws the page, while a
 * logged-out event resets the same views to a guest state instead. Scrolling the content swaps the
 * large header for a compact top bar once the avatar has scrolled away. Clicks on fixed views and
 * on grid items are routed to screens through RouteNavigator, with several routes sending guests
 * to login first.
 */
package com.jalrero.megao.ui.mine;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiException;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.config.MinePowerItem;
import com.jalrero.megao.config.MinePowerMenu;
import com.jalrero.megao.entity.ApiUserInfoBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.ImageLoader;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.ui.MainActivity;
import com.jalrero.megao.ui.debug.DebugSwitchEnvironmentActivity;
import com.jalrero.megao.ui.debug.TestActivity;
import com.jalrero.megao.ui.mine.adapter.MinePowerAdapter;
import com.jalrero.megao.widget.dialog.MineNewHandHelperDialog;
import com.vit.arch.base.ui.VBaseF;
import com.vit.vmui.util.ScreenUtil;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

/**
 * describe :我的界面
 */
public class MineFragment extends VBaseF implements BaseQuickAdapter.OnItemClickListener {

    //top bar 切换的临界值(当头部头像隐藏最上部位时,再把topbar显示出来)
    private static int headImgBottom = ScreenUtil.dp2px(MegouApplication.getAppContext(), 25);
    /**
     * Name from the last user-info response; passed with headImgUrl to the points-mall screen from
     * grid item 19.
     */
    private String userName;
    /**
     * Wraps the ad image; hidden when the profile carries no ad picture and by the logged-out
     * handler.
     */
    @BindView(R.id.ll_adv_container)
    View advContainerLl;
    @BindView(R.id.iv_adv)
    ImageView advIv;
    @BindView(R.id.iv_head_decoration)
    View ivHeadDecoration;
    @BindView(R.id.iv_level)
    ImageView ivLevel;
    @BindView(R.id.iv_preferential)
    ImageView ivPreferential;
    @BindView(R.id.iv_senior)
    ImageView ivSenior;
    //在线客服按钮
    LinearLayout onlineServiceLl;
    /**
     * Shown in place of the online-service button when the response says not to show it; both
     * views are looked up in initView rather than bound.
     */
    View onlineServicePlaceholderV;
    //状态栏
    ImmersionBar immersionBar;
    @BindView(R.id.ll_head_container)
    View llHeadContainer;
    @BindView(R.id.ll_level)
    View llLevel;

    /**
     * Feeds the four-column tool grid; its list is replaced wholesale by setNewData whenever the
     * menu mode or the expand toggle changes.
     */
    private MinePowerAdapter powerAdapter;

    @BindView(R.id.iv_client_message)
    ImageView mClientMessageIv;
    @BindView(R.id.nsv_content)
    NestedScrollView mContentNsv;  //整个内容
    @BindView(R.id.iv_header_img)
    ImageView mHeadImgIv;
    @BindView(R.id.ll_message_container)
    ViewGroup mMessageContainer;  //消息、客户按钮
    @BindView(R.id.iv_mine_bg)
    ImageView mMineBgIv; //背景图片
    @BindView(R.id.fl_mine_refund)
    View mMineRefundOrderV;  //退款
    @BindView(R.id.fl_mine_w_deliver)
    View mMineWDeliverOrderV;  //待发货
    @BindView(R.id.fl_mine_w_pay)
    View mMineWPayOrderV;  //代付款
    @BindView(R.id.fl_mine_w_receive)
    View mMineWReceiveOrderV;  //待收货
    @BindView(R.id.rcy_mine_power)
    RecyclerView mPowerRcy;  //权利项
    @BindView(R.id.iv_remind)
    RelativeLayout mRemindIv;
    @BindView(R.id.ll_select_goods_container)
    ViewGroup mSlectGoodsContainer;
    @BindView(R.id.tv_switch_environment)
    TextView mSwitchEnvironmentTv;
    @BindView(R.id.fl_switch_util)
    FrameLayout mSwitchUtilFl;
    @BindView(R.id.ll_topbar_container)
    ViewGroup mTopBarContainer; //top bar
    @BindView(R.id.iv_topbar_img_header)
    ImageView mTopBarHeadImgIv;
    @BindView(R.id.tv_topbar_user_name)
    TextView mTopBarUserNameTv;
    @BindView(R.id.iv_topbar_remind)
    FrameLayout mTopbarRemindIv;
    @BindView(R.id.tv_user_name)
    TextView mUserNameTv; //用户名
    @BindView(R.id.tv_user_phone)
    TextView mUserPhoneTv; //手机号
    @BindView(R.id.iv_util_arraw)
    ImageView mUtilArrawIv;
    @BindView(R.id.tv_util_title)
    TextView mUtilTitleTv;
    @BindView(R.id.tv_test_fun)
    TextView mtestFunTv;
    //角标
    private QBadgeView waitPayBadge;
    /**
     * All badges are created in initView, so updateUserInfo and the logged-out handler rely on
     * initView having run first.
     */
    private QBadgeView waitShipmentsBadge;
    private QBadgeView receiveBadge;
    private QBadgeView refundBadge;
    private QBadgeView remindBadge;
    @BindView(R.id.ll_request_cargo_container)
    View requestCargoContainer;
    private QBadgeView topBarRemindBadge;
    private QBadgeView clientMessageBadge;
    //仓库菜单
    @BindView(R.id.ll_warehouse_container)
    View warehouseContainerV;

    //店铺地址
    public String shopUrl;
    /**
     * Click target of the ad image; overwritten on every profile load even when empty, in which
     * case an ad click does nothing.
     */
    private String advLink;
    private String headImgUrl;


    /**
     * Forwarded to the earnings screen from grid item 12.
     */
    private boolean isAreaAdmin = false;


    private boolean isAgent = false;
    /**
     * 0 hides the online-service button and shows its placeholder, 1 does the reverse; any other
     * value leaves both views as they were.
     */
    private int isShowCustomer = 0;
    /**
     * Kept so a later profile load does not stack another first-visit helper dialog while one is
     * still attached.
     */
    private MineNewHandHelperDialog helperDialog;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_new;
    }

    /**
     * Wires up scroll handling, the badges and the tool grid before any data arrives;
     * updateUserInfo and the login handler use these badges, the adapter and the online-service
     * views, so this must run before either.
     */
    @Override
    public void initView() {
        // Re-initialises the tagged status bar only if initImmersionBar has already created it,
        // registering the top bar container as title bar so ImmersionBar pads it below the status
        // bar.
        if (null != immersionBar && null != immersionBar.getTag(TAG)) {
            immersionBar.getTag(TAG)
                    .titleBar(mTopBarContainer)
                    .addTag(TAG)
                    .init();
        }
        // Starts hidden because the page opens at the top with the large header showing;
        // switchTopBar compares against this visibility to decide whether to fade the bar in.
        mTopBarContainer.setVisibility(View.INVISIBLE);
        // Every scroll change is forwarded with both old and new vertical offsets, which is how
        // onNestedScroll tells the scroll direction.
        mContentNsv.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (view, scrollX, scrollY, oldScrollX, oldScrollY) -> onNestedScroll(view, scrollX, scrollY, oldScrollX, oldScrollY));
        // Seven badges follow, each attached to one target view with the same red background and a
        // 3 dp padding (the true flag marks the padding as dp); they stay empty until
        // updateUserInfo sets their counts.
        waitPayBadge = new QBadgeView(getContext());
        waitPayBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff0000));
        waitPayBadge.bindTarget(mMineWPayOrderV)
                .setBadgePadding(3, true);

        waitShipmentsBadge = new QBadgeView(getContext());
        waitShipmentsBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff0000));
        waitShipmentsBadge.bindTarget(mMineWDeliverOrderV)
                .setBadgePadding(3, true);

        receiveBadge = new QBadgeView(getContext());
        receiveBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff0000));
        receiveBadge.bindTarget(mMineWReceiveOrderV)
                .setBadgePadding(3, true);

        refundBadge = new QBadgeView(getContext());
        refundBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff0000));
        refundBadge.bindTarget(mMineRefundOrderV)
                .setBadgePadding(3, true);

        remindBadge = new QBadgeView(getContext());
        remindBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff0000));
        remindBadge.bindTarget(mRemindIv)
                .setBadgePadding(3, true);

        topBarRemindBadge = new QBadgeView(getContext());
        topBarRemindBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff0000));
        topBarRemindBadge.bindTarget(mTopbarRemindIv)
                .setBadgePadding(3, true);

        clientMessageBadge = new QBadgeView(getContext());
        clientMessageBadge.setBadgeBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_ff0000));
        clientMessageBadge.bindTarget(mClientMessageIv)
                .setBadgePadding(3, true);


        // Looked up directly because these two views carry no binding; updateUserInfo toggles
        // their visibility.
        onlineServiceLl = rootView.findViewById(R.id.ll_online_service);
        onlineServicePlaceholderV = rootView.findViewById(R.id.v_online_service_placeholder);
        //初始化RecyclerView
        mPowerRcy.setLayoutManager(new GridLayoutManager(getContext(), 4) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        powerAdapter = new MinePowerAdapter();
        powerAdapter.setOnItemClickListener(this);
        mPowerRcy.setAdapter(powerAdapter);
        // Starts with the reduced menu; updateUserInfo switches to the full menu once a profile
        // arrives.
        powerAdapter.setNewData(MinePowerMenu.getMenuItems(false));

        //初始化显示
        if (MegouApplication.getUserInfo() != null) {
            // The loading indicator is shown only when a saved user exists, and loadUserInfo hides
            // it again on success or on an API error.
            showLoading();
            loadUserInfo();
        }
    }

    /**
     * Single dispatcher for the fixed header, order, warehouse, debug and ad views; cases without
     * a break fall through so several views share one destination.
     */
    @OnClick({R.id.ll_allocation_order,
            R.id.ll_request_order,
            R.id.ll_replenish_goods,
            R.id.ll_adjust_goods,
            R.id.ll_request_cargo,
            R.id.ll_update_goods,
            R.id.ll_mine_store,
            R.id.ll_create_store,
            R.id.tv_all_order,
            R.id.ll_mine_w_pay,
            R.id.ll_mine_w_deliver,
            R.id.ll_mine_w_receive,
            R.id.ll_mine_refund,
            R.id.iv_remind,
            R.id.iv_topbar_remind,
            R.id.iv_header_img,
            R.id.tv_user_name,
            R.id.ll_client_message,
            R.id.ll_merchant_school,
            R.id.iv_setting,
            R.id.iv_topbar_setting,
            R.id.iv_topbar_img_header,
            R.id.fl_switch_util,
            R.id.tv_switch_environment,
            R.id.tv_test_fun,
            R.id.iv_adv,
            R.id.iv_senior,
            R.id.iv_preferential,
            R.id.tv_topbar_user_name,
            R.id.ll_online_service,
            R.id.iv_level})
    public void onViewClick(View view) {
        // Some destinations check MegouApplication.isLoggedIn and send guests to the login screen;
        // the rest open directly.
        switch (view.getId()) {
            case R.id.iv_senior:
                RouteNavigator.getInstance().openWebviewType9();
                break;
            case R.id.iv_level:
                //跳转到等级页面
                RouteNavigator.getInstance().openMyLevel();
                break;
            case R.id.iv_preferential:
                //特权
                RouteNavigator.getInstance().openDiscountAuthority();
                break;
            case R.id.iv_adv:
                //点击广告
                if (!TextUtils.isEmpty(advLink)) {
                    RouteNavigator.getInstance().openWebviewUrl(advLink);
                }
                break;
            case R.id.fl_switch_util:
                //切换必备工具和全部工具
                if (null != mSwitchUtilFl.getTag() && (int) mSwitchUtilFl.getTag() == 1) {
                    List<MinePowerItem> items = MinePowerMenu.getMenuItems(true);
                    if (items.size() > 8) {
                        items = items.subList(0, 8);
                    }
                    powerAdapter.setNewData(items);
                    mSwitchUtilFl.setTag(0);
                    mUtilArrawIv.setImageResource(R.drawable.ic_down);
                } else {
                    powerAdapter.setNewData(MinePowerMenu.getMenuItems(true));
                    mSwitchUtilFl.setTag(1);
                    mUtilArrawIv.setImageResource(R.drawable.ic_up);
                }
                break;
            case R.id.ll_allocation_order:
                // Same screen as the request-order entry below, with the boolean flag true instead
                // of false.
                RouteNavigator.getInstance().openAddcargoOrder(0, true);
                break;
            case R.id.ll_request_order:
                if (!MegouApplication.isLoggedIn()) {
                    RouteNavigator.getInstance().openAccountLogin();
                } else {
                    RouteNavigator.getInstance().openAddcargoOrder(0, false);
                }
                break;
            case R.id.ll_replenish_goods:
                //补货商品
                RouteNavigator.getInstance().openReplenishGoods();
                break;
            case R.id.ll_adjust_goods:
                //调整商品
                RouteNavigator.getInstance().openAdjustGoods();
                break;
            case R.id.ll_request_cargo:
                if (!MegouApplication.isLoggedIn()) {
                    RouteNavigator.getInstance().openAccountLogin();
                } else {
                    RouteNavigator.getInstance().openRequestCargo();
                }
                break;
            case R.id.ll_update_goods:
                //更新商品
                RouteNavigator.getInstance().openAgencyShopGoodsList();
                break;
            case R.id.ll_merchant_school:
                RouteNavigator.getInstance().openMerchantSchool();
                break;
            case R.id.ll_mine_store:
                //跳转到云仓库页面
                RouteNavigator.getInstance().openYunWarehouse();
                break;
            case R.id.ll_create_store:
                RouteNavigator.getInstance().openCreateWarehouseSimple(null, true, false);
                break;
            case R.id.tv_all_order:
                //全部订单
                RouteNavigator.getInstance().openShopOrderList(0);
                break;
            case R.id.ll_mine_w_pay:
                //代付款
                RouteNavigator.getInstance().openShopOrderList(1);
                break;
            case R.id.ll_mine_w_deliver:
                //待发货
                RouteNavigator.getInstance().openShopOrderList(2);
                break;
            case R.id.ll_mine_w_receive:
                //待收货
                RouteNavigator.getInstance().openShopOrderList(3);
                break;
            case R.id.ll_mine_refund:
                //退款
                RouteNavigator.getInstance().openShopRefundList();
                break;
            // No break: the header message icon falls through to the same message screen as the
            // top bar icon.
            case R.id.iv_remind:
                //跳转信息
            case R.id.iv_topbar_remind:
                RouteNavigator.getInstance().openShopMessage();
                break;
            // Avatar, top bar avatar, top bar name and header name all fall through to one action:
            // the profile screen when logged in, login otherwise.
            case R.id.iv_header_img:
                //用户头像和用户名，顶部进入个人信息
            case R.id.iv_topbar_img_header:
            case R.id.tv_topbar_user_name:
                //用户名
            case R.id.tv_user_name:
                if (MegouApplication.isLoggedIn()) {
                    RouteNavigator.getInstance().openShopUserInfo();
                } else {
                    RouteNavigator.getInstance().openAccountLogin();
                }
                break;
            case R.id.ll_client_message:
                //客户消息
                if (!MegouApplication.isLoggedIn()) {
                    RouteNavigator.getInstance().openAccountLogin();
                } else {
                    RouteNavigator.getInstance().openWebviewType3("");
                }
                break;
            case R.id.ll_online_service:
                //在线客服
                if (!MegouApplication.isLoggedIn()) {
                    RouteNavigator.getInstance().openAccountLogin();
                } else {
                    RouteNavigator.getInstance().openWebviewType2();
                }
                break;
            case R.id.iv_setting:
            case R.id.iv_topbar_setting:
                RouteNavigator.getInstance().openShopUserAppSetting();
                break;
            // Debug entries whose views initImmersionBar sets to GONE.
            case R.id.tv_test_fun:
                startActivity(new Intent(getContext(), TestActivity.class));
                break;
            case R.id.tv_switch_environment:
                //切换环境
                startActivity(new Intent(getContext(), DebugSwitchEnvironmentActivity.class));
                break;
        }
    }

    /**
     * Registers with the event bus, so both onEvent handlers receive login and profile events from
     * here on, then applies a transparent status bar with dark icons (0.2 is the status bar alpha
     * used where dark icons are unsupported) under TAG so initView and onHiddenChanged can look it
     * up again.
     */
    @Override
    public void initImmersionBar() {
        super.initImmersionBar();
        registerEventBus();
        immersionBar = ImmersionBar.with(this).transparentStatusBar()
                .statusBarDarkFont(true, 0.2f)
                .addTag(TAG);
        immersionBar.init();
        //切换环境按钮
        mSwitchEnvironmentTv.setVisibility(View.GONE);
        mtestFunTv.setVisibility(View.GONE);
    }

    /**
     * Applies one profile response to the whole page; null data returns at once, so nothing is
     * saved or redrawn. Several views are set only when the response carries a non-empty value, so
     * an empty value leaves whatever the previous load or the logged-out handler put there.
     */
    private void updateUserInfo(ApiUserInfoBean.ApiUserInfoItem data) {
        if (data == null) {
            return;
        }
        if (powerAdapter != null) {
            // Full menu; the expand toggle's tag is not consulted here.
            powerAdapter.setNewData(MinePowerMenu.getMenuItems(true));
        }
        //保存用户数据
        MegouApplication.saveUserInfo(data);

        // An empty or missing shop URL keeps the previous shopUrl, which grid item 14 needs to
        // open the shop.
        if (data.getShop_url() != null && data.getShop_url().length() > 0) {
            this.shopUrl = data.getShop_url();
        }
        MainActivity activity = (MainActivity) getActivity();

        //显示客服按钮
        isShowCustomer = data.getIs_show_customer();
        if (isShowCustomer == 0) {
            onlineServiceLl.setVisibility(View.GONE);
            onlineServicePlaceholderV.setVisibility(View.VISIBLE);
        } else if (isShowCustomer == 1) {
            onlineServiceLl.setVisibility(View.VISIBLE);
            onlineServicePlaceholderV.setVisibility(View.GONE);
        }
        isAreaAdmin = data.isIs_area_admin();
        //设置消息个数
        powerAdapter.setBadgeCounts(data.getMsg_num(), data.getChat_num(), data.getShop_order_num());
        // Stored even when empty, unlike the views below, so grid item 19 always gets the latest
        // values.
        headImgUrl = data.getHeadimg();
        userName = data.getUsername();
        // The same avatar goes into both the header and the top bar, with the placeholder shown
        // while loading and on error.
        if (!StringUtils.isEmpty(data.getHeadimg())) {
            ImageLoader.create(getContext()).setPlaceholderResId(R.drawable.ic_userheader_placeholder)
                    .setErrorResId(R.drawable.ic_userheader_placeholder)
                    .setUrl(data.getHeadimg())
                    .loadInto(mHeadImgIv);

            ImageLoader.create(getContext()).setPlaceholderResId(R.drawable.ic_userheader_placeholder)
                    .setErrorResId(R.drawable.ic_userheader_placeholder)
                    .setUrl(data.getHeadimg())
                    .loadInto(mTopBarHeadImgIv);
        }
        if (!StringUtils.isEmpty(data.getUsername())) {
            mUserNameTv.setText(data.getUsername());
            mTopBarUserNameTv.setText(data.getUsername());
        }

        // The phone view is only ever made visible here; the logged-out handler is what clears and
        // hides it.
        if (!StringUtils.isEmpty(data.getPhone())) {
            mUserPhoneTv.setText(data.getPhone());
            mUserPhoneTv.setVisibility(View.VISIBLE);
        }

        // The privilege icon needs both a non-empty icon and the enabled flag equal to 1;
        // otherwise it is removed from layout.
        if (ObjectUtils.isNotEmpty(data.preferential_icon) && data.is_enabled_preference == 1) {
            ivPreferential.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(data.preferential_icon)
                    .into(ivPreferential);
        } else {
            ivPreferential.setVisibility(View.GONE);
        }

        if (!StringUtils.isEmpty(data.level_icon)) {
            ivLevel.setVisibility(View.VISIBLE);
            Glide.with(getContext())
                    .load(data.level_icon)
                    .into(ivLevel);
        } else {
            ivLevel.setVisibility(View.GONE);
        }
        // The senior icon needs the area-admin flag and a non-empty icon; both other paths hide
        // it.
        if (data.isIs_area_admin()) {
            if (!StringUtils.isEmpty(data.senior_agency_icon)) {
                Glide.with(getContext())
                        .load(data.senior_agency_icon)
                        .into(ivSenior);
                ivSenior.setVisibility(View.VISIBLE);
            } else {
                ivSenior.setVisibility(View.GONE);
            }
        } else {
            ivSenior.setVisibility(View.GONE);
        }


        // A count of 0 hides a badge. The message count drives both the header and the top bar
        // remind badges, so whichever is visible shows it.
        waitPayBadge.setBadgeNumber(data.getWait_pay_order());
        waitShipmentsBadge.setBadgeNumber(data.getWait_shipments_order());
        receiveBadge.setBadgeNumber(data.getShipments_order());
        refundBadge.setBadgeNumber(data.getRefund_order());
        topBarRemindBadge.setBadgeNumber(data.getMsg_num());

        remindBadge.setBadgeNumber(data.getMsg_num());
        clientMessageBadge.setBadgeNumber(data.getChat_num());
        // The banner appears only when the response has an ad image; the same check decides
        // whether the container takes space at all.
        if (!TextUtils.isEmpty(data.getPersonal_advertisement())) {
            advContainerLl.setVisibility(View.VISIBLE);
            ImageLoader.create(getContext())
                    .setUrl(data.getPersonal_advertisement())
                    .loadInto(advIv);
        } else {
            advContainerLl.setVisibility(View.GONE);
        }
        // Read even when the ad is hidden; the click handler skips empty links.
        advLink = data.getPersonal_advertisement_link();

        // showNow attaches the dialog synchronously, so isAdded is already true when another
        // response arrives right after, for example from onResume and onHiddenChanged; together
        // with helperDialog this keeps a single helper dialog on screen.
        if (data.getIs_first_in() == 1 && (helperDialog == null || !helperDialog.isAdded())) {
            MineNewHandHelperDialog newHandHelperDialog = new MineNewHandHelperDialog();
            helperDialog = newHandHelperDialog;
            // Both buttons dismiss the dialog; the go button also opens the merchant school
            // screen.
            newHandHelperDialog.setHelperListener(new MineNewHandHelperDialog.HelperClickListener() {
                @Override
                public void onClose(MineNewHandHelperDialog dialog) {
                    dialog.dismiss();
                }

                @Override
                public void onGoHelper(MineNewHandHelperDialog dialog) {
                    dialog.dismiss();
                    RouteNavigator.getInstance().openMerchantSchool();
                }
            }).showNow(getFragmentManager(), TAG);
        }


    }

    /**
     * Switches between merchant and customer layouts, recording the mode in isAgent. In merchant
     * mode the expand toggle appears only when the full menu has more than 8 items, and the tag's
     * saved state is restored: 12 items with tag 1 show all 12 and an up arrow, a null tag shows
     * the first 8 and a down arrow. Customer mode shows the reduced menu and customer background
     * and hides the toggle and merchant-only sections.
     */
    private void setAgentMode(boolean isAgent) {
        this.isAgent = isAgent;
        if (isAgent) {
            mUtilTitleTv.setText("商户工具");

            llLevel.setVisibility(View.VISIBLE);
            List<MinePowerItem> items = MinePowerMenu.getMenuItems(true);
            if (items.size() > 8) {
                mSwitchUtilFl.setVisibility(View.VISIBLE);
            } else {
                mSwitchUtilFl.setVisibility(View.GONE);
            }
            if (null != mSwitchUtilFl.getTag() && (int) mSwitchUtilFl.getTag() == 1) {
                powerAdapter.setNewData(items);
                if (items.size() > 8) {
                    mUtilArrawIv.setImageResource(R.drawable.ic_up);
                }
            } else {
                if (items.size() > 8) {
                    items = items.subList(0, 8);
                    mUtilArrawIv.setImageResource(R.drawable.ic_down);
                }
                powerAdapter.setNewData(items);
            }
        } else {
            llLevel.setVisibility(View.GONE);
            mMineBgIv.setBackgroundResource(R.drawable.bg_mine_client);
            mTopBarContainer.setBackgroundResource(R.drawable.bg_mine_client);
            powerAdapter.setNewData(MinePowerMenu.getMenuItems(false));
            //客户模式下必备工具没有切换按钮
            mSwitchUtilFl.setVisibility(View.GONE);
            mUtilTitleTv.setText("必备工具");
            //客户模式下没有选品按钮，消息按钮
            mSlectGoodsContainer.setVisibility(View.GONE);
            mMessageContainer.setVisibility(View.GONE);
            requestCargoContainer.setVisibility(View.GONE);
            //仓库
            warehouseContainerV.setVisibility(View.GONE);
        }
    }


    /**
     * Runs on the main thread because it touches views. A logged-in state reloads the profile; a
     * logged-out state resets the page to a guest view without any request: placeholders, zeroed
     * badges, reduced menu, hidden merchant sections and a cleared shopUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParamHolders.LoginStateHolder holder) {
        if (holder.isLoggedIn()) {
            loadUserInfo();
        } else {
            //未登录
            mMineBgIv.setBackgroundResource(R.drawable.bg_mine_client);
            mTopBarContainer.setBackgroundResource(R.drawable.bg_mine_topbar_client);
            if (null != mUserNameTv) {
                mUserNameTv.setText("登錄");
                mTopBarUserNameTv.setText("登錄");
            }
            mUserPhoneTv.setText("");
            mUserPhoneTv.setVisibility(View.GONE);

            //未登录，隐藏等级
            llLevel.setVisibility(View.GONE);
            //未登录
            ivSenior.setVisibility(View.GONE);
            //头像
            mHeadImgIv.setImageResource(R.drawable.ic_userheader_placeholder);
            mTopBarHeadImgIv.setImageResource(R.drawable.ic_userheader_placeholder);

            // The grid gets the reduced menu and its own counts are zeroed as well, so no stale
            // numbers remain after logout.
            if (null != powerAdapter) {
                powerAdapter.setNewData(MinePowerMenu.getMenuItems(false));
            }
            waitPayBadge.setBadgeNumber(0);
            waitShipmentsBadge.setBadgeNumber(0);
            receiveBadge.setBadgeNumber(0);
            refundBadge.setBadgeNumber(0);
            topBarRemindBadge.setBadgeNumber(0);
            remindBadge.setBadgeNumber(0);
            clientMessageBadge.setBadgeNumber(0);
            powerAdapter.setBadgeCounts(0, 0, 0);

            // Cleared so grid item 14 does nothing until a new profile brings a shop URL.
            shopUrl = null;
            mUtilTitleTv.setText("必备工具");
            mMessageContainer.setVisibility(View.GONE);
            advContainerLl.setVisibility(View.GONE);
            requestCargoContainer.setVisibility(View.GONE);
            warehouseContainerV.setVisibility(View.GONE);
        }
    }


    /**
     * Applies a profile edit pushed through the event bus without a network round trip; a null
     * nick or image leaves that part unchanged, and the image is loaded only into the large header
     * view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ParamHolders.UserProfileHolder holder) {
        String nick = holder.getNick();
        String headImg = holder.getHeadImg();
        if (nick != null) {
            if (null != mUserNameTv) {
                mUserNameTv.setText(nick);
                mTopBarUserNameTv.setText(nick);
            }
        }
        if (headImg != null && null != mHeadImgIv) {
            ImageLoader.create(getContext())
                    .setPlaceholderResId(R.drawable.ic_userheader_placeholder)
                    .setErrorResId(R.drawable.ic_userheader_placeholder)
                    .setUrl(headImg)
                    .loadInto(mHeadImgIv);
        }
    }


    /**
     * Runs when the fragment is shown or hidden inside its host without being recreated; on show
     * it reapplies the tagged status bar settings and reloads the profile so counts and badges are
     * current.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (null != immersionBar && null != immersionBar.getTag(TAG)) {
                immersionBar.getTag(TAG).init();
            }
            //当界面显示的时候，获取最新的状态

            loadUserInfo();
        }
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
        // Each call sends its own request, so overlapping triggers such as resume, show and the
        // login event each redraw the page when their response arrives.
        ApiClient.getInstance().getUserInfo(1).subscribe(new ApiSubscriber<ApiUserInfoBean>() {
            @Override
            public void onSuccess(ApiUserInfoBean bean) {
                // hideLoading runs first and on both outcomes, so the indicator shown by initView
                // does not stay on; the username is saved separately, only when present.
                hideLoading();
                if (null != bean) {
                    updateUserInfo(bean.getData());
                }
                if (null != bean && null != bean.getData() && null != bean.getData().getUsername()) {
                    MegouApplication.saveUserName(bean.getData().getUsername());
                }
            }

            @Override
            public void handleApiError(ApiException e) {
                // Base error handling runs first, then the indicator is hidden.
                super.handleApiError(e);
                hideLoading();
            }
        });
    }

    /**
     * Direction comes from comparing the new and previous vertical offsets against the static
     * headImgBottom threshold, which starts at 25 dp and is replaced by the avatar's bottom edge
     * on the first switch. Example: with threshold 200 px, moving from 260 to 180 shows the large
     * header, and moving from 150 to 230 shows the top bar; moving down while still below the
     * threshold, or up while above it, changes nothing.
     */
    private void onNestedScroll(NestedScrollView v, int scrollX, int nowY, int oldScrollX, int previousY) {
        if (nowY < previousY && nowY < headImgBottom) {
            //滚动到头像最底部
            switchTopBar(true);
        } else if (nowY > previousY && (nowY > headImgBottom)) {
            //向下滚动
            switchTopBar(false);
        }
    }

    /**
     * 切换top bar
     *
     * @param isTint 是否显示tint状态栏
     */
    private void switchTopBar(boolean isTint) {
        // The threshold is refreshed from the avatar's current bottom on every call, before the
        // visibility checks, and being static it is shared by every instance. Each branch runs
        // only when the current visibility differs from the target, so repeated scroll events do
        // not restart the 300 ms fade.
        headImgBottom = mHeadImgIv.getBottom();
        if (isTint && mTopBarContainer.getVisibility() == View.VISIBLE) {
            //变成透明状态栏
            mTopBarContainer.setVisibility(View.INVISIBLE);
            llHeadContainer.setAlpha(0f);
            llHeadContainer.setVisibility(View.VISIBLE);
            llHeadContainer.animate()
                    .setDuration(300)
                    .alpha(1f)
                    .start();
        } else if (!isTint && mTopBarContainer.getVisibility() != View.VISIBLE) {
            //显示top bar
            llHeadContainer.setVisibility(View.INVISIBLE);
            mTopBarContainer.setAlpha(0f);
            mTopBarContainer.setVisibility(View.VISIBLE);
            mTopBarContainer.animate()
                    .setDuration(300)
                    .alpha(1f)
                    .start();
        }
    }

    /**
     * Reloads on every resume, so counts and badges refresh after returning from any screen this
     * page opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadUserInfo();
    }

    /**
     * Looks up the tapped item by position in the adapter's current data, so one position maps to
     * different items in the reduced, collapsed and full menus; the action is chosen by the item's
     * id, and ids not listed here do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //处理点击
        MinePowerItem item = (MinePowerItem) adapter.getData().get(position);
        switch (item.getId()) {
            case 1: {
                //进入收货地址管理
                RouteNavigator.getInstance().openShopAddressList();
                break;
            }
            case 2: {
                // Unlike most grid items, this one sends guests to the login screen first.
                if (!MegouApplication.isLoggedIn()) {
                    RouteNavigator.getInstance().openAccountLogin();
                } else {
                    RouteNavigator.getInstance().openWebviewType11();
                }
                break;
            }
            case 3: {
                //消息
                RouteNavigator.getInstance().openShopMessage();
                break;
            }
            case 4: {
                RouteNavigator.getInstance().openWebviewType3("");
                break;
            }
            case 5: {
                //业务员列表
                RouteNavigator.getInstance().openAgencyVisitList();
                break;
            }
            case 6: {
                //订单列表
                RouteNavigator.getInstance().openAgentOrderList();
                break;
            }
            case 7: {
                //已上架的商品
                RouteNavigator.getInstance().openAgencyGoodsList(0, "");
                break;
            }
            case 8: {
                RouteNavigator.getInstance().openAgencyCategoryRoot();
                break;

            }
            //店铺信息
            case 9: {
                RouteNavigator.getInstance().openAgencyStoreInfo();
                break;
            }
            case 10: {
                //邀请码
                RouteNavigator.getInstance().openAgencyStoreCode();
                break;
            }
            case 11: {
                //我的信息
                RouteNavigator.getInstance().openShopUserInfo();
                break;
            }
            case 12: {
                //收益统计
                RouteNavigator.getInstance().openAgentEarning(isAreaAdmin);
                break;
            }
            case 13: {
                //我的收藏
                RouteNavigator.getInstance().openShopUserCollected();
                break;
            }
            case 14: {
                //进入店铺
                if (null != shopUrl && shopUrl.length() > 0) {
                    RouteNavigator.getInstance().openWebviewWithTitle(shopUrl, "仅供浏览不能操作", false);
                }
                break;
            }
            case 15: {
                //进入系统设置
                RouteNavigator.getInstance().openShopUserAppSetting();
                break;
            }
            case 16: {
                //对账
                RouteNavigator.getInstance().openPayerManageDefault();
                break;
            }
            case 17: {
                //我的等级
                RouteNavigator.getInstance().openUserVipInfo();
                break;
            }
            case 18: {
                //邀请码
                RouteNavigator.getInstance().openUserInviteCode();
                break;
            }
            case 19: {
                //积分商城
                RouteNavigator.getInstance().openUserIntegralMall(userName, headImgUrl);
                break;
            }
        }
    }

}
