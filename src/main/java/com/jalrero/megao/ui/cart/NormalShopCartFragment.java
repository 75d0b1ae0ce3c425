/*
 * Runs the shopping cart screen: a list of cart rows, a list of invalid goods, a two-column
 * recommendation grid and a bottom bar that shows the total and offers checkout or delete. Each
 * row is a CartZoneItem; rows whose pick_card is "fra_zone" group several goods under a threshold
 * reduction, and other rows hold one item at index 0. Selection flags live on the item objects and
 * are changed in place, while checkModeValue keeps any selection to a single goods_source kind.
 * After each change, updateZoneSummary, updateZoneExplain, updateTotals and updateCheckState
 * recompute the derived fields and the UI, and then the adapter is notified. Quantity changes,
 * checkout and deletes go through the presenter, and ReloadEvent reloads page 1.
 */
package com.jalrero.megao.ui.cart;

import com.jalrero.megao.util.format.AmountFormatter;

import com.gyf.immersionbar.ImmersionBar;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalrero.megao.MegouApplication;
import com.jalrero.megao.R;
import com.jalrero.megao.api2.ApiClient;
import com.jalrero.megao.api2.ApiSubscriber;
import com.jalrero.megao.base.fragment.MvpRefreshFragment;
import com.jalrero.megao.callback.BoolCallback;
import com.jalrero.megao.entity.ApiGoodsListBean;
import com.jalrero.megao.entity.cart.ShopCartDataBean;
import com.jalrero.megao.entity.goods.ApiGoodsDetailsDataBean;
import com.jalrero.megao.entity.goods.ApiGoodsItemBean;
import com.jalrero.megao.entity.request.RqCartBean;
import com.jalrero.megao.entity.request.SelectCartBean;
import com.jalrero.megao.holder.ParamHolders;
import com.jalrero.megao.image.RouteNavigator;
import com.jalrero.megao.util.PriceFormatter;
import com.jalrero.megao.util.StringUtils;
import com.jalrero.megao.ui.cart.adapter.GoodsCartAdapter;
import com.jalrero.megao.ui.cart.adapter.GoodsInvaliedAdapter;
import com.jalrero.megao.ui.cart.item.CartZoneItem;
import com.jalrero.megao.ui.cart.presenter.CartPresenter;
import com.jalrero.megao.ui.cart.view.ShopCartView;
import com.jalrero.megao.ui.home.shop.adapter.GoodsCardAdapter;
import com.jalrero.megao.widget.decoration.GoodsListDecoration;
import com.jalrero.megao.widget.dialog.ExplainDialog;
import com.jalrero.megao.widget.dialog.SkuSelectDialog;
import com.jalrero.megao.widget.dialog.adapter.ModifySkuNumberDialog;
import com.vit.vmui.widget.dialog.MessageDialog;

import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the cart view for CartPresenter and as the listener for the SKU dialog's confirm
 * action. It also receives edit-mode switches through onResult.
 */
public class NormalShopCartFragment extends MvpRefreshFragment<CartPresenter> implements ShopCartView, SkuSelectDialog.SkuSelectListener, BoolCallback {
    private ImmersionBar immersionBar;
    /**
     * The same tag is used when dialogs are shown on the fragment manager and when onHiddenChanged
     * looks up the immersion bar.
     */
    private final String fragmentTag = "NormalShopCartFragment";
    /* 购物车页码 */
    private int page = 1;

    @BindView(R.id.tv_closed_title)
    TextView closedTitleTv;
    @BindView(R.id.tv_reduction_price)
    TextView mReductionPriceTv;
    @BindView(R.id.rb_all_sellect)
    RadioButton allSellectRb;
    @BindView(R.id.tv_total_price)
    TextView mTotalPriceTv;
    @BindView(R.id.tv_submit)
    TextView mSubmitTv;
    @BindView(R.id.tv_total_title)
    TextView mTotalTitleTv;
    @BindView(R.id.recyclerview)
    RecyclerView mGoodsFraRv;
    @BindView(R.id.recyclerview_invalied)
    RecyclerView mGoodsInvaliedRv;
    @BindView(R.id.ll_btm_operat_container)
    View operatContainerLl;
    /**
     * These views are not bound with BindView, so initView looks them up from rootView before
     * anything uses them.
     */
    TextView recommendTv;
    TextView bottomLineTv;
    private ChildClickHandler childClickHandler;
    RecyclerView likeGoodsRv;
    ConstraintLayout invalidGoodsLayout;
    NestedScrollView cartScrollView;
    private SkuSelectDialog skuDialog;
    /**
     * True while the cart is in delete mode and set by onResult. In this mode the submit button
     * deletes, updateTotals also counts selected invalid items, and select-all and delete include
     * the invalid list.
     */
    public boolean editMode;
    /**
     * Filled by showMessage and displayed later by showExplainDialog when a row's explain link is
     * tapped.
     */
    private String dialogTitle;
    private String dialogContent;
    /**
     * Set by the SKU dialog through setSelectedSku. addToCart sends nothing while it is null, and
     * both success callbacks clear it.
     */
    private ApiGoodsDetailsDataBean.SkuItem selectedSku;


    private GoodsCartAdapter goodsCartAdapter;
    private GoodsInvaliedAdapter invalidAdapter;

    private GoodsCardAdapter likeGoodsAdapter;
    // 全选状态
    private boolean allChecked = false;
    /**
     * checkModeValue takes this value once goods with goods_source 0 are selected. MODE_FRA covers
     * every other goods_source.
     */
    private final int MODE_ORDINARY = 1;
    private final int MODE_FRA = 2;
    /**
     * Every selection path shares this value. A tap that would mix the two kinds is refused with a
     * toast. updateTotals resets it to 0 when the selected count drops to 0, so the next pick
     * chooses the kind again.
     */
    private int checkModeValue;// 0表示未选择 1表示选择了普通商品 2表示选择了保税/直邮商品
    /**
     * Number of rows requested per page. onRefresh and refreshData reset page to 1, and onLoadMore
     * raises it.
     */
    private static final int PAGE_SIZE = 15;

    @Override
    protected CartPresenter createPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public int getRefreshLayoutId() {
        return R.id.refreshlayout;
    }

    @Override
    public int getRecyclerViewId() {
        return R.id.cart_list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_normal_shop_cart_layout;
    }

    @Override
    public boolean isRefreshEnabled() {
        return true;
    }


    @Override
    public void initView() {
        // These lookups must run before showRecommend and the invalid-goods callbacks touch the
        // views.
        invalidGoodsLayout = rootView.findViewById(R.id.cst_invalid_goods);
        recommendTv = rootView.findViewById(R.id.tv_recommendation);
        bottomLineTv = rootView.findViewById(R.id.tv_bottom_line);
        cartScrollView = rootView.findViewById(R.id.cartNestedScrollView);
        childClickHandler = new ChildClickHandler(this);
        mGoodsFraRv.setLayoutManager(new LinearLayoutManager(getContext()));
        goodsCartAdapter = new GoodsCartAdapter(getContext());
        mGoodsFraRv.setAdapter(goodsCartAdapter);
        // ChildClickHandler handles taps on normal rows and on the row-level controls of zones.
        // Taps on child items inside a zone go through the separate listener set below.
        goodsCartAdapter.setOnItemChildClickListener(childClickHandler);
        // Nested scrolling is off because the lists move with cartScrollView instead of scrolling
        // on their own. With change animations off, notifyItemChanged redraws a row without a
        // cross-fade.
        mGoodsFraRv.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) mGoodsFraRv.getItemAnimator()).setSupportsChangeAnimations(false);

        // parentPosition is the row in goodsCartAdapter, and position is the index in that row's
        // fra_zone_goods_list.
        goodsCartAdapter.setFraItemChildClickListener(new GoodsCartAdapter.OnFraItemChildClickListener() {
            @Override
            public void onCheckboxClick(int parentPosition, int position) {
                // 处理专区商品选中状态改变
                toggleItemCheck(parentPosition, position);
            }

            @Override
            public void onAddNumClick(int parentPosition, int position) {
                // 处理专区商品数量增加
                changeItemNum(parentPosition, position, true);
            }

            @Override
            public void onReduceNumClick(int parentPosition, int position) {
                // 处理专区商品数量减少
                changeItemNum(parentPosition, position, false);
            }

            @Override
            public void onPropertyClick(ShopCartDataBean.ShopCartItem item) {
                // 处理专区商品属性点击
                presenter.loadGoodsDetail(item);
            }

            @Override
            public void onNumClick(int parentPosition, int position, ShopCartDataBean.ShopCartItem item) {
                // 处理专区商品数量点击
                showNumDialog(parentPosition, position, item);
            }

            @Override
            public void onContentClick(int parentPosition, int position) {
                // 处理专区商品内容点击
                if (goodsCartAdapter.getData().size() > 0) {
                    // Rows without a zone are ignored. The child index is used exactly as the
                    // adapter passes it.
                    if (goodsCartAdapter.getData().get(parentPosition).zone != null) {
                        ShopCartDataBean.ShopCartItem item = goodsCartAdapter.getData().get(parentPosition).zone.fra_zone_goods_list.get(position);
                        RouteNavigator.getInstance().openShopGoodsDetails(item.goods_id);
                    }
                }


            }
        });

        mGoodsInvaliedRv.setLayoutManager(new LinearLayoutManager(getContext()));
        invalidAdapter = new GoodsInvaliedAdapter();
        mGoodsInvaliedRv.setAdapter(invalidAdapter);
        mGoodsInvaliedRv.setNestedScrollingEnabled(false);
        ((SimpleItemAnimator) mGoodsInvaliedRv.getItemAnimator()).setSupportsChangeAnimations(false);

        invalidAdapter.setOnItemChildClickListener(childClickHandler);
        //推荐商品
        likeGoodsAdapter = new GoodsCardAdapter();
        likeGoodsRv = rootView.findViewById(R.id.rcv_like_goods);
        likeGoodsRv.setAdapter(likeGoodsAdapter);
        likeGoodsRv.addItemDecoration(new GoodsListDecoration(getContext(), true));
        // Scrolling is disabled in both directions, so the two-column grid lays out every card and
        // the outer scroll view does the scrolling.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        likeGoodsRv.setLayoutManager(layoutManager);
        // Opens the details of the tapped recommended goods, using its id.
        likeGoodsAdapter.setOnItemClickListener((dataAdapter, view, position) -> {
            //跳转商品详情
            ApiGoodsItemBean goodsBean = (ApiGoodsItemBean) dataAdapter.getData().get(position);
            RouteNavigator.getInstance().openShopGoodsDetails(goodsBean.getId());
        });
        // 获取购物车数据
        presenter.loadCartPage(page, PAGE_SIZE, true, false);
        //获取猜你喜欢的商品
        showRecommend();
    }

    /**
     * Routes child-view taps from both adapters by view id, where position is the adapter row.
     * iv_invalied_checkbox indexes invalidAdapter; every other id indexes goodsCartAdapter. A
     * normal row keeps its single item at index 0 of fra_zone_goods_list, which is why several
     * cases read element 0.
     */
    private static class ChildClickHandler implements BaseQuickAdapter.OnItemChildClickListener {
        private WeakReference<NormalShopCartFragment> fragmentRef;
        private NormalShopCartFragment fragment;

        public ChildClickHandler(NormalShopCartFragment fragment) {
            this.fragmentRef = new WeakReference<>(fragment);
            fragment = this.fragmentRef.get();
            this.fragment = fragment;
        }

        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

            switch (view.getId()) {
                case R.id.tv_explain:
                    fragment.showExplainDialog();
                    break;
                case R.id.fl_checkbox:
                    fragment.toggleOrdinaryItem(position);
                    break;
                case R.id.tv_num:
                    // The quantity editor for a normal row edits its only item, so child position
                    // 0 is passed along with the row.
                    List<ShopCartDataBean.ShopCartItem> shopCartItems = fragment.goodsCartAdapter.getData().get(position).zone.fra_zone_goods_list;
                    if (shopCartItems != null && shopCartItems.size() > 0) {
                        ShopCartDataBean.ShopCartItem shopCartItem = shopCartItems.get(0);
                        fragment.showNumDialog(position, 0, shopCartItem);
                    }
                    break;
                case R.id.tv_property:
                    // Changing the spec requires a login. Without one, checkLogin shows a toast
                    // and opens the login screen. Otherwise the presenter loads the goods detail
                    // and later calls onShowSku.
                    if (fragment.checkLogin()) {
                        shopCartItems = fragment.goodsCartAdapter.getData().get(position).zone.fra_zone_goods_list;
                        if (shopCartItems != null && shopCartItems.size() > 0) {
                            ShopCartDataBean.ShopCartItem shopCartItem = shopCartItems.get(0);
                            fragment.presenter.loadGoodsDetail(shopCartItem);
                        }
                    }
                    break;
                case R.id.tv_reduce_num:
                    fragment.changeOrdinaryNum(position, false);
                    break;
                case R.id.tv_add_num:
                    fragment.changeOrdinaryNum(position, true);
                    break;
                // Invalid items toggle without any kind check. Totals and the select-all button
                // are then recomputed, and the invalid count only matters in edit mode.
                case R.id.iv_invalied_checkbox:
                    ShopCartDataBean.ShopCartItem shopCartItem = fragment.invalidAdapter.getData().get(position);
                    shopCartItem.selected = !shopCartItem.selected;
                    fragment.invalidAdapter.notifyItemChanged(position);
                    fragment.updateTotals();
                    fragment.updateCheckState();
                    break;
                case R.id.tv_go_prefecture:
                    // Opens the full-reduction page for the row's zone, using its fra_id.
                    if (fragment.goodsCartAdapter.getData() != null && fragment.goodsCartAdapter.getData().size() > 0) {
                        String id = fragment.goodsCartAdapter.getData().get(position).zone.fra_id;
                        RouteNavigator.getInstance().openFullReduction(id,false);
                    }
                    break;
                case R.id.iv_avater:
                case R.id.ll_container:
                    List<ShopCartDataBean.ShopCartItem> zoneItems = fragment.goodsCartAdapter.getData().get(position).zone.fra_zone_goods_list;
                    RouteNavigator.getInstance().openShopGoodsDetails(zoneItems.get(0).goods_id);
                    break;

                // The order matters: toggleZoneCheck writes select_num, which updateZoneExplain
                // reads for its text and updateTotals reads for the reduction.
                case R.id.bt_all_check:
                    fragment.toggleZoneCheck(position);
                    fragment.updateZoneExplain(position);
                    fragment.updateTotals();
                    fragment.updateCheckState();
                    fragment.goodsCartAdapter.notifyItemChanged(position);
                    break;
            }
        }
    }

    /**
     * 切换专区商品子项的选中状态
     *
     * @param parentPosition 父级位置
     * @param position       子项位置
     */
    private void toggleItemCheck(int parentPosition, int position) {
        // Selecting a child is refused when its kind differs from the current mode. For example,
        // with MODE_ORDINARY set, tapping an item whose goods_source is 2 only shows the toast. An
        // accepted selection fixes the mode to the child's kind, so goods_source 0 gives
        // MODE_ORDINARY. Unselecting clears allZoneSelected at once, and updateZoneSummary then
        // recomputes select_num and allZoneSelected from the items.
        List<CartZoneItem> list = goodsCartAdapter.getData();
        CartZoneItem cartZoneItem = list.get(parentPosition);
        if (parentPosition < list.size()) {
            if (cartZoneItem != null && cartZoneItem.zone != null) {
                List<ShopCartDataBean.ShopCartItem> childList = cartZoneItem.zone.fra_zone_goods_list;
                if (childList != null && position < childList.size()) {
                    ShopCartDataBean.ShopCartItem child = cartZoneItem.zone.fra_zone_goods_list.get(position);
                    if (!child.selected) {
                        if ((child.goods_source == 0 && checkModeValue == MODE_FRA) || (child.goods_source != 0 && checkModeValue == MODE_ORDINARY)) {
                            showToast("保税/直邮商品不能与普通商品一起选中下单");
                            return;
                        }
                        checkModeValue = child.goods_source == 0 ? MODE_ORDINARY : MODE_FRA;
                        child.selected = true;
                    } else {
                        cartZoneItem.zone.allZoneSelected = false;
                        child.selected = false;
                    }

                    // The summary runs first because both the explain text and the totals read the
                    // select_num it writes.
                    updateZoneSummary(parentPosition);
                    updateZoneExplain(parentPosition);
                    updateTotals();
                    updateCheckState();
                    goodsCartAdapter.notifyItemChanged(parentPosition);
                }
            }
        }
    }

    /**
     * 切换专区整个区域的选中状态
     *
     * @param parentPosition 父级位置
     */
    private void toggleZoneCheck(int parentPosition) {
        // Flips the zone according to allZoneSelected and redraws nothing; the bt_all_check case
        // does the recompute and notify. When no mode is set yet, a zone holding any goods_source
        // 0 item picks MODE_ORDINARY, otherwise MODE_FRA, and only items of that kind get
        // selected. Example: items with goods_source 0 (num 2) and 3 (num 1) and no mode give
        // MODE_ORDINARY, the first item selected, select_num 2 and allZoneSelected true.
        CartZoneItem cartZoneItem = goodsCartAdapter.getData().get(parentPosition);
        if (cartZoneItem != null && cartZoneItem.zone != null) {
            boolean isChecked = !cartZoneItem.zone.allZoneSelected;
            List<ShopCartDataBean.ShopCartItem> childList = cartZoneItem.zone.fra_zone_goods_list;
            if (childList != null) {
                int selectNum = 0;
                boolean selectAll = false;
                for (int i = 0; i < childList.size(); i++) { // 遍历子项遍历全选或反选
                    ShopCartDataBean.ShopCartItem child = childList.get(i);
                    if (isChecked) { // 选中
                        if (checkModeValue == 0) { // 第一次选择区域
                            checkModeValue = hasDirectGoods(childList) ? MODE_ORDINARY : MODE_FRA;
                        }
                        if (checkModeValue == MODE_ORDINARY) {
                            child.selected = child.goods_source == 0;
                        } else if (checkModeValue == MODE_FRA) {
                            child.selected = child.goods_source != 0;
                        }
                        // allZoneSelected ends up true once at least one item of the chosen kind
                        // is selected, not only when every item is.
                        if (child.selected) {
                            selectNum += child.num;
                            selectAll = true;
                        }
                        cartZoneItem.zone.allZoneSelected = selectAll;
                        // After the last item is checked, a zone holding nothing of the current
                        // kind gets the mixing toast and stays unselected.
                        if (i == childList.size() - 1 && !selectAll) {
                            showToast("保税/直邮商品不能与普通商品一起选中下单");
                        }
                    } else { // 反选 全部设为未选中
                        cartZoneItem.zone.allZoneSelected = false;
                        child.selected = false;
                    }
                }
                // When unselecting, selectNum stays 0, so select_num is cleared as well.
                cartZoneItem.zone.select_num = selectNum;
            }
        }
    }

    /**
     * 切换普通商品项的选中状态
     *
     * @param parentPosition 父级位置
     */
    private void toggleOrdinaryItem(int parentPosition) {
        // Applies the same kind check as toggleItemCheck to the row's single item at index 0. No
        // summary or explain text is updated, because normal rows have no reduction threshold.
        List<CartZoneItem> list = goodsCartAdapter.getData();
        if (parentPosition < goodsCartAdapter.getData().size()) {
            CartZoneItem cartZoneItem = goodsCartAdapter.getData().get(parentPosition);
            List<ShopCartDataBean.ShopCartItem> childList = cartZoneItem.zone.fra_zone_goods_list;
            if (childList != null && childList.size() > 0) {
                ShopCartDataBean.ShopCartItem child = cartZoneItem.zone.fra_zone_goods_list.get(0);
                if (!child.selected) {
                    if ((child.goods_source == 0 && checkModeValue == MODE_FRA) || (child.goods_source != 0 && checkModeValue == MODE_ORDINARY)) {
                        showToast("保税/直邮商品不能与普通商品一起选中下单");
                        return;
                    }
                    checkModeValue = child.goods_source == 0 ? MODE_ORDINARY : MODE_FRA;
                    child.selected = true;
                } else {
                    child.selected = false;
                }

                updateCheckState();
                updateTotals();
                goodsCartAdapter.notifyItemChanged(parentPosition);
            }
        }
    }

    /**
     * 修改专区商品数量
     *
     * @param parentPosition 父级位置
     * @param position       子项位置
     * @param isAdd          是否增加
     */
    private void changeItemNum(int parentPosition, int position, boolean isAdd) {
        // Only asks the presenter for the new quantity. The local num changes later in
        // updateCount or updateItemQuantity. false marks zone goods. Decreasing stops at 1, so
        // reducing a quantity of 1 sends nothing.
        CartZoneItem cartZoneItem = goodsCartAdapter.getData().get(parentPosition);
        if (cartZoneItem != null) {
            ShopCartDataBean.ShopCartZone zone = cartZoneItem.zone;
            if (zone != null) {
                List<ShopCartDataBean.ShopCartItem> childList = zone.fra_zone_goods_list;
                if (childList != null) {
                    ShopCartDataBean.ShopCartItem item = childList.get(position);
                    if (isAdd) {
                        presenter.selectCartItem(item.id, item.num + 1, isAdd, false, parentPosition, position);
                    } else {
                        int num = item.num;
                        if (num > 1) {
                            presenter.selectCartItem(item.id, num - 1, isAdd, false, parentPosition, position);
                        }
                    }
                }
            }
        }
    }

    /**
     * 修改普通商品数量
     *
     * @param position 位置
     * @param isAdd    是否增加
     */
    private void changeOrdinaryNum(int position, boolean isAdd) {
        // Sends the same request as changeItemNum for the item at index 0, with true marking
        // normal goods and child position 0. The reply comes back through updateCount or
        // updateItemQuantity with those positions. Example: num 3 with reduce asks for 2, and num
        // 1 with reduce sends nothing.
        List<CartZoneItem> list = goodsCartAdapter.getData();
        if (list != null && list.size() > 0) {
            List<ShopCartDataBean.ShopCartItem> childList = list.get(position).zone.fra_zone_goods_list;
            if (childList != null && childList.size() > 0) {
                ShopCartDataBean.ShopCartItem item = list.get(position).zone.fra_zone_goods_list.get(0);
                if (isAdd) {
                    presenter.selectCartItem(item.id, item.num + 1, isAdd, true, position, 0);
                } else {
                    int num = item.num;
                    if (num > 1) {
                        presenter.selectCartItem(item.id, num - 1, isAdd, true, position, 0);
                    }
                }
            }
        }
    }

    /**
     * 列表中是否存在 goods_source 为 0 的商品
     */
    private boolean hasDirectGoods(List<ShopCartDataBean.ShopCartItem> childList) {
        // Returns false for a null or empty list. toggleZoneCheck uses it to choose MODE_ORDINARY
        // for any zone holding a goods_source 0 item.
        if (childList != null && childList.size() > 0) {
            for (int i = 0; i < childList.size(); i++) {
                if (childList.get(i).goods_source == 0) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 更新优惠说明文本（叠加优惠）
     *
     * @param zone    区域数据
     * @param fullNum 满减条件数量
     */
    private void updateOverlyingExplain(ShopCartDataBean.ShopCartZone zone, long fullNum) {
        // Builds the text for zones whose reduction stacks once per full threshold.
        // fra_preferential_price is divided by 100 before formatting, and fraMultiple counts the
        // thresholds select_num covers. Example with fullNum 3 and price 1000: select_num 2 asks
        // for 1 more to save 10.0. Select_num 6 reports 6 reached and 20.0 saved. Select_num 7
        // reports 20.0 saved and asks for 3 - (7 - 6) = 2 more to save 30.0. Select_num 0 clears
        // the text.
        double money = (double) zone.fra_preferential_price / 100;
        long selectNum = zone.select_num;
        long fraMultiple = selectNum / fullNum;
        long fraRemainder = selectNum % fullNum;
        if (selectNum > 0 && selectNum < fullNum) {
            zone.fra_explain_text = "再购" + (fullNum - zone.select_num) + "件，可立减" + AmountFormatter.format(money) + "元";
        } else if (fraRemainder == 0 && selectNum != 0) {
            zone.fra_explain_text = "已满" + zone.select_num + "件，已减" + AmountFormatter.format((money * fraMultiple)) + "元";
        } else if (selectNum > fullNum) {
            zone.fra_explain_text = "已减" + AmountFormatter.format(fraMultiple * money) + "，再购"
                    + (int) (fullNum - (selectNum - (fraMultiple * fullNum))) + "件，可立减" + AmountFormatter.format((money * (fraMultiple + 1))) + "元";
        } else {
            zone.fra_explain_text = "";
        }
    }

    /**
     * 更新优惠说明文本（非叠加优惠）
     *
     * @param zone    区域数据
     * @param fullNum 满减条件数量
     */
    private void updateFraExplain(ShopCartDataBean.ShopCartZone zone, long fullNum) {
        // Non-stacking variant: the reduction is granted once, so any select_num at or above
        // fullNum reports fullNum reached and the single reduction. Example with fullNum 3 and
        // price 1000: select_num 2 asks for 1 more to save 10.0, 5 reports 3 reached and 10.0
        // saved, and 0 clears the text.
        long selectNum = zone.select_num;
        if (selectNum > 0 && selectNum < fullNum) {
            double money = (double) zone.fra_preferential_price / 100;
            zone.fra_explain_text = "再购" + (fullNum - zone.select_num) + "件，可立减" + AmountFormatter.format(money) + "元";
        } else if (selectNum >= fullNum) {
            zone.fra_explain_text = "已满" + fullNum + "件，已减" + AmountFormatter.format((double) zone.fra_preferential_price / 100) + "元";
        } else {
            zone.fra_explain_text = "";
        }
    }

    /**
     * 显示数量编辑对话框
     *
     * @param parentPosition 父级位置
     * @param position       子项位置
     * @param item           商品数据
     */
    private void showNumDialog(int parentPosition, int position, ShopCartDataBean.ShopCartItem item) {
        // The dialog receives the current quantity and the item's stock. On confirm, values below
        // 1 are dropped. Otherwise the request marks an increase when the new value is larger, and
        // marks normal goods when the row's pick_card is not "fra_zone". Example: from 2,
        // confirming 5 sends isAdd true and confirming 1 sends isAdd false. The item's num only
        // changes when the presenter calls back.
        int currentNum = item.num;
        new ModifySkuNumberDialog(currentNum, item.stock).setNumberChangeListener(new ModifySkuNumberDialog.NumberChangeListener() {
            @Override
            public void onCancel(ModifySkuNumberDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void onConfirm(ModifySkuNumberDialog dialog, int num) {
                dialog.dismiss();
                if (num >= 1) {
                    presenter.selectCartItem(item.id, num, currentNum < num, !"fra_zone".equals(goodsCartAdapter.getData().get(parentPosition).zone.pick_card), parentPosition, position);
                }
            }
        }).show(getFragmentManager(), fragmentTag);
    }

    /**
     * 检查登录状态
     *
     * @return 是否已登录
     */
    private boolean checkLogin() {
        // Returns false and redirects to login for a logged-out user, so callers just skip their
        // action.
        if (!MegouApplication.isLoggedIn()) {
            showToast("请先登录");
            RouteNavigator.getInstance().openAccountLogin();
            return false;
        }
        return true;
    }

    /**
     * 更新购物车总价计算
     */
    private void updateTotals() {
        // 获取商品数据
        List<CartZoneItem> regularGoodsList = goodsCartAdapter.getData();

        // 计算总数量
        int totalNum = 0;

        // 计算总金额
        long totalPrice = 0;

        // 计算总减免
        long totalReduction = 0;

        // 按区域分组计算
        if (regularGoodsList != null && regularGoodsList.size() > 0) {
            // Recomputes the price, reduction, count and button text from the selection flags in
            // the adapter data. It changes no item; it updates only the bottom bar and, when the
            // count is 0, checkModeValue. Amounts share the unit of sale_price and
            // fra_preferential_price, which the explain text divides by 100.
            for (int i = 0; i < regularGoodsList.size(); i++) {
                ShopCartDataBean.ShopCartZone cartZone = regularGoodsList.get(i).zone;

                // 满减专区
                if ("fra_zone".equals(cartZone.pick_card) && null != cartZone.fra_critical_num) {
                    long fullReturnNum = Long.parseLong(cartZone.fra_critical_num);

                    if (cartZone.select_num >= fullReturnNum) {
                        if (cartZone.fra_is_overlying == 1) {
                            long reductionCount = cartZone.select_num / fullReturnNum;
                            totalReduction = totalReduction + (reductionCount * cartZone.fra_preferential_price);
                        } else {
                            totalReduction = totalReduction + cartZone.fra_preferential_price;
                        }
                    }

                    for (int j = 0; j < cartZone.fra_zone_goods_list.size(); j++) {
                        ShopCartDataBean.ShopCartItem item = cartZone.fra_zone_goods_list.get(j);
                        if (item.selected) {
                            // Each selected item adds sale_price × num to the total and its num to
                            // the count. For example, selected items of 1500 × 2 and 800 × 1 give
                            // 3800 and a count of 3.
                            totalPrice = totalPrice + (item.sale_price * item.num);
                            totalNum = totalNum + item.num;
                        }
                    }
                } else {
                    // A normal row contributes only its single item at index 0.
                    if (cartZone.fra_zone_goods_list.get(0).selected) {
                        totalPrice = totalPrice + cartZone.fra_zone_goods_list.get(0).sale_price * cartZone.fra_zone_goods_list.get(0).num;
                        totalNum = totalNum + cartZone.fra_zone_goods_list.get(0).num;
                    }
                }
            }
        }

        // 更新减免金额显示
        if (totalReduction > 0) {
            if (mReductionPriceTv != null) {
                mReductionPriceTv.setVisibility(View.VISIBLE);
                mReductionPriceTv.setText("已减" + PriceFormatter.formatRmbPrice(getContext(), totalReduction));
            }
            // The reduction is subtracted once all rows are summed. The clamp below keeps a
            // reduction larger than the selected goods from showing a negative price.
            totalPrice = totalPrice - totalReduction;
        } else {
            mReductionPriceTv.setVisibility(View.GONE);
        }

        // 确保总价不为负数
        if (totalPrice < 0) {
            totalPrice = 0;
        }

        // 更新总价显示
        if (mTotalPriceTv != null) {
            mTotalPriceTv.setText(PriceFormatter.formatRmbPrice(getContext(), totalPrice));
        }

        // 更新按钮文字
        if (editMode) {
            List<ShopCartDataBean.ShopCartItem> invalidList = invalidAdapter.getData();
            if (regularGoodsList != null) {
                int totalInvalidNum = 0;
                for (int i = 0; i < invalidList.size(); i++) {
                    if (invalidList.get(i).selected == true) {
                        totalInvalidNum++;
                    }
                }
                totalNum = totalInvalidNum + totalNum;
                if (mSubmitTv != null) {
                    mSubmitTv.setText("删除" + " (" + totalNum + ")");
                }
            }
        } else {
            if (mSubmitTv != null) {
                mSubmitTv.setText("去结算" + " (" + totalNum + ")");
            }
        }
        // With nothing counted, the kind lock is released, so the next selection may pick either
        // kind.
        if (totalNum == 0) {
            resetCheckMode();
        }
    }

    /**
     * 重置选中模式
     */
    private void resetCheckMode() {
        checkModeValue = 0;
    }

    /**
     * 设置全选状态
     *
     * @param isChecked    是否选中
     * @param onlyChangeUi 是否只更新按钮
     */
    private void setAllChecked(boolean isChecked, boolean onlyChangeUi) {
        // Sets the all-select button's state and label. With onlyChangeUi true the method stops
        // here and no item changes.
        if (isChecked) {
            allSellectRb.setChecked(true);
            allSellectRb.setText("取消全选");
        } else {
            allSellectRb.setChecked(false);
            allSellectRb.setText("全选");
        }
        if (onlyChangeUi) return;
        List<CartZoneItem> dataList = goodsCartAdapter.getData();
        List<ShopCartDataBean.ShopCartItem> invalidList = invalidAdapter.getData();
        // Unlike toggleZoneCheck, an unset mode is chosen from the whole cart: any goods_source 0
        // item anywhere selects MODE_ORDINARY. Selecting all then picks only goods of that kind in
        // every row, so a mixed cart never ends with both kinds selected.
        boolean containDirGoods = hasDirectGoodsInCart();
        if (dataList.size() > 0) {
            for (int i = 0; i < dataList.size(); i++) {
                ShopCartDataBean.ShopCartZone cartZone = dataList.get(i).zone;
                if (cartZone != null) {
                    if ("fra_zone".equals(cartZone.pick_card)) {
                        List<ShopCartDataBean.ShopCartItem> childList = cartZone.fra_zone_goods_list;
                        boolean selectAll = false;
                        int num = 0;
                        for (int y = 0; y < childList.size(); y++) { // 遍历子项遍历全选或反选
                            ShopCartDataBean.ShopCartItem child = childList.get(y);
                            if (isChecked) { // 选中
                                if (checkModeValue == 0) { // 第一次选择区域
                                    checkModeValue = containDirGoods ? MODE_ORDINARY : MODE_FRA;
                                }
                                if (checkModeValue == MODE_ORDINARY) {
                                    child.selected = child.goods_source == 0;
                                } else if (checkModeValue == MODE_FRA) {
                                    child.selected = child.goods_source != 0;
                                }
                                if (child.selected) {
                                    num = num + child.num;
                                }

                            } else { // 反选 全部设为未选中
                                child.selected = false;
                                cartZone.allZoneSelected = false;
                            }
                        }

                        // allZoneSelected becomes true when any item in the zone is selected.
                        // select_num is the sum of selected quantities, which the explain text and
                        // the totals read afterwards.
                        for (int j = 0; j < childList.size(); j++) {
                            ShopCartDataBean.ShopCartItem shopCartItem = childList.get(j);
                            if (shopCartItem.selected) {
                                selectAll = true;
                                break;
                            }
                        }

                        cartZone.allZoneSelected = selectAll;
                        cartZone.select_num = num;
                    } else { // 普通商品
                        // A normal row only gets its selection flag set; its select_num is left
                        // unchanged.
                        ShopCartDataBean.ShopCartItem child = cartZone.fra_zone_goods_list.get(0);
                        if (isChecked) {
                            if (checkModeValue == 0) {
                                checkModeValue = containDirGoods ? MODE_ORDINARY : MODE_FRA;
                            }
                            if (checkModeValue == MODE_ORDINARY) {
                                child.selected = child.goods_source == 0;
                            } else if (checkModeValue == MODE_FRA) {
                                child.selected = child.goods_source != 0;
                            }

                        } else {
                            child.selected = false;
                        }
                    }
                }
            }
        }
        // Invalid items follow the button only in edit mode.
        if (editMode && invalidList != null) {
            if (invalidList.size() > 0) {
                for (int i = 0; i < invalidList.size(); i++) {
                    invalidList.get(i).selected = isChecked;
                }
            }
        }
    }

    /**
     * 更新专区汇总信息
     *
     * @param position 区域位置
     */
    public void updateZoneSummary(int position) {
        // Recomputes select_num as the sum of selected quantities. allZoneSelected stays true
        // unless an unselected item matches the current mode's kind, meaning it could still be
        // selected. Example under MODE_ORDINARY: a selected goods_source 0 item of num 2 plus an
        // unselected goods_source 1 item give select_num 2 and allZoneSelected true. An unselected
        // goods_source 0 item would make it false, and with mode 0 no item clears it.
        if (position < goodsCartAdapter.getData().size()) {
            ShopCartDataBean.ShopCartZone cartZone = goodsCartAdapter.getData().get(position).zone;
            if (cartZone != null) {
                int selectNum = 0;
                boolean allSelected = true;
                for (int i = 0; i < cartZone.fra_zone_goods_list.size(); i++) {
                    ShopCartDataBean.ShopCartItem item = cartZone.fra_zone_goods_list.get(i);
                    if (item.selected) {
                        selectNum = selectNum + item.num;
                    } else {
                        if ((item.goods_source == 0 && checkModeValue == MODE_ORDINARY) || (item.goods_source != 0 && checkModeValue == MODE_FRA)) {
                            allSelected = false;
                        }
                    }
                }

                cartZone.select_num = selectNum;
                cartZone.allZoneSelected = allSelected;
            }
        }
    }

    /**
     * 更新专区说明文本
     *
     * @param position 父级位置
     */
    public void updateZoneExplain(int position) {
        // When fra_critical_num does not parse, the stack trace is printed and fullNum stays -1
        // before dispatching. fra_is_overlying 1 selects the stacking text. The result goes into
        // the zone's fra_explain_text, and the row is redrawn only when the caller notifies the
        // adapter.
        CartZoneItem cartZoneItem = goodsCartAdapter.getData().get(position);
        if (cartZoneItem != null) {
            ShopCartDataBean.ShopCartZone cartZone = cartZoneItem.zone;
            if (cartZone != null) {
                long fullNum = -1;
                try {
                    fullNum = Long.parseLong(cartZone.fra_critical_num);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                if (cartZone.fra_is_overlying == 1) {
                    updateOverlyingExplain(cartZone, fullNum);
                } else {
                    updateFraExplain(cartZone, fullNum);
                }
            }
        }
    }

    /**
     * 查找购物车中是否存在 goods_source 为 0 的商品
     */
    private boolean hasDirectGoodsInCart() {
        // Skips null zones, null lists and null items while looking for a goods_source 0 item in
        // any row.
        List<CartZoneItem> datas = goodsCartAdapter.getData();
        if (datas != null && datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                ShopCartDataBean.ShopCartZone zone = datas.get(i).zone;
                if (zone != null) {
                    List<ShopCartDataBean.ShopCartItem> childList = zone.fra_zone_goods_list;
                    if (childList != null) {
                        for (int j = 0; j < childList.size(); j++) {
                            ShopCartDataBean.ShopCartItem shopCartItem = childList.get(j);
                            if (shopCartItem != null && shopCartItem.goods_source == 0) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 更新复选框状态
     */
    public void updateCheckState() {
        List<CartZoneItem> datas = goodsCartAdapter.getData();
        List<ShopCartDataBean.ShopCartItem> invalidList = invalidAdapter.getData();
        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                ShopCartDataBean.ShopCartZone zone = datas.get(i).zone;
                if ("fra_zone".equals(zone.pick_card)) {
                    if (!zone.allZoneSelected && zone.fra_zone_goods_list.size() > 0) {
                        int goodsSource = zone.fra_zone_goods_list.get(0).goods_source;
                        if (checkModeValue == 0 || (goodsSource == 0 && checkModeValue == MODE_ORDINARY) || (goodsSource != 0 && checkModeValue == MODE_FRA)) {
                            break;
                        }
                    }
                } else {
                    zone.fra_zone_goods_list.get(0);
                }
            }
        }
        if (editMode && invalidList.size() > 0) {
            for (ShopCartDataBean.ShopCartItem item : invalidList) {
                if (!item.selected) {
                    break;
                }
            }
        }
        // 全选按钮在两种模式下都重置为未选中
        if (editMode) {
            allChecked = false;
        } else {
            allChecked = false;
        }
        // onlyChangeUi true updates only the button, so no item's selection changes here. Because
        // allChecked is now false, the next all-select tap in onClickView flips it to true and
        // selects.
        setAllChecked(allChecked, true);
    }

    /**
     * 设置优惠说明内容
     *
     * @param title   说明标题
     * @param content 说明内容
     */
    @Override
    public void showMessage(String title, String content) {
        // The texts are only stored here; they appear when the explain link opens ExplainDialog.
        dialogTitle = title;
        dialogContent = content;
    }

    /**
     * 显示说明对话框
     */
    private void showExplainDialog() {
        new ExplainDialog(dialogTitle, dialogContent)
                .setDismissListener(dialog -> dialog.dismiss())
                .show(getFragmentManager(), fragmentTag);
    }

    @OnClick({R.id.rb_all_sellect, R.id.tv_submit, R.id.tv_btn_clear_invalid})
    public void onClickView(View view) {
        // Select-all applies the flag to every item, then refreshes the explain texts of reduction
        // zones before updateTotals, which reads select_num. A full redraw follows because any row
        // may have changed.
        if (view.getId() == R.id.rb_all_sellect) {
            allChecked = !allChecked;
            setAllChecked(allChecked, false);
            refreshZoneExplains();
            updateTotals();
            goodsCartAdapter.notifyDataSetChanged();
            if (editMode) invalidAdapter.notifyDataSetChanged();
        } else if (view.getId() == R.id.tv_submit) {
            // Outside edit mode the submit button checks out; in edit mode it asks to delete the
            // selected goods. The clear button deletes all invalid goods after confirmation.
            if (!editMode) {
                submitOrder();
            } else {
                showDeleteConfirm(false);
            }
        } else if (view.getId() == R.id.tv_btn_clear_invalid) {
            showDeleteConfirm(true);
        }
    }

    /**
     * 显示删除确认对话框
     *
     * @param isClearInvalid 是否清除失效商品
     */
    private void showDeleteConfirm(boolean isClearInvalid) {
        // Dialog texts pass through StringUtils.localize, and only the confirm action goes on to
        // delete.
        new MessageDialog.MessageDialogBuilder(getContext()).setMessage(StringUtils.localize("确认删除？"))
                .addAction(StringUtils.localize("取消"), (dialog, index) -> dialog.dismiss())
                .addAction(StringUtils.localize("确定"), (dialog, index) -> {
                    onConfirmDelete(isClearInvalid, dialog, index);
                }).show();
    }

    /**
     * 删除确认处理
     */
    private void onConfirmDelete(boolean isClearInvalid, MessageDialog dialog, int index) {
        dialog.dismiss();
        if (isClearInvalid) {
            deleteInvalidGoods();
        } else {
            deleteSelectedGoods();
        }
    }

    /**
     * 删除失效商品
     */
    private void deleteInvalidGoods() {
        // Sends every invalid item's id, selected or not, as a cart_ids JSON list to
        // presenter.deleteCarts. An empty invalid list still sends a request.
        List<ShopCartDataBean.ShopCartItem> noStockgoodsList = invalidAdapter.getData();
        List<RqCartBean.Item> items = new ArrayList<>();
        for (ShopCartDataBean.ShopCartItem item : noStockgoodsList) {
            items.add(new RqCartBean.Item(item.id));
        }
        RqCartBean rqCartBean = new RqCartBean();
        rqCartBean.setCart_ids(items);
        Gson jsonHelper = new Gson();
        String json = jsonHelper.toJson(rqCartBean);
        presenter.deleteCarts(json);
    }

    /**
     * 删除选中商品
     */
    private void deleteSelectedGoods() {
        // Gathers the ids of selected items from every row, both fra zone and normal, plus
        // selected invalid items in edit mode. For example, one selected zone item and one
        // selected normal item give two ids in a single request. With nothing selected it shows a
        // toast and sends nothing.
        List<RqCartBean.Item> items = new ArrayList<>();
        List<CartZoneItem> datas = goodsCartAdapter.getData();
        List<ShopCartDataBean.ShopCartItem> noStockgoodsList = invalidAdapter.getData();

        if (datas.size() > 0) {
            for (int i = 0; i < datas.size(); i++) {
                ShopCartDataBean.ShopCartZone cartZone = datas.get(i).zone;
                if (cartZone != null) {
                    List<ShopCartDataBean.ShopCartItem> childList = cartZone.fra_zone_goods_list;
                    for (ShopCartDataBean.ShopCartItem item : childList) {
                        if (item.selected) {
                            items.add(new RqCartBean.Item(item.id));
                        }
                    }
                }
            }
        }

        if (editMode) {
            for (ShopCartDataBean.ShopCartItem item : noStockgoodsList) {
                if (item.selected) {
                    items.add(new RqCartBean.Item(item.id));
                }
            }
        }

        if (items.size() == 0) {
            showToast("未选中商品");
            return;
        }

        RqCartBean rqCartBean = new RqCartBean();
        rqCartBean.setCart_ids(items);
        Gson jsonHelper = new Gson();
        String json = jsonHelper.toJson(rqCartBean);
        presenter.deleteCarts(json);
    }

    /**
     * 提交订单
     */
    private void submitOrder() {
        // Builds the checkout body. Each fra_zone row with selected items becomes one entry keyed
        // by its fra_id, and all selected normal items go into one final entry without an id.
        // Example: zone A with a1 and a2 selected, plus selected normal items n1 and n2, give [(A,
        // [a1, a2]), ([n1, n2])]. The result comes back through updateCheckState(boolean, String).
        List<String> list = new ArrayList<>();
        List<String> goodsCart = new ArrayList<>();

        SelectCartBean selectCartBean = new SelectCartBean();
        List<CartZoneItem> datas = goodsCartAdapter.getData();
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i) != null) {
                ShopCartDataBean.ShopCartZone cartZone = datas.get(i).zone;
                List<ShopCartDataBean.ShopCartItem> childList = cartZone.fra_zone_goods_list;
                // 判断是否是满减专区
                if ("fra_zone".equals(cartZone.pick_card)) {
                    for (int m = 0; m < childList.size(); m++) {
                        ShopCartDataBean.ShopCartItem item = childList.get(m);
                        if (item.selected) {
                            list.add(item.id);
                        }
                    }
                    // list is shared across zones. Copying it into fraCart and then clearing it
                    // keeps each zone's entry to its own ids.
                    if (list.size() > 0) {
                        List<String> fraCart = new ArrayList<>();
                        for (String cartId : list) {
                            fraCart.add(cartId);
                        }
                        // 添加该专区的选中商品
                        selectCartBean.addItem(new SelectCartBean.Item(cartZone.fra_id, fraCart));
                        list.clear();
                    }
                } else {
                    ShopCartDataBean.ShopCartItem item = childList.get(0);
                    if (item.selected) {
                        goodsCart.add(item.id);
                    }
                }
            }
        }
        if (goodsCart.size() > 0) {
            selectCartBean.addItem(new SelectCartBean.Item(goodsCart));
        }
        // With nothing selected, a toast is shown and no request is sent.
        if (selectCartBean.cart == null || selectCartBean.cart.size() == 0) {
            showToast("未选中商品");
            return;
        }
        //跳转购物车结算页面
        Gson jsonHelper = new Gson();
        String json = jsonHelper.toJson(selectCartBean);
        presenter.checkout(json);
    }

    /**
     * 处理JSON结果（跳转购物车结算页面）
     *
     * @param status 状态
     * @param json   JSON数据
     */
    @Override
    public void updateCheckState(boolean status, String json) {
        // Opens settlement only for a successful checkout whose JSON is non-empty; any other
        // result does nothing here.
        if (status && !TextUtils.isEmpty(json)) {
            RouteNavigator.getInstance().openShopOrderSettlementCarts(json);
        }
    }

    /**
     * 设置选中的规格
     *
     * @param skuItem 规格数据
     */
    @Override
    public void setSelectedSku(ApiGoodsDetailsDataBean.SkuItem skuItem) {
        // Called by the SKU dialog when a spec is picked; addToCart reads the value.
        selectedSku = skuItem;
    }

    /**
     * 刷新所有专区的优惠说明文本
     */
    public void refreshZoneExplains() {
        // Only fra_zone rows have a threshold, so normal rows are skipped.
        List<CartZoneItem> datas = goodsCartAdapter.getData();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                if ("fra_zone".equals(datas.get(i).zone.pick_card)) {
                    this.updateZoneExplain(i);
                }
            }
        }
    }

    /**
     * 添加专区到购物车
     *
     * @param zone 区域数据
     */
    @Override
    public void showZoneHeader(ShopCartDataBean.ShopCartZone zone) {
        // Merges a zone from a loaded page into the list. When a fra_zone row with the same fra_id
        // already exists, the zone's goods are appended to that row through showZoneItems, so a
        // zone split across pages shows as one row. Otherwise a new row is added at the end.
        boolean newZone = true;
        List<CartZoneItem> zones = goodsCartAdapter.getData();
        int count = zones.size();
        for (int i = 0; i < count; i++) {
            if ("fra_zone".equals(zones.get(i).zone.pick_card) &&
                    zone.fra_id.equals(zones.get(i).zone.fra_id)) {
                showZoneItems(i, zone.fra_zone_goods_list);
                newZone = false;
                break;
            }
        }
        if (newZone) {
            goodsCartAdapter.addData(CartZoneItem.fromZone(zone));
            updateCheckState();
        }
    }

    /**
     * 更新专区商品列表
     *
     * @param position 区域位置
     * @param items    商品列表
     */
    @Override
    public void showZoneItems(int position, List<ShopCartDataBean.ShopCartItem> items) {
        // New goods arrive unselected, so the select-all button is reset afterwards.
        goodsCartAdapter.addZoneGoods(position, items);
        updateCheckState();
    }

    @Override
    public void updateZone(ShopCartDataBean.ShopCartZone zone) {
        // Unlike showZoneHeader, this always appends a new row without looking for a matching
        // fra_id.
        goodsCartAdapter.addData(CartZoneItem.fromZone(zone));
        updateCheckState();
    }

    /**
     * 显示购物车数据
     *
     * @param data 数据列表
     */
    @Override
    public void showGoodsList(List<CartZoneItem> data) {
        // Replaces every row. Totals are recomputed from the new items' flags, and the select-all
        // button is reset.
        goodsCartAdapter.setNewData(data);
        updateTotals();
        updateCheckState();
    }


    @Override
    public void clearCart() {
        // Removes all rows without recomputing totals.
        goodsCartAdapter.setNewData(null);
    }

    /**
     * 显示失效商品
     */
    @Override
    public void showInvalidItems(List<ShopCartDataBean.ShopCartItem> items) {
        // Shows the invalid section and replaces its items; showSelectedItems appends instead.
        if (mGoodsInvaliedRv.getVisibility() == View.GONE) {
            mGoodsInvaliedRv.setVisibility(View.VISIBLE);
        }
        if (invalidGoodsLayout.getVisibility() == View.GONE) {
            invalidGoodsLayout.setVisibility(View.VISIBLE);
        }
        invalidAdapter.setNewData(items);
        updateCheckState();
    }

    /**
     * 追加失效商品
     */
    @Override
    public void showSelectedItems(List<ShopCartDataBean.ShopCartItem> items) {
        // Appends a page of invalid items, redrawing the current last row before the append. When
        // the adapter is empty, the items replace its data.
        if (mGoodsInvaliedRv.getVisibility() == View.GONE) {
            mGoodsInvaliedRv.setVisibility(View.VISIBLE);
        }
        if (invalidGoodsLayout.getVisibility() == View.GONE) {
            invalidGoodsLayout.setVisibility(View.VISIBLE);
        }
        int position = invalidAdapter.getData().size();
        if (invalidAdapter.getData() != null && position > 0) {
            invalidAdapter.notifyItemChanged(position - 1);
            invalidAdapter.addData(items);
        } else {
            invalidAdapter.setNewData(items);
        }
    }

    /**
     * 隐藏失效商品区域, and ends the pull-to-refresh
     */
    @Override
    public void finishRefresh() {
        // Besides ending the refresh, hides the invalid section and empties its adapter. Invalid
        // goods then reappear only when showInvalidItems or showSelectedItems supply them again.
        super.finishRefresh();
        if (mGoodsInvaliedRv.getVisibility() == View.VISIBLE) {
            mGoodsInvaliedRv.setVisibility(View.GONE);
        }

        if (invalidGoodsLayout.getVisibility() == View.VISIBLE) {
            invalidGoodsLayout.setVisibility(View.GONE);
        }

        if (invalidAdapter.getData() != null) {
            invalidAdapter.setNewData(null);
        }
    }

    /**
     * 加入购物车成功
     */
    @Override
    public void showCartEmpty() {
        //关闭规格选择对话框
        if (skuDialog != null && skuDialog.isShowing()) {
            // Handles a successful add from the SKU dialog: it closes the dialog, clears
            // selectedSku and posts ReloadEvent, which onCartDataChangeEvent turns into a page-1
            // reload.
            skuDialog.dismiss();
        }
        selectedSku = null;
        showToast("成功加入购物车");
        EventBus.getDefault().post(new ParamHolders.ReloadEvent());
    }

    @Override
    public void onCartRefreshed() {
        // Shows the bottom bar once cart data has arrived.
        operatContainerLl.setVisibility(View.VISIBLE);
    }

    /**
     * 数量变化回调
     *
     * @param parentPos     父级位置
     * @param position      子项位置
     * @param isNormalGoods 是否普通商品
     * @param num           数量
     */
    @Override
    public void updateCount(int parentPos, int position, boolean isNormalGoods, int num) {
        // Presenter callback carrying the new quantity for the positions it was given. Normal
        // goods update item 0; zone goods update the item at position, then select_num and the
        // explain text. Recomputing runs only for selected items, since unselected quantities are
        // not part of the totals, but the row is redrawn either way.
        if (isNormalGoods) {
            List<CartZoneItem> list = goodsCartAdapter.getData();
            if (list != null && list.size() > 0) {
                CartZoneItem cartZoneItem = list.get(parentPos);
                if (cartZoneItem != null) {
                    ShopCartDataBean.ShopCartItem item = cartZoneItem.zone.fra_zone_goods_list.get(0);
                    item.num = num;
                    if (item.selected) {
                        updateTotals();
                    }
                }
            }
        } else {
            List<CartZoneItem> list = goodsCartAdapter.getData();
            if (list != null && list.size() > 0) {
                CartZoneItem cartZoneItem = list.get(parentPos);
                if (cartZoneItem != null) {
                    ShopCartDataBean.ShopCartItem item = cartZoneItem.zone.fra_zone_goods_list.get(position);
                    item.num = num;
                    if (item.selected) {
                        updateZoneSummary(parentPos);
                        updateZoneExplain(parentPos);
                        updateTotals();
                    }
                }
            }
        }
        goodsCartAdapter.notifyItemChanged(parentPos);
    }

    @Override
    public void updateItemQuantity(int parentPos, int position, boolean isNormalGoods, int num) {
        // Same handling as updateCount: element 0 for normal goods, and summary, explain and
        // totals for selected zone goods.
        if (isNormalGoods) {
            List<CartZoneItem> list = goodsCartAdapter.getData();
            if (list != null && list.size() > 0) {
                CartZoneItem cartZoneItem = list.get(parentPos);
                if (cartZoneItem != null) {
                    ShopCartDataBean.ShopCartItem item = cartZoneItem.zone.fra_zone_goods_list.get(0);
                    item.num = num;
                    if (item.selected) {
                        updateTotals();
                    }
                }
            }
        } else {
            List<CartZoneItem> list = goodsCartAdapter.getData();
            if (list != null && list.size() > 0) {
                CartZoneItem cartZoneItem = list.get(parentPos);
                if (cartZoneItem != null) {
                    ShopCartDataBean.ShopCartItem item = cartZoneItem.zone.fra_zone_goods_list.get(position);
                    item.num = num;
                    if (item.selected) {
                        updateZoneSummary(parentPos);
                        updateZoneExplain(parentPos);
                        updateTotals();
                    }
                }
            }
        }
        goodsCartAdapter.notifyItemChanged(parentPos);
    }

    @Override
    public void onShowSku(ApiGoodsDetailsDataBean.Data data, ShopCartDataBean.ShopCartItem item) {
        // Presenter callback after loadGoodsDetail, which opens the SKU dialog for that cart item.
        showSkuDialog(data, item);
    }

    /**
     * 显示商品规格选择对话框
     */
    private void showSkuDialog(ApiGoodsDetailsDataBean.Data data, ShopCartDataBean.ShopCartItem item) {
        // A new dialog replaces skuDialog on every call, so the success callbacks dismiss the
        // latest one.
        skuDialog = new SkuSelectDialog(getContext(), data, this, false, true, item, 0);
        if (!skuDialog.isShowing()) {
            skuDialog.show();
        }
    }

    /**
     * 按选中的规格更新购物车商品
     *
     * @param cartId 购物车ID
     * @param num    数量
     */
    @Override
    public void addToCart(String cartId, int num) {
        // Confirm callback of the SKU dialog. It needs a login and a chosen spec, then sends the
        // cart id, spec id and quantity as a string. Success arrives through onCartItemUpdated.
        if (checkLogin()) {
            if (selectedSku == null) {
                showToast("请选择完整规格");
                return;
            }
            presenter.updateCartItem(cartId, selectedSku.id, Integer.toString(num));
        }
    }

    /**
     * 加载猜你喜欢
     */
    @Override
    public void showRecommend() {
        // Loads recommendations with argument 0 and appends them to the grid. The header and
        // bottom line become visible only after a success.
        ApiClient.getInstance().getLikeGoodsList(0).subscribe(new ApiSubscriber<ApiGoodsListBean>() {
            @Override
            public void onSuccess(ApiGoodsListBean result) {
                likeGoodsAdapter.addData(result.getList().getData());
                recommendTv.setVisibility(View.VISIBLE);
                bottomLineTv.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onCartItemUpdated() {
        // Follows the same steps as showCartEmpty with a different toast, then reloads the cart.
        if (skuDialog != null && skuDialog.isShowing()) {
            skuDialog.dismiss();
        }
        selectedSku = null;
        showToast("修改成功");
        EventBus.getDefault().post(new ParamHolders.ReloadEvent());
    }

    @Override
    public void onResult(boolean isEdit) {
        // Switches between checkout and delete mode while keeping the current selections. The base
        // labels set here are then rewritten by updateTotals with a count, such as "删除 (3)", and
        // updateCheckState resets select-all.
        editMode = isEdit;
        if (isEdit) {
            mSubmitTv.setText("删除");
            mTotalPriceTv.setVisibility(View.GONE);
            mTotalTitleTv.setVisibility(View.GONE);
            invalidAdapter.setEditMode(true);
        } else {
            mSubmitTv.setText("去结算");
            mTotalPriceTv.setVisibility(View.VISIBLE);
            mTotalTitleTv.setVisibility(View.VISIBLE);
            invalidAdapter.setEditMode(false);
        }
        updateTotals();
        updateCheckState();
    }

    public void onCountUpdated(int count) {

    }

    public void onCountLoaded(int count) {

    }

    @Override
    public void showEmptyCart() {
        updateTotals();
        updateCheckState();
        // The ReloadEvent reloads the cart in this fragment (after 300 ms inside ShopCartActivity),
        // so the deleted lines leave the list.
        EventBus.getDefault().post(new ParamHolders.ReloadEvent());
    }

    /**
     * Resets to page 1 like onRefresh; the two differ only in the last flag passed to
     * loadCartPage.
     */
    public void refreshData() {
        page = 1;
        presenter.loadCartPage(page, PAGE_SIZE, false, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartDataChangeEvent(ParamHolders.ReloadEvent event) {
        // Inside ShopCartActivity the reload waits 300 ms on the main looper; elsewhere it runs at
        // once. Both paths go through onRefresh.
        if (getActivity() instanceof ShopCartActivity) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    onRefresh();
                }
            }, 300);
        } else {
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        // Restarts paging at 1, so the rows of the reloaded page replace the list.
        page = 1;
        presenter.loadCartPage(page, PAGE_SIZE, false, false);
    }

    @Override
    public void onLoadMore() {
        // page is raised before the request so the next page is fetched. onResult then reapplies
        // the current mode's labels and totals.
        page++;
        presenter.loadCartPage(page, PAGE_SIZE, false, false);
        onResult(editMode);
    }

    public void onRefreshDone() {
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // When the fragment is shown again, re-initialises the immersion bar stored under
        // fragmentTag, if there is one.
        if (!hidden && immersionBar != null && immersionBar.getTag(fragmentTag) != null) {
            immersionBar.getTag(fragmentTag).init();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotifyRefresh(ParamHolders.StopEvent event) {
        // A StopEvent also reloads page 1, at once.
        onRefresh();
    }

    public void scrollToTop() {
        // Looks up the scroll view when initView has not set it yet, then scrolls smoothly to the
        // top.
        if (cartScrollView == null) {
            cartScrollView = rootView.findViewById(R.id.cartNestedScrollView);
        }
        cartScrollView.smoothScrollTo(0, 0);
    }
}
